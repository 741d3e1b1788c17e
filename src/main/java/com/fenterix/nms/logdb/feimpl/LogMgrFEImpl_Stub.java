/*
 * Client-side proxy for LogMgr that turns each call into a remote invocation through the RemoteRef
 * held by RemoteStub. Each of the nine getters passes its reflected Method, no arguments and a
 * fixed long to ref.invoke. It then casts the returned object to the manager interface it
 * declares. The static initializer must resolve all nine Method objects from the LogMgr interface
 * before any call can work, and the stub is built around a RemoteRef supplied by the caller.
 * Runtime and remote exceptions reach the caller unchanged, while any other checked exception is
 * wrapped in UnexpectedException because none is declared.
 */
package com.fenterix.nms.logdb.feimpl;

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

public final class LogMgrFEImpl_Stub extends RemoteStub implements LogMgr {
    private static final long serialVersionUID = 2L;
    /**
     * Reflected LogMgr methods, filled once by the static initializer and shared by every
     * instance. Each is passed to ref.invoke together with the long constant used in its getter,
     * so a Method and its constant must stay paired.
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
     * Cache for the LogMgr Class object: the first lookup in the static initializer loads it by
     * name, and the remaining eight lookups reuse it.
     */
    static Class class$com$fenterix$nms$logdb$LogMgr;

    /**
     * Asks the remote LogMgr for its CmdLogMgr; the other eight getters follow the same pattern
     * with their own Method and constant.
     */
    public CmdLogMgr getCmdLogMgrAPI() throws RemoteException {
        try {
            // A null argument array is passed because the remote method takes no parameters. If
            // the remote side returns an object of another type, the cast below throws
            // ClassCastException.
            Object result = this.ref.invoke(this, $method_getCmdLogMgrAPI_0, null, 7200932398829637337L);
            return (CmdLogMgr) result;
        } catch (RuntimeException e) {
            // RuntimeException is caught first so that it passes through as is instead of being
            // wrapped by the final catch.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Only checked exceptions other than RemoteException reach this point, and the
            // interface method declares none of them, so they are wrapped in UnexpectedException,
            // a RemoteException subclass that the signature allows.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same pattern as getCmdLogMgrAPI, with its own Method and constant, casting the result to
     * DBAccessLogMgr.
     */
    public DBAccessLogMgr getDBAccessLogMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getDBAccessLogMgrAPI_1, null, 8431242028311261309L);
            return (DBAccessLogMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LogBKPolicyMgr getLogBKPolicyMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getLogBKPolicyMgrAPI_2, null, 4198359925094272079L);
            return (LogBKPolicyMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LogBackupMgr getLogBackupMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getLogBackupMgrAPI_3, null, -5707627292924030256L);
            return (LogBackupMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LogFilterMgr getLogFilterMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getLogFilterMgrAPI_4, null, -2088306263149343286L);
            return (LogFilterMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LoginLogMgr getLoginLogMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getLoginLogMgrAPI_5, null, -1770737126583305249L);
            return (LoginLogMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SysLogMgr getSysLogMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getSysLogMgrAPI_6, null, 6860600288598511078L);
            return (SysLogMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public TrapLogMgr getTrapLogMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getTrapLogMgrAPI_7, null, 1242375795155440672L);
            return (TrapLogMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UserOPLogMgr getUserOPLogMgrAPI() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getUserOPLogMgrAPI_8, null, -2857493202763397586L);
            return (UserOPLogMgr) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Binds the stub to the given remote reference, which RemoteStub keeps in the ref field used
     * by every getter.
     */
    public LogMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, an Error, so the
     * static initializer needs no ClassNotFoundException handler.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        try {
            // Each line reuses the cached LogMgr class when it is set and otherwise loads and
            // caches it; getMethod with an empty parameter array selects the no-argument method of
            // that name.
            $method_getCmdLogMgrAPI_0 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getCmdLogMgrAPI", new Class[0]);
            $method_getDBAccessLogMgrAPI_1 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getDBAccessLogMgrAPI", new Class[0]);
            $method_getLogBKPolicyMgrAPI_2 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogBKPolicyMgrAPI", new Class[0]);
            $method_getLogBackupMgrAPI_3 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogBackupMgrAPI", new Class[0]);
            $method_getLogFilterMgrAPI_4 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLogFilterMgrAPI", new Class[0]);
            $method_getLoginLogMgrAPI_5 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getLoginLogMgrAPI", new Class[0]);
            $method_getSysLogMgrAPI_6 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getSysLogMgrAPI", new Class[0]);
            $method_getTrapLogMgrAPI_7 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getTrapLogMgrAPI", new Class[0]);
            $method_getUserOPLogMgrAPI_8 = (class$com$fenterix$nms$logdb$LogMgr != null ? class$com$fenterix$nms$logdb$LogMgr : (class$com$fenterix$nms$logdb$LogMgr = class$("com.fenterix.nms.logdb.LogMgr"))).getMethod("getUserOPLogMgrAPI", new Class[0]);
        } catch (NoSuchMethodException e) {
            // A missing method becomes NoSuchMethodError, so the stub class fails to initialize as
            // a whole instead of failing later on a single call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
