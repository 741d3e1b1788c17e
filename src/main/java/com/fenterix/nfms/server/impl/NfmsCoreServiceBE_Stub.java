/*
 * Client-side RMI proxy for the core service. Each of its seven getters sends its call through the
 * RemoteRef given at construction and casts the reply to the interface's return type. Method
 * handles are resolved once in the static initializer against INfmsCoreService; only
 * getClientConfigure takes a parameter, so String is the one other class loaded. Every method
 * handles exceptions the same way: runtime and remote exceptions pass through unchanged, and other
 * checked ones are wrapped in UnexpectedException.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class NfmsCoreServiceBE_Stub extends RemoteStub implements INfmsCoreService {
    private static final long serialVersionUID = 2L;
    /**
     * One handle per interface method, set once by the static initializer and passed to invoke on
     * each call to that method.
     */
    private static java.lang.reflect.Method $method_getAboutInfo_0;

    private static java.lang.reflect.Method $method_getClientConfigure_1;

    private static java.lang.reflect.Method $method_getDownloadService_2;

    private static java.lang.reflect.Method $method_getFileSep_3;

    private static java.lang.reflect.Method $method_getManualExecuteService_4;

    private static java.lang.reflect.Method $method_getTaskManager_5;

    private static java.lang.reflect.Method $method_getTopoMapService_6;

    /**
     * These caches let the static initializer resolve the interface name through $class once and
     * reuse it for all seven lookups.
     */
    static java.lang.Class $class$com$fenterix$nfms$server$INfmsCoreService;

    static java.lang.Class $class$java$lang$String;

    static {
        try {
            // An empty Class array selects the parameterless overload; getClientConfigure alone is
            // looked up with a String parameter.
            $method_getAboutInfo_0 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getAboutInfo", new java.lang.Class[0]);
            $method_getClientConfigure_1 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getClientConfigure", new java.lang.Class[]{($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = $class("java.lang.String"))});
            $method_getDownloadService_2 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getDownloadService", new java.lang.Class[0]);
            $method_getFileSep_3 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getFileSep", new java.lang.Class[0]);
            $method_getManualExecuteService_4 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getManualExecuteService", new java.lang.Class[0]);
            $method_getTaskManager_5 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getTaskManager", new java.lang.Class[0]);
            $method_getTopoMapService_6 = (($class$com$fenterix$nfms$server$INfmsCoreService != null) ? $class$com$fenterix$nfms$server$INfmsCoreService : ($class$com$fenterix$nfms$server$INfmsCoreService = $class("com.fenterix.nfms.server.INfmsCoreService"))).getMethod("getTopoMapService", new java.lang.Class[0]);
        } catch (NoSuchMethodException e) {
            // If any of the seven lookups fails, class initialization stops here, so no method of
            // the stub can be used.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * RemoteStub stores this reference as ref, and every getter sends its call through it.
     */
    public NfmsCoreServiceBE_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public String getAboutInfo() throws RemoteException {
        try {
            // Parameterless calls pass null rather than an empty array as the argument list, along
            // with this method's own hash.
            Object result = this.ref.invoke(this, $method_getAboutInfo_0, null, 94743928064008450L);
            // If the reply is of another type, the cast throws ClassCastException inside the try,
            // and the RuntimeException clause rethrows it unchanged.
            return (String) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public ClientConfigure getClientConfigure(String user) throws RemoteException {
        try {
            // The user name is the only argument; a null name is sent as null.
            Object result = this.ref.invoke(this, $method_getClientConfigure_1, new Object[]{user}, 820189251935844965L);
            return (ClientConfigure) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public IDownloadService getDownloadService() throws RemoteException {
        try {
            // The reply is cast to IDownloadService in the same way as the other results.
            Object result = this.ref.invoke(this, $method_getDownloadService_2, null, 2962430045925991564L);
            return (IDownloadService) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public String getFileSep() throws RemoteException {
        try {
            // The separator comes from the server's JVM, because the call is answered remotely.
            Object result = this.ref.invoke(this, $method_getFileSep_3, null, -3499900955910776018L);
            return (String) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public IManualExecuteService getManualExecuteService() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getManualExecuteService_4, null, 2173374123696566179L);
            return (IManualExecuteService) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public ITaskManager getTaskManager() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getTaskManager_5, null, 1626877929711345401L);
            return (ITaskManager) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public ITopoMapService getTopoMapService() throws RemoteException {
        try {
            Object result = this.ref.invoke(this, $method_getTopoMapService_6, null, -8042830090343198522L);
            // Same pattern as the other getters: invoke with no arguments, then cast the result.
            return (ITopoMapService) result;
        } catch (java.lang.RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by name for the static initializer and converts ClassNotFoundException into
     * NoClassDefFoundError, keeping the original message.
     */
    static Class $class(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
