/*
 * Serves as the RMI entry point for event clients and passes each call on to the EventServer
 * instance from getInstance. As a result, register starts a DispatchThread for the client and
 * deregister stops that thread. Constructing the object exports it through UnicastRemoteObject.
 */
package com.fenterix.inms.upm.server.event;

import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.EventRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class EventRemoteImpl extends UnicastRemoteObject
        implements
            EventRemoteIntf {

    public EventRemoteImpl() throws RemoteException {
    }

    public long register(long listenerKey,
            EventListenerRemoteIntf listener) throws RemoteException {
        return EventServer.getInstance().register(listenerKey, listener);
    }

    public void deregister(long listenerKey) throws RemoteException {
        EventServer.getInstance().deregister(listenerKey);
    }

}
