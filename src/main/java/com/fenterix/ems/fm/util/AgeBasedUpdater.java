package com.fenterix.ems.fm.util;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.AgeBasedUpdateInf;

/**
 * Daemon thread that calls callUpdate() of its target at a fixed interval (milliseconds) until
 * cleanup() is called. It starts when it is created.
 */
public class AgeBasedUpdater extends Thread {

    static String sLogFile = "logs/AgeBasedUpdater.txt";
    private long interval;
    private AgeBasedUpdateInf target;
    /**
     * Volatile so the loop sees cleanup() from another thread without a lock.
     */
    private volatile boolean stopped = false;

    public AgeBasedUpdater(long interval, AgeBasedUpdateInf target) {
        super("FM_AgeBasedUpdater");
        this.interval = interval;
        this.target = target;
        setDaemon(true);
        // The fields are set before start(), so run() sees them.
        start();
    }

    public void run() {
        while (!stopped) {
            try {
                sleep(interval);
                // Checked again after the sleep so no update runs once cleanup() has been called.
                if (!stopped) {
                    target.callUpdate();
                }
            } catch (InterruptedException e) {
                // cleanup() interrupts the wait
            } catch (Exception e) {
                // A failing callUpdate() is logged and the loop goes on at the next interval.
                NmsLog.error(sLogFile, "run(), exception: " + NMSUtil.getExceptionString(e));
            }
        }
    }

    public void cleanup() {
        stopped = true;
        interrupt();
    }
}
