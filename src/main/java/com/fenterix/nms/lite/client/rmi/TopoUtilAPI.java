/*
 * Declares the remote topology operations a client can call: name conversion through MEDn2MOName
 * and MOName2MEDn, NE synchronization, and saving, loading and deleting Properties keyed by a host
 * or by an array of names. Every operation may throw RemoteException.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.momodel.ManagedElement;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface TopoUtilAPI extends Remote, Serializable {

    public String MEDn2MOName(String medn) throws RemoteException;
    public String MOName2MEDn(String moName)throws RemoteException;
    public Vector syncNE(Vector neList) throws RemoteException;

    /**
     * The overloads of syncNE, saveProperties and deleteProperties differ only in parameter types,
     * and RMI keeps them apart as distinct remote operations.
     */
    public Vector syncNE(int type, String neIP, Vector partialList) throws RemoteException;

    public void resyncME(ManagedElement me) throws RemoteException;

    public void saveProperties(String host, Properties property) throws RemoteException;

    public Properties loadproperties(String host) throws RemoteException;

    public void deleteProperties(String host) throws RemoteException;

    public void saveProperties(String[] names, Properties property) throws RemoteException;

    public void deleteProperties(String[] names) throws RemoteException;

    public Vector loadProperties(String[] names) throws RemoteException;

    public Vector loadCompleteMOName() throws RemoteException;

}
