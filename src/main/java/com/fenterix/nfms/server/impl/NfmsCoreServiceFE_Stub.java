/*
 * Client-side proxy for INfmsCoreService. Each method forwards its call through the inherited
 * RemoteRef to the server object and casts the returned Object to the declared type. Calls without
 * arguments pass a null argument array, and getClientConfigure passes a one-element array. Each
 * call uses a Method looked up once by reflection in the static initializer, plus a fixed long
 * that RemoteRef.invoke takes as the operation identifier. Runtime and remote exceptions pass
 * through unchanged. Any other checked exception is wrapped in UnexpectedException, because the
 * interface methods declare only RemoteException.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class NfmsCoreServiceFE_Stub extends RemoteStub
    implements INfmsCoreService
{
  
    /**
     * RemoteStub keeps the given reference in its ref field, and every method below invokes
     * through it, so all calls go to whatever server object this reference designates.
     */
    public NfmsCoreServiceFE_Stub(RemoteRef ref)
    {
        super(ref);
    }
    
    public String getAboutInfo()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            // The long is the operation identifier for getAboutInfoMethod. Each method in this
            // class uses its own distinct value, and a value must stay paired with its Method
            // rather than be moved to another call.
            Object result = ref.invoke(this, getAboutInfoMethod, args, 94743928064008450L);
            // A null remote result is returned as null. A result of another type throws
            // ClassCastException, which the RuntimeException clause below rethrows unchanged.
            return (String)result;
        }
        catch(RuntimeException e)
        {
            // Unchecked failures, including a failed cast, reach the caller as they are.
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            // UnexpectedException is a RemoteException subtype, so callers only ever need to
            // handle RemoteException for checked failures.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ClientConfigure getClientConfigure(String param)
        throws RemoteException
    {
        try
        {
            // Argument order must match getClientConfigureMethod, which was resolved with a single
            // String parameter; a null param is still sent as one null element.
            Object args[] = {
                param
            };
            Object result = ref.invoke(this, getClientConfigureMethod, args, 820189251935844965L);
            return (ClientConfigure)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public IDownloadService getDownloadService()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            Object result = ref.invoke(this, getDownloadServiceMethod, args, 2962430045925991564L);
            // The server's returned object must implement IDownloadService for this cast to
            // succeed. The other service getters follow the same pattern with their own Method,
            // identifier and cast type.
            return (IDownloadService)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public String getFileSep()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            Object result = ref.invoke(this, getFileSepMethod, args, -3499900955910776018L);
            return (String)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public IManualExecuteService getManualExecuteService()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            Object result = ref.invoke(this, getManualExecuteServiceMethod, args, 2173374123696566179L);
            return (IManualExecuteService)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ITaskManager getTaskManager()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            Object result = ref.invoke(this, getTaskManagerMethod, args, 1626877929711345401L);
            return (ITaskManager)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public ITopoMapService getTopoMapService()
        throws RemoteException
    {
        try
        {
            Object args[] = null;
            Object result = ref.invoke(this, getTopoMapServiceMethod, args, -8042830090343198522L);
            return (ITopoMapService)result;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Loads a class by name for the static initializer. It turns the checked
     * ClassNotFoundException into NoClassDefFoundError, which can be thrown from static code
     * without a throws clause.
     */
    static Class class$(String className)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }
    
    /**
     * Reflective handles for the remote methods, set once during class initialization and read on
     * every call as the operation passed to RemoteRef.invoke.
     */
    private static Method getAboutInfoMethod;
    private static Method getClientConfigureMethod;
    private static Method getDownloadServiceMethod;
    private static Method getFileSepMethod;
    private static Method getManualExecuteServiceMethod;
    private static Method getTaskManagerMethod;
    private static Method getTopoMapServiceMethod;
    /**
     * Fixed serialization version for this Serializable stub; changing it stops stubs written with
     * the old value from deserializing.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Lazily filled Class cache: each use checks for null, loads through class$ once, and stores
     * the result for later lookups.
     */
    static Class class$com$fenterix$nfms$server$INfmsCoreService; /* synthetic class */
    static Class class$java$lang$String; /* synthetic class */

    /**
     * Runs when the class loads, so every later call finds its Method already resolved.
     */
    static 
    {
        try
        {
            getAboutInfoMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getAboutInfo", new Class[0]);
            // getClientConfigure is looked up with one String parameter, so the interface method
            // must take exactly that signature.
            getClientConfigureMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getClientConfigure", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
            getDownloadServiceMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getDownloadService", new Class[0]);
            getFileSepMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getFileSep", new Class[0]);
            getManualExecuteServiceMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getManualExecuteService", new Class[0]);
            getTaskManagerMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getTaskManager", new Class[0]);
            getTopoMapServiceMethod = (class$com$fenterix$nfms$server$INfmsCoreService != null ? class$com$fenterix$nfms$server$INfmsCoreService : (class$com$fenterix$nfms$server$INfmsCoreService = class$("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getTopoMapService", new Class[0]);
            
        }
        catch(NoSuchMethodException e)
        {
            // If the interface lacks any looked-up method, class initialization fails here and no
            // instance of the stub can be created.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
