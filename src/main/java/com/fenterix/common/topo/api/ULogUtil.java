/*
 * Static logger printing each message as one line, with info going to standard output and every
 * other level to standard error, one call at a time.
 */
package com.fenterix.common.topo.api;

public class ULogUtil {
	
	
	public static synchronized void fatal(String Msg){
		System.err.println(Msg);
	}
	
	public static synchronized void error(String Msg){
		System.err.println(Msg);
	}
	
	public static synchronized void warn(String Msg){
		System.err.println(Msg);
	}
	
	public static synchronized void info(String Msg){
		System.out.println(Msg);
	}
	
	public static synchronized void debug(String Msg){
		System.err.println(Msg);
	}

	
}
