package com.fenterix.common.topo.api;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote interface for user privileges, domains, client count and operation logs. Every call can
 * fail with RemoteException.
 */
public interface USMLMAPIBridgeIF extends Remote
{
	/**
	 * This method gets all users privileges including view and alarm operations.
	 * @param userName	user's name
	 * @return privilege names by vector of String
	 */
	public Vector getPrivilegeList(String userName) throws RemoteException;
	
	public boolean saveUserOplog(int clientID, String surrogateName,
									String stationAddress, String userName,
									String description, String oplogType,
									String result) throws RemoteException;
	public boolean canDomainControl(String userName,String domainName) throws RemoteException;
	public boolean isSuperUser(String userName) throws RemoteException;
	public boolean hasPrivilege(String userName, String privilegeName) throws RemoteException;
	
	public int getClientCount() throws RemoteException;
	public Vector getDomainByUser(String userName) throws RemoteException;
}
