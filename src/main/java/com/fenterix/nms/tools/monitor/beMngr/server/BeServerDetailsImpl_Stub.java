/*
 * Client-side proxy for the BeServerDetails remote interface: each interface method forwards its
 * call through the inherited RemoteRef `ref` and casts the returned object to the declared type.
 * The reflected Method objects are looked up once, in the static initializer, and shared by every
 * stub instance. Each call passes its Method and a fixed long operation number to `ref.invoke`.
 * Errors are filtered the same way in every method: RuntimeException and RemoteException pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException. If the
 * lookup fails while the class loads, the class cannot be used.
 */
package com.fenterix.nms.tools.monitor.beMngr.server;

import com.fenterix.nms.tools.monitor.beMngr.common.BeServer;

import java.util.Properties;
import java.util.Vector;

public final class BeServerDetailsImpl_Stub extends java.rmi.server.RemoteStub implements BeServerDetails, java.rmi.Remote {
	private static final long serialVersionUID = 2L;

	/**
	 * Set once in the static block and never reassigned. Each tells `ref.invoke` which
	 * BeServerDetails method the call is for.
	 */
	private static java.lang.reflect.Method methodGetDBInfo;

	private static java.lang.reflect.Method methodGetFEServerList;

	private static java.lang.reflect.Method methodGetLocalTime;

	private static java.lang.reflect.Method methodGetMode;

	private static java.lang.reflect.Method methodGetServerDetails;

	private static java.lang.reflect.Method methodSetMode;

	/**
	 * Class caches that start as null. The ternaries in the static block fill them on first use,
	 * so `loadClass` runs once per name.
	 */
	static java.lang.Class beServerDetailsClass;

	static java.lang.Class stringClass;

	static {
		try {
			// Only the first lookup calls `loadClass`. The later five find `beServerDetailsClass`
			// already set and reuse it.
			java.lang.reflect.Method mrgetDBInfo = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("getDBInfo", new java.lang.Class[] {});
			methodGetDBInfo = mrgetDBInfo;

			java.lang.reflect.Method mrgetFEServerList = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("getFEServerList", new java.lang.Class[] {});
			methodGetFEServerList = mrgetFEServerList;

			java.lang.reflect.Method mrgetLocalTime = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("getLocalTime", new java.lang.Class[] {});
			methodGetLocalTime = mrgetLocalTime;
			
			java.lang.reflect.Method mrgetMode = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("getMode", new java.lang.Class[] {});
			methodGetMode = mrgetMode;
			
			java.lang.reflect.Method mrgetServerDetails = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("getServerDetails", new java.lang.Class[] {});
			methodGetServerDetails = mrgetServerDetails;
			
			java.lang.reflect.Method mrsetMode = (beServerDetailsClass == null ? (beServerDetailsClass = loadClass("com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails")) : beServerDetailsClass)
					.getMethod("setMode", new java.lang.Class[] {  (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)  });
			methodSetMode = mrsetMode;
			
		} catch (java.lang.NoSuchMethodException ex) {
			// Because this is an Error, it leaves class initialization without being wrapped. The
			// stub class then fails to initialize, and no instance can be created.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * constructor
	 */
	public BeServerDetailsImpl_Stub(java.rmi.server.RemoteRef ref) {
		// RemoteStub keeps this reference as the protected `ref` field that every method below
		// invokes through.
		super(ref);
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the method can be used inside the
	 * static initializer's expressions without its own try block.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

	public Properties getDBInfo() throws java.rmi.RemoteException {
		try {
			// Passes null for the arguments because `getDBInfo` takes none. If the reply is not a
			// Properties, the cast throws ClassCastException, and the first catch rethrows it
			// unchanged.
			java.lang.Object $result = ref.invoke(this, methodGetDBInfo, null, 4094067325001924010L);
			return ((Properties) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			// Any checked exception the interface does not declare is wrapped in
			// UnexpectedException. That class is a RemoteException, so the `throws` clause still
			// holds.
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	public Vector getFEServerList() throws java.rmi.RemoteException {
		try {
			// Same pattern with no arguments. The reply must be a Vector.
			java.lang.Object $result = ref.invoke(this, methodGetFEServerList, null, 3731500601103676783L);
			return ((Vector) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getLocalTime() throws java.rmi.RemoteException {
		try {
			// The reply is cast to String. A null reply is returned as null.
			java.lang.Object $result = ref.invoke(this, methodGetLocalTime, null, 2224529674768216376L);
			return ((String) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	public String getMode() throws java.rmi.RemoteException {
		try {
			// Same as `getLocalTime`, using the `getMode` Method and its own operation number.
			java.lang.Object $result = ref.invoke(this, methodGetMode, null, -8987199487812869312L);
			return ((String) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public BeServer getServerDetails() throws java.rmi.RemoteException {
		try {
			// The reply must be a BeServer instance.
			java.lang.Object $result = ref.invoke(this, methodGetServerDetails, null, 2160126639456209010L);
			return ((BeServer) $result);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public void setMode(String mode) throws java.rmi.RemoteException {
		try {
			// Sends `mode` as the only element of the argument array, so a null mode travels as a
			// null element. There is no result to cast.
			ref.invoke(this, methodSetMode, new java.lang.Object[] { mode }, 8609017777554098530L);
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
}
