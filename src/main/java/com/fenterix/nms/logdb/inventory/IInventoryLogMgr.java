package com.fenterix.nms.logdb.inventory;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

/**
 * Remote interface of the inventory log, bound as "IInventoryMgr": the inventory code writes its
 * logs through it and the log window queries them. The methods are those of InventoryMgrBEImpl_Stub.
 */
public interface IInventoryLogMgr extends Remote {
    /**
     * Returns the object levels known to the log manager, as properties.
     */
    Properties ObjectLevelPropertis() throws RemoteException;

    /**
     * Returns the action types known to the log manager, as properties.
     */
    Properties getActionTypePropertis() throws RemoteException;

    /**
     * Counts the logs that match the filter's conditions.
     */
    int getCount(InventoryLogFilter filter) throws RemoteException;

    /**
     * Hands one inventory change to the manager; InventoryLogMain later moves the buffered logs
     * into the database.
     */
    void log(InventoryLog log) throws RemoteException;

    /**
     * Returns the matching logs, one page of the filter at a time.
     */
    List query(InventoryLogFilter filter) throws RemoteException;
}
