/*
 * RMI service, with a service-name constant, where a client registers an event listener under a
 * client key and later deregisters by that key.
 */
package com.fenterix.inms.upm.common.event;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EventRemoteIntf extends Remote, Serializable
{
    public static final String serviceName = "EventService";
    
    public long register(long lClientKey, EventListenerRemoteIntf oListener) throws RemoteException;
    
    public void deregister(long lClientKey) throws RemoteException;
}
