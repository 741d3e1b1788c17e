/*
 * Client-side RMI proxy for SpecailEventAdaptor: each receive method forwards its argument through
 * the remote reference to the exported object. The static initializer looks up both
 * SpecialEventListener.receive overloads once by reflection and caches the Class objects in static
 * fields. The two calls then use those Method objects.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.inf.SpecialEventListener;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

public final class SpecailEventAdaptor_Stub extends RemoteStub implements SpecialEventListener, Remote {

    private static final long serialVersionUID = 2;
    
	private static Method $method_receive_0;

	private static Method $method_receive_1;

	/**
	 * Filled on first use by the null checks in the static initializer.
	 */
	static Class specialEventListenerClass;

	static Class propertiesClass;

	static Class vectorClass;

	static {
		try {
			$method_receive_0 = ( specialEventListenerClass != null ? specialEventListenerClass
					: ( specialEventListenerClass = loadClass( "com.fenterix.ems.fm.inf.SpecialEventListener" ) ) ).getMethod(
					"receive",
					new Class[] { propertiesClass != null ? propertiesClass
							: ( propertiesClass = loadClass( "java.util.Properties" ) ) } );

			$method_receive_1 = ( specialEventListenerClass != null ? specialEventListenerClass
					: ( specialEventListenerClass = loadClass( "com.fenterix.ems.fm.inf.SpecialEventListener" ) ) ).getMethod( "receive",
					new Class[] { vectorClass != null ? vectorClass
							: ( vectorClass = loadClass( "java.util.Vector" ) ) } );
		} catch (NoSuchMethodException e) {
			// A missing receive overload makes class loading fail with an Error, rather than
			// failing on each call.
			throw new NoSuchMethodError( "stub class initialization failed" );
		}
	}

	public SpecailEventAdaptor_Stub(RemoteRef ref) {
		super( ref );
	}

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be called
	 * inside the static initializer's expressions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName( className );
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	public void receive(Properties prop) throws RemoteException {
		try {
			ref.invoke( this, $method_receive_0, new Object[] { prop }, 7613583447704065032L );
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}

	public void receive(Vector data) throws RemoteException {
		try {
			ref.invoke( this, $method_receive_1, new Object[] { data }, -9111796211544884779L );
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException( "undeclared checked exception", e );
		}
	}
}
