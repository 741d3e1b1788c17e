/*
 * Client-side RMI proxy for PreprocessRemoteIntf that forwards get and save through the inherited
 * RemoteRef, using Method objects looked up once in the static initializer and a fixed hash per
 * method. Checked exceptions other than RemoteException are wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.HashMap;

public final class PreprocessRemoteImpl_Stub extends RemoteStub implements PreprocessRemoteIntf, Remote {
    private static final long serialVersionUID = 2L;
    /**
     * Handles for the remote get and save methods, set once when the class initializes.
     */
    private static Method methodGet;
    private static Method methodSave;
    static java.lang.Class preprocessRemoteIntfClass;
    static java.lang.Class hashMapClass;

    public PreprocessRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    static java.lang.Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public HashMap get() throws RemoteException {
        try {
            // get takes no arguments, so null replaces the argument array; a null result from the
            // server passes through the cast unchanged.
            Object result = this.ref.invoke(this, methodGet, (Object[]) null, -390207736883123063L);
            return (HashMap) result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean save(HashMap tzinfo) throws RemoteException {
        try {
            Object result = this.ref.invoke(this, methodSave, new Object[]{tzinfo}, -1205438541001107616L);
            // The boolean comes back boxed; the map and its contents must be serializable to be
            // sent.
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    static {
        try {
            // save is looked up with HashMap as its exact parameter type, so the interface has to
            // declare HashMap rather than Map, or class loading fails with NoSuchMethodError.
            methodGet = (preprocessRemoteIntfClass != null ? preprocessRemoteIntfClass : (preprocessRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf"))).getMethod("get");
            methodSave = (preprocessRemoteIntfClass != null ? preprocessRemoteIntfClass : (preprocessRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf"))).getMethod("save", new Class[]{hashMapClass != null ? hashMapClass : (hashMapClass = classForName("java.util.HashMap"))});
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
