package com.fenterix.ems.fm.trap.forward;

import com.fenterix.ems.common.util.NmsLog;

/**
 * Log of the trap forwarding module (logs/fm/TrapForward.txt). fail() records a configuration
 * entry that could not be used.
 */
public class ModuleLogger {

    static String sLogFile = "logs/TrapForward.txt";

    public static void debug(String message) {
        NmsLog.debug(sLogFile, message);
    }

    public static void error(String message) {
        NmsLog.error(sLogFile, message);
    }

    public static void fail(String message) {
        // The "FAILED: " prefix marks entries that could not be used.
        NmsLog.error(sLogFile, "FAILED: " + message);
    }
}
