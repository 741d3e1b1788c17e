package com.fenterix.common.inventory.api;

import com.fenterix.common.inventory.model.InventoryEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote listener notified of inventory changes.
 *
 */
public interface InventoryObserver extends Remote {
    /** value for notify object creation */
    public static final int notifyObjectCreation = 1;
    
    /** value for notify object deletion */
    public static final int notifyObjectDeletion = 2;
    
    /** value for notify attribute changed */
    public static final int notifyAttributeChanged = 3;

    /** value for notify object sync */
    public static final int notifyObjectSync = 4;

    /**
     * Invoked as a remote callback, so implementations must be exported remote objects. A failure
     * reaches the notifier as a RemoteException.
     */
    public void onChange(InventoryEvent event) throws RemoteException;
}
