package com.fenterix.inms.topoui.infomonitor;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.MainStatusBar;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

/**
 * Hands the monitor information the client receives to the information monitor: events put
 * information into the pool, and the processor (run by the status bar on its own thread) takes it
 * out, adds it to the monitor dialog and makes the status bar's information icon flash with the
 * description as tooltip. It runs until its thread is interrupted.
 */
public class MonitorInfoProcessor implements Runnable {

    /**
     * Unbounded and shared by all processors, so offer never blocks and never refuses an item.
     */
    private static final BlockingQueue pool = new LinkedBlockingQueue();

    public MonitorInfoProcessor() {
    }

    public static void addToInfoPool(MonitorInfo info) {
        pool.offer(info);
    }

    public void run() {
        try {
            for (;;) {
                // take waits until information arrives; an interrupt during the wait ends the
                // loop.
                final MonitorInfo info = (MonitorInfo) pool.take();
                // The dialog and the status bar are Swing components, so they are only touched on
                // the event thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        InfoMonitorDialog.getInstance().addInfo(info);
                        MainStatusBar statusBar = Main.getInstance().getStatusBar();
                        // The status bar can be null, but the row is still added.
                        if (statusBar != null) {
                            statusBar.flashInfoIcon(info.getDescription());
                        }
                    }
                });
            }
        } catch (InterruptedException ex) {
            // the status bar is cleared
        }
    }
}
