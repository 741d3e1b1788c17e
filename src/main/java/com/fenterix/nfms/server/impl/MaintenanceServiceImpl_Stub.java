/*
 * Client-side Java RMI proxy for the maintenance service: each method forwards its call through
 * the RemoteRef inherited from RemoteStub to the remote object and hands back the result. A call
 * passes the reflected interface Method, an argument array (null when the method takes none) and a
 * fixed long method hash to RemoteRef.invoke, then casts the returned Object to the declared
 * return type. The reflected Methods live in static fields filled once by the static initializer,
 * which looks them up on IMaintenanceService and loads each needed class lazily into a static
 * Class field. Every method rethrows RuntimeException and RemoteException unchanged and wraps any
 * other exception in UnexpectedException.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.view.backup.clearance.IStatusChangedListener;
import com.fenterix.nfms.core.ftpconfig.FTPConfigContext;
import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.core.job.clearance.ClearanceContext;
import com.fenterix.nfms.core.retry.RetryContext;
import com.fenterix.nfms.core.timeout.TimeoutContext;
import com.fenterix.nfms.server.IMaintenanceService;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Serializable through RemoteStub, so an instance can be passed between JVMs; it declares no
 * instance fields, so its only per-instance state is the RemoteRef held by the superclass.
 */
public final class MaintenanceServiceImpl_Stub
    extends RemoteStub
    implements IMaintenanceService, Remote
{

    /**
     * The RemoteRef given here is stored by RemoteObject as ref, and every method below reaches
     * the server through it.
     */
    public MaintenanceServiceImpl_Stub(RemoteRef remoteref)
    {
        super(remoteref);
    }

    public ClearanceContext getClearanceContext()
        throws RemoteException
    {
        try
        {
            // No parameters, so the argument array is null; the long is the RMI method hash for
            // getClearanceContext, which identifies the method to the remote side and so must stay
            // matched to that method's signature.
            Object result = super.ref.invoke(this, getClearanceContextMethod, null, 2387461355786051767L);
            // The cast sits inside the try, so a reply of another type raises ClassCastException,
            // which leaves unchanged through the RuntimeException branch below; a null reply is
            // returned as null.
            return (ClearanceContext)result;
        }
        catch(RuntimeException runtimeexception)
        {
            // Unchecked exceptions, whether thrown by the remote implementation or during the
            // call, reach the caller as they are rather than wrapped.
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            // Covers communication and marshalling failures as well as any RemoteException raised
            // on the server, and is the only checked exception this method declares.
            throw remoteexception;
        }
        catch(Exception exception)
        {
            // Any other checked exception could not pass the throws clause, so it is wrapped in
            // UnexpectedException, a RemoteException subclass, with the original kept as its
            // cause.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public FTPConfigContext getFTPConfigContext()
        throws RemoteException
    {
        try
        {
            // Each method pairs its own Method field with its own hash, so both must be changed
            // together if the interface method's signature changes.
            Object result = super.ref.invoke(this, getFTPConfigContextMethod, null, 8650473498402937389L);
            return (FTPConfigContext)result;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public RetryContext getRetryContext()
        throws RemoteException
    {
        try
        {
            // A negative value is normal here: the method hash is a 64-bit number derived from the
            // method's name and descriptor, and its sign carries no meaning.
            Object result = super.ref.invoke(this, getRetryContextMethod, null, -5271517410580180595L);
            return (RetryContext)result;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public String getRootLocation()
        throws RemoteException
    {
        try
        {
            // A String reply is cast like the context objects are; a null from the server comes
            // back as null without error.
            Object result = super.ref.invoke(this, getRootLocationMethod, null, -3143416290495850435L);
            return (String)result;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TFTPConfigContext getTFTPConfigContext()
        throws RemoteException
    {
        try
        {
            Object result = super.ref.invoke(this, getTFTPConfigContextMethod, null, 2463470063500603652L);
            return (TFTPConfigContext)result;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TimeoutContext getTimeoutContext()
        throws RemoteException
    {
        try
        {
            // The stub caches no results, so every call to any getter here makes its own network
            // round trip to the server.
            Object result = super.ref.invoke(this, getTimeoutContextMethod, null, -2294483352716539666L);
            return (TimeoutContext)result;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void registryStatusChangedListener(String listenerId, IStatusChangedListener istatuschangedlistener)
        throws RemoteException
    {
        try
        {
            // Arguments go in the same order as the parameter types used to look up
            // registryStatusChangedListenerMethod in the static block, String first and listener
            // second.
            super.ref.invoke(this, registryStatusChangedListenerMethod, new Object[] {
                listenerId, istatuschangedlistener
            }, -9178513811102937784L);
            // The value from invoke is ignored for void methods; reaching this return means the
            // remote call completed without throwing.
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void removeStatusChangedListener(String listenerId)
        throws RemoteException
    {
        try
        {
            // A one-element array is built even for a single argument, because invoke takes all
            // arguments as an Object array.
            super.ref.invoke(this, removeStatusChangedListenerMethod, new Object[] {
                listenerId
            }, -510948824848424693L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveClearanceContext(ClearanceContext clearancecontext)
        throws RemoteException
    {
        try
        {
            // Each save method sends its one argument in a new Object array, paired with its own
            // Method and hash, and discards whatever invoke returns.
            super.ref.invoke(this, saveClearanceContextMethod, new Object[] {
                clearancecontext
            }, 692885459856257324L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveFTPConfigContext(FTPConfigContext ftpconfigcontext)
        throws RemoteException
    {
        try
        {
            super.ref.invoke(this, saveFTPConfigContextMethod, new Object[] {
                ftpconfigcontext
            }, 3110751219382854744L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveRetryContext(RetryContext retrycontext)
        throws RemoteException
    {
        try
        {
            // Since nothing is returned, a failure on the server can only reach the caller as one
            // of the exceptions handled below.
            super.ref.invoke(this, saveRetryContextMethod, new Object[] {
                retrycontext
            }, -7075618939182999971L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveRootLocation(String rootLocation)
        throws RemoteException
    {
        try
        {
            // A null root location is sent as null; whether the server method accepts it is not
            // checked here.
            super.ref.invoke(this, saveRootLocationMethod, new Object[] {
                rootLocation
            }, -3359017750112424758L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveTFTPConfigContext(TFTPConfigContext tftpconfigcontext)
        throws RemoteException
    {
        try
        {
            super.ref.invoke(this, saveTFTPConfigContextMethod, new Object[] {
                tftpconfigcontext
            }, 3384937081950099740L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void saveTimeoutContext(TimeoutContext timeoutcontext)
        throws RemoteException
    {
        try
        {
            super.ref.invoke(this, saveTimeoutContextMethod, new Object[] {
                timeoutcontext
            }, 1795788996465797997L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void stopClearance()
        throws RemoteException
    {
        try
        {
            // Takes no arguments, so the array is null like the getters'; RMI invocation is
            // synchronous, so this returns only after the remote call completes, not when the
            // request is sent.
            super.ref.invoke(this, stopClearanceMethod, null, -5696887224349230642L);
            return;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Wraps Class.forName, which resolves through this class's own loader, and turns the checked
     * ClassNotFoundException into NoClassDefFoundError so it can sit inside the expressions of the
     * static block; the message is kept but not the exception itself.
     */
    static Class loadClass(String className)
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
     * Fixed serialization version, so a serialized stub reads back only where this class carries
     * the same value.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Resolved once in the static initializer and shared by every stub instance; invoke uses them
     * to tell which interface method is being called.
     */
    private static Method getClearanceContextMethod;
    private static Method getFTPConfigContextMethod;
    private static Method getRetryContextMethod;
    private static Method getRootLocationMethod;
    private static Method getTFTPConfigContextMethod;
    private static Method getTimeoutContextMethod;
    private static Method registryStatusChangedListenerMethod;
    private static Method removeStatusChangedListenerMethod;
    private static Method saveClearanceContextMethod;
    private static Method saveFTPConfigContextMethod;
    private static Method saveRetryContextMethod;
    private static Method saveRootLocationMethod;
    private static Method saveTFTPConfigContextMethod;
    private static Method saveTimeoutContextMethod;
    private static Method stopClearanceMethod;
     /**
      * Class caches that start null and are filled on first use by the null checks in the static
      * block, so each class is loaded once however many lookups need it.
      */
     static Class maintenanceServiceClass;
     static Class stringClass;
     static Class statusChangedListenerClass;
     static Class clearanceContextClass;
     static Class ftpConfigContextClass;
     static Class retryContextClass;
     static Class tftpConfigContextClass;
     static Class timeoutContextClass;

    /**
     * Runs once when the class is initialized, before any instance exists; if it throws, the class
     * fails to initialize and no stub of this type can be made.
     */
    static
    {
        try
        {
            // The first lookup finds maintenanceServiceClass null and loads it; every later line
            // in this block reuses the cached value through the same conditional.
            getClearanceContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getClearanceContext", new Class[0]);
            getFTPConfigContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getFTPConfigContext", new Class[0]);
            getRetryContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getRetryContext", new Class[0]);
            getRootLocationMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getRootLocation", new Class[0]);
            getTFTPConfigContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getTFTPConfigContext", new Class[0]);
            getTimeoutContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("getTimeoutContext", new Class[0]);
            // getMethod matches exact parameter types, so this String then IStatusChangedListener
            // array must agree with the interface signature and with the argument order in
            // registryStatusChangedListener.
            registryStatusChangedListenerMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("registryStatusChangedListener", new Class[] {
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, statusChangedListenerClass == null ? (statusChangedListenerClass = loadClass("com.fenterix.nfms.client.view.backup.clearance.IStatusChangedListener")) : statusChangedListenerClass
            });
            removeStatusChangedListenerMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("removeStatusChangedListener", new Class[] {
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass
            });
            saveClearanceContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveClearanceContext", new Class[] {
                clearanceContextClass == null ? (clearanceContextClass = loadClass("com.fenterix.nfms.core.job.clearance.ClearanceContext")) : clearanceContextClass
            });
            saveFTPConfigContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveFTPConfigContext", new Class[] {
                ftpConfigContextClass == null ? (ftpConfigContextClass = loadClass("com.fenterix.nfms.core.ftpconfig.FTPConfigContext")) : ftpConfigContextClass
            });
            saveRetryContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveRetryContext", new Class[] {
                retryContextClass == null ? (retryContextClass = loadClass("com.fenterix.nfms.core.retry.RetryContext")) : retryContextClass
            });
            saveRootLocationMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveRootLocation", new Class[] {
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass
            });
            saveTFTPConfigContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveTFTPConfigContext", new Class[] {
                tftpConfigContextClass == null ? (tftpConfigContextClass = loadClass("com.fenterix.nfms.core.ftpconfig.TFTPConfigContext")) : tftpConfigContextClass
            });
            saveTimeoutContextMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("saveTimeoutContext", new Class[] {
                timeoutContextClass == null ? (timeoutContextClass = loadClass("com.fenterix.nfms.core.timeout.TimeoutContext")) : timeoutContextClass
            });
            stopClearanceMethod = (maintenanceServiceClass == null ? (maintenanceServiceClass = loadClass("com.fenterix.nfms.server.IMaintenanceService")) : maintenanceServiceClass).getMethod("stopClearance", new Class[0]);
        }
        catch(NoSuchMethodException nosuchmethodexception)
        {
            // Raised when the interface lacks a name or parameter list used above, as an Error so
            // it can leave a static initializer; it carries a fixed message rather than the method
            // that was not found.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
