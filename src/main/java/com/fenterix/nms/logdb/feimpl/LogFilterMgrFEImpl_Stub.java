/*
 * Client-side RMI proxy for LogFilterMgr. Each of the ten filter calls becomes RemoteRef.invoke on
 * the inherited ref, naming the LogFilterMgr interface Method and a fixed long method hash. The
 * static block resolves all ten Method objects when the class is initialized and caches the Class
 * objects it loads in static fields. Getters send no arguments and cast the returned Object to the
 * filter type. Setters send a one-element argument array and ignore the result. Every method
 * shares one exception rule: runtime and remote exceptions propagate unchanged, and any other
 * exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.filter.CmdLogFilter;
import com.fenterix.nms.logdb.filter.DBAccessLogFilter;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.TrapLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Extends RemoteStub so the inherited ref field carries every call. Implements LogFilterMgr so
 * callers can use it wherever a LogFilterMgr is expected.
 */
public final class LogFilterMgrFEImpl_Stub extends RemoteStub implements LogFilterMgr {

    /**
     * Serialized stubs deserialize only where this class has the same value.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Assigned once in the static block and never changed. Each method passes its own Method to
     * ref.invoke to say which remote method to run.
     */
    private static Method methodGetCmdLogFilter;
    private static Method methodGetDBAccessLogFilter;
    private static Method methodGetSysLogFilter;
    private static Method methodGetTrapLogFilter;
    private static Method methodGetUserOPLogFilter;
    private static Method methodSetCmdLogFilter;
    private static Method methodSetDBAccessLogFilter;
    private static Method methodSetSysLogFilter;
    private static Method methodSetTrapLogFilter;
    private static Method methodSetUserOPLogFilter;
    /**
     * Cache for the Class objects used in the static block, each loaded at most once. The ternary
     * in each lookup loads a class only while its field is still null.
     */
    static Class logFilterMgrClass;
    static Class cmdLogFilterClass;
    static Class dbAccessLogFilterClass;
    static Class sysLogFilterClass;
    static Class trapLogFilterClass;
    static Class userOPLogFilterClass;

