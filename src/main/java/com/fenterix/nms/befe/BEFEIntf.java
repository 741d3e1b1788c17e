/*
 * Remote interface with two calls that add or drop a host name string.
 */
package com.fenterix.nms.befe;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BEFEIntf extends Remote
{
	public boolean registerFE(String strFEHost) throws RemoteException;
	
	public boolean deRegisterFE(String strFEHost) throws RemoteException;
}
