/*
 * Builds the profile-choice area for one assignment level: a batch row (check box, label and a
 * combo box of batch profile names) stacked above a choose panel for individual profiles. The
 * batch list is fetched once in the constructor and must be loaded before the GUI is built,
 * because the combo's names and later index lookups both come from that vector. Ticking the batch
 * box enables the combo, pushes the selected batch's parameters into the choose panel and disables
 * that panel; unticking reverses this. Callers read the outcome through isBatchProfile and
 * getSelectedProfileID.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.batch.BatchChoosePanel;
import com.fenterix.em.onuprofilemgmt.client.gui.batch.OnuUniChoosePanel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 外置的选择部分的控件面板
 */
public class AssignCenterPanel extends JPanel {
    /**
     * Level passed to DBUtil and to the choose panel; AssignPanel creates one instance with -1
     * (ONU) and one with 1 (UNI).
     */
    private final int fLevel;

    private JCheckBox fBatchCheckBox;
    private JLabel fBatchLabel = new JLabel(RES.getString("batch_profile_name"));
    private JComboBox fBatchComboBox = null;
    /**
     * Kept in the same order as the combo box items, so a combo index is also an index into this
     * vector.
     */
    private Vector<OnuProfileData> fBatchData;

    private BatchChoosePanel fChoosePanel;

    /**
     * Constructor
     * 
     * @param aLevel
     */
    public AssignCenterPanel(int aLevel) {
        fLevel = aLevel;
        // Must run before initGui, since createBatch fills the combo from fBatchData and initGui
        // adds fChoosePanel.
        cacheData();
        initGui();
    }

    private void cacheData() {
        fBatchData = DBUtil.getBatchDataByLevel(fLevel);
        fChoosePanel = new OnuUniChoosePanel(fLevel);
        fChoosePanel.setEnabled(true);
    }

    /**
     * @Function: AssignCenterPanel.initGui
     * @Description(中文): 绘制图形界面
     */
    private void initGui() {
        FormLayout layout = new FormLayout("p", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append(createBatch());
        builder.append(fChoosePanel);

        setLayout(new BorderLayout());
        add(builder.getPanel(), BorderLayout.CENTER);
    }

    private Component createBatch() {

        FormLayout fomLayout = new FormLayout("11dlu,10dlu,10dlu,100dlu,10dlu,100dlu,p", "5dlu,pref,5dlu");
        JPanel headPanel = new JPanel(fomLayout);
        CellConstraints cc = new CellConstraints();

        fBatchCheckBox = new JCheckBox();
        fBatchComboBox = new JComboBox(getBatchNames());
        fBatchCheckBox.setSelected(false);
        // Starts disabled to match the unticked check box; changeUseAble keeps the two in step
        // afterwards.
        fBatchComboBox.setEnabled(false);

        headPanel.add(fBatchCheckBox, cc.xy(2, 2));
        headPanel.add(fBatchLabel, cc.xy(4, 2));
        headPanel.add(fBatchComboBox, cc.xy(6, 2));

        fBatchCheckBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                AssignCenterPanel.this.changeUseAble();

            }
        });
        fBatchComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                AssignCenterPanel.this.refreshProfile();

            }
        });

        return headPanel;
    }

    /**
     * @Function: AssignCenterPanel.changeUseAble
     * @Description(中文): 改变使用属性
     */
    private void changeUseAble() {
        fBatchComboBox.setEnabled(fBatchCheckBox.isSelected());
        // into batch from one by one
        if (fBatchCheckBox.isSelected()) {
            // Loads the batch already shown in the combo at once, because ticking the box selects
            // no new item and so fires no item event.
            refreshProfile();
        }

        // Batch mode and one-by-one choice exclude each other: the choose panel is enabled only
        // while the batch box is unticked.
        fChoosePanel.setEnabled(!fBatchCheckBox.isSelected());

    }

    /**
     * @Function: AssignCenterPanel.refreshProfile
     * @Description(中文): 刷新所选模板
     */
    protected void refreshProfile() {
        int selectedIndex = fBatchComboBox.getSelectedIndex();
        // -1 means the combo has no selection, e.g. when the batch list is empty, so nothing is
        // loaded.
        if (selectedIndex > -1) {
            OnuProfileData data = fBatchData.get(selectedIndex);
            fChoosePanel.setKeyValue(data.getParas());
            fChoosePanel.refresh();
        }
    }

    private String[] getBatchNames() {
        if (fBatchData == null) {
            // A null list gives an empty combo, so refreshProfile never indexes fBatchData in that
            // case.
            return new String[0];
        }
        String[] result = new String[fBatchData.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = fBatchData.get(i).getName();
        }
        return result;
    }

    public boolean isBatchProfile() {
        return fBatchCheckBox.isSelected();
    }

    /**
     * Keeps the choose panel's order, skips null entries and returns an empty list when nothing is
     * chosen.
     */
    public List<Integer> getSelectedProfileID() {
        List<OnuProfileData> dataList = fChoosePanel.getChooseData();
        List<Integer> profileIDs = new ArrayList<>();

        for (OnuProfileData onuProfileData : dataList) {
            if (onuProfileData != null) {
                profileIDs.add(Integer.valueOf(onuProfileData.getProfile_data_id()));
            }
        }
        return profileIDs;
    }

}
