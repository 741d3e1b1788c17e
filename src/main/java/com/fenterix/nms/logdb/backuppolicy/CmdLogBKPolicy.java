/*
 * LogBKPolicy for CmdLog; the two-argument constructor sets record number and days, while the
 * default constructor leaves both at zero.
 */
package com.fenterix.nms.logdb.backuppolicy;

/**
 * The CmdLog Backuppolicy Class
 */

public class CmdLogBKPolicy extends LogBKPolicy
{

    public CmdLogBKPolicy()
    {
    }

    public CmdLogBKPolicy(int recordnum, int days)
    {
        setDays(days);
        setRecordNum(recordnum);
    }
}
