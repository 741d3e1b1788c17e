/*
 * Names of the database table and columns that hold the saved task, plus a one-day period in
 * milliseconds.
 */
package com.fenterix.nfms.filetask.server;

public class FileTaskConstant {
		
	public static final String TASKTABLE="FILETASK";
	
	public static final long PERIOD=24*60*60*1000l; // one day
	
	public static final String COLTIME="TASKTIME";
	
	public static final String COLVERSION="VERSION";

	public static final String COLPERIOD="PERIOD";
}
