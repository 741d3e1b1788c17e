/*
 * Forwards each ClientInfoMgr call across Java RMI. Every method hands its arguments to the
 * RemoteRef supplied at construction, which marshals them, runs the matching method on the server
 * and returns the unmarshalled result. When the class loads, a static initializer looks up the
 * reflective Method for each interface operation once and keeps it in a static field. Every call
 * passes that Method plus a fixed long hash to RemoteRef.invoke. Results come back as Object and
 * are cast or unboxed to the interface's return type, and failures are sorted so that only runtime
 * and remote exceptions reach the caller unchanged.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

/**
 * Instances hold no state of their own beyond the inherited ref, and all per-operation data lives
 * in static Method fields, so every stub instance shares the same lookups.
 */
public final class ClientInfoBEImpl_Stub
    extends RemoteStub
    implements ClientInfoMgr
{

    /**
     * The superclass stores this reference as ref, and every method below calls invoke on it, so
     * it fixes which remote object all calls reach.
     */
    public ClientInfoBEImpl_Stub(RemoteRef remoteref)
    {
        super(remoteref);
    }

    public Hashtable getCustomMenuBar()
        throws RemoteException
    {
        try
        {
            // A null argument array means the remote method takes no parameters. The trailing long
            // is the method hash that RemoteRef.invoke sends to name the operation, and it has to
            // agree with the hash the server computes for getCustomMenuBar, or the server cannot
            // match the call.
            Object obj = ref.invoke(this, methodGetCustomMenuBar, null, -1961685668356433221L);
            // The cast accepts a Hashtable or null; any other returned type raises
            // ClassCastException here, which the RuntimeException clause passes on.
            return (Hashtable)obj;
        }
        catch(RuntimeException exception)
        {
            // Runtime exceptions pass through untouched, whether raised locally or rethrown from
            // the server by invoke. This clause comes first so that the general Exception clause
            // below does not wrap them.
            throw exception;
        }
        catch(RemoteException exception)
        {
            // RemoteException is declared by the interface, so it is rethrown as is; it must be
            // caught before Exception because it is itself a checked Exception subclass.
            throw exception;
        }
        catch(Exception exception)
        {
            // Any other checked exception is not allowed by the interface's throws clause, so it
            // is wrapped in UnexpectedException, itself a RemoteException, with the original kept
            // as the cause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public String getMODPanelName()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetMODPanelName, null, 1415849430146379758L);
            return (String)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public Properties getPropertyOfOption()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetPropertyOfOption, null, 6897056565405912150L);
            return (Properties)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public SecurityParams getSecurityParams()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetSecurityParams, null, 1719015402397846945L);
            return (SecurityParams)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public long getServerTime()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetServerTime, null, 7800110265884817733L);
            // The server's long result arrives boxed as a Long; a null result would throw
            // NullPointerException on unboxing, which is passed on as a runtime exception.
            return ((Long)obj).longValue();
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public List getSessionPopupMenu()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetSessionPopupMenu, null, 9013918505669725193L);
            return (List)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public String getTopoApiClassName()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodGetTopoApiClassName, null, -8915859380567580784L);
            return (String)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean isAllowSessionTimeoutCheck()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodIsAllowSessionTimeoutCheck, null, -5769527907037036620L);
            // The boolean result arrives boxed as a Boolean and is unboxed here, so a null result
            // would fail with NullPointerException.
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean isCustomMenuEnabled()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodIsCustomMenuEnabled, null, 5342264494025482323L);
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean isShowLogRefColumn()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodIsShowLogRefColumn, null, 486766964209516241L);
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public boolean isShowSessionType()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodIsShowSessionType, null, -447290272467907565L);
            return ((Boolean)obj).booleanValue();
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setSecurityParams(SecurityParams securityparams)
        throws RemoteException
    {
        try
        {
            // The single argument is packed into a one-element array. The remote method returns
            // nothing, so the result of invoke is discarded.
            ref.invoke(this, methodSetSecurityParams, new Object[] {
                securityparams
            }, 3759870521067075190L);
            return;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void setSecurityParams(String sessionKey, SecurityParams securityparams)
        throws RemoteException
    {
        try
        {
            // Arguments go in the same order as the parameter list, key first. The separate Method
            // and hash keep this overload apart from the one-argument setSecurityParams on the
            // server.
            ref.invoke(this, methodSetSecurityParamsWithKey, new Object[] {
                sessionKey, securityparams
            }, -2266278993093120530L);
            return;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public String test()
        throws RemoteException
    {
        try
        {
            Object obj = ref.invoke(this, methodTest, null, 8458333016746673636L);
            return (String)obj;
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
        catch(RemoteException exception)
        {
            throw exception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, so the static initializer, which only catches NoSuchMethodException,
     * can call it without another catch clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fixes the serialized form's version, since RemoteStub is Serializable and stubs are passed
     * between JVMs.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Each Method field is set once by the static initializer and read by exactly one stub method,
     * and nothing reassigns it afterwards.
     */
    private static Method methodGetCustomMenuBar;
    private static Method methodGetMODPanelName;
    private static Method methodGetPropertyOfOption;
    private static Method methodGetSecurityParams;
    private static Method methodGetServerTime;
    private static Method methodGetSessionPopupMenu;
    private static Method methodGetTopoApiClassName;
    private static Method methodIsAllowSessionTimeoutCheck;
    private static Method methodIsCustomMenuEnabled;
    private static Method methodIsShowLogRefColumn;
    private static Method methodIsShowSessionType;
    private static Method methodSetSecurityParams;
    private static Method methodSetSecurityParamsWithKey;
    private static Method methodTest;
    /**
     * These Class objects are cached lazily: each is filled the first time the static initializer
     * needs it, and later lookups reuse it instead of calling classForName again.
     */
    static Class clientInfoMgrClass;
    static Class securityParamsClass;
    static Class stringClass;

    static
    {
        try
        {
            // Every lookup below repeats this null check, but only the first actually loads the
            // interface; each later line finds the cached Class.
            Class mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetCustomMenuBar = mgr.getMethod("getCustomMenuBar");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetMODPanelName = mgr.getMethod("getMODPanelName");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetPropertyOfOption = mgr.getMethod("getPropertyOfOption");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetSecurityParams = mgr.getMethod("getSecurityParams");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetServerTime = mgr.getMethod("getServerTime");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetSessionPopupMenu = mgr.getMethod("getSessionPopupMenu");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodGetTopoApiClassName = mgr.getMethod("getTopoApiClassName");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodIsAllowSessionTimeoutCheck = mgr.getMethod("isAllowSessionTimeoutCheck");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodIsCustomMenuEnabled = mgr.getMethod("isCustomMenuEnabled");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodIsShowLogRefColumn = mgr.getMethod("isShowLogRefColumn");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodIsShowSessionType = mgr.getMethod("isShowSessionType");
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            // The one-argument and two-argument setSecurityParams overloads share a name, so
            // getMethod is given a parameter type array to pick each one; for this overload the
            // array holds SecurityParams only.
            Class paramType = securityParamsClass != null ? securityParamsClass : (securityParamsClass = classForName("com.fenterix.nms.securitydb.SecurityParams"));
            methodSetSecurityParams = mgr.getMethod("setSecurityParams", new Class[] {
                paramType
            });
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            // String is resolved by name like the other types and cached in stringClass. The array
            // order of key, then params, matches the two-argument overload's signature.
            Class keyType = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
            paramType = securityParamsClass != null ? securityParamsClass : (securityParamsClass = classForName("com.fenterix.nms.securitydb.SecurityParams"));
            methodSetSecurityParamsWithKey = mgr.getMethod("setSecurityParams", new Class[] {
                keyType, paramType
            });
            mgr = clientInfoMgrClass != null ? clientInfoMgrClass : (clientInfoMgrClass = classForName("com.fenterix.nms.securitydb.ClientInfoMgr"));
            methodTest = mgr.getMethod("test");
        }
        catch(NoSuchMethodException nosuchmethodexception)
        {
            // If the interface lacks any listed method, loading the class fails with
            // NoSuchMethodError, so no stub with an unset Method field can be built. The message
            // of the original exception is not carried over.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
