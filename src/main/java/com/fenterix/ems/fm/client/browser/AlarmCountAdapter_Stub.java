/*
 * Client-side proxy for a remote AlarmCountListener, sending updateCount calls through a
 * RemoteRef. The updateCount method object is resolved once at class load, loading the listener
 * and Hashtable classes by name. Each call passes the table to ref.invoke and rethrows runtime and
 * remote exceptions unchanged, wrapping any other checked exception in UnexpectedException.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.AlarmCountListener;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;

public final class AlarmCountAdapter_Stub extends RemoteStub
    implements AlarmCountListener, Remote {
    private static final long serialVersionUID = 2L;
    private static java.lang.reflect.Method $method_updateCount_0;

    static {
        try {
		  // A missing updateCount method makes class initialization fail with NoSuchMethodError.
		  $method_updateCount_0 = (AlarmCountAdapter_Stub.alarmCountListenerClass == null ? (alarmCountListenerClass = loadClass("com.fenterix.ems.fm.fe.AlarmCountListener")) : AlarmCountAdapter_Stub.alarmCountListenerClass).getMethod(
		            "updateCount",
		            new Class[] {
		            (AlarmCountAdapter_Stub.hashtableClass == null ? (hashtableClass = loadClass("java.util.Hashtable")) : AlarmCountAdapter_Stub.hashtableClass)});
		} catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    public AlarmCountAdapter_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError.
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
     * The declared RemoteException and runtime exceptions pass straight through; any other checked
     * exception is wrapped.
     */
    public void updateCount(Hashtable prop) throws RemoteException {
	try {
	    ref.invoke(this, $method_updateCount_0, new java.lang.Object[] {prop}, 7612940753795815759L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
	/**
	 * Cached class objects, set during the static initializer's lookup.
	 */
	static Class alarmCountListenerClass;
	static Class hashtableClass;
    
}
