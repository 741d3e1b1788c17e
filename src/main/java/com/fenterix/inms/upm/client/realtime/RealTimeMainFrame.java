/*
 * Keeps a single real-time window, built on first use by getMainFrame and forgotten in dispose so
 * the next call builds a fresh one. Each monitor window is recorded twice: windowList holds the
 * windows the toolbar's cascade and tile act on, and monitorFrames maps the monitor id to its
 * window so a monitor is never opened twice. Monitors reach openMonitor from the list frame or
 * through addTask, which the custom task dialog calls on OK. remove undoes both records, asks
 * RTServerAgent to stop the monitor and reloads the list.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JToolBar;

/**
 * The real-time monitoring window: a desktop holding the list of the server's real-time monitors
 * and one chart window (RealTimeMonitorFrame) per monitor being watched. New monitors are defined
 * with the custom task dialog; closing a monitor's window stops the monitor.
 */
public class RealTimeMainFrame extends AbstractRealTimeMainFrame implements CustomTaskListener
{
    /**
     * The one instance; dispose clears it under the same class lock that the static synchronized
     * getMainFrame holds.
     */
    private static RealTimeMainFrame owner = null;

    private JDesktopPane desktop = new JDesktopPane();

    /**
     * Only monitor windows go in here, never the list frame; its size also sets where the next
     * window opens.
     */
    private ArrayList windowList = new ArrayList();

    /**
     * Built over the same desktop and windowList; the cascade and tile buttons call it.
     */
    private ListFrame arranger;

    private RealtimeMonitorListFrame listFrame;

    /** monitor id -> its window */
    private Map monitorFrames = new HashMap();

    public static synchronized RealTimeMainFrame getMainFrame()
    {
        if (owner == null)
        {
            owner = new RealTimeMainFrame();
        }
        return owner;
    }

    private RealTimeMainFrame()
    {
        arranger = new ListFrame(desktop, windowList);
        JToolBar toolBar = new JToolBar();
        toolBar.add(button("new_realtime_monitor", "new"));
        toolBar.add(button("cascade", "cascade"));
        toolBar.add(button("tile", "tile"));
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(desktop, BorderLayout.CENTER);

        // The list takes the top 250 pixels of the desktop; monitor windows open from y = 260,
        // below it.
        listFrame = new RealtimeMonitorListFrame(this, RTResource.getString("realtime_monitor_list"));
        listFrame.setBounds(0, 0, 700, 250);
        desktop.add(listFrame);
        listFrame.setVisible(true);
        setSize(1000, 700);
        SwingToolBox.centralizeWindow(this);
    }

    private JButton button(String textKey, String command)
    {
        JButton button = new JButton(RTResource.getString(textKey));
        button.setActionCommand(command);
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Any command other than new and cascade tiles, which is what the third button
                // sends.
                if ("new".equals(e.getActionCommand()))
                {
                    newMonitor();
                }
                else if ("cascade".equals(e.getActionCommand()))
                {
                    arranger.cascadeWindows();
                }
                else
                {
                    arranger.tileWindows();
                }
            }
        });
        return button;
    }

    /**
     * Opens the dialog that defines a new real-time monitor; addTask gets it on OK.
     */
    void newMonitor()
    {
        // The dialog is modal, so show blocks until it closes; addTask or updateTask is called
        // back on this frame in between.
        PMCustomTaskDialog dialog = new PMCustomTaskDialog(this, RTResource.getString("create_new_realtime_monitor_title"),
                PMCustomTaskDialog.ADD_REALTIME_MONITOR);
        dialog.setListener(this);
        dialog.setModal(true);
        dialog.setSize(640, 600);
        dialog.initDialog();
        SwingToolBox.centralizeWindow(dialog);
        dialog.show();
    }

    /**
     * Shows the monitor's window, making it when there is none yet.
     */
    void openMonitor(PMMonitor monitor)
    {
        JInternalFrame frame = getRealTimeFrame(monitor);
        if (frame == null)
        {
            frame = new RealTimeMonitorFrame(this, monitor.getName(), monitor);
            // Windows step 20 pixels down and right, wrapping every 10: with 3 open, the next is
            // placed at (60, 320); with 10 open, back at (0, 260).
            frame.setBounds(20 * (windowList.size() % 10), 260 + 20 * (windowList.size() % 10), 700, 420);
            // Keyed by a Long of the id, so getRealTimeFrame finds it with any equal Long.
            monitorFrames.put(new Long(monitor.getID()), frame);
            windowList.add(frame);
            desktop.add(frame);
            // After it is shown, the new window reads and shows values once at once instead of
            // waiting a full timer interval.
            frame.setVisible(true);
            ((RealTimeMonitorFrame) frame).refreshValueTable();
        }
        // Runs for a new or an existing window, so opening a monitor that is already watched
        // brings its window forward.
        frame.toFront();
    }

    public JInternalFrame getRealTimeFrame(PMMonitor monitor)
    {
        return monitor == null ? null : (JInternalFrame) monitorFrames.get(new Long(monitor.getID()));
    }

    /**
     * The monitor's window was closed: the monitor is stopped on the server.
     */
    public void remove(PMMonitor monitor, JInternalFrame frame)
    {
        // The window leaves windowList even without a monitor; the map entry and the server stop
        // need one.
        windowList.remove(frame);
        if (monitor != null)
        {
            monitorFrames.remove(new Long(monitor.getID()));
            RTServerAgent.getInstance().stopMonitor(monitor);
        }
        listFrame.refreshMonitors();
    }

    /**
     * A monitor made by the dialog: registered on the server and watched in its own window.
     */
    public boolean addTask(Object obj)
    {
        PMMonitor monitor = (PMMonitor) obj;
        // When the server refuses, no window opens and false goes back to the dialog.
        if (!RTServerAgent.getInstance().addMonitor(monitor))
        {
            return false;
        }
        // The list is reloaded before the window opens, so the new monitor shows in it.
        listFrame.refreshMonitors();
        openMonitor(monitor);
        return true;
    }

    public boolean updateTask(String oldTaskName, Object obj)
    {
        PMMonitor monitor = (PMMonitor) obj;
        // An open window of the monitor is left as it is; the list is reloaded whether the change
        // succeeded or not.
        boolean done = RTServerAgent.getInstance().modifyMonitor(monitor);
        listFrame.refreshMonitors();
        return done;
    }

    public void dispose()
    {
        synchronized (RealTimeMainFrame.class)
        {
            // Cleared first so any later getMainFrame builds a new window.
            owner = null;
        }
        // Copied to an array so the loop does not run over the live map view while windows are
        // disposed; each monitor window stops its timer when disposed.
        Object[] frames = monitorFrames.values().toArray();
        for (int i = 0; i < frames.length; i++)
        {
            ((JInternalFrame) frames[i]).dispose();
        }
        super.dispose();
    }
}
