package com.fenterix.ems.fm.eventdb;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote access to the stored events. An event is named by its numeric id (as text).
 */
public interface EventAPI extends Remote {

    public boolean addEvent(Event event) throws RemoteException;

    public boolean addBatchEvent(Vector events) throws RemoteException;

    public boolean deleteEvent(Event event) throws RemoteException;

    /**
     * eventId here is the numeric id as text, not the Event's eventId field.
     */
    public boolean deleteEvent(String eventId) throws RemoteException;

    public Event getEvent(String eventId) throws RemoteException;

    /**
     * All events whose neId equals the argument.
     */
    public Vector getNeEvent(String neId) throws RemoteException;

    public boolean upateEvent(Event event) throws RemoteException;
}
