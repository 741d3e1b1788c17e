/*
 * Forwards every ClientInfoMgr call across Java RMI through the RemoteRef given to the
 * constructor, so a client holding this object reaches the server-side implementation as if it
 * were local. A static initializer looks up one reflective Method per remote operation, once, when
 * the class loads. Each public method then passes that Method, its arguments and a fixed method
 * hash to ref.invoke, casts or unboxes the reply, and narrows exceptions to what the interface
 * declares. The class keeps no per-call state, so instances differ only in the reference they
 * wrap.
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

public final class ClientInfoFEImpl_Stub extends RemoteStub
    implements ClientInfoMgr
{
	/**
	 * Fixed serialization version, so a serialized stub is accepted by a matching class on the
	 * other side; changing it breaks deserialization against peers built with the old value.
	 */
	private static final long serialVersionUID = 2L;
    /**
     * Reflective handles for the remote operations, filled once by the static initializer and
     * shared by all instances; the numeric suffix is what tells the two setSecurityParams
     * overloads apart.
     */
    private static Method $method_getCustomMenuBar_0;
    private static Method $method_getMODPanelName_1;
    private static Method $method_getPropertyOfOption_2;
    private static Method $method_getSecurityParams_3;
    private static Method $method_getServerTime_4;
    private static Method $method_getSessionPopupMenu_5;
    private static Method $method_getTopoApiClassName_6;
    private static Method $method_isAllowSessionTimeoutCheck_7;
    private static Method $method_isCustomMenuEnabled_8;
    private static Method $method_isShowLogRefColumn_9;
    private static Method $method_isShowSessionType_10;
    private static Method $method_setSecurityParams_11;
    private static Method $method_setSecurityParams_12;
    private static Method $method_test_13;
    /**
     * Cache of Class objects used while resolving the Method handles; each stays null until the
     * static initializer first needs it, and is then reused for later lookups.
     */
    static Class class$com$fenterix$nms$securitydb$ClientInfoMgr = null;
    static Class class$com$fenterix$nms$securitydb$SecurityParams = null;
    static Class class$java$lang$String = null;

    static 
    {
        try
        {
            Class cl;
            // Each lookup repeats the null check so it can stand on its own, but after the first
            // one the cached ClientInfoMgr class is reused rather than loaded again.
            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            // getMethod with no parameter types finds the public no-argument method of that name;
            // the lookup runs against the interface, so the Method matches the signature the
            // remote side is called with.
            $method_getCustomMenuBar_0 = cl.getMethod("getCustomMenuBar");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getMODPanelName_1 = cl.getMethod("getMODPanelName");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getPropertyOfOption_2 = cl.getMethod("getPropertyOfOption");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getSecurityParams_3 = cl.getMethod("getSecurityParams");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getServerTime_4 = cl.getMethod("getServerTime");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getSessionPopupMenu_5 = cl.getMethod("getSessionPopupMenu");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_getTopoApiClassName_6 = cl.getMethod("getTopoApiClassName");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_isAllowSessionTimeoutCheck_7 = cl.getMethod("isAllowSessionTimeoutCheck");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_isCustomMenuEnabled_8 = cl.getMethod("isCustomMenuEnabled");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_isShowLogRefColumn_9 = cl.getMethod("isShowLogRefColumn");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_isShowSessionType_10 = cl.getMethod("isShowSessionType");

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            // Passing SecurityParams as the only parameter type selects the one-argument overload;
            // without the type list getMethod could not tell it from the two-argument form below.
            $method_setSecurityParams_11 = cl.getMethod("setSecurityParams", new Class[] { class$com$fenterix$nms$securitydb$SecurityParams != null ? class$com$fenterix$nms$securitydb$SecurityParams : (class$com$fenterix$nms$securitydb$SecurityParams = loadClass("com.fenterix.nms.securitydb.SecurityParams")) });

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            // The parameter order, String then SecurityParams, must match the interface
            // declaration exactly, or getMethod throws and class initialization fails.
            $method_setSecurityParams_12 = cl.getMethod("setSecurityParams", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$nms$securitydb$SecurityParams != null ? class$com$fenterix$nms$securitydb$SecurityParams : (class$com$fenterix$nms$securitydb$SecurityParams = loadClass("com.fenterix.nms.securitydb.SecurityParams")) });

            if((cl = class$com$fenterix$nms$securitydb$ClientInfoMgr) == null) { cl = class$com$fenterix$nms$securitydb$ClientInfoMgr = loadClass("com.fenterix.nms.securitydb.ClientInfoMgr"); }
            $method_test_13 = cl.getMethod("test");
        }
        catch(final NoSuchMethodException e)
        {
            // Turning the checked exception into an Error makes class initialization fail, so a
            // stub whose interface lacks one of these methods cannot be loaded at all, instead of
            // failing on some later call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /** Creates a new instance of ClientInfoFEImpl_Stub */
    public ClientInfoFEImpl_Stub(RemoteRef ref)
    {
        // The superclass keeps the RemoteRef as the protected field ref, which every method uses
        // to reach the server.
        super(ref);
    }

    /**
     * Resolves class names for the static initializer and turns ClassNotFoundException into
     * NoClassDefFoundError, because a static initializer cannot throw checked exceptions.
     */
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Hashtable getCustomMenuBar()
        throws RemoteException
    {
        try
        {
            // The argument array is null because the operation takes no parameters. The long is
            // the method hash RemoteRef.invoke uses to identify the operation, so it must agree
            // with what the server side expects for this exact signature.
            final Object result = ref.invoke(this, $method_getCustomMenuBar_0, null, -1961685668356433221L);
            // The reply is cast to the declared return type. A null reply returns null; an object
            // of another type raises ClassCastException, which the RuntimeException clause lets
            // through unchanged.
            return (Hashtable)result;
        }
        catch(final RuntimeException e)
        {
            // Runtime exceptions, including ones the server threw and RMI sent back, pass through
            // unwrapped, so callers see the original type.
            throw e;
        }
        catch(final RemoteException e)
        {
            // This clause must come before the generic Exception clause; otherwise
            // RemoteException, which the interface declares, would be wrapped in
            // UnexpectedException.
            throw e;
        }
        catch(final Exception e)
        {
            // Any other checked exception is outside the interface's throws clause, so it is
            // wrapped in UnexpectedException, itself a RemoteException, which keeps the declared
            // signature.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getMODPanelName()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_getMODPanelName_1, null, 1415849430146379758L);
            return (String)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Properties getPropertyOfOption()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_getPropertyOfOption_2, null, 6897056565405912150L);
            return (Properties)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SecurityParams getSecurityParams()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_getSecurityParams_3, null, 1719015402397846945L);
            return (SecurityParams)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long getServerTime()
        throws RemoteException
    {
        try
        {
            // Primitive results travel boxed: RMI hands back a Long here, which is unboxed below,
            // so a null reply would throw NullPointerException at the unboxing.
            final Object result = ref.invoke(this, $method_getServerTime_4, null, 7800110265884817733L);
            return ((Long)result).longValue();
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public List getSessionPopupMenu()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_getSessionPopupMenu_5, null, 9013918505669725193L);
            return (List)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getTopoApiClassName()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_getTopoApiClassName_6, null, -8915859380567580784L);
            return (String)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isAllowSessionTimeoutCheck()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_isAllowSessionTimeoutCheck_7, null, -5769527907037036620L);
            // The same boxing rule as getServerTime applies: the reply arrives as a Boolean and is
            // unboxed, so the server must not send null.
            return ((Boolean)result).booleanValue();
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isCustomMenuEnabled()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_isCustomMenuEnabled_8, null, 5342264494025482323L);
            return ((Boolean)result).booleanValue();
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isShowLogRefColumn()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_isShowLogRefColumn_9, null, 486766964209516241L);
            return ((Boolean)result).booleanValue();
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isShowSessionType()
        throws RemoteException
    {
        try
        {
            final Object result = ref.invoke(this, $method_isShowSessionType_10, null, -447290272467907565L);
            return ((Boolean)result).booleanValue();
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSecurityParams(final SecurityParams param)
        throws RemoteException
    {
        try
        {
            // The argument goes into a one-element array. Nothing is returned, so only an
            // exception signals failure. This hash differs from the two-argument overload's, which
            // is how the remote side tells the two apart.
            ref.invoke(this, $method_setSecurityParams_11, new Object[] { param }, 3759870521067075190L);
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setSecurityParams(final String key, final SecurityParams param)
        throws RemoteException
    {
        try
        {
            // The arguments go in the order key, param, matching the parameter types resolved for
            // this Method; swapping them would no longer fit the remote signature.
            ref.invoke(this, $method_setSecurityParams_12, new Object[] { key, param }, -2266278993093120530L);
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String test()
        throws RemoteException
    {
        try
        {
            // This follows the same pattern as the other no-argument getters: null arguments, the
            // method's own hash, and a String cast on the reply.
            final Object result = ref.invoke(this, $method_test_13, null, 8458333016746673636L);
            return (String)result;
        }
        catch(final RuntimeException e)
        {
            throw e;
        }
        catch(final RemoteException e)
        {
            throw e;
        }
        catch(final Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
