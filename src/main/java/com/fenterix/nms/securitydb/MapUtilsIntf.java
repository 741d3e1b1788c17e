/*
 * RMI remote interface whose one call, getAllMap, returns a Vector.
 */
package com.fenterix.nms.securitydb;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface MapUtilsIntf extends Remote {
	public Vector getAllMap() throws RemoteException;
}
