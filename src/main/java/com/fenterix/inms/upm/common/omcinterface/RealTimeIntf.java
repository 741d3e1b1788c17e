/*
 * Declares local real-time calls: read a counter's values into a map, reset one measurement item
 * of a counter, and maintain a monitor by operation code.
 */
package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.realtime.PMCounters;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.util.misc.OperationResult;

import java.util.Map;

public interface RealTimeIntf {
	
	public Map getValues(PMCounters counter) throws Exception;
	
	public boolean resetCounter(PMCounters counter, String mesItem) throws Exception;
	
	public OperationResult maintainRealtimeMonitor(int oper, PMMonitor monitor) throws Exception;
	

}
