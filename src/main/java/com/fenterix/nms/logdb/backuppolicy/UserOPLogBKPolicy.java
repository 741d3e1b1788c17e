/*
 * LogBKPolicy for UserOPLog, built empty, from a record number and days, or as a copy of another
 * UserOPLogBKPolicy's two values.
 */
package com.fenterix.nms.logdb.backuppolicy;

/**
 * The UserOpLogBackuppolicy Class
 */

public class UserOPLogBKPolicy extends LogBKPolicy {

	public UserOPLogBKPolicy() {
	}

	public UserOPLogBKPolicy(int recordnum, int days) {
		setDays(days);
		setRecordNum(recordnum);
	}

	public UserOPLogBKPolicy(UserOPLogBKPolicy _policy) {
		super(_policy);
	}
}
