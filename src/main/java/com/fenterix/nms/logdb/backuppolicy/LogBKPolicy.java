package com.fenterix.nms.logdb.backuppolicy;

import java.io.Serializable;

/**
 * Super class for Log Backuppolicy. <br>
 * This class defines what Log Backuppolicy should support. It also implements
 * some methods.
 */

public abstract class LogBKPolicy implements Serializable {

	/** Max record number in LOGDB */
	private int m_RecordNum;

	/** Max rerserved days in LOGDB */
	private int m_Days;

	/** * default cons  */
	public LogBKPolicy() {
	}

	/**
	 * Copies both limits from another policy of any subclass; a null argument throws
	 * NullPointerException.
	 */
	public LogBKPolicy(LogBKPolicy _policy) {
		setRecordNum(_policy.getRecordNum());
		setDays(_policy.getDays());
	}

	/**
	 *  get Log Record Number
	 *
	 * @return the record number
	 */

	public int getRecordNum() {
		return m_RecordNum;
	}

	/**
	 *  Set Log Record Number
	 *
	 * @param recornumber the record number
	 */

	public void setRecordNum(int recornumber) {

		// Stored as given with no range check, so zero or negative values are kept unchanged.
		m_RecordNum = recornumber;
	}

	/**
	 *  get Log Reserved Days
	 *
	 * @return the reserved days
	 */

	public int getDays() {
		return m_Days;
	}

	/**
	 *  Set Log Reserved Days
	 *
	 * @param s the reserved days
	 */

	public void setDays(int s) {
		// Stored as given with no range check, so zero or negative values are kept unchanged.
		m_Days = s;
	}
}
