/*
 * Lets code in another JVM call the session manager interface as if it were local. When the class
 * loads, each interface method is looked up once by reflection. Each call then hands that Method,
 * the arguments boxed into an Object array, and a per-method long to RemoteRef.invoke. The Object
 * that comes back is unboxed or cast to the declared return type. Every method sorts exceptions
 * the same way: unchecked ones and RemoteException pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException, itself a RemoteException. The only state is the
 * static Method table and the inherited ref, which the constructor must supply before any call.
 */
package com.fenterix.nms.securitydb.session;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for UserSessionManagerFEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class UserSessionManagerFEImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.session.UserSessionManager {
    /**
     * Serialized stubs are checked against this value when read back, so changing it makes stubs
     * written with the current value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * Each Method is resolved once in the static block below and is shared by all stub instances.
     * The numeric suffix only keeps entries distinct, so overloads such as access(String) as _0
     * and access(UserSession) as _1 get separate entries.
     */
    private static Method $method_access_0;
    private static Method $method_access_1;
    private static Method $method_addClientInfo_2;
    private static Method $method_addSession_3;
    private static Method $method_findSession_4;
    private static Method $method_findSessions_5;
    private static Method $method_getCheckInterval_6;
    private static Method $method_getClientInfo_7;
    private static Method $method_getCurrentSessionNum_8;
    private static Method $method_getMaxActiveSessions_9;
    private static Method $method_getNeverExpireSessionNumber_10;
    private static Method $method_getNewSession_11;
    private static Method $method_getSessionMaxInterval_12;
    private static Method $method_getSessionStartMode_13;
    private static Method $method_getSessions_14;
    private static Method $method_isAllowSessionTimeoutCheck_15;
    private static Method $method_isReachMaxSessions_16;
    private static Method $method_isValid_17;
    private static Method $method_removeClientInfo_18;
    /**
     * The two removeSession overloads need separate entries (_19 for String, _20 for UserSession),
     * because getMethod distinguishes them only by parameter types.
     */
    private static Method $method_removeSession_19;
    private static Method $method_removeSession_20;
    private static Method $method_setAlive_21;
    private static Method $method_setCheckInterval_22;
    private static Method $method_setMaxActiveSessions_23;
    private static Method $method_setServerIP_24;
    private static Method $method_setSessionMaxInterval_25;
    private static Method $method_setSessionStartupMode_26;
    private static Method $method_setSessions_27;
    private static Method $method_start_28;
    private static Method $method_stop_29;

    static {
        // getMethod matches on exact name and parameter types, and only finds public methods. If
        // the interface lacks any one of these signatures, the whole class fails to initialize and
        // no stub instance can be created.
        try {
            $method_access_0 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("access", new Class[] {java.lang.String.class});
            $method_access_1 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("access", new Class[] {com.fenterix.nms.securitydb.session.UserSession.class});
            $method_addClientInfo_2 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("addClientInfo", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_addSession_3 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("addSession", new Class[] {com.fenterix.nms.securitydb.session.UserSession.class});
            $method_findSession_4 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("findSession", new Class[] {java.lang.String.class});
            $method_findSessions_5 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("findSessions", new Class[] {});
            $method_getCheckInterval_6 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getCheckInterval", new Class[] {});
            $method_getClientInfo_7 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getClientInfo", new Class[] {java.lang.String.class});
            $method_getCurrentSessionNum_8 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getCurrentSessionNum", new Class[] {});
            $method_getMaxActiveSessions_9 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getMaxActiveSessions", new Class[] {});
            $method_getNeverExpireSessionNumber_10 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getNeverExpireSessionNumber", new Class[] {});
            $method_getNewSession_11 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getNewSession", new Class[] {java.lang.String.class});
            $method_getSessionMaxInterval_12 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getSessionMaxInterval", new Class[] {java.lang.String.class});
            $method_getSessionStartMode_13 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getSessionStartMode", new Class[] {java.lang.String.class});
            $method_getSessions_14 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("getSessions", new Class[] {});
            $method_isAllowSessionTimeoutCheck_15 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("isAllowSessionTimeoutCheck", new Class[] {});
            $method_isReachMaxSessions_16 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("isReachMaxSessions", new Class[] {});
            $method_isValid_17 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("isValid", new Class[] {java.lang.String.class});
            $method_removeClientInfo_18 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("removeClientInfo", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_removeSession_19 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("removeSession", new Class[] {java.lang.String.class});
            $method_removeSession_20 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("removeSession", new Class[] {com.fenterix.nms.securitydb.session.UserSession.class});
            $method_setAlive_21 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setAlive", new Class[] {java.lang.String.class});
            $method_setCheckInterval_22 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setCheckInterval", new Class[] {int.class});
            $method_setMaxActiveSessions_23 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setMaxActiveSessions", new Class[] {int.class});
            $method_setServerIP_24 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setServerIP", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_setSessionMaxInterval_25 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setSessionMaxInterval", new Class[] {java.lang.String.class, int.class});
            $method_setSessionStartupMode_26 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setSessionStartupMode", new Class[] {java.lang.String.class, int.class});
            // The parameter type is the raw Hashtable class, so the interface method must be
            // declared with a Hashtable parameter for this lookup to succeed.
            $method_setSessions_27 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("setSessions", new Class[] {java.util.Hashtable.class});
            $method_start_28 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("start", new Class[] {});
            $method_stop_29 = com.fenterix.nms.securitydb.session.UserSessionManager.class.getMethod("stop", new Class[] {});
        } catch (NoSuchMethodException e) {
            // A static initializer cannot throw a checked exception, so the failure becomes an
            // Error. The message does not name the missing method; compare the interface against
            // the list above to find it.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The ref passed here becomes the inherited field that every method below invokes through. It
     * must refer to the exported server object, or every call will fail at invoke time.
     */
    public UserSessionManagerFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * A void remote method still goes through invoke; the returned Object is simply ignored. A
     * null argument is sent as a null element of the array, not rejected here.
     */
    public void access(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // The arguments go in the same order as the parameters of the interface method.
            ref.invoke(this, $method_access_0, new Object[] {$param_0}, 2896961508380257151L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            // RemoteException is declared by this method and can pass through as is.
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // UnexpectedException extends RemoteException, so wrapping here keeps the method's
            // throws clause honest while preserving the real cause. For example, a checked
            // IOException from invoke that is not a RemoteException arrives at the caller as
            // UnexpectedException with getCause() returning that IOException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same pattern as access(String); only the Method entry and the long differ. Mixing up two
     * overloads' entries would send the call to the wrong server method.
     */
    public void access(com.fenterix.nms.securitydb.session.UserSession $param_0) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_access_1, new Object[] {$param_0}, 8162780239199295265L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean addClientInfo(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException {
        try {
            // Two arguments are packed in declaration order into one array.
            Object $result = ref.invoke(this, $method_addClientInfo_2, new Object[] {$param_0, $param_1}, -7309854052144512762L);
            // A boolean comes back boxed as Boolean and is unboxed here. A null result would throw
            // NullPointerException from booleanValue, and a non-Boolean would throw
            // ClassCastException.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean addSession(com.fenterix.nms.securitydb.session.UserSession $param_0) throws java.rmi.RemoteException {
        try {
            // The UserSession argument is marshalled like any other object, so what the server
            // receives depends on how UserSession is serialized.
            Object $result = ref.invoke(this, $method_addSession_3, new Object[] {$param_0}, 4570970886060690478L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.securitydb.session.UserSession findSession(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_findSession_4, new Object[] {$param_0}, -5791303212658885417L);
            // A reference cast lets null through, so a null result reaches the caller as null
            // rather than as an exception.
            return (com.fenterix.nms.securitydb.session.UserSession) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.securitydb.session.UserSession[] findSessions() throws java.rmi.RemoteException {
        try {
            // Methods with no parameters pass null instead of an empty array.
            Object $result = ref.invoke(this, $method_findSessions_5, null, 2252253939322495247L);
            // The array cast needs the runtime type to be UserSession[] or a subtype; an Object[]
            // holding sessions would still throw ClassCastException.
            return (com.fenterix.nms.securitydb.session.UserSession[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getCheckInterval() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getCheckInterval_6, null, -4540819125337565409L);
            // An int result arrives boxed as Integer and is unboxed here. As with Boolean, null or
            // another type makes this line throw.
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.util.Hashtable getClientInfo(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getClientInfo_7, new Object[] {$param_0}, -1127077122361127097L);
            // The table is returned as a raw type with no check on its keys or values.
            return (java.util.Hashtable) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getCurrentSessionNum() throws java.rmi.RemoteException {
        try {
            // Each call makes a separate remote invocation. A count read here and a later call on
            // this stub are not guaranteed to see the same server state.
            Object $result = ref.invoke(this, $method_getCurrentSessionNum_8, null, 1858667864925174414L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getMaxActiveSessions() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getMaxActiveSessions_9, null, 5761488453951405146L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getNeverExpireSessionNumber() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getNeverExpireSessionNumber_10, null, 3868369326513271289L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.securitydb.session.UserSession getNewSession(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // Like findSession, any UserSession result, including null, is passed on by a plain
            // cast.
            Object $result = ref.invoke(this, $method_getNewSession_11, new Object[] {$param_0}, -2265918796762008882L);
            return (com.fenterix.nms.securitydb.session.UserSession) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getSessionMaxInterval(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionMaxInterval_12, new Object[] {$param_0}, 3207999046283382892L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getSessionStartMode(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionStartMode_13, new Object[] {$param_0}, -8469458720725892414L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.util.Hashtable getSessions() throws java.rmi.RemoteException {
        try {
            // A Hashtable result is a copy built from the marshalled data, so changing it on this
            // side does not change the server's table unless it is sent back, for example through
            // setSessions.
            Object $result = ref.invoke(this, $method_getSessions_14, null, -8111176220030218707L);
            return (java.util.Hashtable) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isAllowSessionTimeoutCheck() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isAllowSessionTimeoutCheck_15, null, -5769527907037036620L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isReachMaxSessions() throws java.rmi.RemoteException {
        try {
            // The result is unboxed with no default, so the caller sees either the server's answer
            // or an exception, never a made-up value.
            Object $result = ref.invoke(this, $method_isReachMaxSessions_16, null, -1971670190102240302L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isValid(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // This asks the server about a session ID; it is separate from any isValid flag on a
            // UserSession object held locally.
            Object $result = ref.invoke(this, $method_isValid_17, new Object[] {$param_0}, -8533247556235873833L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void removeClientInfo(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException {
        try {
            // removeClientInfo returns nothing; its two String arguments are sent in parameter
            // order.
            ref.invoke(this, $method_removeClientInfo_18, new Object[] {$param_0, $param_1}, -4613936824369944369L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void removeSession(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // The removeSession overload chosen at compile time decides which Method entry and
            // long are sent. A call with a String literal uses _19.
            ref.invoke(this, $method_removeSession_19, new Object[] {$param_0}, 528665140188616162L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void removeSession(com.fenterix.nms.securitydb.session.UserSession $param_0) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_removeSession_20, new Object[] {$param_0}, 7072318544335494882L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean setAlive(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // setAlive returns a boolean result, unboxed the same way as in the is... methods.
            Object $result = ref.invoke(this, $method_setAlive_21, new Object[] {$param_0}, 9175493680780917228L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setCheckInterval(int $param_0) throws java.rmi.RemoteException {
        try {
            // The int is autoboxed to Integer to fit in the Object array. The lookup in the static
            // block used int.class, so the server side expects a primitive int parameter.
            ref.invoke(this, $method_setCheckInterval_22, new Object[] {$param_0}, 2261373342435861846L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setMaxActiveSessions(int $param_0) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_setMaxActiveSessions_23, new Object[] {$param_0}, 5553176302475522694L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setServerIP(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_setServerIP_24, new Object[] {$param_0, $param_1}, 739376280283116431L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSessionMaxInterval(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException {
        try {
            // Mixed arguments: the String goes as is and the int is autoboxed. For example, ("s1",
            // 30) is sent as {"s1", Integer.valueOf(30)}.
            ref.invoke(this, $method_setSessionMaxInterval_25, new Object[] {$param_0, $param_1}, -3390274000987554174L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSessionStartupMode(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_setSessionStartupMode_26, new Object[] {$param_0, $param_1}, -1152121488709728811L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSessions(java.util.Hashtable $param_0) throws java.rmi.RemoteException {
        try {
            // A null table is allowed as an argument here; what the server does with it is decided
            // there.
            ref.invoke(this, $method_setSessions_27, new Object[] {$param_0}, 3304704452258610285L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void start() throws java.rmi.RemoteException {
        try {
            // start and stop take no arguments and return nothing. Like every other method here,
            // they block until invoke returns or throws.
            ref.invoke(this, $method_start_28, null, -8025343665958530775L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void stop() throws java.rmi.RemoteException {
        try {
            // Failures come back through the same three-way exception handling as every other
            // method in this class.
            ref.invoke(this, $method_stop_29, null, -2856118408655404442L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
