/*
 * Shared constants: a log reference directory under the JVM working directory, and paired BE and
 * FE start codes, numbered 101 to 106, for the log, auth and SM servers.
 */
package com.fenterix.nms.logdb.util;

public interface LogdbConstant {
	public static final String Log_RefFile_Dir = System.getProperty("user.dir") + "/logs/logref";
	
	
	public static final int LOG_SERVER_START_BE = 101;
	public static final int LOG_SERVER_START_FE = 102;
	
	public static final int AUTH_SERVER_START_BE = 103;
	public static final int AUTH_SERVER_START_FE = 104;
	
	public static final int SM_SERVER_START_BE = 105;
	public static final int SM_SERVER_START_FE = 106;
	
}
