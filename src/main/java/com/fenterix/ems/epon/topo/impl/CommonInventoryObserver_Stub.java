/*
 * Client-side RMI stub that forwards InventoryObserver.onChange calls to a remote observer through
 * its RemoteRef. The static initializer looks up the onChange Method once by reflection. Each call
 * then passes that Method, the event and a fixed hash to ref.invoke.
 */
package com.fenterix.ems.epon.topo.impl;

import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.InventoryEvent;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stub for the <code>CommonInventoryObserver</code> class.
 * 
 * 
 */

public final class CommonInventoryObserver_Stub extends RemoteStub
				implements InventoryObserver {

	private static final long serialVersionUID = 2L;

	public CommonInventoryObserver_Stub(RemoteRef ref) {
		super(ref);
	}

	private static Method onChangeMethod;

	static Class inventoryObserverClass ;
	static Class inventoryEventClass ;

	static {
		try {
			// Looks up onChange(InventoryEvent) on the interface; if either class or the method is
			// missing, class initialization fails with an Error and the stub cannot be used.
			onChangeMethod =
				(inventoryObserverClass != null ? inventoryObserverClass :
							(inventoryObserverClass = loadClass("com.fenterix.common.inventory.api.InventoryObserver"))
				).getMethod
					("onChange",
						new Class[] {
							(inventoryEventClass != null ? inventoryEventClass :
										(inventoryEventClass = loadClass( "com.fenterix.common.inventory.model.InventoryEvent")))
						} ) ;
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	static  Class  loadClass( final String className )
	{
		try {
					return  Class.forName( className ) ;

		} catch ( ClassNotFoundException e ) {
					throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/**
	 * Forwards the inventory change to the remote observer.
	 */
	public void onChange(InventoryEvent evtObj)
			        throws RemoteException
	{
		try {
			// The long is the method hash the remote side uses to pick the operation to run.
			ref.invoke( this, onChangeMethod, new Object[] { evtObj}, -2109339679009611150L);
		}
		catch ( RuntimeException e ) {
				throw e ;
		}
		catch ( RemoteException e) {
				throw e ;
		}
		catch ( Exception e ) {
				// Runtime and remote exceptions pass through unchanged; any other checked
				// exception is wrapped, since onChange declares only RemoteException.
				throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
