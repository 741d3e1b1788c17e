/*
 * Remote interface with two calls that set or clear the standby BE host name.
 */
package com.fenterix.nms.befe;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BEsIntf extends Remote
{
	public boolean registerStandbyBE(String strStandbyBEHost) throws RemoteException;
	
	public boolean deRegisterStandbyBE(String strStandByHost) throws RemoteException;
}
