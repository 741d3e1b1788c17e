/*
 * Five logging entry points, one per severity, each taking a message string.
 */
package com.fenterix.common.topo.api;

public interface ULogAPI {
	
	void fatal(String Msg);
	void error(String Msg);
	void warn(String Msg);
	void info(String Msg);
	void debug(String Msg);

}
