package com.fenterix.inms.upm.common.job;

import org.apache.log4j.Logger;

/**
 * Log of the job management: Log(kind, where, what, value, level) writes "where what=value" to
 * the log4j logger of the kind. Level 1 is debug, 2 info, 3 and above error.
 */
public class JobLog {
    /** Operations on jobs and job groups. */
    public static final int JOB_OPERTION = 1;

    /** Synchronization of jobs with the NEs. */
    public static final int JOB_SYNCHRONIZE = 2;

    public static void Log(int kind, String where, String what, Object value, int level) {
        // Every kind other than JOB_SYNCHRONIZE, unknown values included, goes to the operation
        // logger.
        Logger log = Logger.getLogger(kind == JOB_SYNCHRONIZE
            ? "com.fenterix.inms.upm.job.synchronize" : "com.fenterix.inms.upm.job.operation");
        String message = where + " " + what + "=" + value;
        // Levels of 0 and below also log at debug.
        if (level <= 1) {
            log.debug(message);
        } else if (level == 2) {
            log.info(message);
        } else {
            log.error(message);
        }
    }

    public static void Log(int kind, String where, String what, int value, int level) {
        // Boxes the int so it prints through the same message format as the Object overload.
        Log(kind, where, what, new Integer(value), level);
    }
}
