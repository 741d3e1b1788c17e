package com.fenterix.nms.apc.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * A client told of alarm changes, one event or a Vector of APCUpdateEvent at a time.
 */
public interface APCUpdateListener extends Remote
{
    public void update(APCUpdateEvent event) throws RemoteException;

    /**
     * The batch form carries many changes in one remote call instead of one call each.
     */
    public void update(Vector events) throws RemoteException;
}
