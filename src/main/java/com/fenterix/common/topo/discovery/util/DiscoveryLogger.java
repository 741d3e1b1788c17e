/*
 * Writes log messages to standard error, each behind its level prefix; the overloads that take a
 * Throwable also print its stack trace, which goes to standard error too. fatal(Throwable) prints
 * only the trace, with no prefix line.
 */
package com.fenterix.common.topo.discovery.util;

public class DiscoveryLogger
{
	private static final String FATAL_PRE = "fatal: ";
	private static final String ERROR_PRE = "error: ";
	private static final String WARN_PRE = "warn: ";
	private static final String INFO_PRE = "info: ";
	private static final String DEBUG_PRE = "debug: ";
	
	public static void fatal(Throwable t)
	{
		t.printStackTrace();
	}

	public static void fatal(String msg, Throwable t)
	{
		System.err.println(FATAL_PRE + msg);
		t.printStackTrace();
	}

	public static void error(String msg)
	{
		System.err.println(ERROR_PRE + msg);
	}
	
	public static void error(String msg, Throwable ex)
	{
		System.err.println(ERROR_PRE + msg);
		ex.printStackTrace();
	}

	public static void warn(String msg)
	{
		System.err.println(WARN_PRE + msg);
	}

	public static void info(String msg)
	{
		System.err.println(INFO_PRE + msg);
	}

	public static void debug(String msg)
	{
		System.err.println(DEBUG_PRE + msg);
	}
	
}
