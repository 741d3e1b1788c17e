/*
 * Client-side RMI proxy for EventListenerRemoteIntf: sendEvent forwards its event through the
 * RemoteRef to the remote object and returns the Boolean reply. The static block looks up the
 * interface's sendEvent method once, when the class loads. If that method is missing, loading
 * fails with NoSuchMethodError.
 */
package com.fenterix.inms.upm.client.event;

import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.UPMEvent;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class EventListenerRemoteImpl_Stub
    extends RemoteStub
    implements EventListenerRemoteIntf, Remote {
    private static final long serialVersionUID = 2;

    private static Method $method_sendEvent_0;

    /**
     * Class objects are resolved lazily by name through class$ and cached in these fields for the
     * static lookup.
     */
    static Class class$com$fenterix$inms$upm$common$event$EventListenerRemoteIntf;

    static Class class$com$fenterix$inms$upm$common$event$UPMEvent;

    static {
        try {
            $method_sendEvent_0 = ((class$com$fenterix$inms$upm$common$event$EventListenerRemoteIntf == null) ? (class$com$fenterix$inms$upm$common$event$EventListenerRemoteIntf = class$(
                    "com.fenterix.inms.upm.common.event.EventListenerRemoteIntf")) : class$com$fenterix$inms$upm$common$event$EventListenerRemoteIntf)
                    .getMethod(
                    "sendEvent",
                    new Class[] { (class$com$fenterix$inms$upm$common$event$UPMEvent == null) ? (class$com$fenterix$inms$upm$common$event$UPMEvent = class$(
                    "com.fenterix.inms.upm.common.event.UPMEvent")) : class$com$fenterix$inms$upm$common$event$UPMEvent });
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public EventListenerRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * A missing class becomes NoClassDefFoundError, an Error the static block does not catch.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public boolean sendEvent(UPMEvent id_1) throws RemoteException {
        try {
            // The long argument is the method hash RMI uses to pick sendEvent on the server side.
            Object ret = ref.invoke(this, $method_sendEvent_0, new Object[] { id_1 }, 7269288854293321066L);
            return ((Boolean) ret).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
