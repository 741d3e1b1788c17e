package com.fenterix.common.notification;

/**
 * Told by the notification server when a client's event pool is registered or dropped.
 */
public interface UNotificationClientObserver
{
    /**
     * clientId is the id of the client's event pool.
     */
    public void onClientAdd(int clientId);

    public void onClientQuit(int clientId);
}
