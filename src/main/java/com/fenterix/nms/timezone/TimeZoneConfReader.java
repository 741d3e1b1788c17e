/*
 * Remote interface through which clients query the server's time zone setup: the GMT mode flag,
 * the original local zone, the configured zones and the raw configuration entries.
 */
package com.fenterix.nms.timezone;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Vector;

/**
 * Remote interface for reading the time zone configuration.
 */
public interface TimeZoneConfReader extends Remote
{
	boolean isGMTBasedMode() throws RemoteException;

	String getLocalTimeZone() throws RemoteException;

	Vector getAllTimeZone() throws RemoteException;

	Map getTimeZoneMap() throws RemoteException;
}
