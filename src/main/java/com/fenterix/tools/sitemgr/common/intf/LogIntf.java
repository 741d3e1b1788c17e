/*
 * Declares a single logging callback that accepts any object to record.
 */
package com.fenterix.tools.sitemgr.common.intf;

public interface LogIntf {
	public void log(Object obj);
}
