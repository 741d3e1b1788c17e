/*
 * Client-side RMI proxy for UpdateListener that forwards each update call through the RemoteRef
 * given at construction to the remote listener. The static initializer must finish first, because
 * both methods pass the Method handles it resolves to invoke. Remote failures come back as
 * unchecked exceptions or RemoteException, and any other checked exception is wrapped, so callers
 * see only what the interface declares.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class UpdateAdapter_Stub extends RemoteStub implements
        UpdateListener, Remote {
    private static final long serialVersionUID = 2L;

    /**
     * Set once in the static initializer and read by every call; one handle per update overload,
     * told apart only by parameter type.
     */
    static private Method updateEventMethod;
    static private Method updateVectorMethod;
    static Class listenerClass;
    static Class eventClass;
    static Class vectorClass;

    public UpdateAdapter_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the static initializer needs
     * no ClassNotFoundException handler.
     */
    static Class classOf(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Resolves the remote method handles used by the stub's invocations.
    static {
        try {
            // Each Class is loaded on first use and cached in its static field, so the second
            // lookup reuses the UpdateListener class loaded here.
            updateEventMethod = (listenerClass != null ? listenerClass
                    : (listenerClass = classOf("com.fenterix.ems.fm.fe.UpdateListener")))
                    .getMethod(
                            "update",
                            eventClass != null ? eventClass
                                    : (eventClass = classOf("com.fenterix.ems.fm.fe.UpdateEvent")));
            updateVectorMethod = (listenerClass != null ? listenerClass
                    : (listenerClass = classOf("com.fenterix.ems.fm.fe.UpdateListener")))
                    .getMethod(
                            "update",
                            vectorClass != null ? vectorClass
                                    : (vectorClass = classOf("java.util.Vector")));
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public void update(UpdateEvent updateevent) throws RemoteException {
        try {
            // The single argument is wrapped in an Object array, and the long is the hash that
            // identifies this overload to the remote side.
            ref.invoke(this, updateEventMethod, new Object[] { updateevent },
                    -5562705297820024378L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            // Any checked exception other than RemoteException cannot leave a method that declares
            // only RemoteException, so it is wrapped.
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }

    public void update(Vector vector) throws RemoteException {
        try {
            ref.invoke(this, updateVectorMethod, new Object[] { vector },
                    8966493888439749279L);
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception",
                    exception);
        }
    }
}
