/*
 * Remote registry of SMListener callbacks; the notifier fetches the list to deliver each event.
 */
package com.fenterix.nms.securitydb;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface SMListenerMgr extends Remote
{
    public void registerListener(SMListener sml)
    throws RemoteException;
    
    public void deregisterListener(SMListener sml)
    throws RemoteException;

    public Vector getListenerList()
    throws RemoteException;
}
