/*
 * Client-side Java RMI proxy for the UNotificationServer interface. Each interface method packs
 * its arguments into an Object array and hands them to the inherited RemoteRef, together with a
 * cached reflective Method and a fixed method hash, then converts the reply back to the declared
 * return type. The static initializer resolves all of those Method objects from the interface
 * once, when the class loads, and caches Class lookups in static fields along the way; every call
 * depends on that initializer having succeeded. The stub keeps no per-call state beyond the shared
 * reference, so callers may invoke its methods in any order.
 */
package com.fenterix.common.notification;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class UNotificationServerImpl_Stub
    extends RemoteStub
     implements UNotificationServer , Remote
{

    /**
     * The RemoteRef carries the connection to the server-side object; RemoteStub keeps it in the
     * protected field ref, which every method below uses.
     */
    public UNotificationServerImpl_Stub(RemoteRef ref) {
        super(ref);
    }



    /**
     * Sends one event to the server and returns its boolean reply; the catch chain below is
     * repeated in every remote method here.
     */
    public boolean addNotification(UNotificationEvent notification)
	throws RemoteException 
    {
        try {
            // The long argument is the method hash the RMI runtime sends to pick the target
            // method; it must stay equal to the value the server computes for this exact
            // signature, or the call fails remotely.
            Object $result = ref.invoke(this,
					addNotificationMethod0,
					new Object[] {notification},
					2305741428961656033L);
            // The reply arrives as an Object; a null or non-Boolean reply raises a
            // RuntimeException here, which the first catch rethrows unchanged.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            // RuntimeExceptions are rethrown as-is; this catch must come before catch (Exception),
            // otherwise they would be wrapped.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is the only checked exception the interface declares, so it passes
            // through unwrapped.
            throw e;
        } catch (Exception e) {
            // Any other checked exception cannot be thrown from a method that declares only
            // RemoteException, so it is wrapped in the unchecked-by-signature UnexpectedException
            // with the original as cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }



    /**
     * Overload with a topic name; it uses its own Method object and hash, so the server can tell
     * it apart from the one-argument form.
     */
    public boolean addNotification(UNotificationEvent notification,
				   String targetTopic)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					addNotificationMethod1,
					new Object[] {notification, targetTopic},
					-4176190973849794585L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }




    /**
     * The whole Vector is sent as one serialized argument, and one boolean comes back for the
     * batch.
     */
    public boolean addNotifications(Vector list)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					addNotificationsMethod2,
					new Object[] {list},
					-7839709758416199529L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }



    /**
     * Void on the interface, so the reply in $result is received but never read.
     */
    public void addUserInfo(UClientContext user)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					addUserInfoMethod3,
					new Object[] {user},
					2216270687596156971L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
 



	/**
	 * Turns the checked ClassNotFoundException into an Error so the lookup can be used inside the
	 * initializer's expressions without a try block of its own.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
/**
 * Lazily filled Class caches: the first expression that needs a class loads it by name and stores
 * it, and later expressions reuse the stored value.
 */
static Class classUNotificationServer;

    static Class classUNotificationEvent;

    static Class classString;

    static Class classVector;

    static Class classUClientContext;

    static Class classUNotificationFilter;


/**
 * Sends the topic name and returns the server's boolean reply.
 */
public boolean createTopicSession(java.lang.String topic)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					createTopicSessionMethod4,
					new Object[] {topic},
					251916389241365597L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * The int pool id is boxed into an Integer because invoke takes only Object arguments; the server
 * unboxes it to match the int parameter.
 */
public boolean deregisterEventPool(int poolId)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					deregisterEventPoolMethod5,
					new Object[] {new java.lang.Integer(poolId)},
					-8473565034900644540L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * A method with no parameters passes null instead of an empty array; the Integer reply is unboxed
 * to int.
 */
public int generateUniquePoolID()
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					generateUniquePoolIDMethod6,
					null,
					9070723432619923843L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * The returned Vector is the deserialized copy sent by the server and is cast without checking its
 * element types.
 */
public java.util.Vector getAllClientContextInfo()
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					getAllClientContextInfoMethod7,
					null,
					-2261888649397789838L);
            return ((java.util.Vector) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * Boxes the pool id as getEvents does for other int parameters; the reply is cast to List.
 */
public java.util.List getEvents(int poolId)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					getEventsMethod8,
					new Object[] {new java.lang.Integer(poolId)},
					3462837551626956524L);
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * The reply must deserialize to UNotificationConfig, or the cast throws ClassCastException, which
 * is rethrown unchanged.
 */
