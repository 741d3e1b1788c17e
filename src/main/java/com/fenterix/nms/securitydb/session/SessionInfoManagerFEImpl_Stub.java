/*
 * Turns SessionInfoManager calls into RMI invocations on a remote object while callers use
 * ordinary method calls. Static initialization looks up one interface Method per operation; the
 * RMI runtime then builds instances around a RemoteRef, and each call packs its arguments into an
 * Object array, passes them with the Method and a fixed hash to that ref, and casts or unboxes the
 * returned Object to the declared type. Apart from the inherited ref the stub holds no state, so
 * client calls may come in any order.
 */
package com.fenterix.nms.securitydb.session;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for SessionInfoManagerFEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class SessionInfoManagerFEImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.session.SessionInfoManager {
    /**
     * Pins the serialization identity of this stub class; both ends of a stub transfer must load a
     * class with the same value, or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * Each field holds the resolved interface Method for one operation, and the number suffix
     * separates overloads such as readSessionInfos. They are set once by the static block and read
     * on every call, where the ref uses their parameter and return types to marshal data.
     */
    private static Method $method_createNewSession_0;
    private static Method $method_deleteSession_1;
    private static Method $method_getMaxActiveSessions_2;
    private static Method $method_getNeverExpireSessionNumber_3;
    private static Method $method_getSessionIdByClientId_4;
    private static Method $method_getSessionInfoByClientId_5;
    private static Method $method_getSessionNumber_6;
    private static Method $method_getSessionTimeOut_7;
    private static Method $method_killAllSession_8;
    private static Method $method_killIt_9;
    private static Method $method_logout_10;
    private static Method $method_readSessionInfo_11;
    private static Method $method_readSessionInfo_12;
    private static Method $method_readSessionInfos_13;
    private static Method $method_readSessionInfos_14;
    private static Method $method_setClientID_15;
    private static Method $method_setMaxActiveSessions_16;
    private static Method $method_setSessionInfo_17;
    private static Method $method_setSessionTimeOut_18;

    static {
        // Executes once, when the class is first initialized, so all Method fields are filled
        // before any instance makes a remote call.
        try {
            // getMethod requires the exact name and parameter types declared in
            // SessionInfoManager; if the interface changes and this lookup does not,
            // initialization aborts.
            $method_createNewSession_0 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("createNewSession", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_deleteSession_1 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("deleteSession", new Class[] {java.lang.String.class});
            $method_getMaxActiveSessions_2 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getMaxActiveSessions", new Class[] {java.lang.String.class});
            $method_getNeverExpireSessionNumber_3 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getNeverExpireSessionNumber", new Class[] {});
            $method_getSessionIdByClientId_4 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getSessionIdByClientId", new Class[] {java.lang.String.class});
            $method_getSessionInfoByClientId_5 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getSessionInfoByClientId", new Class[] {java.lang.String.class});
            $method_getSessionNumber_6 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getSessionNumber", new Class[] {});
            $method_getSessionTimeOut_7 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("getSessionTimeOut", new Class[] {java.lang.String.class});
            $method_killAllSession_8 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("killAllSession", new Class[] {});
            $method_killIt_9 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("killIt", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_logout_10 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("logout", new Class[] {java.lang.String.class});
            $method_readSessionInfo_11 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("readSessionInfo", new Class[] {java.lang.String.class, java.lang.String.class});
            // A one-String lookup of the same name as the previous line, so getMethod returns the
            // other overload, which gets its own Method and hash.
            $method_readSessionInfo_12 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("readSessionInfo", new Class[] {java.lang.String.class});
            // An empty Class array picks the parameterless overload rather than the String one
            // resolved on the next line.
            $method_readSessionInfos_13 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("readSessionInfos", new Class[] {});
            $method_readSessionInfos_14 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("readSessionInfos", new Class[] {java.lang.String.class});
            $method_setClientID_15 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("setClientID", new Class[] {java.lang.String.class, java.lang.String.class});
            // int.class matches the primitive int parameter in the interface; Integer.class would
            // find no method and abort initialization.
            $method_setMaxActiveSessions_16 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("setMaxActiveSessions", new Class[] {java.lang.String.class, int.class});
            $method_setSessionInfo_17 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("setSessionInfo", new Class[] {com.fenterix.nms.securitydb.session.SessionInfo.class});
            $method_setSessionTimeOut_18 = com.fenterix.nms.securitydb.session.SessionInfoManager.class.getMethod("setSessionTimeOut", new Class[] {java.lang.String.class, int.class});
        } catch (NoSuchMethodException e) {
            // Because NoSuchMethodError is an Error, it propagates out of the static initializer
            // unchanged, and later attempts to use the class fail with NoClassDefFoundError rather
            // than trying the lookups again.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RMI runtime instantiates the stub reflectively through this single-RemoteRef
     * constructor; RemoteStub keeps the ref, which every method below uses.
     */
    public SessionInfoManagerFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * The three Strings are sent in declaration order; the remote String result is returned after
     * a cast, and a null result stays null.
     */
    public java.lang.String createNewSession(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // The server selects the method to execute by this hash, so the hash must correspond
            // to this method's exact name and parameter list.
            Object $result = ref.invoke(this, $method_createNewSession_0, new Object[] {$param_0, $param_1, $param_2}, -624474475824554708L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions, including a ClassCastException from the result cast, are
            // caught first so they reach the caller as they are and never end up wrapped below.
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // Only methods whose throws clause lists SQLException rethrow it directly; in the
            // others it falls through to UnexpectedException.
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            // Whatever checked exception remains is wrapped in UnexpectedException, which extends
            // RemoteException, keeping the method within its declared throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns nothing; invoke's result is ignored, and a failed remote call is reported only
     * through an exception.
     */
    public void deleteSession(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // Even a single argument goes in a one-element Object array, because invoke takes
            // arguments by position.
            ref.invoke(this, $method_deleteSession_1, new Object[] {$param_0}, -8432095184741153869L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getMaxActiveSessions(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getMaxActiveSessions_2, new Object[] {$param_0}, -1164739094382069096L);
            // The remote int arrives boxed; cast and unboxing sit inside the try, so a non-Integer
            // result raises ClassCastException and a null one NullPointerException, both passing
            // through the unchecked branch.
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
            // A parameterless operation passes null as the argument array instead of an empty one.
            Object $result = ref.invoke(this, $method_getNeverExpireSessionNumber_3, null, 3868369326513271289L);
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

    public java.lang.String getSessionIdByClientId(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionIdByClientId_4, new Object[] {$param_0}, 2104738368926859664L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The deserialized result is cast to SessionInfo and returned without a null check.
     */
    public com.fenterix.nms.securitydb.session.SessionInfo getSessionInfoByClientId(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionInfoByClientId_5, new Object[] {$param_0}, -5350158684108047460L);
            return (com.fenterix.nms.securitydb.session.SessionInfo) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getSessionNumber() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionNumber_6, null, 1003649639947919071L);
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

    public int getSessionTimeOut(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getSessionTimeOut_7, new Object[] {$param_0}, 3993962841315966771L);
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

    /**
     * Neither arguments nor a result, so the caller learns the outcome only from a normal return
     * or an exception.
     */
    public void killAllSession() throws java.rmi.RemoteException {
        try {
            // Passes null as the argument list, as the other parameterless operations do.
            ref.invoke(this, $method_killAllSession_8, null, -8659567651911097978L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Forwards two Strings in order; SQLException is declared here, so it is rethrown without
     * wrapping.
     */
    public void killIt(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_killIt_9, new Object[] {$param_0, $param_1}, 1129911468198867929L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean logout(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_logout_10, new Object[] {$param_0}, -6307781247389849674L);
            // The result arrives as a Boolean and is unboxed; a null result would fail with
            // NullPointerException through the unchecked branch.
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

    /**
     * This two-argument overload declares SQLException and the one-argument overload does not, so
     * the same SQLException arrives unwrapped here but wrapped in UnexpectedException there.
     */
    public com.fenterix.nms.securitydb.session.SessionInfo readSessionInfo(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readSessionInfo_11, new Object[] {$param_0, $param_1}, -816843905853102079L);
            return (com.fenterix.nms.securitydb.session.SessionInfo) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public com.fenterix.nms.securitydb.session.SessionInfo readSessionInfo(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_readSessionInfo_12, new Object[] {$param_0}, -4468489897576666381L);
            return (com.fenterix.nms.securitydb.session.SessionInfo) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Only the raw List type is checked by the cast; a wrong element type shows up later, when the
     * caller reads the elements.
     */
    public java.util.List readSessionInfos() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_readSessionInfos_13, null, 8904542174950214886L);
            return (java.util.List) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unlike the parameterless readSessionInfos, this String overload declares SQLException and
     * rethrows it unchanged.
     */
    public java.util.List readSessionInfos(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readSessionInfos_14, new Object[] {$param_0}, -8426146869142085242L);
            return (java.util.List) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setClientID(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException {
        try {
            // Sends both Strings in order and returns nothing; failures reach the caller only as
            // RemoteException or unchecked exceptions.
            ref.invoke(this, $method_setClientID_15, new Object[] {$param_0, $param_1}, -3220179914479181824L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setMaxActiveSessions(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // The int is autoboxed into the Object array, e.g. 30 becomes Integer 30, and the ref
            // marshals it as a primitive according to the Method's parameter type.
            ref.invoke(this, $method_setMaxActiveSessions_16, new Object[] {$param_0, $param_1}, 6038203916498685541L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The SessionInfo argument is serialized for the call, so it has to be Serializable or Remote;
     * otherwise marshalling fails with a MarshalException, which leaves through the
     * RemoteException branch.
     */
    public void setSessionInfo(com.fenterix.nms.securitydb.session.SessionInfo $param_0) throws java.rmi.RemoteException {
        try {
            ref.invoke(this, $method_setSessionInfo_17, new Object[] {$param_0}, -6276287421998686277L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSessionTimeOut(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // As in setMaxActiveSessions, the int is boxed into the argument array and an
            // SQLException is rethrown as is.
            ref.invoke(this, $method_setSessionTimeOut_18, new Object[] {$param_0, $param_1}, 5948210543346599980L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
