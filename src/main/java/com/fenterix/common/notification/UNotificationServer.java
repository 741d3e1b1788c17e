package com.fenterix.common.notification;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

/**
 * The notification server: producers add events, and each client polls the events of its own
 * event pool. A pool takes the events of its topic (none by default) that its filter accepts.
 */
public interface UNotificationServer extends Remote
{
    /**
     * Every call is remote and may throw RemoteException.
     */
    public boolean addNotification(UNotificationEvent notification) throws RemoteException;

    public boolean addNotification(UNotificationEvent notification, String targetTopic) throws RemoteException;

    public boolean addNotifications(Vector list) throws RemoteException;

    public void addUserInfo(UClientContext user) throws RemoteException;

    public boolean createTopicSession(String topic) throws RemoteException;

    public boolean deregisterEventPool(int poolId) throws RemoteException;

    public int generateUniquePoolID() throws RemoteException;

    public Vector getAllClientContextInfo() throws RemoteException;

    /**
     * UEventPoolImpl accepts a null list as no events.
     */
    public List getEvents(int poolId) throws RemoteException;

    public UNotificationConfig getNSConfig() throws RemoteException;

    public int registerEventPool() throws RemoteException;

    /**
     * UEventPoolImpl passes its topic as poolType.
     */
    public int registerEventPool(String poolType) throws RemoteException;

    public void setEventPoolType(String poolType, int poolId) throws RemoteException;

    public boolean setNotificationFilter(int poolId, UNotificationFilter filter) throws RemoteException;
}
