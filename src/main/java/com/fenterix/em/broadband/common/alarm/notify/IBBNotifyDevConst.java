package com.fenterix.em.broadband.common.alarm.notify;

/**
 * Fields in an interface are implicitly final; int constants are inlined, so classes that read
 * them must be recompiled when a value changes.
 */
public interface IBBNotifyDevConst {
	
	// product type ID
	public static int AN2KB900 = 1; //AN2000B900
	public static int NE4024 = 2; //NE4024/16 and NE4048/32
	public static int AN2KB300 = 3; //AN2000B300
	public static int AN2K = 4; //AN2000B300/C300
	public static int IAN8K = 5;
	
	// AN2KB900 downstream rate
	public static String utsB900AdslDownstreamRateChangeLog = ".1.3.6.1.4.1.40476.1.3.4.20.1.3.10002";
	public static String utsB900TrapSpecificAttr = "1.3.6.1.4.1.1949.1.3.4.20.1.1.16";
}
