package com.fenterix.nms.discovery;

import java.util.Properties;

/**
 * This class is ne ping interface.
 * 
 * Subclasses implement doPing and report the outcome through setResult.
 */
public abstract class AbstractNEPing {
	public static final String IS_MANUAL_SYNC = "NEPingIF_isManualSync";
	public static final String IS_MANUAL_SYNC_TRUE = "true";
	public static final String IS_MANUAL_SYNC_FALSE = "false";

	/**
	 * Must be set through setBuffer before doPing reports anything, since both setResult overloads
	 * dereference it.
	 */
	HBCallbackBuffer buffer = null;

	/**
	 * which ping impl class will use at the method.
	 * 
	 * @param property
	 *            properties of the node to ping.
	 */
	public abstract void doPing(Properties property);

	/**
	 * set result.set true, ne=reachable;else set false. put a reslut to data
	 * buffer.
	 * 
	 * @param nodeName
	 *            ne name.
	 * @param status
	 *            result is success or failed.
	 */
	public void setResult(String nodeName, boolean status) {
		// Stored as the string "true" or "false", the form that ping results are compared against.
		this.buffer.setState(nodeName, status);
	}

	/**
	 * set result.
	 * 
	 * @param nodeName
	 *            ne name.
	 * @param status
	 *            result is success or failed.
	 */
	public void setResult(String nodeName, String status) {
		this.buffer.setState(nodeName, status);
	}

	public void setBuffer(HBCallbackBuffer buffer) {
		this.buffer = buffer;
	}
}
