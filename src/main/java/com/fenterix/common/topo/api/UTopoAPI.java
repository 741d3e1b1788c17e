/*
 * Remote interface for managed elements: add, modify, delete by client and name, fetch one or
 * many, list names and unmanaged objects by type, and read the server clock.
 */
package com.fenterix.common.topo.api;

import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface UTopoAPI extends Remote
{
	
	ManagedElement addObject(ManagedElement me) throws RemoteException;
	
	boolean modifyObject(ManagedElement me) throws RemoteException;
	
	String deleteObject(int clientID, String objectName) throws RemoteException;
	
	Vector getObjects(Vector objNames) throws RemoteException;
	
	Vector getObjectNames() throws RemoteException;
	

       Vector getUnmanagedObjects(Vector objtypes) throws RemoteException;
       
	ManagedElement getUMEOrMEByObjectId(String MEFullName) throws RemoteException;

	ManagedElement getObject(String MEFullName) throws RemoteException;
	
	/**
	 * This method gets current server time
	 * @return the time
	 */
	long getServerTime() throws RemoteException;

}
