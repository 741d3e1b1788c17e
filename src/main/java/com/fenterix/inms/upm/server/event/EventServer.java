/*
 * Fans out each event to two separate sets of listeners. Listeners with a long key each get a
 * DispatchThread, and addEvent only queues the event onto those threads. Listeners with a String
 * key sit in a plain map and receive sendEvent directly and synchronously inside addEvent. Because
 * addEvent holds the instance lock during those remote calls, a slow String-keyed listener delays
 * other addEvent calls and registrations.
 */
package com.fenterix.inms.upm.server.event;

import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.UPMEvent;
import com.fenterix.inms.upm.common.job.JobLog;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class EventServer {

    protected static final String logModule = "EventServer";

    /**
     * Maps Long keys to DispatchThread. Every access holds the EventServer lock.
     */
    private Map dispatchThreads = new HashMap();

    /**
     * Maps String keys to listeners that are called directly by addEvent.
     */
    private Map listeners = new Hashtable();

    private static EventServer instance = null;

    private EventServer() {
    }

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls still get
     * the same object.
     */
    public synchronized static EventServer getInstance() {
        if (instance == null) {
            instance = new EventServer();
        }
        return instance;
    }

    public synchronized void addEvent(UPMEvent event) {
        JobLog.Log(JobLog.JOB_SYNCHRONIZE, "EventServer.addEvent", "event",
                event, 1);

        // These calls only queue the event and return without waiting for delivery.
        Collection c = dispatchThreads.values();
        for (Iterator it = c.iterator(); it.hasNext();) {
            DispatchThread thread = (DispatchThread) it.next();
            thread.addEvent(event);
        }

        Collection listenercol = listeners.values();
        for (Iterator lit = listenercol.iterator(); lit.hasNext();) {
            EventListenerRemoteIntf listItf = (EventListenerRemoteIntf) lit.next();
            try {
                // The boolean result is ignored, and a RemoteException from one listener does not
                // stop delivery to the rest.
                listItf.sendEvent(event);
            } catch (RemoteException e) {
            }
        }
    }

    protected long register(long listenerKey,
            EventListenerRemoteIntf listener) {

        // The thread is created outside the lock. If a key is registered again, the map entry is
        // replaced and the earlier thread is no longer reachable through deregister. The key
        // passed in is returned unchanged.
        DispatchThread dispTh = new DispatchThread(listener, listenerKey);

        synchronized (this) {
            dispatchThreads.put(new Long(listenerKey), dispTh);
        }

        dispTh.start();

        return listenerKey;
    }

    /**
     * An unknown key leaves dispTh null, so nothing happens. stopThis runs outside the lock.
     */
    protected void deregister(long listenerKey) {
        DispatchThread dispTh;
        synchronized (this) {
            dispTh = (DispatchThread) dispatchThreads.remove(new Long(listenerKey));
        }

        if (dispTh != null) {
            dispTh.stopThis();
        }
    }

    /**
     * register to receive events.
     * 
     * @param listenerKey
     *            the listener_key
     * @param listener
     *            the listener
     * 
     */
    public synchronized boolean register(String listenerKey,
            EventListenerRemoteIntf listener) {
        listeners.put(listenerKey, listener);
        return true;
    }

    /**
     * cancel the listener registered to receive events.
     * 
     * @param listenerKey
     *            the listener_key
     */
    public synchronized boolean deregister(String listenerKey) {
        listeners.remove(listenerKey);
        return true;
    }
}
