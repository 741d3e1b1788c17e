/*
 * LogBKPolicy for SysLog, built empty, from a record number and days, or by copying both values
 * from another SysLogBKPolicy.
 */
package com.fenterix.nms.logdb.backuppolicy;

/**
 * The SysLogBackuppolicy Class
 */

public class SysLogBKPolicy extends LogBKPolicy {

	public SysLogBKPolicy() {
	}

	public SysLogBKPolicy(int recordnum, int days) {
		setDays(days);
		setRecordNum(recordnum);
	}

	public SysLogBKPolicy(SysLogBKPolicy _policy) {
		super(_policy);
	}
}
