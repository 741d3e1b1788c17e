package com.fenterix.ems.fm.inf;

/**
 * Writes user operation log entries, optionally naming the object and event.
 */
public interface Fault2LogInf
{
    void writeOperationLog(String userName, String origin, String reason);

    void writeOperationLog(String userName, String objectName, String origin, String event, String reason);
}
