/*
 * Client-side RMI proxy for a task observer, letting code that holds only a UTaskObserver deliver
 * update callbacks to a remote object. The static initializer looks up update(int, UTask) on the
 * interface once. Each update call then boxes the type, packs it with the task and sends both
 * through the RemoteRef given at construction. Runtime and remote exceptions pass through; other
 * checked ones are wrapped in UnexpectedException.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class NFMSTaskObserverImpl_Stub extends RemoteStub implements UTaskObserver {
    private static final long serialVersionUID = 2L;
    private static java.lang.reflect.Method $method_update_0;

    static java.lang.Class $class$com$fenterix$nms$taskapi$UTaskObserver;

    static java.lang.Class $class$com$fenterix$nms$taskapi$UTask;

    static {
        try {
            // int.class needs no name lookup, so only the UTaskObserver and UTask types go through
            // $class and its cache fields.
            $method_update_0 = (($class$com$fenterix$nms$taskapi$UTaskObserver != null) ? $class$com$fenterix$nms$taskapi$UTaskObserver : ($class$com$fenterix$nms$taskapi$UTaskObserver = $class("com.fenterix.nms.taskapi.UTaskObserver"))).getMethod("update", new java.lang.Class[]{int.class, ($class$com$fenterix$nms$taskapi$UTask != null) ? $class$com$fenterix$nms$taskapi$UTask : ($class$com$fenterix$nms$taskapi$UTask = $class("com.fenterix.nms.taskapi.UTask"))});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public NFMSTaskObserverImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public void update(int type, UTask task) throws RemoteException {
        try {
            // The type is boxed because the argument array holds objects, while the Method handle
            // still names the primitive int parameter. For example, update(3, task) sends an
            // Integer 3 alongside the task.
            this.ref.invoke(this, $method_update_0, new Object[]{new Integer(type), task}, -674690202467270460L);
            return;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (RemoteException remoteException) {
            throw remoteException;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    static Class $class(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
