package com.fenterix.ems.fm.eventdb;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * The event API the server binds (as "UEventAPI"): new events go through EventMgr (filters, then
 * the store); reads and deletes go to the store.
 */
public class EventAPIImpl extends UnicastRemoteObject implements EventAPI {

    private CommonEventAPIImpl store = CommonEventAPIImpl.getInstance();

    public EventAPIImpl() throws RemoteException {
        super();
    }

    public boolean addEvent(Event event) throws RemoteException {
        EventMgr.getInstance().add(event);
        return true;
    }

    public boolean addBatchEvent(Vector events) throws RemoteException {
        for (int i = 0; i < events.size(); i++) {
            EventMgr.getInstance().add((Event) events.elementAt(i));
        }
        return true;
    }

    public boolean deleteEvent(Event event) throws RemoteException {
        return store.deleteEvent(event.getId());
    }

    public boolean deleteEvent(String eventId) throws RemoteException {
        try {
            return store.deleteEvent(Long.parseLong(eventId.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public Event getEvent(String eventId) throws RemoteException {
        Vector v = store.getEvents("id", eventId);
        return v.isEmpty() ? null : (Event) v.elementAt(0);
    }

    public Vector getNeEvent(String neId) throws RemoteException {
        return store.getEvents("neId", neId);
    }

    /** Events are not changed once stored; the stored one is kept. */
    public boolean upateEvent(Event event) throws RemoteException {
        return false;
    }
}
