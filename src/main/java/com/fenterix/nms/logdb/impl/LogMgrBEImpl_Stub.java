/*
 * Client-side proxy for the LogMgr remote interface: each of its nine getters forwards a call with
 * no arguments through the RemoteRef held by RemoteStub and casts the reply to the matching
 * manager interface. A static initializer resolves all nine Method objects by reflection on LogMgr
 * before any call can run, loading the LogMgr Class once and caching it in a static field. Each
 * call passes its Method and a fixed long hash to RemoteRef.invoke. Every getter handles failures
 * the same way: runtime and remote exceptions pass through, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.LoginLogMgr;
import com.fenterix.nms.logdb.SysLogMgr;
import com.fenterix.nms.logdb.TrapLogMgr;
import com.fenterix.nms.logdb.UserOPLogMgr;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * No instance fields are declared here; the only per-instance state is the RemoteRef stored by
 * RemoteStub, while the Method objects are static and shared by every instance.
 */
public final class LogMgrBEImpl_Stub extends RemoteStub implements LogMgr {
    /**
     * Stubs travel between JVMs in serialized form, so both sides need a class with this same
     * value or deserialization fails.
     */
    private static final long serialVersionUID = 2;
    /**
     * Each Method field is set once in the static initializer and then handed to RemoteRef.invoke
     * by its getter to name the remote operation.
     */
    private static Method $method_getCmdLogMgrAPI_0;
    private static Method $method_getDBAccessLogMgrAPI_1;
    private static Method $method_getLogBKPolicyMgrAPI_2;
    private static Method $method_getLogBackupMgrAPI_3;
    private static Method $method_getLogFilterMgrAPI_4;
    private static Method $method_getLoginLogMgrAPI_5;
    private static Method $method_getSysLogMgrAPI_6;
    private static Method $method_getTrapLogMgrAPI_7;
    private static Method $method_getUserOPLogMgrAPI_8;
    /**
     * Cached LogMgr Class, filled on first need by the static initializer so that Class.forName
     * runs once instead of nine times.
     */
    static Class class$com$fenterix$nms$logdb$LogMgr;

    static {
        try {
            // Each lookup reuses the cached Class when it is set and otherwise loads and stores
            // it; getMethod with no parameter types matches only a public no-argument method of
            // that name.
            $method_getCmdLogMgrAPI_0 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getCmdLogMgrAPI");
            $method_getDBAccessLogMgrAPI_1 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getDBAccessLogMgrAPI");
            $method_getLogBKPolicyMgrAPI_2 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogBKPolicyMgrAPI");
            $method_getLogBackupMgrAPI_3 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogBackupMgrAPI");
            $method_getLogFilterMgrAPI_4 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogFilterMgrAPI");
            $method_getLoginLogMgrAPI_5 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLoginLogMgrAPI");
            $method_getSysLogMgrAPI_6 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getSysLogMgrAPI");
            $method_getTrapLogMgrAPI_7 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getTrapLogMgrAPI");
            $method_getUserOPLogMgrAPI_8 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = loadClass("com.fenterix.nms.logdb.LogMgr"))).getMethod("getUserOPLogMgrAPI");
        } catch (NoSuchMethodException e) {
            // An Error thrown from a static initializer aborts class initialization, so if LogMgr
            // lacks any of these methods the whole stub is unusable rather than failing on a
            // single call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * RemoteStub keeps this RemoteRef as the ref field, and every call below goes through it.
     */
    public LogMgrBEImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the lookups can sit inside assignment expressions in the static initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    public CmdLogMgr getCmdLogMgrAPI() throws RemoteException {
        try {
            // There are no parameters, so the argument array is null; the long is the method hash
            // RemoteRef.invoke takes to identify this operation on the server.
            Object object = this.ref.invoke(this, $method_getCmdLogMgrAPI_0, null, 7200932398829637337L);
            // The cast succeeds only if the server returns something implementing CmdLogMgr; a
            // ClassCastException is a RuntimeException, so the first catch rethrows it.
            return (CmdLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            // Any remaining checked exception is not declared by this method, so it is wrapped in
            // UnexpectedException, a RemoteException subclass that the throws clause allows.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same call path as getCmdLogMgrAPI, with its own Method object and hash; only the cast target
     * differs.
     */
    public DBAccessLogMgr getDBAccessLogMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getDBAccessLogMgrAPI_1, null, 8431242028311261309L);
            return (DBAccessLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public LogBKPolicyMgr getLogBKPolicyMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getLogBKPolicyMgrAPI_2, null, 4198359925094272079L);
            return (LogBKPolicyMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public LogBackupMgr getLogBackupMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getLogBackupMgrAPI_3, null, -5707627292924030256L);
            return (LogBackupMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public LogFilterMgr getLogFilterMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getLogFilterMgrAPI_4, null, -2088306263149343286L);
            return (LogFilterMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public LoginLogMgr getLoginLogMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getLoginLogMgrAPI_5, null, -1770737126583305249L);
            return (LoginLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public SysLogMgr getSysLogMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getSysLogMgrAPI_6, null, 6860600288598511078L);
            return (SysLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TrapLogMgr getTrapLogMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getTrapLogMgrAPI_7, null, 1242375795155440672L);
            return (TrapLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * This is the last of the nine getters, and all share one shape: adding a LogMgr method here
     * needs a Method field, a lookup in the static block and a method like this.
     */
    public UserOPLogMgr getUserOPLogMgrAPI() throws RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_getUserOPLogMgrAPI_8, null, -2857493202763397586L);
            return (UserOPLogMgr) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
}
