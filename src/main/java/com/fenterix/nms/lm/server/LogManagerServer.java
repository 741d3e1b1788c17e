/*
 * Lazily created, process-wide holder for one LogManager; getLogManager returns null until
 * setLogManager has been called.
 */
package com.fenterix.nms.lm.server;

import com.fenterix.nms.logdb.manager.LogManager;

/**
 * Singleton Server.
 */
public class LogManagerServer {
	private LogManager fLogManager; 
	private static LogManagerServer ourInstance = null;

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized LogManagerServer getInstance() {
		if (ourInstance == null)
			ourInstance = new LogManagerServer();
		return ourInstance;
	}

	private LogManagerServer() {}
	
	public LogManager getLogManager() {
		return fLogManager;
	}
	
	public void setLogManager(LogManager aFLogManager) {
		fLogManager = aFLogManager;
	}
}
