/*
 * Server-side singleton, exported for remote calls, that buffers incoming inventory log entries in
 * memory until cutBuffer hands them over; queries and label lookups come from InventoryMgrBase.
 */
package com.fenterix.nms.logdb.inventory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class InventoryMgrBEImpl extends InventoryMgrBase implements
        IInventoryLogMgr {

    private InventoryMgrBEImpl() throws RemoteException {
        UnicastRemoteObject.exportObject(this, 0);
    }

    public void log(InventoryLog log) throws RemoteException {
        log.setTime(System.currentTimeMillis());
        // The time is stamped first, overwriting any caller value; entries are then dropped
        // silently while the queue holds more than MAX_BUFFER.
        if (lstQueue.size() > MAX_BUFFER) return;
        synchronized (lstQueue) {
            lstQueue.add(log);
        }
    }

    public List cutBuffer() {
        List lstTmp = new ArrayList();
        // Copies and clears under one lock, so an entry is returned by one call only.
        synchronized (lstQueue) {
            if (lstQueue.size() > 0) {
                lstTmp.addAll(lstQueue);
                lstQueue.clear();
            }
        }
        return lstTmp;
    }

    public synchronized static InventoryMgrBEImpl getInstance()
            throws RemoteException {
        if (instance == null) instance = new InventoryMgrBEImpl();
        return instance;
    }

    private static InventoryMgrBEImpl instance = null;
    private List lstQueue = new ArrayList();
    public static int MAX_BUFFER = 10000;
}
