/*
 * Client-side proxy for IProfileAssignTaskManager. Each method packs its arguments into an Object
 * array and forwards them through RemoteRef.invoke, together with a reflected Method and a fixed
 * long constant, then casts the returned value. RuntimeException and RemoteException pass through
 * unchanged, and any other exception is wrapped in UnexpectedException. The static initializer
 * resolves the three Method objects once, loading each needed Class by name and caching it in a
 * static field.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Carries no state of its own beyond the inherited ref; every call goes through that reference.
 */
public final class ProfileAssignTaskManager_Stub extends RemoteStub implements com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager, Remote {
	private static final long serialVersionUID = 2L;

	/**
	 * Reflection handles filled once in the static initializer and shared by every stub instance.
	 */
	private static Method $method_fetchProfileInfo_0;

	private static Method $method_getProfileTaskQueueMap_1;

	private static Method $method_submitProfileAssignTask_2;

	/**
	 * Cached Class objects; each stays null until the static initializer first needs it, then it
	 * is loaded by name and stored.
	 */
	static Class class$com$fenterix$em$onuprofilemgmt$common$intf$ICommonPortModel;

	static Class class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager;

	static Class class$java$lang$String;

	static Class class$java$util$List;

	static {
		// Each lookup reuses the cached Class or loads and stores it. getMethod then looks up the
		// interface method with the exact parameter types, so a renamed or retyped interface
		// method fails here.
		try {
			$method_fetchProfileInfo_0 = (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager
					: (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager = class$_ ("com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager"))).getMethod ("fetchProfileInfo", new Class [] {(class$com$fenterix$em$onuprofilemgmt$common$intf$ICommonPortModel != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$ICommonPortModel
					: (class$com$fenterix$em$onuprofilemgmt$common$intf$ICommonPortModel = class$_ ("com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel"))), (class$java$lang$String != null ? class$java$lang$String
					: (class$java$lang$String = class$_ ("java.lang.String"))), });
			$method_getProfileTaskQueueMap_1 = (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager
					: (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager = class$_ ("com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager"))).getMethod ("getProfileTaskQueueMap", new Class [] {});
			$method_submitProfileAssignTask_2 = (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager
					: (class$com$fenterix$em$onuprofilemgmt$common$intf$IProfileAssignTaskManager = class$_ ("com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager"))).getMethod ("submitProfileAssignTask", new Class [] {(class$java$util$List != null ? class$java$util$List
					: (class$java$util$List = class$_ ("java.util.List"))), });
		} catch (final java.lang.NoSuchMethodException e) {
			// NoSuchMethodError is itself an Error, so it propagates unwrapped from class
			// initialization; the stub class then cannot be used at all.
			throw new java.lang.NoSuchMethodError ("stub class initialization failed");
		}
	}

	// constructors
	public ProfileAssignTaskManager_Stub (final RemoteRef ref) {
		// The no-argument super constructor leaves ref unset, so it must be assigned before any
		// method is invoked.
		super ();
		super.ref = ref;
	}

	// methods from remote interfaces
	// implementation of fetchProfileInfo(ICommonPortModel, String)
	public java.util.Map fetchProfileInfo (final com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel $param_ICommonPortModel_1, final java.lang.String $param_String_2) throws java.rmi.RemoteException {
		try {
			// Arguments go in declared order, matching the parameter types resolved for this
			// Method; the long constant is passed unchanged on every call.
			final java.lang.Object $result = ref.invoke (this, $method_fetchProfileInfo_0, new java.lang.Object [] {$param_ICommonPortModel_1,
					$param_String_2, }, 1586119329584300573L);
			// A null result passes the cast and is returned as null.
			return ((java.util.Map) $result);
		} catch (final java.lang.RuntimeException e) {
			throw e;
		} catch (final java.rmi.RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			// Reached only by checked exceptions the interface does not declare, which are wrapped
			// so the method can keep throwing only RemoteException.
			throw new java.rmi.UnexpectedException ("undeclared checked exception", e);
		}
	}

	// implementation of getProfileTaskQueueMap()
	public java.util.Map getProfileTaskQueueMap () throws java.rmi.RemoteException {
		try {
			// Null stands in for the argument array because this method takes no parameters.
			final java.lang.Object $result = ref.invoke (this, $method_getProfileTaskQueueMap_1, null, 8344814369472258498L);
			return ((java.util.Map) $result);
		} catch (final java.lang.RuntimeException e) {
			throw e;
		} catch (final java.rmi.RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new java.rmi.UnexpectedException ("undeclared checked exception", e);
		}
	}

	// implementation of submitProfileAssignTask(List)
	public void submitProfileAssignTask (final java.util.List $param_List_1) throws java.rmi.RemoteException {
		try {
			// The returned object is ignored because the remote method is void.
			final java.lang.Object $result = ref.invoke (this, $method_submitProfileAssignTask_2, new java.lang.Object [] {$param_List_1, }, -9024273047010508746L);
		} catch (final java.lang.RuntimeException e) {
			throw e;
		} catch (final java.rmi.RemoteException e) {
			throw e;
		} catch (final java.lang.Exception e) {
			throw new java.rmi.UnexpectedException ("undeclared checked exception", e);
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, which the static
	 * initializer's catch of NoSuchMethodException does not intercept.
	 */
	static Class loadClass (final String className) {
		try {
			return Class.forName (className);
		} catch (final java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError (e.getMessage());
		}
	}

	/**
	 * Thin alias for loadClass, used by every lazy Class lookup in the static initializer.
	 */
	static Class class$_ (final String x0) {
		return loadClass (x0);
	}
}
