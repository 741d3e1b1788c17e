/*
 * Client-side proxy for ServerClientAPIFactory. Each method sends its call through the RemoteRef
 * supplied at construction, naming the interface method by a reflected Method and a fixed long
 * hash, and casts the returned object to the declared type. The Method objects are resolved once
 * in the static initializer, so a missing class or method fails class loading with
 * NoClassDefFoundError or NoSuchMethodError rather than failing later at call time.
 */
package com.fenterix.nms.lite.client.rmi;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ServerClientAPIFactoryImpl_Stub extends RemoteStub implements ServerClientAPIFactory, Remote {
	/**
	 * Fixed so that both sides of a connection agree on the serialized form of the stub.
	 */
	private static final long serialVersionUID = 2L;

	private static Method $method_getRemoteAPI_0;

	private static Method $method_getRemoteTopoAPI_1;

	private static Method $method_getServerInfoAPI_2;

	private static Method $method_getTopoUtilAPI_3;
	/**
	 * The Class objects are cached, so each ternary loads the interface or String class only the
	 * first time the initializer reaches it.
	 */
	static Class serverClientAPIFactoryClass;
	static Class stringClass;

	static {
		try {
			$method_getRemoteAPI_0 = (serverClientAPIFactoryClass != null ? serverClientAPIFactoryClass
					: (serverClientAPIFactoryClass = classForName("com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory"))).getMethod("getRemoteAPI", new Class[] { stringClass != null ? stringClass
					: (stringClass = classForName("java.lang.String")) });
			// Parameterless methods are looked up with an empty Class array.
			$method_getRemoteTopoAPI_1 = (serverClientAPIFactoryClass != null ? serverClientAPIFactoryClass
					: (serverClientAPIFactoryClass = classForName("com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory"))).getMethod("getRemoteTopoAPI", new Class[0]);
			$method_getServerInfoAPI_2 = (serverClientAPIFactoryClass != null ? serverClientAPIFactoryClass
					: (serverClientAPIFactoryClass = classForName("com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory"))).getMethod("getServerInfoAPI", new Class[0]);
			$method_getTopoUtilAPI_3 = (serverClientAPIFactoryClass != null ? serverClientAPIFactoryClass
					: (serverClientAPIFactoryClass = classForName("com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory"))).getMethod("getTopoUtilAPI", new Class[0]);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public ServerClientAPIFactoryImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Turns the checked ClassNotFoundException into an error so that it can escape the static
	 * initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// methods from remote interfaces

	// implementation of getRemoteAPI(String)
	public Remote getRemoteAPI(String rminame) throws RemoteException {
		try {
			// The server uses the long value to pick the method to invoke, so it must match the
			// interface method's signature.
			Object $result = ref.invoke(this, $method_getRemoteAPI_0, new Object[] { rminame }, 3170186584728006476L);
			return (Remote) $result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getRemoteTopoAPI()
	public RemoteTopoAPI getRemoteTopoAPI() throws RemoteException {
		try {
			// A null argument array is sent for methods that take no parameters.
			Object $result = ref.invoke(this, $method_getRemoteTopoAPI_1, null, -3711037104198138280L);
			return (RemoteTopoAPI) $result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getServerInfoAPI()
	public ServerInfoAPI getServerInfoAPI() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getServerInfoAPI_2, null, 994998035820172609L);
			return (ServerInfoAPI) $result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getTopoUtilAPI()
	public TopoUtilAPI getTopoUtilAPI() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getTopoUtilAPI_3, null, -3238720086014859175L);
			// The cast succeeds only if the server returns a TopoUtilAPI or a stub that implements
			// it.
			return (TopoUtilAPI) $result;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
