/*
 * Shows the PM data collectors known to the PM main process in a table, with the nodes of the
 * selected collector below it and a tab of the command history, and lets the user stop the
 * selected collector or send it a command. The remote collector interface is looked up over RMI on
 * first use and kept in collectorIntf; a failed remote call drops it, so the next call looks it up
 * again. Each open of the window, each Refresh, and each successful stop or command reloads the
 * table and the log through refresh(). Selecting a row fills the node list from that row's
 * CollectorInfo.
 */
package com.fenterix.inms.upm.client.collector.gui;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * The collector window of the PM client: the PM data collectors registered with the PM main
 * process (address, port, node limit, nodes assigned, last heart beat), the nodes assigned to the
 * selected one, and the history of the commands sent to collectors. The selected collector can be
 * stopped or sent a command. Everything is read from the collector service of the PM main process.
 */
public class CollectorMainDialog extends JDialog implements ActionListener, ListSelectionListener
{
    /**
     * The shared window; getInstance replaces it once it has been disposed.
     */
    private static CollectorMainDialog instance = null;

    /**
     * Cached remote interface; null until first use, and null again after a remote call fails.
     */
    private CollectorRemoteIntf collectorIntf = null;

    private CollectorTableModel collectorModel = new CollectorTableModel();

    private JTable collectorTable = new JTable(collectorModel);

    /**
     * Nodes assigned to the selected collector, refilled on every selection change.
     */
    private DefaultListModel nodeModel = new DefaultListModel();

    private DefaultListModel logModel = new DefaultListModel();

    private JTextField commandField = new JTextField(20);

    /**
     * Holds the collector count after a reload, the text of a reload failure, or a command with
     * its reply.
     */
    private JLabel statusLabel = new JLabel(" ");

    /**
     * The shared window, filled afresh each time it is asked for.
     */
    public static synchronized CollectorMainDialog getInstance()
    {
        // A dialog is no longer displayable after dispose(), so after Close the next call builds a
        // fresh window instead of reusing the disposed one.
        if (instance == null || !instance.isDisplayable())
        {
            instance = new CollectorMainDialog();
        }
        // Also runs when the window is reused, so a window brought back shows the server's current
        // state.
        instance.refresh();
        return instance;
    }

