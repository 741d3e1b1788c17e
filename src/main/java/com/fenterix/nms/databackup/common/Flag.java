/*
 * Two process-wide switches that start false and can be changed by any code.
 */
package com.fenterix.nms.databackup.common;

public class Flag
{
	public static boolean isConsole = false;
	
	public static boolean isDebug = false;
}
