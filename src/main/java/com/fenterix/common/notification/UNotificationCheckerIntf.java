package com.fenterix.common.notification;

/**
 * Decides whether an event goes to a client.
 */
public interface UNotificationCheckerIntf
{
    /**
     * clientId is the id of the client's event pool.
     */
    public boolean isNeedSend(int clientId, UNotificationEvent event);
}
