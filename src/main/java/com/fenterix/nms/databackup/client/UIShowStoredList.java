/*
 * Shows the stored backups from the StoreAction's data table in a modal dialog with Backup,
 * Delete, Restore, Refresh and Close buttons. Each button sends its own command string to
 * action.process. Delete and Restore first put the selected row's BackupInfo on the action, so the
 * next step knows which record to use. Double-clicking a row with the left button does the same as
 * Restore.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.MgProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;

public class UIShowStoredList implements ActionListener
{

    private JTable table;

    public UIShowStoredList(StoreAction action)
    {
        this.action = action;
    }

    public void show()
    {
        dialog = new JDialog(action.getParent(), MgProperties.getResourceString("stored data list"));
        dialog.setModal(true);

        JPanel pContent = new JPanel();
        dialog.setSize(new Dimension(480, 400));

        Dimension dialogSize = dialog.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (userScreen.width / 2 - dialogSize.width / 2);
        int y = (userScreen.height / 2 - dialogSize.height / 2);
        dialog.setLocation(x, y);

        // The JTable comes from the action's data table, and getDisplayComponent supplies the
        // component actually placed in the dialog.
        table = action.getDataTable().getTable();

        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        table.addMouseListener(new MouseAdapter()
        {
            // getModifiers must equal BUTTON1_MASK exactly, so a double click with Shift or Ctrl
            // held does nothing.
            public void mouseClicked(MouseEvent e)
            {
                // double click with the left button opens the restore dialog for the selected record
                if (e.getClickCount() >= 2 && e.getModifiers() == java.awt.event.InputEvent.BUTTON1_MASK)
                {
                    // getSelectedRow returns -1 when no row is selected, and then nothing happens.
                    if(table.getSelectedRow() != -1)
                    {
                        // The selected row's record is set on the action before process, which
                        // reads it to show the restore dialog.
                        action.setBackupInfo(action.getDataTable()
                            .getRowObject(table.getSelectedRow()));

                        action.process("SHOW_RESTOREUI");
                    }
                }
            }
        });

        pContent.setLayout(new BorderLayout());

        JPanel pBorder = new JPanel();
        pBorder.setLayout(new BorderLayout());
        pBorder.add(action.getDataTable().getDisplayComponent(), BorderLayout.CENTER);
        pBorder.setBorder(BorderFactory.createTitledBorder(MgProperties
            .getResourceString("stored data list")));

        pContent.add(pBorder, BorderLayout.CENTER);

        JPanel pButton = new JPanel();

        btnBackup.addActionListener(this);
        btnDelete.addActionListener(this);
        btnRestore.addActionListener(this);
        btnRefresh.addActionListener(this);
        btnClose.addActionListener(this);

        btnBackup.setPreferredSize(new Dimension(80, 24));
        btnDelete.setPreferredSize(new Dimension(80, 24));
        btnRestore.setPreferredSize(new Dimension(80, 24));
        btnRefresh.setPreferredSize(new Dimension(80, 24));
        btnClose.setPreferredSize(new Dimension(80, 24));

        pButton.setLayout(new FlowLayout(java.awt.FlowLayout.RIGHT));

        pButton.add(btnBackup);
        pButton.add(btnDelete);
        pButton.add(btnRestore);
        pButton.add(btnRefresh);
        pButton.add(btnClose);

        pContent.add(pButton, BorderLayout.SOUTH);

        dialog.getContentPane().add(pContent);

        dialog.setVisible(true);

    }

    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();

        // Backup, Refresh and Close are handled first and return early, because they do not need a
        // selected row.
        if(object == btnBackup)
        {
            action.process("SHOW_STOREUI");
            return;
        }

        if(object == btnRefresh)
        {
            action.process("REFRESH_STOREDLIST");
            return;
        }

        if(object == btnClose)
        {
            dialog.dispose();
            return;
        }

        // Only Delete and Restore reach this point, and both need a record. With none selected,
        // the user is told to pick one and nothing is sent.
        if(table.getSelectedRow() == -1)
        {
            JOptionPane.showMessageDialog(action.getParent(), MgProperties
                .getResourceString("Please select a record"));
            return;
        }

        if(object == btnDelete)
        {
            int nReturn = javax.swing.JOptionPane.showConfirmDialog(action.getParent(),
                MgProperties.getResourceString("Are you sure to delete"),
                javax.swing.UIManager.getString("OptionPane.titleText"),
                javax.swing.JOptionPane.YES_NO_OPTION);

            // Any answer but Yes leaves the action's BackupInfo unchanged and sends nothing.
            if(nReturn != javax.swing.JOptionPane.YES_OPTION) return;

            action.setBackupInfo(action.getDataTable().getRowObject(table.getSelectedRow()));
            action.process("DELETE");
            return;
        }
        else
        {
            // Any remaining source is Restore, so the record is set before process shows the
            // restore dialog for it.
            action.setBackupInfo(action.getDataTable().getRowObject(table.getSelectedRow()));

            if(object == btnRestore)
            {
                action.process("SHOW_RESTOREUI");
                return;
            }
        }
    }

    private StoreAction action;
    private JButton btnBackup = new JButton(MgProperties.getResourceString("Backup"));
    private JButton btnDelete = new JButton(MgProperties.getResourceString("Delete"));
    private JButton btnRestore = new JButton(MgProperties.getResourceString("Restore"));
    private JButton btnRefresh = new JButton(MgProperties.getResourceString("Refresh"));
    private JButton btnClose = new JButton(MgProperties.getResourceString("Close"));
    private JDialog dialog;
}
