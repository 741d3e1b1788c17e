/*
 * Remote interface for listing archivable data types and reading the configured maximum limit of a
 * type.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface ArchvAPI extends Remote {
	public Vector getAllDataTypeList() throws RemoteException;
	
	public Vector getEnabledDataTypeList() throws RemoteException;
	
	public String getMaximumLimit(String datatype) throws RemoteException;
	
}
