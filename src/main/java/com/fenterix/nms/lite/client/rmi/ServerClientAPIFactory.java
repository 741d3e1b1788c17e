/*
 * Remote entry point that hands out the other remote APIs: the three fixed ones through typed
 * getters, and any other through its registry name. apiName holds the same string that ScoaAPI
 * binds and looks up.
 */
package com.fenterix.nms.lite.client.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ServerClientAPIFactory extends Remote {

	public static final String apiName = "remoteobjectfactory";
	
	public ServerInfoAPI getServerInfoAPI() throws RemoteException;
	public RemoteTopoAPI getRemoteTopoAPI() throws RemoteException;
	public TopoUtilAPI getTopoUtilAPI() throws RemoteException;
	public Remote getRemoteAPI(String rminame) throws RemoteException;

}
