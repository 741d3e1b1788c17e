/*
 * Client-side RMI proxy for a remote UpdateListener: each update overload forwards its argument
 * through the inherited RemoteRef to the exported object. The static initializer resolves the two
 * reflective Method objects once, at class load, and caches the Class objects it needs in the
 * class$ fields through classForName. Runtime and remote exceptions from the call are rethrown
 * unchanged; any other checked exception is wrapped in UnexpectedException, because the interface
 * methods declare only RemoteException.
 */
package com.fenterix.ems.fm.fe;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class UpdateFE_Stub
    extends RemoteStub
    implements UpdateListener, Remote {
    /**
     * Fixed so that the serialization version check does not depend on a computed default.
     */
    private static final long serialVersionUID = 2;

    private static Method $method_update_0;

    private static Method $method_update_1;

    /**
     * Class caches, each filled by classForName on first use and reused after that.
     */
    static Class class$com$fenterix$ems$fm$fe$UpdateListener;

    static Class class$com$fenterix$ems$fm$fe$UpdateEvent;

    static Class class$java$util$Vector;

    static {
        try {
            $method_update_0 =
                ((class$com$fenterix$ems$fm$fe$UpdateListener != null)
                    ? class$com$fenterix$ems$fm$fe$UpdateListener
                    : (class$com$fenterix$ems$fm$fe$UpdateListener =
                           classForName(
                               "com.fenterix.ems.fm.fe.UpdateListener")))
                    .getMethod(
                        "update",
                        new Class[] {
                            ((class$com$fenterix$ems$fm$fe$UpdateEvent
                                  != null)
                                ? class$com$fenterix$ems$fm$fe$UpdateEvent
                                : (class$com$fenterix$ems$fm$fe$UpdateEvent =
                                       classForName(
                                           "com.fenterix.ems.fm.fe.UpdateEvent")))
                        });

            $method_update_1 =
                ((class$com$fenterix$ems$fm$fe$UpdateListener != null)
                    ? class$com$fenterix$ems$fm$fe$UpdateListener
                    : (class$com$fenterix$ems$fm$fe$UpdateListener =
                           classForName(
                               "com.fenterix.ems.fm.fe.UpdateListener")))
                    .getMethod(
                        "update",
                        new Class[] {
                            ((class$java$util$Vector != null)
                                ? class$java$util$Vector
                                : (class$java$util$Vector =
                                       classForName(
                                           "java.util.Vector")))
                        });
        } catch (NoSuchMethodException e) {
            // If UpdateListener lacks either update overload, class initialization fails with an
            // Error rather than a checked exception.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public UpdateFE_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can run
     * inside the field initializer expressions.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cl) {
            throw new NoClassDefFoundError(cl.getMessage());
        }
    }

    public void update(com.fenterix.ems.fm.fe.UpdateEvent $param_UpdateEvent_1)
        throws RemoteException {
        try {
            // The long argument is the operation hash RemoteRef.invoke takes to identify
            // update(UpdateEvent) to the remote side.
            ref.invoke(
                this,
                $method_update_0,
                new Object[] { $param_UpdateEvent_1 },
                -5562705297820024378L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void update(Vector $param_Vector_1)
        throws RemoteException {
        try {
            // Same forwarding for the Vector overload, with its own Method object and hash.
            ref.invoke(
                this,
                $method_update_1,
                new Object[] { $param_Vector_1 },
                8966493888439749279L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
