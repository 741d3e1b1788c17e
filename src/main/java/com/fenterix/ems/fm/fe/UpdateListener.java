package com.fenterix.ems.fm.fe;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * ClassName:    <b>UpdateListener</b>
 * Functionality: Defines the methods to implement to be notified by UpdateFE
 * of the state change in remote objects.
 */
public interface UpdateListener extends Remote{
    /**
     * Notifies the listener that a trigger occured corresponding to a changed
     * in the remote object.
     * @param updateEvent The object containing information about the event
     * which caused this notification.
     */
    public void update(UpdateEvent updateEvent) throws RemoteException;
	  /**
	   * Batch form: UpdateFE sends one Vector of UpdateEvent objects when more than one event was
	   * queued since the last delivery.
	   */
	  public void update(Vector updateEventVector) throws RemoteException;
}
