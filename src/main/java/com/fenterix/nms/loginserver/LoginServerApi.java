/*
 * RMI interface that returns an FE server address for a given session ID.
 */
package com.fenterix.nms.loginserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LoginServerApi extends Remote {
	public final static String SERVICE_NAME = "LoginServerBEAPI";

	public String getFeServerAddress(String sSessionId) throws RemoteException;
}
