/*
 * Client-side proxy that forwards every LogFilterMgr call over RMI through the inherited RemoteRef
 * field ref. Each call passes a reflected interface Method, an argument array (null for the
 * getters) and a per-method long hash. The static initializer resolves all ten Method objects at
 * class load, before any instance can make a call. Getters cast the returned Object to the
 * expected filter type, while setters discard the result. Runtime and remote exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException, because
 * these methods declare only RemoteException.
 */
package com.fenterix.nms.logdb.impl;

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
 * Extending RemoteStub supplies the protected ref field through which all the methods below
 * invoke, and makes the stub serializable so it can be passed between hosts.
 */
public final class LogFilterMgrBEImpl_Stub
        extends RemoteStub
        implements LogFilterMgr
{

    /**
     * The RemoteRef handed to RemoteStub becomes the shared ref for every call on this instance;
     * it designates the exported server object that the calls reach.
     */
    public LogFilterMgrBEImpl_Stub(RemoteRef remoteref)
    {
        super(remoteref);
    }

    public CmdLogFilter getCmdLogFilter()
            throws RemoteException
    {
        try
        {
            // A null argument array means the remote method takes no parameters; the long is the
            // hash sent alongside the Method to identify getCmdLogFilter, and each method in this
            // class uses its own distinct value.
            Object obj = ref.invoke(this, getCmdLogFilterMethod, null, -6357787207197383245L);
            // If the server returns another type, the cast throws ClassCastException, which the
            // RuntimeException branch rethrows as is; a null result passes through as null.
            return (CmdLogFilter) obj;
        }
        catch (RuntimeException runtimeexception)
        {
            // Runtime exceptions are caught first so that the generic Exception branch below never
            // wraps them.
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            // RemoteException is a checked Exception, so this branch must come before the generic
            // one for network and server failures to reach the caller with their original type.
            throw remoteexception;
        }
        catch (Exception exception)
        {
            // Any other checked exception raised by invoke cannot be thrown from a method
            // declaring only RemoteException, so it is wrapped; UnexpectedException is itself a
            // RemoteException and keeps the original as its cause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public DBAccessLogFilter getDBAccessLogFilter()
            throws RemoteException
    {
        try
        {
            // Same call pattern as getCmdLogFilter, with its own Method and hash and a cast to
            // DBAccessLogFilter.
            Object obj = ref.invoke(this, getDBAccessLogFilterMethod, null, 3652677006096403294L);
            return (DBAccessLogFilter) obj;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public SysLogFilter getSysLogFilter()
            throws RemoteException
    {
        try
        {
            // Same call pattern, with a cast to SysLogFilter.
            Object obj = ref.invoke(this, getSysLogFilterMethod, null, 8615889864892089132L);
            return (SysLogFilter) obj;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TrapLogFilter getTrapLogFilter()
            throws RemoteException
    {
        try
        {
            // Same call pattern, with a cast to TrapLogFilter.
            Object obj = ref.invoke(this, getTrapLogFilterMethod, null, -1468800707632787935L);
            return (TrapLogFilter) obj;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public UserOPLogFilter getUserOPLogFilter()
            throws RemoteException
    {
        try
        {
            // Same call pattern, with a cast to UserOPLogFilter.
            Object obj = ref.invoke(this, getUserOPLogFilterMethod, null, -198512603725025970L);
            return (UserOPLogFilter) obj;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setCmdLogFilter(CmdLogFilter cmdlogfilter)
            throws RemoteException
    {
        try
        {
            // The filter is sent as the only element of the argument array, matching the single
            // parameter that the static initializer looked up; a null filter travels as a null
            // element.
            ref.invoke(this, setCmdLogFilterMethod, new Object[]{cmdlogfilter}, 5561937909757217891L);
            // The Object returned by invoke is ignored because the remote method is void.
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setDBAccessLogFilter(DBAccessLogFilter dbaccesslogfilter)
            throws RemoteException
    {
        try
        {
            // Same pattern as setCmdLogFilter, sending the DBAccessLogFilter argument.
            ref.invoke(this, setDBAccessLogFilterMethod, new Object[]{dbaccesslogfilter}, 4574067598953617563L);
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setSysLogFilter(SysLogFilter syslogfilter)
            throws RemoteException
    {
        try
        {
            // Same pattern, sending the SysLogFilter argument.
            ref.invoke(this, setSysLogFilterMethod, new Object[]{syslogfilter}, -6711487986080671764L);
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setTrapLogFilter(TrapLogFilter traplogfilter)
            throws RemoteException
    {
        try
        {
            // Same pattern, sending the TrapLogFilter argument.
            ref.invoke(this, setTrapLogFilterMethod, new Object[]{traplogfilter}, -3661604617435801668L);
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setUserOPLogFilter(UserOPLogFilter useroplogfilter)
            throws RemoteException
    {
        try
        {
            // Same pattern, sending the UserOPLogFilter argument.
            ref.invoke(this, setUserOPLogFilterMethod, new Object[]{useroplogfilter}, 8474502613952742570L);
            return;
        }
        catch (RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch (RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch (Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * ternary lookups in the static initializer can load classes inline without catching it; only
     * the message is kept.
     */
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fixes the serialized-form version of this stub, which is written out whenever the stub is
     * passed by value.
     */
    private static final long serialVersionUID = 2L;
    /**
     * The Method handles are shared by all instances and set once in the static block; invoke uses
     * them to say which interface method is called.
     */
    private static Method getCmdLogFilterMethod;
    private static Method getDBAccessLogFilterMethod;
    private static Method getSysLogFilterMethod;
    private static Method getTrapLogFilterMethod;
    private static Method getUserOPLogFilterMethod;
    private static Method setCmdLogFilterMethod;
    private static Method setDBAccessLogFilterMethod;
    private static Method setSysLogFilterMethod;
    private static Method setTrapLogFilterMethod;
    private static Method setUserOPLogFilterMethod;
    /**
     * Class objects are cached lazily by the ternaries in the static block, so each type is loaded
     * at most once; these fields are package-visible, not private.
     */
    static Class logFilterMgrClass;
    static Class cmdLogFilterClass;
    static Class dbAccessLogFilterClass;
    static Class sysLogFilterClass;
    static Class trapLogFilterClass;
    static Class userOPLogFilterClass;

    /**
     * Runs once per class load, before any constructor; if it fails, the class cannot be used at
     * all.
     */
    static
    {
        try
        {
            // On this first line logFilterMgrClass is still null, so class$ loads it; every later
            // line reuses the cached Class through the non-null branch of the same ternary.
            getCmdLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getCmdLogFilter", new Class[0]);
            getDBAccessLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getDBAccessLogFilter", new Class[0]);
            getSysLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getSysLogFilter", new Class[0]);
            getTrapLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getTrapLogFilter", new Class[0]);
            getUserOPLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("getUserOPLogFilter", new Class[0]);
            // getMethod matches parameter types exactly, so the parameter Class must be the same
            // filter type declared by setCmdLogFilter in LogFilterMgr.
            setCmdLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("setCmdLogFilter", new Class[]{cmdLogFilterClass != null ? cmdLogFilterClass : (cmdLogFilterClass = class$("com.fenterix.nms.logdb.filter.CmdLogFilter"))});
            setDBAccessLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("setDBAccessLogFilter", new Class[]{dbAccessLogFilterClass != null ? dbAccessLogFilterClass : (dbAccessLogFilterClass = class$("com.fenterix.nms.logdb.filter.DBAccessLogFilter"))});
            setSysLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("setSysLogFilter", new Class[]{sysLogFilterClass != null ? sysLogFilterClass : (sysLogFilterClass = class$("com.fenterix.nms.logdb.filter.SysLogFilter"))});
            setTrapLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("setTrapLogFilter", new Class[]{trapLogFilterClass != null ? trapLogFilterClass : (trapLogFilterClass = class$("com.fenterix.nms.logdb.filter.TrapLogFilter"))});
            setUserOPLogFilterMethod = (logFilterMgrClass != null ? logFilterMgrClass : (logFilterMgrClass = class$("com.fenterix.nms.logdb.LogFilterMgr"))).getMethod("setUserOPLogFilter", new Class[]{userOPLogFilterClass != null ? userOPLogFilterClass : (userOPLogFilterClass = class$("com.fenterix.nms.logdb.filter.UserOPLogFilter"))});
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            // The detail of the NoSuchMethodException is dropped, and the error aborts class
            // initialization, so every later use of the stub fails as well.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