    private CollectorMainDialog()
    {
        setTitle(TextResource.getText("collector_menu"));
        collectorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The dialog listens for selection so the node list follows the chosen row; single
        // selection keeps that list to one collector.
        collectorTable.getSelectionModel().addListSelectionListener(this);
        collectorTable.setRowHeight(20);

        JPanel nodePanel = new JPanel(new BorderLayout());
        nodePanel.setBorder(BorderFactory.createTitledBorder(TextResource.getText("collector_assigned_nodes")));
        nodePanel.add(new JScrollPane(new JList(nodeModel)), BorderLayout.CENTER);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(collectorTable), nodePanel);
        split.setResizeWeight(0.6);

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(TextResource.getText("collector_list"), split);
        tabs.addTab(TextResource.getText("collector_history_log"), new JScrollPane(new JList(logModel)));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new JLabel(TextResource.getText("collector_command")));
        buttons.add(commandField);
        // actionPerformed dispatches on each button's action command, not on its localized text.
        buttons.add(button("collector_run_command", "RUN"));
        buttons.add(button("collector_stop", "STOP"));
        buttons.add(button("btn_ref", "REFRESH"));
        buttons.add(button("btn_close", "CLOSE"));

        JPanel south = new JPanel(new BorderLayout());
        south.add(statusLabel, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.CENTER);

        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
    }

    private JButton button(String textKey, String command)
    {
        JButton button = new JButton(TextResource.getText(textKey));
        button.setActionCommand(command);
        button.addActionListener(this);
        return button;
    }

    private CollectorRemoteIntf getCollectorIntf() throws Exception
    {
        if (collectorIntf == null)
        {
            // The address and port come from ClientResource; the PM main process is bound under
            // the name PMMainProcess and hands out the collector interface.
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            collectorIntf = main.getCollectorRemoteIntf();
        }
        return collectorIntf;
    }

    /**
     * Reloads the collectors and the history log from the server.
     */
    private void refresh()
    {
        try
        {
            List collectors = getCollectorIntf().getCollectors();
            // A null list from the server is shown as an empty table instead of failing in
            // setCollectors.
            collectorModel.setCollectors(collectors == null ? new ArrayList() : collectors);
            logModel.clear();
            List logs = getCollectorIntf().getHistoryLogs();
            for (int i = 0; logs != null && i < logs.size(); i++)
            {
                logModel.addElement(logs.get(i));
            }
            statusLabel.setText(TextResource.getText("collector_count") + ": " + collectorModel.getRowCount());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Forgetting the interface makes the next call repeat the RMI lookup. The table is
            // emptied and the label shows the exception's message, or the text null when the
            // exception has none.
            collectorIntf = null;
            collectorModel.setCollectors(new ArrayList());
            statusLabel.setText(String.valueOf(e.getMessage()));
        }
        // Runs on success and failure alike, so the node list never shows nodes of a collector
        // from before the reload.
        nodeModel.clear();
    }

    private CollectorInfo getSelectedCollector()
    {
        int row = collectorTable.getSelectedRow();
        // The view row is used directly as the model index; no sorter is installed, so the two
        // agree.
        return row < 0 ? null : collectorModel.getCollector(row);
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Skips the events fired while a selection is still changing, so the list is rebuilt once
        // per settled choice.
        if (e.getValueIsAdjusting())
        {
            return;
        }
        nodeModel.clear();
        CollectorInfo collector = getSelectedCollector();
        // A collector with no assigned node list leaves the node list empty.
        if (collector != null && collector.getAssignedNodeList() != null)
        {
            for (int i = 0; i < collector.getAssignedNodeList().size(); i++)
            {
                nodeModel.addElement(collector.getAssignedNodeList().get(i));
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        if ("CLOSE".equals(command))
        {
            dispose();
            return;
        }
        if ("REFRESH".equals(command))
        {
            refresh();
            return;
        }
        // Only Stop and Run reach this point; both need a selected row and tell the user when
        // there is none.
        CollectorInfo collector = getSelectedCollector();
        if (collector == null)
        {
            DialogTool.showInfoDialog(this, TextResource.getText("collector_not_selected"));
            return;
        }
        try
        {
            if ("STOP".equals(command))
            {
                getCollectorIntf().stopCollector(collector);
                refresh();
            }
            else if ("RUN".equals(command))
            {
                // Surrounding blanks are trimmed; an empty command sends nothing and shows
                // nothing.
                String cmd = commandField.getText().trim();
                if (cmd.length() == 0)
                {
                    return;
                }
                // The reply is shown after the command, so a command status answered with ok reads
                // "status: ok".
                String result = getCollectorIntf().runCmd(collector, cmd);
                statusLabel.setText(cmd + ": " + result);
                refresh();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The same recovery as in refresh: the next action looks the interface up again, and
            // the error goes to a dialog rather than to the status label.
            collectorIntf = null;
            DialogTool.showErrorMessageDialog(this, String.valueOf(ex.getMessage()));
        }
    }

    /**
     * One row per collector: address, port, node limit, nodes assigned, last heart beat.
     */
    static class CollectorTableModel extends AbstractTableModel
    {
        /**
         * TextResource keys for the column headers, in the order getValueAt uses for columns 0 to
         * 4.
         */
        private static final String[] COLUMNS = {"collector_address", "collector_port", "collector_max_nodes",
                                                 "collector_assigned_count", "collector_last_update"};

        private Vector collectors = new Vector();

        void setCollectors(List list)
        {
            // The list is copied into a new Vector, so later changes to the caller's list do not
            // change the rows.
            collectors = new Vector(list);
            fireTableDataChanged();
        }

        CollectorInfo getCollector(int row)
        {
            return (CollectorInfo) collectors.get(row);
        }

        public int getRowCount()
        {
            return collectors.size();
        }

        public int getColumnCount()
        {
            return COLUMNS.length;
        }

        public String getColumnName(int column)
        {
            return TextResource.getText(COLUMNS[column]);
        }

        public Object getValueAt(int row, int column)
        {
            CollectorInfo info = getCollector(row);
            switch (column)
            {
                case 0:
                    return info.getPMDataCollectorIPAddr();
                case 1:
                    return new Integer(info.getM_port());
                case 2:
                    return new Integer(info.getMaxNodes());
                case 3:
                    return new Integer(info.getAssignedNodeCount());
                default:
                    // Handles column 4 and any higher index: a time of zero or less gives an empty
                    // cell, and any other value is read as milliseconds and formatted to the
                    // second in yyyy-MM-dd HH:mm:ss order.
                    return info.getLastUpdateTime() <= 0 ? ""
                            : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(info.getLastUpdateTime()));
            }
        }
    }
}
