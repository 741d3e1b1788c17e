/*
 * RMI server object that records or clears the standby BE host in BEFEContext.
 */
package com.fenterix.nms.befe;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class BEsIntfImpl extends UnicastRemoteObject implements BEsIntf
{

	public BEsIntfImpl() throws RemoteException
    {
        super();
    }
	/**
     * @param strStandbyBEHost
     * @throws RemoteException 
     */
    public boolean registerStandbyBE(String strStandbyBEHost) throws RemoteException
    {
        // Any earlier standby host is overwritten without a check.
        BEFEContext.setStandbyBEHost(strStandbyBEHost);
		return true;
    }

    /**
     * @param strStandByHost
     * @throws RemoteException 
     */
    public boolean deRegisterStandbyBE(String strStandByHost) throws RemoteException
    {
        // Ignores its argument and sets the host to an empty string, whichever host calls.
        BEFEContext.setStandbyBEHost("");
		return true;
    }

}
