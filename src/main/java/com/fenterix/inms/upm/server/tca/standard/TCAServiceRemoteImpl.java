package com.fenterix.inms.upm.server.tca.standard;

import com.fenterix.inms.upm.common.tca.frame.TCARemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.TCAServiceRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * This class is the implementation of the TCAServiceRemoteIntf
 */
public class TCAServiceRemoteImpl extends UnicastRemoteObject implements TCAServiceRemoteIntf
{
	/**
	 * Cache of created services keyed by the class name passed to getService; entries are never
	 * removed.
	 */
	private Hashtable existService = new Hashtable();
	private Object lockObj = new Object();

	/**
	 * Constructor
	 *
	 * @throws RemoteException The exception
	 */
	public TCAServiceRemoteImpl() throws RemoteException
	{
		super();
	}

	/**
	 * Provide the specific TCAService, creating and caching it on first use
	 *
	 * @param serviceName Specified service name (the class name of the service)
	 * @return The TCAService object
	 * @throws RemoteException If the service can not be created
	 */
	@Override
	public TCARemoteIntf getService( String serviceName )throws RemoteException
	{
		// Hashtable methods are synchronized, so a service that is already cached is returned
		// without taking lockObj.
		TCARemoteIntf service = (TCARemoteIntf)existService.get(serviceName);
		if(service == null){
			synchronized(lockObj){
				// Looked up again under the lock so that two callers asking for the same new name
				// create only one instance.
				service = (TCARemoteIntf)existService.get(serviceName);
				if(service == null){
					try{
						// Loaded without initializing; static initializers run only once the class
						// passes the type check and is instantiated.
						Class cls = Class.forName(serviceName, false, TCAServiceRemoteImpl.class.getClassLoader());
						if(!TCARemoteIntf.class.isAssignableFrom(cls)){
							throw new RemoteException("Not a service class: " + serviceName);
						}
						service = (TCARemoteIntf)(cls.newInstance());
						existService.put(serviceName, service);
					}catch(Exception e){
						// Every failure, including the type check above, reaches the caller as a
						// new RemoteException carrying only the message.
						throw new RemoteException(e.getMessage());
					}
				}
			}
		}
		return service;
	}

}
