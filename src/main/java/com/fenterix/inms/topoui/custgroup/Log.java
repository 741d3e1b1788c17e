/*
 * Static console logging helpers: warnings and errors go to standard error, while info, trace and
 * debug lines go to standard output, each with its level prefix, so info("started") prints
 * "info:started". There is no level filtering, so every call prints.
 */
package com.fenterix.inms.topoui.custgroup;

public class Log {

	private static final String ERROR_PRE = "error:";

	private static final String WARN_PRE = "warn:";

	private static final String INFO_PRE = "info:";

	private static final String TRACE_PRE = "trace:";

	private static final String DEBUG_PRE = "debug:";
	
	private static boolean _local = false;
	
	private static boolean _client = false;

	private static boolean simple() {
		return _local||_client;
	}
	
	public static void setClientSide(boolean b) {
		_client = b;
	}

	public static void ex(Throwable t) {
	}

	/**
	 * Prints the message with the stack trace of the point where this method was called, on
	 * standard error, without the level prefix.
	 */
	public static void error(String msg) {
		new Throwable(msg).printStackTrace();
	}

	public static void error(String msg, Throwable t) {
		System.err.println(ERROR_PRE + msg);
		// t must not be null, since its stack trace is printed right after the message line.
		t.printStackTrace();
	}

	public static void warn(String msg) {
		System.err.println(WARN_PRE + msg);
	}

	public static void info(String msg) {
		System.out.println(INFO_PRE + msg);
	}

	public static void trace(String msg) {
		System.out.println(TRACE_PRE + msg);
	}

	public static void debug(String msg) {
		System.out.println(DEBUG_PRE + msg);
	}

	public static void length(String obj, int len) {
		StringBuffer sb = new StringBuffer();
		sb.append(TRACE_PRE);
		sb.append("the length of ");
		sb.append(obj);
		sb.append(" =");
		sb.append(len);
		debug(sb.toString());
	}

	/**
	 * print the current Time in milliseconds
	 * 
	 * <pre>
	 * for example:
	 * Log.logtime();
	 * println:1163496540314
	 * </pre>
	 * 
	 */
	public static void logtime() {
		long cur = System.currentTimeMillis();
		System.out.println(cur);
	}

}
