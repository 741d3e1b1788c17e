package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * The window of a running real-time monitor: every interval of the monitor it asks the server's
 * real-time service to read the monitor's values (which the server also stores), then steps the
 * table and the curves on to the stored samples.
 */
public class RealTimeMonitorFrame extends RealTimeMonitorPlayBackFrame
{
    private PMMonitor monitor;

    private Timer timer;

    private boolean started = false;

    public RealTimeMonitorFrame(JFrame frame, String title, PMMonitor monitor)
    {
        super(frame, title, monitor);
        this.monitor = monitor;
        // At least one second between steps, even for a shorter or zero interval.
        int interval = (int) Math.max(1000, monitor.getInterval());
        timer = new Timer(interval, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                refreshValueTable();
            }
        });
        timer.start();
    }

    /**
     * Reads the values now and shows what the server has stored since the last step.
     */
    public void refreshValueTable()
    {
        // The read comes first, so the step below can already show the new values.
        RTServerAgent.getInstance().getValues(monitor);
        if (!started)
        {
            // The first call shows the stored data. Each later call steps the playback on with a
            // "next" action.
            started = true;
            displayData();
        }
        else
        {
            actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "next"));
        }
    }

    public void dispose()
    {
        // Stops the timer so a closed window makes no more reads.
        timer.stop();
        super.dispose();
    }
}
