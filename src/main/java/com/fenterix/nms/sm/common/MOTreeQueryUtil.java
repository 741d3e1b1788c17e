/*
 * Process-wide holder, created lazily by the synchronized getInstance, for the MOTreeQueryIntf
 * that callers register with setMOTreeQuery and later read back.
 */
package com.fenterix.nms.sm.common;

public class MOTreeQueryUtil {

    private static MOTreeQueryUtil ourInstance = null;
    MOTreeQueryIntf fMOTreeQuery;

    private MOTreeQueryUtil() {
    }

    public synchronized static MOTreeQueryUtil getInstance(){
        if (null == ourInstance) {
            ourInstance = new MOTreeQueryUtil();
        }
        return ourInstance;
    }

    public MOTreeQueryIntf getMOTreeQuery() {
        return fMOTreeQuery;
    }

    public void setMOTreeQuery(MOTreeQueryIntf aMOTreeQuery) {
        this.fMOTreeQuery = aMOTreeQuery;
    }

    /**
     * Clears the shared instance, so the next getInstance builds a new one whose query stays null
     * until set again.
     */
    public static void destroy() {
        ourInstance = null;
    }
}
