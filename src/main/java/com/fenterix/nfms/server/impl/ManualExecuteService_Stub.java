/*
 * Client-side RMI proxy for the manual execute service. Each of its three calls packs its
 * arguments into an Object array and hands them to the RemoteRef supplied at construction,
 * together with a reflective Method handle and a per-method long hash; the RemoteRef carries out
 * the remote call. The Method handles are looked up once, in the static initializer, against the
 * IManualExecuteService interface. Calls return nothing; runtime and remote failures pass straight
 * through, and any other checked exception comes back wrapped in UnexpectedException.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;
import com.fenterix.nfms.server.IManualExecuteService;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;

public final class ManualExecuteService_Stub extends RemoteStub implements IManualExecuteService, Remote {
    private static final long serialVersionUID = 2L;
    /**
     * Reflective handle for executeBackup(String, String, IBackupConsoleCallBack), set by the
     * static initializer and passed to invoke on every executeBackup call.
     */
    private static java.lang.reflect.Method $method_executeBackup_0;

    private static java.lang.reflect.Method $method_executeSave_1;

    private static java.lang.reflect.Method $method_executeUpgrade_2;

    /**
     * Class objects are cached here so the static initializer resolves each name through $class at
     * most once. For example, String is looked up for the first executeBackup parameter and then
     * reused for the second one and for executeSave.
     */
    static java.lang.Class $class$com$fenterix$nfms$server$IManualExecuteService;

    static java.lang.Class $class$java$lang$String;

    static java.lang.Class $class$com$fenterix$nfms$client$callback$IBackupConsoleCallBack;

    static java.lang.Class $class$com$fenterix$nfms$client$callback$ISaveConsoleCallBack;

    static java.lang.Class $class$java$util$Properties;

    static java.lang.Class $class$com$fenterix$nfms$client$callback$IUpgradeConsoleCallBackup;

    static {
        // getMethod matches on exact parameter types in order, so each array must mirror the
        // interface signature. For example, executeUpgrade is found only as (Properties,
        // IUpgradeConsoleCallBackup).
        try {
            $method_executeBackup_0 = (($class$com$fenterix$nfms$server$IManualExecuteService != null) ? $class$com$fenterix$nfms$server$IManualExecuteService : ($class$com$fenterix$nfms$server$IManualExecuteService = $class("com.fenterix.nfms.server.IManualExecuteService"))).getMethod("executeBackup", new java.lang.Class[]{($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = $class("java.lang.String")), ($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = $class("java.lang.String")), ($class$com$fenterix$nfms$client$callback$IBackupConsoleCallBack != null) ? $class$com$fenterix$nfms$client$callback$IBackupConsoleCallBack : ($class$com$fenterix$nfms$client$callback$IBackupConsoleCallBack = $class("com.fenterix.nfms.client.callback.IBackupConsoleCallBack"))});
            $method_executeSave_1 = (($class$com$fenterix$nfms$server$IManualExecuteService != null) ? $class$com$fenterix$nfms$server$IManualExecuteService : ($class$com$fenterix$nfms$server$IManualExecuteService = $class("com.fenterix.nfms.server.IManualExecuteService"))).getMethod("executeSave", new java.lang.Class[]{($class$java$lang$String != null) ? $class$java$lang$String : ($class$java$lang$String = $class("java.lang.String")), ($class$com$fenterix$nfms$client$callback$ISaveConsoleCallBack != null) ? $class$com$fenterix$nfms$client$callback$ISaveConsoleCallBack : ($class$com$fenterix$nfms$client$callback$ISaveConsoleCallBack = $class("com.fenterix.nfms.client.callback.ISaveConsoleCallBack"))});
            $method_executeUpgrade_2 = (($class$com$fenterix$nfms$server$IManualExecuteService != null) ? $class$com$fenterix$nfms$server$IManualExecuteService : ($class$com$fenterix$nfms$server$IManualExecuteService = $class("com.fenterix.nfms.server.IManualExecuteService"))).getMethod("executeUpgrade", new java.lang.Class[]{($class$java$util$Properties != null) ? $class$java$util$Properties : ($class$java$util$Properties = $class("java.util.Properties")), ($class$com$fenterix$nfms$client$callback$IUpgradeConsoleCallBackup != null) ? $class$com$fenterix$nfms$client$callback$IUpgradeConsoleCallBackup : ($class$com$fenterix$nfms$client$callback$IUpgradeConsoleCallBackup = $class("com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup"))});
        } catch (NoSuchMethodException e) {
            // A missing interface method makes class initialization fail with this error, so the
            // stub becomes unusable as a whole rather than failing later on a single call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * RemoteStub keeps this reference as the protected ref field that every method below sends its
     * call through.
     */
    public ManualExecuteService_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public void executeBackup(String firstString, String secondString, IBackupConsoleCallBack callBack) throws RemoteException {
        try {
            // Arguments go in the interface's parameter order. The long is the method hash that
            // RemoteRef.invoke takes to identify the operation; each method here has its own, so
            // values must not be swapped between methods.
            this.ref.invoke(this, $method_executeBackup_0, new Object[]{firstString, secondString, callBack}, 7253850268583926613L);
            return;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            // Only RemoteException is declared, so any other checked exception reported by the
            // call is wrapped here instead of being lost; the two clauses above rethrow runtime
            // and remote exceptions unchanged.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void executeSave(String string, ISaveConsoleCallBack callBack) throws RemoteException {
        try {
            // Same call pattern as executeBackup, with two arguments and its own method hash.
            this.ref.invoke(this, $method_executeSave_1, new Object[]{string, callBack}, -2558080888477582244L);
            return;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public void executeUpgrade(Properties properties, IUpgradeConsoleCallBackup callBack) throws RemoteException {
        try {
            this.ref.invoke(this, $method_executeUpgrade_2, new Object[]{properties, callBack}, 5501444839232043259L);
            return;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by name for the static initializer, turning ClassNotFoundException into
     * NoClassDefFoundError with the same message, so the failure stops class initialization.
     */
    static Class $class(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