public UNotificationConfig getNSConfig()
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					getNSConfigMethod9,
					null,
					-6756008254714750406L);
            return ((UNotificationConfig) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * The no-argument overload is bound to a different Method and hash than the String overload below,
 * even though both share a name.
 */
public int registerEventPool()
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					registerEventPoolMethod10,
					null,
					-1214706082459448907L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * Same as the previous method, but passes the pool type as its only argument.
 */
public int registerEventPool(java.lang.String poolType)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					registerEventPoolMethod11,
					new Object[] {poolType},
					-7553713846996101559L);
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * Argument order in the array must match the interface signature (String, int), because the Method
 * resolved below is looked up with exactly that order.
 */
public void setEventPoolType(java.lang.String poolType, int poolId)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					setEventPoolTypeMethod12,
					new Object[] {poolType, new java.lang.Integer(poolId)},
					-6991209490559289323L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
/**
 * Here the int comes first, matching the (int, UNotificationFilter) signature resolved for
 * setNotificationFilterMethod13.
 */
public boolean setNotificationFilter(int poolId,
				     UNotificationFilter filter)
	throws RemoteException 
    {
        try {
            Object $result = ref.invoke(this,
					setNotificationFilterMethod13,
					new Object[] {new java.lang.Integer(poolId), filter},
					8546597584830891822L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    /**
     * One cached Method per remote operation; the numeric suffix only tells overloads apart, and
     * each field must hold the signature that its calling method's hash was computed for.
     */
    private static Method addNotificationMethod0;
    private static Method addNotificationMethod1;
    private static Method addNotificationsMethod2;
    private static Method addUserInfoMethod3;
    private static Method createTopicSessionMethod4;
    private static Method deregisterEventPoolMethod5;
    private static Method generateUniquePoolIDMethod6;
    private static Method getAllClientContextInfoMethod7;
    private static Method getEventsMethod8;
    private static Method getNSConfigMethod9;
    private static Method registerEventPoolMethod10;
    private static Method registerEventPoolMethod11;
    private static Method setEventPoolTypeMethod12;
    private static Method setNotificationFilterMethod13;

    static {
        // Each lookup names an interface method and its exact parameter types; int parameters use
        // int.class, and an empty Class array means no parameters.
        try {
            addNotificationMethod0 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("addNotification", new Class[] {
									  (classUNotificationEvent != null? classUNotificationEvent : (classUNotificationEvent = classForName("com.fenterix.common.notification.UNotificationEvent")))});
            addNotificationMethod1 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("addNotification", new Class[] {
									  (classUNotificationEvent != null? classUNotificationEvent : (classUNotificationEvent = classForName("com.fenterix.common.notification.UNotificationEvent"))), (classString != null? classString : (classString = classForName("java.lang.String")))});
            addNotificationsMethod2 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("addNotifications", new Class[] {
									  (classVector != null? classVector : (classVector = classForName("java.util.Vector")))});
            addUserInfoMethod3 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("addUserInfo", new Class[] {
									  (classUClientContext != null? classUClientContext : (classUClientContext = classForName("com.fenterix.common.notification.UClientContext")))});
            createTopicSessionMethod4 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("createTopicSession", new Class[] {
									  (classString != null? classString : (classString = classForName("java.lang.String")))});
            deregisterEventPoolMethod5 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("deregisterEventPool", new Class[] {
									  int.class});
            generateUniquePoolIDMethod6 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("generateUniquePoolID", new Class[] {
									  });
            getAllClientContextInfoMethod7 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("getAllClientContextInfo", new Class[] {
									  });
            getEventsMethod8 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("getEvents", new Class[] {
									  int.class});
            getNSConfigMethod9 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("getNSConfig", new Class[] {
									  });
            registerEventPoolMethod10 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("registerEventPool", new Class[] {
									  });
            registerEventPoolMethod11 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("registerEventPool", new Class[] {
									  (classString != null? classString : (classString = classForName("java.lang.String")))});
            setEventPoolTypeMethod12 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("setEventPoolType", new Class[] {
									  (classString != null? classString : (classString = classForName("java.lang.String"))), int.class});
            setNotificationFilterMethod13 = (classUNotificationServer != null? classUNotificationServer : (classUNotificationServer = classForName("com.fenterix.common.notification.UNotificationServer"))).getMethod("setNotificationFilter", new Class[] {
									  int.class, (classUNotificationFilter != null? classUNotificationFilter : (classUNotificationFilter = classForName("com.fenterix.common.notification.UNotificationFilter")))});
        } catch (NoSuchMethodException e) {
            // A renamed or retyped interface method makes getMethod fail here; the Error thrown
            // from the static initializer leaves the stub class unusable, so every later use fails
            // too.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
 


/**
 * Fixed serialization version, so client and server copies of the stub deserialize compatibly as
 * long as both keep the value 2.
 */
private static final long serialVersionUID = 2;
}
