/*
 * Client-side proxy for LoginLogMgr: log, getLog and getLogNum each pack their arguments into an
 * Object array, pass it with a Method object and a fixed hash to RemoteRef.invoke, and cast the
 * reply. The static initializer looks up all three Methods on LoginLogMgr with their exact
 * parameter types, caching the three Class objects it needs in static fields. SQLException from
 * the server passes through unchanged, as do runtime and remote exceptions; other checked
 * exceptions become UnexpectedException.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.LoginLogMgr;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;

public final class LoginLogMgrBEImpl_Stub extends RemoteStub implements LoginLogMgr {
    private static final long serialVersionUID = 2;
    private static Method $method_getLog_1;
    private static Method $method_getLogNum_2;
    private static Method $method_log_0;
    /**
     * These Class caches are filled lazily by the lookups below; LoginLogConditions and LoginLog
     * are needed as parameter types for getMethod.
     */
    static Class class$com$fenterix$nms$logdb$LoginLogMgr;
    static Class class$com$fenterix$nms$logdb$LoginLogConditions;
    static Class class$com$fenterix$nms$logdb$LoginLog;

    static {
        try {
            // Integer.TYPE is the Class for primitive int, so this matches
            // getLog(LoginLogConditions, int, int) exactly; Integer.class would find no method and
            // fail initialization.
            $method_getLog_1 = (class$com$fenterix$nms$logdb$LoginLogMgr != null ? class$com$fenterix$nms$logdb$LoginLogMgr : (class$com$fenterix$nms$logdb$LoginLogMgr = loadClass("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("getLog", (class$com$fenterix$nms$logdb$LoginLogConditions != null ? class$com$fenterix$nms$logdb$LoginLogConditions : (class$com$fenterix$nms$logdb$LoginLogConditions = loadClass("com.fenterix.nms.logdb.LoginLogConditions"))), Integer.TYPE, Integer.TYPE);
            $method_getLogNum_2 = (class$com$fenterix$nms$logdb$LoginLogMgr != null ? class$com$fenterix$nms$logdb$LoginLogMgr : (class$com$fenterix$nms$logdb$LoginLogMgr = loadClass("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("getLogNum", (class$com$fenterix$nms$logdb$LoginLogConditions != null ? class$com$fenterix$nms$logdb$LoginLogConditions : (class$com$fenterix$nms$logdb$LoginLogConditions = loadClass("com.fenterix.nms.logdb.LoginLogConditions"))));
            $method_log_0 = (class$com$fenterix$nms$logdb$LoginLogMgr != null ? class$com$fenterix$nms$logdb$LoginLogMgr : (class$com$fenterix$nms$logdb$LoginLogMgr = loadClass("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("log", (class$com$fenterix$nms$logdb$LoginLog != null ? class$com$fenterix$nms$logdb$LoginLog : (class$com$fenterix$nms$logdb$LoginLog = loadClass("com.fenterix.nms.logdb.LoginLog"))));
        } catch (NoSuchMethodException e) {
            // If any signature on LoginLogMgr changes without a matching change to this block,
            // class initialization stops here and the stub cannot be used.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public LoginLogMgrBEImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    public List getLog(LoginLogConditions loginLogConditions, int startRecord, int recordNum) throws RemoteException, SQLException {
        try {
            // The two ints are boxed because invoke takes an Object array, and the array order
            // must match the parameter order of the Method.
            Object object = this.ref.invoke(this, $method_getLog_1, new Object[]{loginLogConditions, new Integer(startRecord), new Integer(recordNum)}, 9041365292692473390L);
            return (List) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (SQLException sQLException) {
            throw sQLException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public int getLogNum(LoginLogConditions loginLogConditions) throws RemoteException, SQLException {
        try {
            Object object = this.ref.invoke(this, $method_getLogNum_2, new Object[]{loginLogConditions}, -7981445644745373113L);
            // The reply arrives as an Integer and is unboxed to the int result.
            return (Integer) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (SQLException sQLException) {
            throw sQLException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public LoginLog log(LoginLog loginLog) throws RemoteException, SQLException {
        try {
            // The result is the LoginLog the remote log method returns; LoginLogMgrBEImpl.log
            // returns its argument with the new ID set.
            Object object = this.ref.invoke(this, $method_log_0, new Object[]{loginLog}, 6863484031734912247L);
            return (LoginLog) object;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (SQLException sQLException) {
            throw sQLException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
}
