/*
 * Remote callback receiving alarm count tables; every call may throw RemoteException.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

public interface AlarmCountListener extends Remote {
    void updateCount(Hashtable hashtable) throws RemoteException;
}
