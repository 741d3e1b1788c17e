/*
 * Client-side proxy for a remote UpdateListener, forwarding each of the two update overloads
 * through a RemoteRef. The static initializer looks up both reflected update methods once, loading
 * the interface and parameter classes by name and caching them in static fields. Each update call
 * passes its argument to ref.invoke together with the method object and a fixed long value, then
 * rethrows runtime and remote exceptions unchanged.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class AlarmCache_Stub extends RemoteStub implements UpdateListener {
    private static final long serialVersionUID = 2L;
    private static java.lang.reflect.Method $method_update_0;
    private static java.lang.reflect.Method $method_update_1;

    static {
        try {
			// If either method is missing the class fails to initialize with NoSuchMethodError, so
			// no stub of this type can be used.
			$method_update_0 = (AlarmCache_Stub.updateListenerClass == null ? (updateListenerClass = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) : AlarmCache_Stub.updateListenerClass).getMethod("update", new Class[] {(AlarmCache_Stub.updateEventClass == null ? (updateEventClass = loadClass("com.fenterix.ems.fm.fe.UpdateEvent")) : AlarmCache_Stub.updateEventClass)});
			$method_update_1 = (AlarmCache_Stub.updateListenerClass == null ? (updateListenerClass = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) : AlarmCache_Stub.updateListenerClass).getMethod("update", new Class[] {(AlarmCache_Stub.vectorClass == null ? (vectorClass = loadClass("java.util.Vector")) : AlarmCache_Stub.vectorClass)});
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    public AlarmCache_Stub(java.rmi.server.RemoteRef ref) {
		super(ref);
	}
    /**
     * Converts a missing class into NoClassDefFoundError, an unchecked error, so the static
     * initializer needs no extra catch.
     */
    static Class loadClass(String className)
    {
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
    }
    /**
     * Runtime and remote exceptions pass through as they are; any other checked exception is
     * wrapped in UnexpectedException, since the method declares only RemoteException.
     */
    public void update(UpdateEvent event) throws RemoteException {
	try {
	    ref.invoke(this, $method_update_0, new java.lang.Object[] {event}, -5562705297820024378L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Same handling as the single-event overload, using the Vector method object.
     */
    public void update(Vector vector) throws RemoteException {
	try {
	    ref.invoke(this, $method_update_1, new java.lang.Object[] {vector}, 8966493888439749279L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
	/**
	 * Filled on first use by the static initializer and reused for the second lookup.
	 */
	static Class updateListenerClass;
	static Class updateEventClass;
	static Class vectorClass;
    
    
}
