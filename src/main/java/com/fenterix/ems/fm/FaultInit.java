package com.fenterix.ems.fm;

/**
 * Start-up state of fault management: the flag is set once the start-up alarm synchronisation
 * with the NEs (StartUpSyn) has finished; trap processing that depends on it waits until then.
 */
public class FaultInit {

    /**
     * Both accessors lock the class, so a flag set by one thread is seen by every other thread.
     */
    private static boolean synFlag = false;

    public static synchronized boolean getSynFlag() {
        return synFlag;
    }

    public static synchronized void setSynFlag(boolean flag) {
        synFlag = flag;
    }
}
