/*
 * Acts as the client-side proxy for FSServiceAPI. Each interface method forwards its call over RMI
 * through the RemoteRef given to the constructor. It names the target operation by a reflected
 * Method and a fixed long constant, then casts the returned Object to the declared return type. A
 * static block resolves all eight Method objects once, when the class is initialized, and caches
 * the Class objects for the interface, String and File in static fields. Every method treats
 * exceptions the same way: runtime and remote exceptions pass through unchanged, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.taskmgr.common.fs;

import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FSServiceAPIImpl_Stub extends RemoteStub implements
		FSServiceAPI, Remote {
	/**
	 * Stubs are serialized when passed between JVMs, so this value has to agree with the class on
	 * the other side or deserialization fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Reflected interface methods, one per remote operation, resolved once in the static block and
	 * handed to ref.invoke on each call.
	 */
	private static java.lang.reflect.Method $method_getCurrentOSType_0;

	private static java.lang.reflect.Method $method_getDefaultArchDir_1;

	private static java.lang.reflect.Method $method_getServerTime_2;

	private static java.lang.reflect.Method $method_isValidDirs_3;

	private static java.lang.reflect.Method $method_listRoots_4;

	private static java.lang.reflect.Method $method_listSubDirs_5;

	private static java.lang.reflect.Method $method_listSubFiles_6;

	private static java.lang.reflect.Method $method_listSubFolder_7;

	/**
	 * Class objects cached on first lookup; they stay null until the static block loads them,
	 * after which the conditional expressions reuse the stored value instead of calling loadClass
	 * again.
	 */
	static Class $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI;

	static Class $class$java$lang$String;

	static Class $class$java$io$File;

	static {
		// Runs once at class initialization, so every stub method can rely on its Method field
		// being set; each parameter list must match FSServiceAPI exactly or getMethod throws
		// NoSuchMethodException.
		try {
			Class $clazz;
			// Loads the interface on the first pass and reuses the cached Class for the seven
			// later lookups; the result is the same Class either way.
			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_getCurrentOSType_0 = $clazz
					.getMethod("getCurrentOSType", new java.lang.Class[] {});

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_getDefaultArchDir_1 = $clazz.getMethod(
					"getDefaultArchDir", new java.lang.Class[] {});

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_getServerTime_2 = $clazz.getMethod("getServerTime",
					new java.lang.Class[] {});

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			// isValidDirs, listSubFiles and listSubFolder take one String and listSubDirs takes
			// one File; the other four take no arguments, hence their empty Class arrays.
			$method_isValidDirs_3 = $clazz.getMethod("isValidDirs",
					new java.lang.Class[] { ($class$java$lang$String == null ? ($class$java$lang$String = FSServiceAPIImpl_Stub
							.loadClass("java.lang.String"))
							: $class$java$lang$String) });

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_listRoots_4 = $clazz.getMethod("listRoots",
					new java.lang.Class[] {});

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_listSubDirs_5 = $clazz.getMethod("listSubDirs",
					new java.lang.Class[] { ($class$java$io$File == null ? ($class$java$io$File = FSServiceAPIImpl_Stub
							.loadClass("java.io.File"))
							: $class$java$io$File) });

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_listSubFiles_6 = $clazz.getMethod("listSubFiles",
					new java.lang.Class[] { ($class$java$lang$String == null ? ($class$java$lang$String = FSServiceAPIImpl_Stub
							.loadClass("java.lang.String"))
							: $class$java$lang$String) });

			$clazz = ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI == null ? ($class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI = FSServiceAPIImpl_Stub
					.loadClass("com.fenterix.nms.taskmgr.common.fs.FSServiceAPI"))
					: $class$com$fenterix$nms$taskmgr$common$fs$FSServiceAPI);
			$method_listSubFolder_7 = $clazz.getMethod("listSubFolder",
					new java.lang.Class[] { ($class$java$lang$String == null ? ($class$java$lang$String = FSServiceAPIImpl_Stub
							.loadClass("java.lang.String"))
							: $class$java$lang$String) });

		} catch (java.lang.NoSuchMethodException e) {
			// Static initializers cannot throw checked exceptions, so a missing method becomes an
			// Error; the class then fails to initialize, and later attempts to use it get
			// NoClassDefFoundError.
			throw new java.lang.NoSuchMethodError(
					"stub class initialization failed");
		}
	}

	/**
	 * All calls go through ref, which RemoteStub keeps in its protected ref field; this stub adds
	 * no per-instance state of its own.
	 */
	public FSServiceAPIImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Resolves a class by name with Class.forName and turns ClassNotFoundException into
	 * NoClassDefFoundError with the same message, so the static block need not catch it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	public String getCurrentOSType() throws java.rmi.RemoteException {
		try {
			// Passes null as the argument array because the method takes none; the long constant
			// identifies the operation to the server and must match the hash computed there for
			// the same method signature.
			java.lang.Object $result = ref
					.invoke(this, $method_getCurrentOSType_0, null,
							-5272085108932310488L);

			return ((String) $result);
		} catch (RuntimeException runtimeexception) {
			// Catch order matters: runtime exceptions and RemoteException are rethrown as they
			// are, so only the remaining checked exceptions reach the last handler; every method
			// below repeats this pattern.
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			// Any other checked exception is not declared by the interface, so it is wrapped in
			// UnexpectedException, itself a RemoteException, with the original as its cause.
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public String getDefaultArchDir() throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this,
					$method_getDefaultArchDir_1, null, 7962984774328263983L);

			return ((String) $result);
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public long getServerTime() throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this, $method_getServerTime_2,
					null, 7800110265884817733L);

			// Primitive results come back boxed, so the Object is cast to Long and unboxed; a null
			// result would throw NullPointerException here.
			return ((Long) $result).longValue();
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public boolean isValidDirs(String dirs) throws java.rmi.RemoteException {
		try {
			// The argument goes in a one-element Object array, in the order of the interface's
			// parameters.
			java.lang.Object $result = ref.invoke(this, $method_isValidDirs_3,
					new java.lang.Object[] { dirs }, 1115392209776398402L);

			// Unboxed the same way as getServerTime; the Boolean cast expects the remote side to
			// have returned a boolean.
			return ((Boolean) $result).booleanValue();
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public java.io.File[] listRoots() throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this, $method_listRoots_4,
					null, 8218964471745772006L);

			// The array result is cast directly, so a null reply yields null rather than an empty
			// array.
			return ((java.io.File[]) $result);
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public java.io.File[] listSubDirs(java.io.File file)
			throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this, $method_listSubDirs_5,
					new java.lang.Object[] { file }, 3138542739149049345L);

			return ((java.io.File[]) $result);
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public String[] listSubFiles(String path) throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this, $method_listSubFiles_6,
					new java.lang.Object[] { path }, 3790612672448305460L);

			return ((String[]) $result);
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public String[] listSubFolder(String path) throws java.rmi.RemoteException {
		try {
			java.lang.Object $result = ref.invoke(this,
					$method_listSubFolder_7, new java.lang.Object[] { path },
					3861775307758369815L);

			// Casting to String[] throws ClassCastException if the reply is another type; that
			// RuntimeException passes through the first handler unwrapped.
			return ((String[]) $result);
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (java.rmi.RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}
}
