/*
 * Declares the client operations callers use: registering and deregistering listeners with
 * optional filters, and reading the listener list, server location and client ID.
 */
package com.fenterix.common.notification.nc;

import com.fenterix.common.notification.UNotificationFilter;

import java.util.Vector;

public interface UNotificationClientIF{
	public boolean register(UNotificationClientListener clientListener, UNotificationFilter filter);
	public boolean deregister(UNotificationClientListener clientListener);
	public Vector getLisenterList();
	public String getNotificationServerLocation();
	public int getClientID();
}
