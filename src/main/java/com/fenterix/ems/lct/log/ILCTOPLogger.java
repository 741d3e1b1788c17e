package com.fenterix.ems.lct.log;

import com.fenterix.em.framework.IApplication;

/**
 * Writes the LCT's operation log: what was done to which object, at what level, and whether it
 * succeeded.
 */
public interface ILCTOPLogger {
    /**
     * result is true when the operation succeeded; level picks the log level.
     */
    void writeOPLog(String object, int level, String opType, String description, boolean result);

    /** Writes at the default level. */
    void writeOPLog(String object, String opType, String description, boolean result);

    /**
     * The application the log entries belong to.
     */
    void setApplication(IApplication app);
}
