/*
 * The single check that MonitorTask invokes on every timer tick.
 */
package com.fenterix.nms.tools.tca;

public interface SystemMonitorInf {

   public void monitorSystem();
}
