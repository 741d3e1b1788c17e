/*
 * Checked exception with the fixed message "Timed Out", thrown when TimedWait.timedWait(long)
 * passes its deadline.
 */
package com.fenterix.ems.fm.arch;

public class TimeoutException extends Exception {
	/***************************************************************************
	 * Constructor *
	 **************************************************************************/
	public TimeoutException() {
		super ( "Timed Out" );
	}
}
