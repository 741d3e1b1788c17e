/*
 * Client-side proxy for LoginLogMgr that sends getLog, getLogNum and log through the RemoteRef
 * inherited from RemoteStub. Each method boxes its arguments into an Object array and invokes the
 * reflected Method resolved by the static initializer, together with a fixed long. It then
 * converts the result back to the declared return type. SQLException raised on the remote side is
 * rethrown as declared, and any other undeclared checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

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

public final class LoginLogMgrFEImpl_Stub extends RemoteStub implements LoginLogMgr {
    private static final long serialVersionUID = 2L;
    /**
     * Resolved once in the static initializer and shared by all instances; each is paired with the
     * long constant in its own method.
     */
    private static Method getLogMethod;
    private static Method getLogNumMethod;
    private static Method logMethod;
    /**
     * Class objects loaded by name in the static initializer and cached, so repeated lookups reuse
     * them.
     */
    static Class loginLogMgrClass;
    static Class loginLogConditionsClass;
    static Class loginLogClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public List getLog(LoginLogConditions condition, int startrecord, int recordnum) throws RemoteException, SQLException {
        try {
            // The int parameters are boxed as Integer because invoke takes an Object array; they
            // correspond to the Integer.TYPE parameters used to resolve getLogMethod.
            Object result = this.ref.invoke(this, getLogMethod, new Object[]{condition, new Integer(startrecord), new Integer(recordnum)}, 9041365292692473390L);
            return (List) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            // SQLException is declared by the interface method, so it is passed through rather
            // than wrapped below.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getLogNum(LoginLogConditions condition) throws RemoteException, SQLException {
        try {
            Object result = this.ref.invoke(this, getLogNumMethod, new Object[]{condition}, -7981445644745373113L);
            // The remote int comes back boxed as an Integer; a null or non-Integer result throws
            // here.
            return ((Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LoginLog log(LoginLog loginLog) throws RemoteException, SQLException {
        try {
            Object result = this.ref.invoke(this, logMethod, new Object[]{loginLog}, 6863484031734912247L);
            return (LoginLog) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public LoginLogMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    static {
        try {
            // getMethod needs exact parameter types, so getLog is resolved with LoginLogConditions
            // and two primitive int types. A signature change in LoginLogMgr makes this throw
            // NoSuchMethodException, and the class then fails to initialize.
            getLogMethod = (loginLogMgrClass != null ? loginLogMgrClass : (loginLogMgrClass = classForName("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("getLog", new Class[]{loginLogConditionsClass != null ? loginLogConditionsClass : (loginLogConditionsClass = classForName("com.fenterix.nms.logdb.LoginLogConditions")), Integer.TYPE, Integer.TYPE});
            getLogNumMethod = (loginLogMgrClass != null ? loginLogMgrClass : (loginLogMgrClass = classForName("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("getLogNum", new Class[]{loginLogConditionsClass != null ? loginLogConditionsClass : (loginLogConditionsClass = classForName("com.fenterix.nms.logdb.LoginLogConditions"))});
            logMethod = (loginLogMgrClass != null ? loginLogMgrClass : (loginLogMgrClass = classForName("com.fenterix.nms.logdb.LoginLogMgr"))).getMethod("log", new Class[]{loginLogClass != null ? loginLogClass : (loginLogClass = classForName("com.fenterix.nms.logdb.LoginLog"))});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
