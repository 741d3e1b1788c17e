/*
 * Process-wide holder for the current user name and client IP, both null until set. StoreAction
 * copies them into a BackupInfo before sending a delete request.
 */
package com.fenterix.nms.databackup.client;

/**
 * 
 * <p>
 * Client Environment
 * </p>
 * 
 */
public class ClientEnv {

	private String sUserName;

	private String sClientIP;

	public static ClientEnv getInstance() {
		return instance;
	}

	public void setUserName(String sUserName) {
		this.sUserName = sUserName;
	}

	public String getUserName() {
		return sUserName;
	}

	public void setClientIP(String sClientIP) {
		this.sClientIP = sClientIP;
	}

	public String getClientIP() {
		return sClientIP;
	}

	private static ClientEnv instance = new ClientEnv();
}
