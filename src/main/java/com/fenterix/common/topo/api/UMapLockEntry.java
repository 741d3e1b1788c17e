/*
 * Record of one map edit lock: owning client id, map id, optional user name and address, and
 * creation time.
 */
package com.fenterix.common.topo.api;

public class UMapLockEntry
{
	
	private int clientId = -1;
	private String mapId = null;
	private String userName = null;
	private String ipAddress = null;
	private long startTime = 0;

	/**
	 * Starts false; only setLockState changes it.
	 */
	private boolean lockState = false;
	
	public UMapLockEntry(int _clientId, String _mapId, String username, String ipaddress)
	{
		clientId = _clientId;
		mapId = _mapId;
		userName = username;
		ipAddress = ipaddress;
		// Start time is the creation moment in epoch milliseconds.
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Leaves the user name and address null.
	 */
	public UMapLockEntry(int _clientId, String _mapId)
	{
		clientId = _clientId;
		mapId = _mapId;
		startTime = System.currentTimeMillis();
	}
	
	public long getStartTime() { return startTime; } 
	public String getUserName(){return userName;}
	public String getIpAddress(){return ipAddress;}
	public void setLockState(boolean lock){lockState = lock;}
	public boolean getLockState(){return lockState;}
	public int getClientID() { return clientId;}
	public String getMapID() { return mapId;}
	
}
