package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

/**
 * Watches the upgrade state of one board while it is polled: the upgrade has timed out when the
 * same state has been reported for longer than the limit.
 */
public class UpgradeTimeCounter {
    /** How long one state may last, in milliseconds. */
    private static final long LIMIT = 30L * 60 * 1000;

    /**
     * Starts at MIN_VALUE so the first poll counts as a change and starts the clock, unless a
     * board reports that very value.
     */
    private int fStatus = Integer.MIN_VALUE;
    private long fSince;

    public boolean isTimeout(int aStatus) {
        long now = System.currentTimeMillis();
        if (aStatus != fStatus) {
            fStatus = aStatus;
            fSince = now;
            return false;
        }
        // Only a change of state restarts the count; 30 minutes is 1,800,000 ms.
        return now - fSince > LIMIT;
    }
}
