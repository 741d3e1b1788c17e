package com.fenterix.inms.topodb;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * Locks managed objects against a second operation while one runs (operation type 3 is a
 * delete); state 0 means not locked.
 */
public interface TopoOperationLockIF extends Remote
{
    /**
     * Locks the named object for the operation type, for example 3 to delete it.
     */
    public int createLock(String moName, int operType, Properties prop) throws RemoteException;

    public int getState(String moName) throws RemoteException;

    /**
     * Looks up the lock state by address and type instead of by name; 0 still means not locked.
     */
    public int getState(String ipAddress, String moType) throws RemoteException;

    /**
     * The locked objects among those with this address and type.
     */
    public Vector getLockedMO(String ipAddress, String moType) throws RemoteException;

    public boolean removeLock(String moName) throws RemoteException;
}