    static {
        // Trace: the first line finds logFilterMgrClass null, so it calls classForName and stores
        // the result. The nine lookups after it find the field set and reuse it.
        try {
            methodGetCmdLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getCmdLogFilter");
            methodGetDBAccessLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getDBAccessLogFilter");
            methodGetSysLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getSysLogFilter");
            methodGetTrapLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getTrapLogFilter");
            methodGetUserOPLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getUserOPLogFilter");
            // For the setters, getMethod needs the exact parameter type as well as the name. Each
            // filter class is therefore loaded and cached the same way.
            methodSetCmdLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).
                getMethod("setCmdLogFilter", new Class[] {cmdLogFilterClass != null ? cmdLogFilterClass : (cmdLogFilterClass = classForName("com.fenterix.nms.logdb.filter.CmdLogFilter"))});
            methodSetDBAccessLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).
                getMethod("setDBAccessLogFilter", new Class[] {dbAccessLogFilterClass != null ? dbAccessLogFilterClass : (dbAccessLogFilterClass = classForName("com.fenterix.nms.logdb.filter.DBAccessLogFilter"))});
            methodSetSysLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).
                getMethod("setSysLogFilter", new Class[] {sysLogFilterClass != null ? sysLogFilterClass : (sysLogFilterClass = classForName("com.fenterix.nms.logdb.filter.SysLogFilter"))});
            methodSetTrapLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).
                getMethod("setTrapLogFilter", new Class[] {trapLogFilterClass != null ? trapLogFilterClass : (trapLogFilterClass = classForName("com.fenterix.nms.logdb.filter.TrapLogFilter"))});
            methodSetUserOPLogFilter = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = classForName("com.fenterix.nms.logdb.LogFilterMgr"))).
                getMethod("setUserOPLogFilter", new Class[] {userOPLogFilterClass != null ? userOPLogFilterClass : (userOPLogFilterClass = classForName("com.fenterix.nms.logdb.filter.UserOPLogFilter"))});
        } catch(NoSuchMethodException _ex) {
            // A missing method becomes an Error, so initialization of the class fails. Later
            // attempts to use the class then fail with NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    /**
     * ref must point at the exported server object, because every method below sends its call
     * through it.
     */
    public LogFilterMgrFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }
    /**
     * The checked ClassNotFoundException is turned into an Error because the static block may
     * throw only unchecked exceptions. The Error also carries only the message.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public CmdLogFilter getCmdLogFilter() throws RemoteException {
        try {
            // There is no argument array because the method takes no parameters. The long is the
            // method hash that invoke sends to identify the call.
            Object obj = ref.invoke(this, methodGetCmdLogFilter, null, -6357787207197383245L);
            // A null result passes the cast. A result of any other type throws ClassCastException,
            // which the RuntimeException clause below rethrows.
            return (CmdLogFilter) obj;
        } catch(RuntimeException runtimeexception) {
            // The unchecked exception is rethrown first, so the general Exception clause never
            // wraps it.
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            // RemoteException is checked and already declared, so it goes to the caller unchanged.
            // It has to be caught before Exception.
            throw remoteexception;
        } catch(Exception exception) {
            // Any other checked exception is wrapped. UnexpectedException is a RemoteException, so
            // the wrapper fits the declared throws clause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public DBAccessLogFilter getDBAccessLogFilter() throws RemoteException {
        try {
            // Same flow as getCmdLogFilter; only the Method, hash and cast type differ.
            Object obj = ref.invoke(this, methodGetDBAccessLogFilter, null, 3652677006096403294L);
            return (DBAccessLogFilter) obj;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public SysLogFilter getSysLogFilter() throws RemoteException {
        try {
            // The reply is cast to SysLogFilter. A wrong type from the server surfaces here as
            // ClassCastException.
            Object obj = ref.invoke(this, methodGetSysLogFilter, null, 8615889864892089132L);
            return (SysLogFilter) obj;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TrapLogFilter getTrapLogFilter() throws RemoteException {
        try {
            // No arguments are sent; the TrapLogFilter comes back as the invoke result.
            Object obj = ref.invoke(this, methodGetTrapLogFilter, null, -1468800707632787935L);
            return (TrapLogFilter) obj;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public UserOPLogFilter getUserOPLogFilter() throws RemoteException {
        try {
            // The UserOPLogFilter reply follows the same null and cast rules as the other getters.
            Object obj = ref.invoke(this, methodGetUserOPLogFilter, null, -198512603725025970L);
            return (UserOPLogFilter) obj;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setCmdLogFilter(CmdLogFilter cmdlogfilter) throws RemoteException {
        try {
            // The filter is sent as the only element of the argument array, matching the single
            // CmdLogFilter parameter of the Method. The returned Object is ignored.
            ref.invoke(this, methodSetCmdLogFilter, new Object[] {
                cmdlogfilter
            }, 5561937909757217891L);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setDBAccessLogFilter(DBAccessLogFilter dbaccesslogfilter) throws RemoteException {
        try {
            // The DBAccessLogFilter is the only argument, in the same one-element array form.
            ref.invoke(this, methodSetDBAccessLogFilter, new Object[] {
                dbaccesslogfilter
            }, 4574067598953617563L);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setSysLogFilter(SysLogFilter syslogfilter) throws RemoteException {
        try {
            // The SysLogFilter argument is passed as a one-element array, and the setter returns
            // nothing.
            ref.invoke(this, methodSetSysLogFilter, new Object[] {
                syslogfilter
            }, -6711487986080671764L);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setTrapLogFilter(TrapLogFilter traplogfilter) throws RemoteException {
        try {
            // The TrapLogFilter argument is sent the same way, and the invoke result is discarded.
            ref.invoke(this, methodSetTrapLogFilter, new Object[] {
                traplogfilter
            }, -3661604617435801668L);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setUserOPLogFilter(UserOPLogFilter useroplogfilter) throws RemoteException {
        try {
            // UserOPLogFilter is the last setter and follows the same send-and-ignore pattern,
            // with the same exception rule.
            ref.invoke(this, methodSetUserOPLogFilter, new Object[] {
                useroplogfilter
            }, 8474502613952742570L);
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(RemoteException remoteexception) {
            throw remoteexception;
        } catch(Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }
}
