/*
 * Remote entry point through which clients obtain further remote service objects by service name.
 */
package com.fenterix.nms.tools.monitor.feMngr.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

public interface FEMonitor extends Remote {
	public Remote getAPI(String serviceType) throws RemoteException;
}
