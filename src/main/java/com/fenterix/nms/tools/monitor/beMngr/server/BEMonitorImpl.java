/*
 * RMI server object that callMain() binds under the registry name BEMonitorManager, and that
 * builds remote API objects by reflection on request.
 */
package com.fenterix.nms.tools.monitor.beMngr.server;

import com.fenterix.nms.util.ULNmsUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

public class BEMonitorImpl extends UnicastRemoteObject implements ULRunProcessInterface,
																									BEMonitor {

	protected boolean isInitialized = false;

	public BEMonitorImpl() throws RemoteException
		{}

	public static void main(String[] args) {
		    try {
		      new BEMonitorImpl();
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    }
	}

	/**
	 * For example apiName "BeServerDetails" loads BeServerDetailsImpl from this package. Each call
	 * creates a new instance, which needs a public no-argument constructor and must extend
	 * RemoteObject. An unknown name or a failed construction returns null.
	 */
	public RemoteObject getAPI(String apiName) throws RemoteException {
		// The API implementation is looked up as "<apiName>Impl" in this package
		String name = "com.fenterix.nms.tools.monitor.beMngr.server." + apiName +"Impl";
		try {
			Class cls = Class.forName(name);
			return (RemoteObject) cls.newInstance();
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void callMain(String[] args)
	{
		ULNmsUtil.bindObjectInRegistry(this,"BEMonitorManager",true);
	}

	public void shutDown()
		{}

	public boolean isInitialized()
	{
		return true;
	}
}
