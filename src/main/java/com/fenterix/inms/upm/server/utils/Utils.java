package com.fenterix.inms.upm.server.utils;

public class Utils {

    private static long current = -1;
     

    /**
     * Returns the current time in milliseconds. If it equals the last value handed out, waits one
     * millisecond at a time and reads the clock again until the value changes.
     */
    public static synchronized long getUniqueID() {
        long time = System.currentTimeMillis();
        while (time == current) {
            try {
                Thread.sleep(1);
            }
            catch (Exception e) {
                PMLog.logServer(e);
            }
            time = System.currentTimeMillis();
        }
        current = time;
        return current;
    }
}
