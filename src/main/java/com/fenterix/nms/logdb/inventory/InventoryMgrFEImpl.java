/*
 * Exported manager that forwards log calls to the IInventoryLogMgr given at construction and
 * answers queries and label lookups itself through InventoryMgrBase.
 */
package com.fenterix.nms.logdb.inventory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class InventoryMgrFEImpl extends InventoryMgrBase implements
        IInventoryLogMgr {

    public InventoryMgrFEImpl(IInventoryLogMgr logmgr) throws RemoteException {
        this.logmgr = logmgr;
        UnicastRemoteObject.exportObject(this, 0);
    }

    public void log(InventoryLog log) throws RemoteException {
        this.logmgr.log(log);
    }

    private IInventoryLogMgr logmgr;
}
