/*
 * Client-side proxy for ArchvServiceProxyAPI. Each method forwards a no-argument call through the
 * RemoteRef given at construction and casts the result to the declared return type. The four
 * reflective Method handles are resolved once, when the class loads, from the interface loaded by
 * name. They are passed to RemoteRef.invoke together with a fixed long for each method. Every
 * method handles exceptions the same way: runtime and remote exceptions pass through unchanged,
 * and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.taskmgr.common;

import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPI;
import com.fenterix.nms.taskmgr.common.fs.FSServiceAPI;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPI;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ArchvServiceProxyAPIImpl_Stub extends RemoteStub implements
        ArchvServiceProxyAPI, Remote {

    private static final long serialVersionUID = 2L;

    /**
     * The reference decides where calls go; it is kept in the inherited ref field that every
     * method below uses.
     */
    public ArchvServiceProxyAPIImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    public void closeServiceAPI() throws RemoteException {
        try {
            // closeServiceAPI returns nothing, so the invoke result is discarded; failures reach
            // the caller only through the exceptions below.
            ref.invoke(this, closeServiceAPI$METHOD,
                    (Object[]) null, -3072856339889256481L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception ex) {
            // Reached only for checked exceptions the interface does not declare, because the two
            // earlier catches rethrow runtime and remote ones.
            throw new UnexpectedException(
                    "undeclared checked exception", ex);
        }
    }

    public ArchvAPI getArchvService() throws RemoteException {
        try {
            Object object = ref.invoke(this, getArchvService$METHOD,
                    (Object[]) null, -2243237781872792474L);
            // If the server returns something other than an ArchvAPI, the cast throws
            // ClassCastException, which passes through as a RuntimeException.
            return (ArchvAPI) object;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception ex) {
            throw new UnexpectedException(
                    "undeclared checked exception", ex);
        }
    }

    public FSServiceAPI getFSService() throws RemoteException {
        try {
            Object object = ref.invoke(this, getFSService$METHOD,
                    (Object[]) null, 9154396507197463295L);
            return (FSServiceAPI) object;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception ex) {
            throw new UnexpectedException(
                    "undeclared checked exception", ex);
        }
    }

    public TaskServiceAPI getTaskService() throws RemoteException {
        try {
            Object object = ref.invoke(this, getTaskService$METHOD,
                    (Object[]) null, 6853443062160509257L);
            return (TaskServiceAPI) object;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception ex) {
            throw new UnexpectedException(
                    "undeclared checked exception", ex);
        }
    }

    private static Method closeServiceAPI$METHOD;
    private static Method getArchvService$METHOD;
    private static Method getFSService$METHOD;
    private static Method getTaskService$METHOD;

    /**
     * Cached interface class: the conditional in each initializer loads it by name only on first
     * use and reuses it afterward.
     */
    static Class archvServiceProxyAPIClass;

    static {
        try {
            closeServiceAPI$METHOD = (archvServiceProxyAPIClass != null ? archvServiceProxyAPIClass
                    : (archvServiceProxyAPIClass = loadClass("com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI")))
                    .getMethod("closeServiceAPI", new Class[] {});
            getArchvService$METHOD = (archvServiceProxyAPIClass != null ? archvServiceProxyAPIClass
                    : (archvServiceProxyAPIClass = loadClass("com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI")))
                    .getMethod("getArchvService", new Class[] {});
            getFSService$METHOD = (archvServiceProxyAPIClass != null ? archvServiceProxyAPIClass
                    : (archvServiceProxyAPIClass = loadClass("com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI")))
                    .getMethod("getFSService", new Class[] {});
            getTaskService$METHOD = (archvServiceProxyAPIClass != null ? archvServiceProxyAPIClass
                    : (archvServiceProxyAPIClass = loadClass("com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI")))
                    .getMethod("getTaskService", new Class[] {});
        } catch (NoSuchMethodException e) {
            // If the interface lacks any of the four methods, class initialization fails with an
            // Error instead of leaving a null handle.
            throw new NoSuchMethodError(
                    "stub class initialization failed");
        }
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked lookup failure becomes an Error so it can escape the static initializer,
            // which catches only NoSuchMethodException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
