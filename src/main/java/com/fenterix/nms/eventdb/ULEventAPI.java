/*
 * Remote interface of the event database: callers add events, fetch one by integer ID, register
 * observers, and check whether the inbound queue is over its limit.
 */
package com.fenterix.nms.eventdb;

import com.fenterix.nms.fault.ULFaultException;

import java.rmi.RemoteException;

/** Exposed API of module eventDB */
public interface ULEventAPI 
{
	public void addEvent(ULEvent e) throws RemoteException, ULFaultException ;
	public ULEvent getEventByID(int ID) throws RemoteException, ULFaultException ;
	public boolean registerForEvents(ULEventObserver eOb) throws RemoteException;
	public boolean is_inQ_SizeBeyondLimit() throws RemoteException;
}
