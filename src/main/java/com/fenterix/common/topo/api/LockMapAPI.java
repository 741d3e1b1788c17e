/*
 * Remote contract for per-map edit locks: a client takes or releases a map's edit lock, asks
 * whether it may edit, and looks up the lock holder.
 */
package com.fenterix.common.topo.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LockMapAPI extends Remote {
    String API_NAME = "LOCKMAPAPI";

    boolean lockMapEdit(int clientID, String mapName, String userName, String ip)
        throws RemoteException;

    boolean releaseMapEdit(int clientID, String mapName) throws RemoteException;

    boolean canEditMap(int clientID, String mapName) throws RemoteException;

    String getLockUserName(String mapName) throws RemoteException;
}
