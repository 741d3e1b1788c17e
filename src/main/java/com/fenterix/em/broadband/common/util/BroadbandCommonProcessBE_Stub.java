/*
 * A client-side proxy for BroadbandCommonServiceBE. When the class loads, it resolves the
 * interface's syncInventory Method by reflection, and each call is forwarded through the RemoteRef
 * with that Method and its argument.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.nms.topodb.ULManagedObject;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class BroadbandCommonProcessBE_Stub extends RemoteStub implements BroadbandCommonServiceBE, Remote {

    private static final long serialVersionUID = 2;

    /**
     * Caches the Class objects so each name is resolved at most once.
     */
    static Class serviceClass;
    static Class managedObjectClass;

    public BroadbandCommonProcessBE_Stub(RemoteRef aRemoteRef) {
        super(aRemoteRef);
    }
    static Class classForName(String aClassName) {
        try {
            return Class.forName(aClassName);
        }
        catch (ClassNotFoundException ex) {
            // Turns a missing class into an Error, which aborts static initialization of this
            // class.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    private static java.lang.reflect.Method syncInventoryMethod;

    static
    {
        try
        {
            // A failed method lookup throws NoSuchMethodError, so the stub class cannot be
            // initialized at all.
            syncInventoryMethod = (serviceClass != null ? serviceClass
                    : (serviceClass = classForName("com.fenterix.em.broadband.common.util.BroadbandCommonServiceBE"))).getMethod("syncInventory", new Class[]
                    { managedObjectClass != null ? managedObjectClass : (managedObjectClass = classForName("com.fenterix.nms.topodb.ULManagedObject")) });
        }
        catch (NoSuchMethodException e)
        {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    public void syncInventory(ULManagedObject aManagedObject) throws RemoteException{
        try
        {
            // The fixed long identifies the method to the remote reference. Runtime and remote
            // exceptions are rethrown as they are; any other checked exception is wrapped in
            // UnexpectedException.
            ref.invoke(this, syncInventoryMethod, new Object[]
                    { aManagedObject }, -5575218058033816237L);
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
