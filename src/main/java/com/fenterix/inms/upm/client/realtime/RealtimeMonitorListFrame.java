/*
 * Shows the server's monitors in a table and passes each action on to the main window or the
 * server agent. Open and a double click hand every selected monitor to the main window's
 * openMonitor, which reuses a window already open; New goes to the main window's dialog; Stop asks
 * the server agent directly. The rows change only in refreshMonitors, which the main window also
 * calls after a monitor is added, changed or closed.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The list of the real-time monitors the server knows, in the real-time main window: a monitor
 * can be opened in its own window (double click or Open) or stopped. The list stays when the other
 * windows are arranged.
 */
public class RealtimeMonitorListFrame extends JInternalFrame implements ActionListener
{
    private RealTimeMainFrame parent;

    private UBaseTable table = SortTableFactory.createSortTable(1);

    public RealtimeMonitorListFrame(RealTimeMainFrame parent, String title)
    {
        // Resizable and maximizable but not closable, so the user cannot close the list.
        super(title, true, false, true);
        this.parent = parent;
        table.setRowHeight(20);
        table.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A double click opens every selected row, not only the one clicked.
                if (e.getClickCount() == 2)
                {
                    openSelected();
                }
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(button("new_realtime_monitor", "new"));
        buttons.add(button("open", "open"));
        buttons.add(button("stop", "stop"));
        buttons.add(button("refresh", "refresh"));
        getContentPane().add(buttons, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        refreshMonitors();
    }

    private JButton button(String textKey, String command)
    {
        JButton button = new JButton(RTResource.getString(textKey));
        button.setActionCommand(command);
        button.addActionListener(this);
        return button;
    }

    /**
     * Reloads the monitors from the server.
     */
    public void refreshMonitors()
    {
        List monitors = RTServerAgent.getInstance().getAllRealTimeMonitor();
        // The old rows are removed first; a null answer from the server leaves the table empty.
        table.removeAll();
        table.setRows(new Vector(monitors == null ? new ArrayList() : monitors));
    }

    private void openSelected()
    {
        int[] rows = table.getSelectedRows();
        for (int i = 0; i < rows.length; i++)
        {
            // Rows that give no monitor are skipped.
            PMMonitor monitor = (PMMonitor) table.getTargetByRow(rows[i]);
            if (monitor != null)
            {
                parent.openMonitor(monitor);
            }
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if ("new".equals(cmd))
        {
            parent.newMonitor();
        }
        else if ("open".equals(cmd))
        {
            openSelected();
        }
        else if ("stop".equals(cmd))
        {
            int[] rows = table.getSelectedRows();
            for (int i = 0; i < rows.length; i++)
            {
                PMMonitor monitor = (PMMonitor) table.getTargetByRow(rows[i]);
                if (monitor != null)
                {
                    // Only the server is told; a window already open for this monitor stays on the
                    // main window's desktop.
                    RTServerAgent.getInstance().stopMonitor(monitor);
                }
            }
            // Reloaded once, after every selected monitor was stopped.
            refreshMonitors();
        }
        else if ("refresh".equals(cmd))
        {
            refreshMonitors();
        }
    }
}
