package com.fenterix.nms.tools.monitor.client;

import org.jfree.data.time.Minute;

/**
 * One sample: the total thread count at a minute. minute stays null until setMinute is called, and
 * ThreadChart needs it set before charting.
 */
public class ThreadObject {
	private int totalThreads;
	private Minute minute =null;
	
	/**
	 * @return the totalThreads
	 */
	public int getTotalThreads() {
		return totalThreads;
	}
	
	
	/**
	 * @return the minute
	 */
	public Minute getMinute() {
		return minute;
	}
	
	/**
	 * @param totalThreads the totalThreads to set
	 */
	public void setTotalThreads(final int totalThreads) {
		this.totalThreads = totalThreads;
	}
	
	/**
	 * @param min the minute to set
	 */
	public void setMinute(final Minute min) {
		this.minute = min;
	}
}
