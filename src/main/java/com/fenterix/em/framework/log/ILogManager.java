package com.fenterix.em.framework.log;

/**
 * Writes the application's operation log.
 */
public interface ILogManager {
    /** A new entry for the operation under way, or null when nothing is logged. */
    ILogInfo getLogInfo();

    /**
     * Takes an entry from getLogInfo; when that gave null there is nothing to write.
     */
    void writeLog(ILogInfo aLogInfo);
}
