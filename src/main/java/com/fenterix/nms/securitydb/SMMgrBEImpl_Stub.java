/*
 * Client-side proxy for SMMgr: each getter forwards the call through the RemoteRef it was built
 * with and casts the reply to the declared return type. The reflective Method objects for the
 * interface's methods are looked up once when the class initializes and shared by all instances.
 * Every call passes no arguments plus a fixed long that RemoteRef.invoke takes as the method's
 * hash, which must agree with the server for the call to be dispatched. Runtime and remote
 * exceptions pass through unchanged; other checked exceptions are wrapped in UnexpectedException
 * because the interface declares only RemoteException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.motree.MOTreeMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.UserSessionManager;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;

public final class SMMgrBEImpl_Stub extends RemoteStub implements SMMgr
{
    /**
     * Fixed serialization version; changing it on one side makes stubs serialized by the other
     * side fail to deserialize.
     */
    private static final long serialVersionUID = 2L;

    /**
     * One field per remote method, filled in by the static initializer and passed to ref.invoke to
     * name the method being called.
     */
    private static Method $method_getClientInfoMgr_0;

    private static Method $method_getHomeScrTitle_1;

    private static Method $method_getMODomainMgrAPI_2;

    private static Method $method_getMOTreeMgrAPI_3;

    private static Method $method_getMapUtilsAPI_4;

    private static Method $method_getPrivilegeMgrAPI_5;

    private static Method $method_getRoleMgrAPI_6;

    private static Method $method_getSMListenerMgrAPI_7;

    private static Method $method_getSessionInfoManager_8;

    private static Method $method_getUserGroupMgrAPI_9;

    private static Method $method_getUserSessionMgr_10;

    private static Method $method_getUsersMgrAPI_11;

    /**
     * Cache for the SMMgr Class object; the static initializer loads it through class$ on first
     * use and reuses it for the remaining lookups.
     */
    static Class class$com$fenterix$nms$securitydb$SMMgr;

    static
    {
        // A missing method on SMMgr turns into NoSuchMethodError, so the stub class fails to load
        // instead of failing later on a call; the null parameter type array selects the
        // no-argument overload.
        try
        {
            $method_getClientInfoMgr_0 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getClientInfoMgr",
                    (Class[]) null);
            $method_getHomeScrTitle_1 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getHomeScrTitle",
                    (Class[]) null);
            $method_getMODomainMgrAPI_2 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getMODomainMgrAPI",
                    (Class[]) null);
            $method_getMOTreeMgrAPI_3 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getMOTreeMgrAPI",
                    (Class[]) null);
            $method_getMapUtilsAPI_4 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getMapUtilsAPI",
                    (Class[]) null);
            $method_getPrivilegeMgrAPI_5 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getPrivilegeMgrAPI",
                    (Class[]) null);
            $method_getRoleMgrAPI_6 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getRoleMgrAPI",
                    (Class[]) null);
            $method_getSMListenerMgrAPI_7 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getSMListenerMgrAPI",
                    (Class[]) null);
            $method_getSessionInfoManager_8 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getSessionInfoManager",
                    (Class[]) null);
            $method_getUserGroupMgrAPI_9 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getUserGroupMgrAPI",
                    (Class[]) null);
            $method_getUserSessionMgr_10 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getUserSessionMgr",
                    (Class[]) null);
            $method_getUsersMgrAPI_11 = ((class$com$fenterix$nms$securitydb$SMMgr != null) ? class$com$fenterix$nms$securitydb$SMMgr
                    : (class$com$fenterix$nms$securitydb$SMMgr = class$("com.fenterix.nms.securitydb.SMMgr"))).getMethod("getUsersMgrAPI",
                    (Class[]) null);
        }
        catch (NoSuchMethodException e)
        {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the static initializer, which
     * cannot throw checked exceptions, can use it.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    /**
     * The RemoteRef passed here carries every call; the stub holds no other state per instance.
     */
    public SMMgrBEImpl_Stub(RemoteRef ref)
    {
        super(ref);
    }

    public ClientInfoMgr getClientInfoMgr()
            throws RemoteException
    {
        try
        {
            // The null argument array matches getClientInfoMgr taking no parameters; a result of
            // another type would fail the cast with ClassCastException.
            Object $result = ref.invoke(this, $method_getClientInfoMgr_0, null, 8394076343785583447L);
            return ((ClientInfoMgr) $result);
        }
        catch (RuntimeException e)
        {
            // Unchecked exceptions, including those raised by the server method and sent back,
            // pass through unchanged.
            throw e;
        }
        catch (RemoteException e)
        {
            // RemoteException, including connection and marshalling failures, is passed to the
            // caller as is.
            throw e;
        }
        catch (Exception e)
        {
            // Other checked exceptions cannot be declared by the interface, so they are wrapped
            // with the original as cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Hashtable getHomeScrTitle()
            throws RemoteException
    {
        try
        {
            // Returns a Hashtable deserialized from the server's reply, so changes to it on the
            // client do not reach the server.
            Object $result = ref.invoke(this, $method_getHomeScrTitle_1, null, -92527104645782749L);
            return ((Hashtable) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public MODomainMgr getMODomainMgrAPI()
            throws RemoteException
    {
        try
        {
            // The reply is the MODomainMgr exported by SMMgrBEImpl, so it arrives as a remote
            // stub.
            Object $result = ref.invoke(this, $method_getMODomainMgrAPI_2, null, -8275095325216386943L);
            return ((MODomainMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public MOTreeMgr getMOTreeMgrAPI()
            throws RemoteException
    {
        try
        {
            // Unlike SMMgrBEImpl's own method, this one declares RemoteException, as every call
            // through ref.invoke can fail remotely.
            Object $result = ref.invoke(this, $method_getMOTreeMgrAPI_3, null, -8960617633789018056L);
            return ((MOTreeMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public MapUtilsIntf getMapUtilsAPI()
            throws RemoteException
    {
        try
        {
            // May return null when the server has no map utilities; the cast of null succeeds, so
            // callers must check before use.
            Object $result = ref.invoke(this, $method_getMapUtilsAPI_4, null, -2245898162611908608L);
            return ((MapUtilsIntf) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public PrivilegeMgr getPrivilegeMgrAPI()
            throws RemoteException
    {
        try
        {
            // Each call makes a new round trip; the stub does not cache the returned manager.
            Object $result = ref.invoke(this, $method_getPrivilegeMgrAPI_5, null, -5143893150368866132L);
            return ((PrivilegeMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public RoleMgr getRoleMgrAPI()
            throws RemoteException
    {
        try
        {
            // Same dispatch pattern as the other getters, identified by its own Method field and
            // hash.
            Object $result = ref.invoke(this, $method_getRoleMgrAPI_6, null, -3597630621260580092L);
            return ((RoleMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SMListenerMgr getSMListenerMgrAPI()
            throws RemoteException
    {
        try
        {
            // Returns the listener manager the server took from SMListenerMgrImpl.getInstance()
            // and exported at start-up.
            Object $result = ref.invoke(this, $method_getSMListenerMgrAPI_7, null, -7431782237561886404L);
            return ((SMListenerMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SessionInfoManager getSessionInfoManager()
            throws RemoteException
    {
        try
        {
            // The server returns its SessionInfoManagerBEImpl, which wraps the user session
            // manager and was exported so the client gets a stub.
            Object $result = ref.invoke(this, $method_getSessionInfoManager_8, null, 4208656569579178731L);
            return ((SessionInfoManager) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UserGroupMgr getUserGroupMgrAPI()
            throws RemoteException
    {
        try
        {
            // Reaches the shared static instance on the server, so all clients see the same user
            // group manager.
            Object $result = ref.invoke(this, $method_getUserGroupMgrAPI_9, null, 4606816935689291766L);
            return ((UserGroupMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UserSessionManager getUserSessionMgr()
            throws RemoteException
    {
        try
        {
            // Gives access to the same session manager the server started in its constructor.
            Object $result = ref.invoke(this, $method_getUserSessionMgr_10, null, 675910659658689682L);
            return ((UserSessionManager) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UsersMgr getUsersMgrAPI()
            throws RemoteException
    {
        try
        {
            // Resolved through $method_getUsersMgrAPI_11, set in the static initializer like the
            // other Method fields.
            Object $result = ref.invoke(this, $method_getUsersMgrAPI_11, null, 7258280106871109784L);
            return ((UsersMgr) $result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
