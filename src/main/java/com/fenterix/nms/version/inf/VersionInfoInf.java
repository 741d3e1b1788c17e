/*
 * RMI remote interface through which a client asks a server for its VersionInfo object.
 */
package com.fenterix.nms.version.inf;

import com.fenterix.nms.version.VersionInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface VersionInfoInf extends Remote {
	
	public VersionInfo getVersionInfo() throws RemoteException;
}
