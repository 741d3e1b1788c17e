/*
 * RMI callback through which one UPMEvent is delivered to a remote listener, answered with a
 * boolean.
 */
package com.fenterix.inms.upm.common.event;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EventListenerRemoteIntf extends Remote
{
    /**
     * Send a event to listener.
     */
    public boolean sendEvent(UPMEvent oEvent) throws RemoteException;
}
