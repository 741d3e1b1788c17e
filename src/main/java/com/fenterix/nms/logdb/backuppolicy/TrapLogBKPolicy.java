/*
 * LogBKPolicy for TrapLog; the two-argument constructor fills in the inherited days and record
 * number.
 */
package com.fenterix.nms.logdb.backuppolicy;

/**
 * The TrapLogBackuppolicy Class
 */

public class TrapLogBKPolicy extends LogBKPolicy {
    public TrapLogBKPolicy() {
    }

    public TrapLogBKPolicy(int recordnum, int days) {
        setDays(days);
        setRecordNum(recordnum);
    }
}
