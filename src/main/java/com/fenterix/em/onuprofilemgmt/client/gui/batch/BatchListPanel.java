/*
 * Lists batch profiles in a sortable single-selection table with add, modify, delete and refresh
 * buttons, and hosts a BatchDialogPanel below it in a vertical split pane. Row selection and every
 * button first call isLeaveDialogPanel, which asks for confirmation while the dialog is in Add or
 * Modify mode. The buttons switch the dialog's status. refresh reloads the table from DBUtil,
 * disables Modify and Delete, and returns the dialog to Detail. Delete refuses assigned profiles
 * and asks before removing through the remote profile operations.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.batch;

import com.fenterix.em.onuprofilemgmt.client.gui.DialogPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.SortableDBTable;
import com.fenterix.em.onuprofilemgmt.client.gui.SortableDBTableModel;
import com.fenterix.em.onuprofilemgmt.client.gui.TableFactory;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public class BatchListPanel extends JPanel
{

    private static final long serialVersionUID = 1L;

    private Logger fLogger = Logger.getLogger(BatchListPanel.class);

    private SortableDBTable fTable;

    private SortableDBTableModel fTableModel;

    /**
     * Built in the field initializer, before initGUI creates fTable. The dialog reaches the table
     * later through getTable.
     */
    private BatchDialogPanel fDialogPanel = new BatchDialogPanel(this);

    private JButton fAddButton;

    private JButton fModifyButton;

    private JButton fDeleteButton;

    private JButton fRefreshButton;

    public BatchListPanel()
    {
        initGUI();
    }

    private void initGUI()
    {
        setLayout(new BorderLayout(20, 20));
        Component splitPanel = createSplitPanel();
        add(splitPanel, BorderLayout.CENTER);
    }

    private Component createSplitPanel()
    {
        JSplitPane splitPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        // TableFactory supplies the table and its model under the batch_profile key; refresh fills
        // that model.
        fTable = TableFactory.get("batch_profile");
        fTableModel = fTable.getTableModel();
        fTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {

            public void valueChanged(ListSelectionEvent e)
            {
                int rowCount = fTable.getSelectedRowCount();
                // Ignores intermediate adjusting events and a cleared selection, so deselecting
                // does not reset the dialog. With single selection, a row index of 0 or more means
                // rowCount is 1 here.
                if (e.getValueIsAdjusting() || fTable.getSelectedRow() < 0)
                {
                    return;
                }

                // Declining the leave prompt keeps the dialog as it is, but the table selection
                // has already moved to the new row.
                if (!isLeaveDialogPanel())
                {
                    return;
                }

                fLogger.debug("Selected row:" + fTable.getSelectedRow());
                onRowSelected(rowCount > 0);
            }
        });
        JScrollPane tablePanel = new JScrollPane(fTable);
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(tablePanel, BorderLayout.CENTER);
        centerPanel.add(createButtonPanel(), BorderLayout.SOUTH);
        // The preferred height of 300 sizes the upper part of the split; the width follows the
        // pane.
        centerPanel.setPreferredSize(new Dimension(0, 300));

        // The string constraints "top" and "bottom" place the two components in the vertical
        // split.
        splitPanel.add(centerPanel, "top");
        splitPanel.add(fDialogPanel, "bottom");

        splitPanel.setOneTouchExpandable(true);

        return splitPanel;
    }

    private Component createButtonPanel()
    {
        JPanel buttonPanel = new JPanel();

        fAddButton = new JButton(RES.getString("Add"));
        fAddButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!isLeaveDialogPanel())
                {
                    return;
                }
                fLogger.debug("Add Button clicked.");
                add();
            }
        });

        fModifyButton = new JButton(RES.getString("Modify"));
        fModifyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!isLeaveDialogPanel())
                {
                    return;
                }
                fLogger.debug("Modify Button clicked.");
                modify();
            }
        });

        fDeleteButton = new JButton(RES.getString("Delete"));
        fDeleteButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!isLeaveDialogPanel())
                {
                    return;
                }
                fLogger.debug("Delete Button clicked.");
                delete();
            }
        });

        fRefreshButton = new JButton(RES.getString("Refresh"));
        fRefreshButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!isLeaveDialogPanel())
                {
                    return;
                }
                fLogger.debug("Refresh Button clicked.");
                refresh();
            }
        });

        // Modify and Delete need a selected row, so they start disabled until onRowSelected
        // enables them.
        fDeleteButton.setEnabled(false);
        fModifyButton.setEnabled(false);

        buttonPanel.add(fAddButton);
        buttonPanel.add(fModifyButton);
        buttonPanel.add(fDeleteButton);
        buttonPanel.add(fRefreshButton);

        return buttonPanel;
    }

    protected boolean isLeaveDialogPanel()
    {
        // Any status other than Add or Modify, such as Detail, leaves without asking.
        if (DialogPanel.Status.Add != fDialogPanel.getStatus() && DialogPanel.Status.Modify != fDialogPanel.getStatus())
        {
            return true;
        }

        int leaveDialog = JOptionPane.showConfirmDialog(GuiUtil.getParentFrame(this),
                RES.getString("Message.leave_editting_batch_profile"));
        // Only Yes leaves; No, Cancel or closing the prompt keeps the edit in progress.
        return (JOptionPane.YES_OPTION == leaveDialog);
    }

    public void refresh()
    {
        // A null result leaves the old rows in the table, but the buttons and dialog are still
        // reset.
        Vector<OnuProfileData> allSimpleProfiles = DBUtil.getAllBatchProfiles();
        if (allSimpleProfiles != null)
        {
            fTableModel.setDBData(allSimpleProfiles);
        }
        fDeleteButton.setEnabled(false);
        fModifyButton.setEnabled(false);

        // Setting Detail makes the dialog reload from whichever row is still selected.
        fDialogPanel.setStatus(DialogPanel.Status.Detail);
    }

    private void add()
    {
        fDialogPanel.setStatus(DialogPanel.Status.Add);
    }

    private void modify()
    {
        fDialogPanel.setStatus(DialogPanel.Status.Modify);
    }

    private void delete()
    {
        // Checks for a selection even though the Delete button is normally disabled without one.
        if (fTable.getSelectedRowCount() < 1)
        {
            JOptionPane.showMessageDialog(fTable, RES.getString("Please_select_a_row_first"));
            return;
        }

        OnuProfileData rowData = fTable.getSelectedRowData();
        int id = rowData.getProfile_data_id();
        try
        {
            // Assigned profiles are refused before any confirmation is shown.
            if(ProfileUtils.getProfileOp().isProfileAssigned(id)) {
                JOptionPane.showMessageDialog(fTable, RES.getString("Can_not_delete_for_has_been_assigned"));
                return;
            }
            int confirmDialog = JOptionPane.showConfirmDialog(GuiUtil.getParentFrame(this),
                RES.getString("Are_you_sure_to_delete_the_row"));
            if(JOptionPane.YES_OPTION == confirmDialog) {
                // deleteProfile takes an array of ids; here it holds only the selected row's id.
                ProfileUtils.getProfileOp().deleteProfile(new int[]{id});
            }
        } catch (RemoteException e)
        {
            // A remote failure only prints the stack trace; the table is still reloaded below.
            e.printStackTrace();
        }
            
        
        // Runs after the confirmation, whether accepted or declined, and after a remote error. It
        // resets the buttons and returns the dialog to Detail.
        refresh();
    }

    /**
     * Toggles Modify and Delete together and always puts the dialog into Detail, which loads the
     * selected row into it.
     */
    private void onRowSelected(boolean selected)
    {
        if (selected)
        {
            fDeleteButton.setEnabled(true);
            fModifyButton.setEnabled(true);
        }
        else
        {
            fDeleteButton.setEnabled(false);
            fModifyButton.setEnabled(false);
        }

        fDialogPanel.setStatus(DialogPanel.Status.Detail);
    }

    /**
     * BatchDialogPanel reads the selected row through this table.
     */
    public SortableDBTable getTable()
    {
        return fTable;
    }

    public void setTable(SortableDBTable fTable)
    {
        this.fTable = fTable;
    }

    public SortableDBTableModel getTableModel()
    {
        return fTableModel;
    }

    public void setTableModel(SortableDBTableModel fTableModel)
    {
        this.fTableModel = fTableModel;
    }

    public BatchDialogPanel getDialogPanel()
    {
        return fDialogPanel;
    }

    public void setDialogPanel(BatchDialogPanel fDialogPanel)
    {
        this.fDialogPanel = fDialogPanel;
    }
}
