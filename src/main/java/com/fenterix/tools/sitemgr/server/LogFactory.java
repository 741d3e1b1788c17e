/*
 * Chooses the logger by reflectively instantiating the class named by the log property, falling
 * back to the FileLogImpl singleton.
 */
package com.fenterix.tools.sitemgr.server;

import com.fenterix.tools.sitemgr.common.intf.LogIntf;
import com.fenterix.tools.sitemgr.server.impl.FileLogImpl;

public class LogFactory {
	private LogFactory(){
		
	}
	public static LogIntf newInstance(){
		try {
			return (LogIntf)Class.forName(PropFileUtil.getProp(PropFileUtil.LOG_NAME)).newInstance();
		}catch (Exception e) {
			return FileLogImpl.getInstance();
		}
	}
}
