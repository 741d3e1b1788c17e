package com.fenterix.inms.countserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Told when the alarm counts of an NE change.
 */
public interface ACUpdateListener extends Remote
{
    /**
     * Called over RMI, so a listener that cannot be reached surfaces as RemoteException to the
     * caller.
     */
    public void update(ACUpdateEvent evt) throws RemoteException;
}
