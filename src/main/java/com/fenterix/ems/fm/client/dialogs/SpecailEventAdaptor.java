/*
 * Exports a remote object that the fault server can call. Each receive call on it, whether one
 * event or a batch, is passed straight to the local SpecialEventListener given at construction.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.inf.SpecialEventListener;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

public class SpecailEventAdaptor extends UnicastRemoteObject 
                                 implements SpecialEventListener, Serializable 
{
    /**
     * Transient, so the wrapped listener is not serialized with this object.
     */
    transient SpecialEventListener realClient = null;
    public SpecailEventAdaptor(SpecialEventListener realClient) throws RemoteException
    {
        super();
        this.realClient = realClient;
    }
    public void receive(Properties prop) throws RemoteException
    {
        realClient.receive(prop);
    }

    public void receive(Vector data) throws RemoteException
    {
        realClient.receive(data);
    }
}
