/*
 * Lists the server's data profiles in a read-only table and lets the user create, delete or reload
 * them. Every fill goes through refresh: it asks the data source command executor for all data
 * sources, keeps only the DataProfile ones in profiles, and adds one row for each, so row i of the
 * table and entry i of profiles are the same profile. The four buttons reach actionPerformed by
 * command string. New shows a wizard and reloads once showDialog returns. Delete sends the
 * selected profile for removal and reloads whether or not that worked.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.datasource.DataSourceCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.misc.OperationResult;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The data profile window: the data profiles the server knows (name, measurement type, the data
 * sources they combine, granularity), with New (the data profile wizard) and Delete.
 */
public class DataProfileMainDialog extends JDialog implements ActionListener
{
    /**
     * Replaced whenever it is not displayable, which includes after dispose, so a closed window is
     * rebuilt rather than reused.
     */
    private static DataProfileMainDialog instance = null;

    private DataProfileWizard wizard;

    /**
     * The DataProfile objects in table row order; DELETE finds the selected row's profile here by
     * index, so this list and the model must be cleared and filled together.
     */
    private List profiles = new ArrayList();

    private DefaultTableModel model = new DefaultTableModel(new Object[] {TextResource.getText("dp_label_name"),
        TextResource.getText("dp_label_mt"), TextResource.getText("dp_title_selected_ds_list"),
        TextResource.getText("dp_label_granularity")}, 0)
    {
        // Read-only cells: the table only displays profiles, and changes go through the buttons.
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };

    private JTable table = new JTable(model);

    /**
     * The shared window, filled afresh each time it is asked for.
     */
    public static synchronized DataProfileMainDialog getInstance()
    {
        if (instance == null || !instance.isDisplayable())
        {
            instance = new DataProfileMainDialog();
        }
        instance.refresh();
        return instance;
    }

    private DataProfileMainDialog()
    {
        setTitle(TextResource.getText("dp_menu_item"));
        table.setRowHeight(20);
        // Single selection, because DELETE acts on the one row getSelectedRow returns.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("btn_new", "NEW"));
        buttons.add(button("btn_del", "DELETE"));
        buttons.add(button("btn_ref", "REFRESH"));
        buttons.add(button("btn_close", "CLOSE"));
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Every button shares this dialog as listener; the command string, not the translated label,
     * picks the branch in actionPerformed.
     */
    private JButton button(String textKey, String command)
    {
        JButton button = new JButton(TextResource.getText(textKey));
        button.setActionCommand(command);
        button.addActionListener(this);
        return button;
    }

    /**
     * Every data source of the server (job groups, data profiles, EMS data sources); empty when
     * they can't be had.
     */
    public static List getAllDataSources()
    {
        // Any other result, null included, falls through to the empty list.
        Object result = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_DATASOURCE).doSmartCommand(
                DataSourceCmdExecutor.CMD_ACTION_GETDATASOURCES, new Object[0]);
        if (result instanceof DataSource[])
        {
            // Copied into an ArrayList so callers get a growable list rather than the fixed-size
            // view of the array.
            return new ArrayList(Arrays.asList((DataSource[]) result));
        }
        return new ArrayList();
    }

    /**
     * The wizard last opened from this window.
     */
    public DataProfileWizard getWizard()
    {
        return wizard;
    }

    private void refresh()
    {
        // Both are emptied first so that profiles and rows stay index-aligned.
        profiles.clear();
        model.setRowCount(0);
        List all = getAllDataSources();
        for (int i = 0; i < all.size(); i++)
        {
            // Other kinds of data source are skipped and get no row.
            if (all.get(i) instanceof DataProfile)
            {
                DataProfile profile = (DataProfile) all.get(i);
                profiles.add(profile);
                StringBuffer sources = new StringBuffer();
                // A null source list leaves the cell empty; names are joined with ", ", so sources
                // A and B show as "A, B".
                for (int j = 0; profile.getDataSources() != null && j < profile.getDataSources().size(); j++)
                {
                    sources.append(j == 0 ? "" : ", ").append(((DataSource) profile.getDataSources().get(j)).getName());
                }
                // A missing measurement type shows as an empty string.
                model.addRow(new Object[] {profile.getName(),
                    profile.getMeasurementType() == null ? "" : String.valueOf(profile.getMeasurementType().getNamePair()),
                    sources.toString(), new Integer(profile.getGranularity())});
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if ("CLOSE".equals(cmd))
        {
            dispose();
        }
        else if ("REFRESH".equals(cmd))
        {
            refresh();
        }
        else if ("NEW".equals(cmd))
        {
            // A new wizard each time, kept so getWizard can return it.
            wizard = new DataProfileWizard(this, TextResource.getText("dp_menu_item"), true);
            wizard.showDialog();
            // Reload so a profile created by the wizard appears.
            refresh();
        }
        else if ("DELETE".equals(cmd))
        {
            int row = table.getSelectedRow();
            // No row selected: nothing to delete.
            if (row < 0)
            {
                return;
            }
            if (DialogTool.showYesNoDialog(this, TextResource.getText("btn_del"),
                    TextResource.getText("dp_delete_confirm")) != JOptionPane.YES_OPTION)
            {
                return;
            }
            // The row index is used on profiles directly; this holds because the table has no
            // sorter and refresh fills both in the same order.
            Object result = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_DATASOURCE).doSmartCommand(
                    DataSourceCmdExecutor.CMD_ACTION_REMOVEDATASOURCE, new Object[] {profiles.get(row)});
            // Anything but a successful OperationResult counts as failure; the server's message is
            // shown when there is one, otherwise a generic text.
            if (!(result instanceof OperationResult) || !((OperationResult) result).isSuccess())
            {
                DialogTool.showErrorMessageDialog(this, result instanceof OperationResult
                        ? ((OperationResult) result).getMessage() : TextResource.getText("dp_delete_failure"));
            }
            // Reloads in both cases so the table matches the server.
            refresh();
        }
    }
}
