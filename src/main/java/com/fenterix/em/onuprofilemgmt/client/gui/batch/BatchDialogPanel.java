/*
 * Edits one batch profile below the batch list, using a level combo box, a name field, a
 * profile-choice panel and save and cancel buttons. setStatus enables the controls for Add, Modify
 * or Detail, stores the status, then calls refresh. refresh either resets the form for a new
 * profile or loads the row selected in the BatchListPanel table. Changing the level replaces the
 * choice panel with a new OnuUniChoosePanel for that level. save sends the chosen profiles through
 * the remote profile operations and, on success, asks the list panel to refresh.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.batch;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.DialogPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class BatchDialogPanel extends DialogPanel
{
    private static final long serialVersionUID = 1L;

    private Logger fLogger = Logger.getLogger(BatchDialogPanel.class);

    /**
     * Level values parallel to fLevelList: combo index 0 (ONU) maps to -1 and index 1 (UNI) maps
     * to 1. The selected index picks the value passed to the choice panel and compared with a
     * profile's level.
     */
    private int fLevelVList[] = { -1, 1 };

    private String fLevelList[] = { "ONU", "UNI" };

    private JComboBox fLevelComboBox = new JComboBox(fLevelList);

    private JTextField fNameTextField = new JTextField();

    /**
     * Replaced whenever the level changes, so other code should read it through getfChoosePanel
     * rather than keep an old reference.
     */
    private BatchChoosePanel fChoosePanel = new OnuUniChoosePanel(-1);

    private BatchListPanel fBatchListPanel;

    public BatchDialogPanel(BatchListPanel batchListPanel)
    {
        fBatchListPanel = batchListPanel;
        initGUI();
    }

    private void initGUI()
    {
        setLayout(new BorderLayout(20, 20));
        add(this.createHeadPanel(), BorderLayout.NORTH);

        // fCenterPanel is inherited from DialogPanel; the choice panel is later swapped inside it.
        fCenterPanel.add(fChoosePanel, BorderLayout.CENTER);
        this.add(fCenterPanel, BorderLayout.CENTER);

        this.add(createButtonPanel(), BorderLayout.SOUTH);
    }

    private Component createHeadPanel()
    {
        JLabel typeLabel = new JLabel(RES.getString("profile_level") + ":");
        // Fires when the selected index actually changes, including changes made by refresh. A
        // JComboBox sends both a deselect and a select event, so the choice panel can be rebuilt
        // twice.
        fLevelComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                afterChangeLevel();
            }
        });

        JLabel nameLabel = new JLabel(RES.getString("batch_profile_name") + ":");

        // Columns alternate 10dlu gaps with label and field cells, so the components sit in
        // columns 2, 4, 6 and 8 of the single content row 2.
        FormLayout layout = new FormLayout(
                "10dlu,pref,10dlu,max(100dlu;pref),10dlu,pref,10dlu,max(100dlu;pref),min", "10dlu,pref,10dlu");
        JPanel headPanel = new JPanel(layout);

        CellConstraints cc = new CellConstraints();

        headPanel.add(typeLabel, cc.xy(2, 2));
        headPanel.add(fLevelComboBox, cc.xy(4, 2));
        headPanel.add(nameLabel, cc.xy(6, 2));
        headPanel.add(fNameTextField, cc.xy(8, 2));

        return headPanel;
    }

    private Component createButtonPanel()
    {
        JPanel buttonPanel = new JPanel();

        fSaveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fLogger.debug("Save Button clicked");
                save();
            }
        });

        fCancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fLogger.debug("Cancel Button clicked");
                // Cancel returns to read-only Detail mode. Through setStatus, this reloads the
                // selected row.
                setStatus(Status.Detail);
                fChoosePanel.setEnabled(false);
            }
        });

        buttonPanel.add(fSaveButton);
        buttonPanel.add(fCancelButton);

        return buttonPanel;
    }

    public void refresh()
    {
        fLogger.debug("Refresh batch dialog panel.");
        // Add mode ignores the table selection. It resets the form to ONU level, the name
        // "default" and a fresh, enabled choice panel.
        if (Status.Add == fStatus)
        {
            fLevelComboBox.setSelectedIndex(0);
            fNameTextField.setText("default");
            fCenterPanel.removeAll();
            fChoosePanel = new OnuUniChoosePanel(
                    fLevelVList[fLevelComboBox.getSelectedIndex()]);
            fCenterPanel.add(fChoosePanel);
            fChoosePanel.setEnabled(true);
            fCenterPanel.revalidate();
            fCenterPanel.repaint();

            return;
        }
        // Outside Add mode, when no row is selected the form keeps its current contents.
        if (!hasSelected())
        {
            return;
        }

        // When the row's level is not in fLevelVList, the combo falls back to ONU.
        // getIndexFromValue also yields 0 for such a level, while level 1 yields index 1 (UNI).
        if (!validLevel())
        {
            fLevelComboBox.setSelectedIndex(0);
        }
        OnuProfileData rowData = fBatchListPanel.getTable().getSelectedRowData();
        fLevelComboBox.setSelectedIndex(getIndexFromValue(fLevelVList,
                rowData.getProfile_level()));

        // Called explicitly because selecting the same index as before fires no item event, yet a
        // fresh choice panel for the level is still needed before the row's parameters are loaded.
        afterChangeLevel();

        fNameTextField.setText(rowData.getName());
        // The parameters fill the new panel's map and refresh shows them; only Modify mode leaves
        // the panel editable.
        fChoosePanel.setKeyValue(rowData.getParas());
        fChoosePanel.refresh();
        fChoosePanel.setEnabled(Status.Modify == fStatus);
    }

    private void afterChangeLevel()
    {
        fCenterPanel.removeAll();
        fChoosePanel = new OnuUniChoosePanel(
                fLevelVList[fLevelComboBox.getSelectedIndex()]);
        fCenterPanel.add(fChoosePanel);
        fChoosePanel.setEnabled(true);
        fCenterPanel.revalidate();
        fCenterPanel.repaint();
    }

    private boolean hasSelected()
    {
        return (fBatchListPanel.getTable().getSelectedRowCount() > 0);
    }

    private boolean validLevel()
    {
        OnuProfileData rowData = fBatchListPanel.getTable().getSelectedRowData();
        if (rowData == null)
            return false;
        for (int i = 0; i < fLevelVList.length; i++)
        {
            if (fLevelVList[i] == rowData.getProfile_level())
            {
                return true;
            }
        }
        return false;
    }

    private void save()
    {
        // update copies the widget choice into the map first. An empty choice shows a message and
        // saves nothing.
        fChoosePanel.update();
        if (fChoosePanel.getKeyValue().size() < 1)
        {
            JOptionPane
                    .showMessageDialog(
                            GuiUtil.getParentFrame(fBatchListPanel),
                            RES.getString("Confirm_message_selected_profile_is_none"));
            return;
        }

        boolean isSuccess = true;

        try
        {
            if (Status.Add == (fStatus))
            {
                // Add sends only the name and the profile ids. A returned index above 0 counts as
                // success, so 0 or a negative value leads to the name-check message.
                int index = ProfileUtils.getProfileOp().addBatchProfile(
                        fNameTextField.getText(), fChoosePanel.getProfileIDs());
                isSuccess = (index > 0) ? true : false;
            }
            else if (Status.Modify == (fStatus))
            {
                // Modify sets the new name and id/name parameters on the selected row's data and
                // sends it for update. The level is left unchanged, matching the combo box that
                // Modify disables.
                OnuProfileData rowData = fBatchListPanel.getTable().getSelectedRowData();
                rowData.setName(fNameTextField.getText());
                rowData.setParas(this.fChoosePanel.getKeyValue());
                isSuccess = ProfileUtils.getProfileOp().updateProfile(rowData);
            }
        } catch (RemoteException e)
        {
            // A remote failure shows the generic failure message and skips the list refresh.
            JOptionPane.showMessageDialog(GuiUtil.getParentFrame(fBatchListPanel),
                    RES.getString("Save_Profile_Failed"));
            return;
        }
        if (isSuccess)
        {
            JOptionPane.showMessageDialog(GuiUtil.getParentFrame(fBatchListPanel),
                RES.getString("Save_Profile_Success"));
            // Refreshing the list also sets this panel back to Detail.
            fBatchListPanel.refresh();
            return;
        }

        // A false result from either the add or the update is reported as a likely profile-name
        // problem.
        JOptionPane.showMessageDialog(GuiUtil.getParentFrame(fBatchListPanel),
                RES.getString("Save_Profile_Failed_check_Profile_Name"));

    }

    public Status getStatus()
    {
        return fStatus;
    }

    public void setStatus(Status aStatus)
    {

        // Only Add lets the level change. Modify keeps the name and choices editable. Detail
        // disables every control, including Save and Cancel.
        switch (aStatus)
        {
        case Add:
            fLevelComboBox.setEnabled(true);
            fNameTextField.setEnabled(true);
            fChoosePanel.setEnabled(true);
            fSaveButton.setEnabled(true);
            fCancelButton.setEnabled(true);
            break;

        case Modify:
            fLevelComboBox.setEnabled(false);
            fNameTextField.setEnabled(true);
            fChoosePanel.setEnabled(true);
            fSaveButton.setEnabled(true);
            fCancelButton.setEnabled(true);
            break;

        case Detail:
            fLevelComboBox.setEnabled(false);
            fNameTextField.setEnabled(false);
            fChoosePanel.setEnabled(false);
            fSaveButton.setEnabled(false);
            fCancelButton.setEnabled(false);
            break;
        }

        // The status is stored after the widgets are set but before refresh, because refresh
        // branches on fStatus.
        fStatus = aStatus;
        fLogger.debug("Set status:" + aStatus);
        refresh();
    }

    /**
     * Linear search that returns the first matching index, or 0 when nothing matches. With
     * fLevelVList, value 1 gives 1, and an absent value such as 5 gives 0, the ONU level.
     */
    public int getIndexFromValue(int list[], int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[i] == v)
                return i;
        }
        return 0;
    }

    public BatchChoosePanel getfChoosePanel()
    {
        return fChoosePanel;
    }

    public void setfChoosePanel(BatchChoosePanel fChoosePanel)
    {
        this.fChoosePanel = fChoosePanel;
    }
}
