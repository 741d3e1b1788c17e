/*
 * RMI server object whose calls add or remove the given host in BEFEContext's shared FE list.
 */
package com.fenterix.nms.befe;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class BEFEIntfImpl extends UnicastRemoteObject implements BEFEIntf
{

	public BEFEIntfImpl() throws RemoteException
    {
        super();
    }
	/**
     * @param strFEHost
     * @throws RemoteException 
     */
    public boolean registerFE(String strFEHost) throws RemoteException
    {
        BEFEContext.addFE(strFEHost);
		// Returns true even when addFE refused a duplicate host.
		return true;
    }

    /**
     * @param strFEHost
     * @throws RemoteException 
     */
    public boolean deRegisterFE(String strFEHost) throws RemoteException
    {
        BEFEContext.removeFE(strFEHost);
		// Returns true whether or not the host was in the list.
		return true;
    }

}
