package com.fenterix.ems.fm.util;

import org.apache.log4j.Logger;

/**
 * The log4j logger the fault management files write through (logger "fm").
 */
public class Log4JUtil {

    /**
     * One logger shared by every caller; the log4j setup of "fm" decides levels and output.
     */
    private static Logger fmLogger = Logger.getLogger("fm");

    public static void fmLogDebug(String message) {
        fmLogger.debug(message);
    }

    public static void fmLogWarning(String message) {
        fmLogger.warn(message);
    }

    public static void fmLogError(String message) {
        fmLogger.error(message);
    }
}
