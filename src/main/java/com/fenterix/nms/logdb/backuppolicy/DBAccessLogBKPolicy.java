/*
 * LogBKPolicy for DBAccessLog, whose two-argument constructor sets the inherited days and record
 * number through the base setters.
 */
package com.fenterix.nms.logdb.backuppolicy;

/**
 * The DBAccessLog backup policy class
 */

public class DBAccessLogBKPolicy extends LogBKPolicy
{

    public DBAccessLogBKPolicy()
    {
    }

    public DBAccessLogBKPolicy(int recordnum, int days)
    {
        setDays(days);
        setRecordNum(recordnum);
    }
}
