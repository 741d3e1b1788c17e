/*
 * Client-side proxy for IInventoryLogMgr that forwards each of its five methods over RMI. A static
 * initializer resolves the interface's Method objects once, and each call passes the matching
 * Method, its arguments and a fixed long to RemoteRef.invoke, then casts the returned object to
 * the declared type. Runtime and remote exceptions pass through unchanged and other checked
 * exceptions are wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.inventory;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Properties;

public final class InventoryMgrBEImpl_Stub extends RemoteStub implements
        com.fenterix.nms.logdb.inventory.IInventoryLogMgr {

	/**
	 * Fixed serialization version; both sides must use this value for a serialized stub to
	 * deserialize.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Method handles resolved once in the static initializer and shared by every stub instance.
	 */
	private static Method objectLevelPropertisMethod;

	private static Method getActionTypePropertisMethod;

	private static Method getCountMethod;

	private static Method logMethod;

	private static Method queryMethod;

	/**
	 * Class objects cached on first use by the lookups below, so each class is loaded once.
	 */
	static Class iInventoryLogMgrClass;

	static Class inventoryLogFilterClass;

	static Class inventoryLogClass;

	static {
		try {
			// Names passed to getMethod must match the interface exactly; a missing method makes
			// the stub class fail to initialize.
			objectLevelPropertisMethod = (iInventoryLogMgrClass != null ? iInventoryLogMgrClass : (iInventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))
					.getMethod("ObjectLevelPropertis", new Class[] {});
			getActionTypePropertisMethod = (iInventoryLogMgrClass != null ? iInventoryLogMgrClass : (iInventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))
					.getMethod("getActionTypePropertis", new Class[] {});
			getCountMethod = (iInventoryLogMgrClass != null ? iInventoryLogMgrClass
					: (iInventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))
					.getMethod(
							"getCount",
							new Class[] { inventoryLogFilterClass != null ? inventoryLogFilterClass
									: (inventoryLogFilterClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLogFilter")) });
			logMethod = (iInventoryLogMgrClass != null ? iInventoryLogMgrClass
					: (iInventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))
					.getMethod(
							"log",
							new Class[] { inventoryLogClass != null ? inventoryLogClass
									: (inventoryLogClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLog")) });
			queryMethod = (iInventoryLogMgrClass != null ? iInventoryLogMgrClass
					: (iInventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))
					.getMethod(
							"query",
							new Class[] { inventoryLogFilterClass != null ? inventoryLogFilterClass
									: (inventoryLogFilterClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLogFilter")) });
		} catch (NoSuchMethodException e) {
			// Rethrown as an Error because a static initializer cannot throw checked exceptions.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public InventoryMgrBEImpl_Stub(java.rmi.server.RemoteRef ref) {
		// The RemoteRef held by the superclass carries every call below.
		super(ref);
	}

	// methods from remote interfaces
	/** throws: java.rmi.RemoteException */
	public java.util.Properties ObjectLevelPropertis()
			throws java.rmi.RemoteException {
		try {
			// No arguments are sent, so null is passed; the result is cast to Properties.
			Object result = ref.invoke(this, objectLevelPropertisMethod, null,
					7564657019309640307L);
			return ((java.util.Properties) result);
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (Exception e) {
			// Only RuntimeException and RemoteException can leave the method unwrapped, matching
			// its throws clause.
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * ClassNotFoundException becomes NoClassDefFoundError so it can surface from the static
	 * initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** throws: java.rmi.RemoteException */
	public java.util.Properties getActionTypePropertis()
			throws java.rmi.RemoteException {
		try {
			// Same call pattern as ObjectLevelPropertis with its own Method handle.
			Object result = ref.invoke(this, getActionTypePropertisMethod,
					null, -2829822676556665180L);
			return ((java.util.Properties) result);
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/** throws: java.rmi.RemoteException */
	public int getCount(com.fenterix.nms.logdb.inventory.InventoryLogFilter $param_InventoryLogFilter_1)
			throws java.rmi.RemoteException {
		try {
			Object result = ref.invoke(this, getCountMethod,
					new java.lang.Object[] { $param_InventoryLogFilter_1 },
					-381436491415695949L);
			// The int result arrives boxed as an Integer and is unboxed here.
			return ((Integer) result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/** throws: java.rmi.RemoteException */
	public void log(
			com.fenterix.nms.logdb.inventory.InventoryLog $param_InventoryLog_1)
			throws java.rmi.RemoteException {
		try {
			// log returns nothing, so the invoke result is ignored.
			ref.invoke(this, logMethod,
					new java.lang.Object[] { $param_InventoryLog_1 },
					1987836954490981411L);
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/** throws: java.rmi.RemoteException */
	public java.util.List query(com.fenterix.nms.logdb.inventory.InventoryLogFilter $param_InventoryLogFilter_1)
			throws java.rmi.RemoteException {
		try {
			// The single filter argument is wrapped in an Object array for invoke.
			Object result = ref.invoke(this, queryMethod,
					new java.lang.Object[] { $param_InventoryLogFilter_1 },
					2038051688333860149L);
			return ((java.util.List) result);
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

}
