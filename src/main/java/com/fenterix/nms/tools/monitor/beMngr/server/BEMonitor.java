/*
 * Remote entry point that hands out further remote API objects by name.
 */
package com.fenterix.nms.tools.monitor.beMngr.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

public interface BEMonitor extends Remote {
	public Remote getAPI(String apiName) throws RemoteException;
}
