/*
 * Front-end RMI singleton that passes both list queries to a backend ArchvAPI held in a static
 * field. getMaximumLimit is answered from the local ArchvConfigParser instead. shutdown unexports
 * the object and clears the instance, so a later getUniqueInstance call creates a fresh one.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class ArchvAPIFEImpl extends UnicastRemoteObject implements ArchvAPI {
	private static ArchvAPIFEImpl instance = null;
	private static ArchvAPI theArchvAPIBE = null;
	
	private ArchvAPIFEImpl() throws RemoteException {
		super();
	}
	
	public static synchronized ArchvAPIFEImpl getUniqueInstance() {
		if (null == instance) {
			try {
				instance = new ArchvAPIFEImpl();				
			} catch (RemoteException ex) {
				ServerUtil.writeDebugLog(ex);
			}
		}
		return instance;
	}
	
	/**
	 * Only the call that creates the instance stores theBEApi. Once the instance exists, later
	 * calls return it and ignore their argument. If the no-argument overload runs first, the
	 * backend stays unset.
	 */
	public static synchronized ArchvAPIFEImpl getUniqueInstance(ArchvAPI theBEApi) {
		if (null == instance) {
			try {
				instance = new ArchvAPIFEImpl();
				theArchvAPIBE = theBEApi;				
				UnicastRemoteObject.exportObject(instance, 0);
			} catch (RemoteException ex) {
				ServerUtil.writeDebugLog(ex);
			}
		}
		return instance;
	}
	
	public static synchronized void shutdown() {
		if (null != instance) {
			try {
				UnicastRemoteObject.unexportObject(instance, false);
				instance = null;
			} catch (NoSuchObjectException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
	}
	public Vector getAllDataTypeList() throws RemoteException
	{
		return theArchvAPIBE.getAllDataTypeList();
	}
	
	public Vector getEnabledDataTypeList() throws RemoteException
	{
		return theArchvAPIBE.getEnabledDataTypeList();
	}
	public String getMaximumLimit(String datatype) throws RemoteException
	{
		return ArchvConfigParser.getInstance().getMaximumLimit(datatype);
	}
	
	
}
