/*
 * Remote callback given a view type, a domain name and a view status when a view changes; it also
 * declares the physicalView and logicalView int codes.
 */
package com.fenterix.ems.fm.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UserViewListener extends Remote{
	
	public static final int physicalView = 0;
	public static final int logicalView  = 1;
	
	public void viewChanged (int viewType, String domainName, int viewStatus) throws RemoteException;
}
