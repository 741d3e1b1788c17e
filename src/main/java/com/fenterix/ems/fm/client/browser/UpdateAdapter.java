/*
 * An RMI-exported forwarder: each server call to update, with one UpdateEvent or a Vector of
 * events, is passed unchanged to the wrapped local listener.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class UpdateAdapter extends UnicastRemoteObject implements
		UpdateListener, Serializable {

	/**
	 * Transient, so the local listener is never serialized with this object.
	 */
	transient UpdateListener clientlistener = null;

	public UpdateAdapter(UpdateListener listener) throws RemoteException {
		clientlistener = listener;
	}

	public void update(final UpdateEvent evt) throws RemoteException {
		clientlistener.update(evt);
	}
	public void update(final Vector eventVector) throws RemoteException {
	    clientlistener.update(eventVector);
	}

}
