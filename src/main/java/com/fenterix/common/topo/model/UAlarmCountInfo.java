package com.fenterix.common.topo.model;

import java.io.Serializable;

/**
 * This data type is to indicate the number of alarms in a certain severity
 *
 */
public class UAlarmCountInfo implements Serializable {

	private int severity; // the severity of this alarm count
	private int count = 0; // the count of alarms under current severity
	private int ackCount = 0; // the alarms already ack under current severity

	/**
	 * Constructor that specifies everything about this object.
	 *
	 * @param _severity
	 *            the severity of the alarms that the count info applys to.
	 * @param _ackCount
	 *            the alarms already ack under current severity
	 * @param _count
	 *            the Alarm count.
	 */

	public UAlarmCountInfo(int _severity, int _ackCount, int _count) {
		// Argument order is severity, ackCount, count. Since both counts are int, swapping them
		// goes unnoticed.
		severity = _severity;
		ackCount = _ackCount;
		// No check keeps ackCount at or below count, or keeps either value non-negative.
		count = _count;
	}

	/**
	 * Leaves severity at 0 and both counts at 0.
	 */
	public UAlarmCountInfo() {
	}

	/**
	 * Set the severity of this alarm information
	 *
	 * @param _severity
	 *            the severiy level for this information.
	 */
	public void setSeverity(int _severity) {
		severity = _severity;
	}

	/**
	 * Set the count of the alarms under current severity.
	 *
	 * @param _count
	 *            the number of alarms under the severity.
	 */
	public void setCount(int _count) {
		count = _count;
	}

	/**
	 * Set the ackCount of the alarms under current severity.
	 *
	 * @param _ackCount
	 *            the number of ack alarms under the severity.
	 */

	public void setAckCount(int _ackCount) {
		ackCount = _ackCount;
	}

	public int getSeverity() {
		return severity;
	}

	public int getCount() {
		return count;
	}

	public int getAckCount() {
		return ackCount;
	}

}
