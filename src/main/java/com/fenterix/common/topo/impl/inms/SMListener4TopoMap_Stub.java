/*
 * Client-side RMI stub that forwards SMListener.update calls to a remote object through its
 * RemoteRef. The static initializer resolves the update(SMEvent) Method once and caches both
 * interface classes in the static Class fields through loadClass. update passes that Method, its
 * single argument and a fixed hash to ref.invoke. It rethrows runtime and remote exceptions
 * unchanged and wraps every other checked exception in UnexpectedException.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class SMListener4TopoMap_Stub extends RemoteStub implements
        SMListener {
    private static final long serialVersionUID = 2L;

    private static Method $method_update_0;

    static Class smListenerClass;

    static Class smEventClass;

    static {
        try {
            // Each Class field is loaded only while it is still null. A missing update method
            // raises NoSuchMethodError, so the class fails to initialize and no stub can be used.
            $method_update_0 = (smListenerClass != null ? smListenerClass
                    : (smListenerClass = loadClass("com.fenterix.nms.securitydb.SMListener")))
                    .getMethod(
                            "update",
                            new Class[] { smEventClass != null ? smEventClass
                                    : (smEventClass = loadClass("com.fenterix.nms.securitydb.SMEvent")) });
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public SMListener4TopoMap_Stub(RemoteRef ref) {
        super(ref);
    }

    // implementation of update(SMEvent)
    public void update(SMEvent $param_SMEvent_1) throws RemoteException {
        try {
            // The long constant is the method hash the RMI stub protocol uses to identify update
            // on the remote side.
            ref.invoke(this, $method_update_0,
                    new Object[] { $param_SMEvent_1 },
                    2417880718076204826L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /* utility methods */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into an Error, because the static initializer catches only
            // NoSuchMethodException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
