/*
 * Assigns profiles to the UNIs checked in a UniInfoPanel, taken either from a stored batch chosen
 * in the combo box or from values entered in an OnuUniChoosePanel. The batch check box switches
 * between these two sources: it enables one and disables the other. When it is turned on, it also
 * loads the chosen batch's parameters into the choose panel. On OK, save can first clear earlier
 * assignment data, then submits through SnmpUtil, refreshes the owning UniInfoPanel and closes the
 * dialog. The UNI list is copied once at construction, so check marks changed later in the owner
 * are not seen here.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.uni;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.batch.BatchChoosePanel;
import com.fenterix.em.onuprofilemgmt.client.gui.batch.OnuUniChoosePanel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.client.util.SnmpUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class UniAssignPanel extends JPanel {

    private static final long serialVersionUID = -7392641726225926702L;

    private Logger fLogger = Logger.getLogger(UniAssignPanel.class);

    private JCheckBox               fBatchCheckBox  = new JCheckBox();
    private JLabel                  fBatchLabel     = new JLabel(RES.getString("batch_profile_name"));
    private JComboBox                fBatchComboBox  = null;

    private JButton fOKButton = new JButton(RES.getString("OK"));
    private JButton fCancelButton = new JButton(RES.getString("Cancel"));

    private Vector<OnuProfileData>  fBatchData;
    /**
     * The same level value goes to the batch query, the choose panel, clearAssignInfo and both
     * SnmpUtil calls.
     */
    private int                     fLevel = 1;

    private BatchChoosePanel        fChoosePanel;
    private JCheckBox               fClearCheckBox;
    private Vector<OnuProfileUniInfo> fSelectedUniList;
    /**
     * A raw List copy of the checked UNIs, handed to DBUtil and SnmpUtil.
     */
    private List                         fCommonList;
    private UniInfoPanel            fUniInfoPanel;

    public UniAssignPanel(UniInfoPanel uniInfoPanel) {
        fUniInfoPanel = uniInfoPanel;
        
        fSelectedUniList = fUniInfoPanel.getTableModel().getSelectedUniList();
        
        // initData must run first: it creates fBatchComboBox and fBatchData, which initGui then
        // places and checks.
        this.initData();
        this.initGui();
    }

    private void initData() {
        fCommonList = new ArrayList(fSelectedUniList.size());
        
        for (OnuProfileUniInfo aUniInfo : fSelectedUniList) {
            fCommonList.add(aUniInfo);
        }
        
        // The combo box indexes map directly to the entries of this list.
        fBatchData = DBUtil.getBatchDataByLevel(fLevel);
        
        fBatchComboBox = new JComboBox<String>(this.getBatchNames());
        // The combo box stays disabled until the batch check box is turned on.
        fBatchComboBox.setEnabled(false);
    }

    private void initGui() {
        this.setLayout(new BorderLayout());

        this.add(this.createHeadPanel(), BorderLayout.NORTH);
        this.createCenterPanel();
        this.add(fChoosePanel, BorderLayout.CENTER);
        this.add(this.createButtonPanel(), BorderLayout.SOUTH);

        // With no stored batches the batch check box is disabled, so save always takes the
        // choose-panel path.
        if (fBatchData.size() < 1) {
            fBatchCheckBox.setEnabled(false);
        }
    }

    private Component createHeadPanel() {
        FormLayout  aFormLayout = new FormLayout(
                "10dlu,pref,10dlu,max(100dlu;pref),10dlu,max(100dlu;pref),min",
                "10dlu,pref,10dlu");

        JPanel aHeadPanel = new JPanel(aFormLayout);
        CellConstraints cc = new CellConstraints();

        aHeadPanel.add(fBatchCheckBox,  cc.xy(2, 2));
        aHeadPanel.add(fBatchLabel,     cc.xy(4, 2));
        aHeadPanel.add(fBatchComboBox,  cc.xy(6, 2));

        // stateChanged fires on any change to the button model, such as a press or rollover, not
        // only on selection. changeUseAble may therefore run several times per click, and each run
        // recomputes from the current selection.
        fBatchCheckBox.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                changeUseAble();
            }

        });

        // An item change fires for both the deselected and the selected item; refreshProfile reads
        // the current index each time.
        fBatchComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                refreshProfile();
            }
        });

        return aHeadPanel;
    }

    /**
     * Returns an empty array when no batch data is loaded.
     */
    private String[] getBatchNames() {
        if (fBatchData == null) {
            return new String[]{};
        }

        String[] aResult = new String[fBatchData.size()];
        for (int i = 0; i < aResult.length; i++) {
            aResult[i] = fBatchData.get(i).getName();
        }

        return aResult;
    }

    private void createCenterPanel() {
        // The choose panel starts enabled because the batch check box starts unchecked.
        fChoosePanel = new OnuUniChoosePanel(fLevel);
        fChoosePanel.setEnabled(true);
    }

    private Component createButtonPanel() {
        FormLayout  aFormLayout = new FormLayout(
                "10dlu,pref,max(pref;150dlu),pref,10dlu,pref,min(pref;10dlu)",
                "5dlu,pref,5dlu");

        JPanel aButtonPanel = new JPanel(aFormLayout);

        fOKButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                fLogger.debug("OK Button clicked");
                save();
            }
        });

        fCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fLogger.debug("Cancel Button clicked");
                // GuiUtil finds the enclosing dialog, which is then disposed; save also closes the
                // dialog through this button.
                JDialog d = GuiUtil.getParentDialog(UniAssignPanel.this);
                d.dispose();
            }
        });

        fClearCheckBox = new JCheckBox(RES.getString("clear_all_the_profile_assigning_information_before"));

        CellConstraints cc = new CellConstraints();

        aButtonPanel.add(fClearCheckBox,    cc.xy(2, 2));
        aButtonPanel.add(fOKButton,         cc.xy(4, 2));
        aButtonPanel.add(fCancelButton,     cc.xy(6, 2));

        return aButtonPanel;
    }

    private void changeUseAble() {
        fChoosePanel.setEnabled(!fBatchCheckBox.isSelected());
        fBatchComboBox.setEnabled(fBatchCheckBox.isSelected());

        if (fBatchCheckBox.isSelected()) {
            this.refreshProfile();
        }
    }

    /**
     * An index of -1, from an empty combo box or no selection, leaves the choose panel unchanged.
     * Otherwise the batch's parameters are loaded into the panel and it redraws, showing what the
     * batch will assign.
     */
    protected void refreshProfile() {
        int aSelectedIndex = fBatchComboBox.getSelectedIndex();
        if (aSelectedIndex > -1) {
            OnuProfileData aBatchData = fBatchData.get(aSelectedIndex);
            fChoosePanel.setKeyValue(aBatchData.getParas());
            fChoosePanel.refresh();
        }
    }

    private void save() {
        // When checked, clearing runs before the assignment, so it acts on the assignments that
        // existed before this submission.
        if (fClearCheckBox.isSelected()) {
            DBUtil.clearAssignInfo(fCommonList, fLevel);
        }

        // The batch path uses the combo box's current index. The check box can be on only when
        // batches exist, and a non-empty JComboBox has a selection by default.
        if (fBatchCheckBox.isSelected()) {
            SnmpUtil.assignBatchProfile(
                    fBatchData.get(fBatchComboBox.getSelectedIndex()),
                    fCommonList, fLevel);
        } else {
            SnmpUtil.assignProfiles(fChoosePanel.getChooseData(),
                    fCommonList, fLevel);
        }

        // The message reports only that the task was submitted; this code does not check the
        // assignment's outcome.
        JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this),
                RES.getString("The_task_has_been_submitted"));

        fUniInfoPanel.refresh();

        // Clicking Cancel from code reuses its listener to dispose the dialog.
        fCancelButton.doClick();
    }
}
