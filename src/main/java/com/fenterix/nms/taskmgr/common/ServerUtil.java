/*
 * Static helpers for debug output, thread sleeps and dated log files. Debug messages print only
 * while the unit-test flag is set. log appends to a file named from a prefix and today's date; the
 * shared logFlag chooses screen (1), file (2) or both (any other value). Log forces file mode and
 * a fixed prefix, then delegates to log.
 */
package com.fenterix.nms.taskmgr.common;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class ServerUtil {

	private ServerUtil() {
	}

	private static boolean UNIT_TEST = false;

	public static boolean isUnitTest() {
		return UNIT_TEST;
	}

	public static void setUnitTest(boolean b) {
		ServerUtil.UNIT_TEST = b;
	}

	public static void writeDebugLog(String s) {
		if (UNIT_TEST)
			System.out.println("Debug: " + s);
	}

	public static void writeDebugLog(Exception e) {
		if (UNIT_TEST)
			e.printStackTrace();
	}

	/**
	 * An interrupt is printed and swallowed, so the sleep can end early and the thread's interrupt
	 * status is lost.
	 */
	public static void releaseCPU(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void waitForAWhile(int timeToWait) {
		releaseCPU(timeToWait);
	}

	private static int scrLog = 1;
	private static int fileLog = 2;
	private static int scrFileLog = 3;
	
	private static int logFlag = fileLog;

	public static void setLogFlag(int intLogFlag){
		logFlag = intLogFlag;
	}
	
	public static void Log(String inString){
		// Resets the shared flag, so an earlier setLogFlag choice no longer applies to any later
		// log call.
		logFlag = fileLog;
		String logType = "logs/nefiletask";
		log(logType, inString);
	}
	

//	logType: a string that starts the file name, such as 'log/nemon'
//	inString: a string that store the log information
	public static void log(String logType, String inString) {

		java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
		java.sql.Time t = new java.sql.Time(System.currentTimeMillis());
		//flag =1; log to screen;
		//flag = 2; log to file;
		//flag = 3 log to both;
		String logFile = logType.trim() + "_" + d.toString() + ".txt";
			// The file is opened in append mode in every branch, even screen-only. Any failure,
			// such as a missing logs directory, is printed to stdout instead of thrown.
			try {
				FileOutputStream   outFile =
							new FileOutputStream(logFile, true);
				PrintStream out = new PrintStream(outFile);
				if(logFlag==scrLog){
					System.out.println(inString);
				}else if(logFlag == fileLog){
					out.println(t.toString() + " "  + inString);
				}else{
					System.out.println(inString);
					out.println(t.toString() + " "  + inString);
				}
				out.close();
			} catch (Exception e) {
				System.out.println("cannot find log file!" + logFile + "[String]:" + inString);

			}

	}
}
