/*
 * RMI stub for EventAPI. Each of its seven remote methods sends the call through the inherited
 * RemoteRef and converts the reply to the declared return type. The static initializer resolves
 * one java.lang.reflect.Method per remote method from the EventAPI interface, caching the Class
 * objects it needs in static fields through class$, so the stub class fails to load if any method
 * is missing. Each call passes that Method, its arguments in an Object array and a fixed long
 * method hash to ref.invoke. RemoteException and runtime exceptions pass through unchanged; any
 * other exception is wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

public final class EventAPIProxyImpl_Stub
    extends RemoteStub
    implements EventAPI, Remote {
    /**
     * Fixed serial version so serialized copies of the stub stay compatible with this class.
     */
    private static final long serialVersionUID = 2;

    /**
     * Set once in the static block and shared by all instances; each of these fields holds the
     * EventAPI method that its invoking method passes to ref.invoke.
     */
    private static java.lang.reflect.Method $method_addBatchEvent_0;

    private static java.lang.reflect.Method $method_addEvent_1;

    /**
     * deleteEvent has two overloads: this field holds the Event version and the next one the
     * String version.
     */
    private static java.lang.reflect.Method $method_deleteEvent_2;

    private static java.lang.reflect.Method $method_deleteEvent_3;

    private static java.lang.reflect.Method $method_getEvent_4;

    private static java.lang.reflect.Method $method_getNeEvent_5;

    private static java.lang.reflect.Method $method_upateEvent_6;

    // cached class objects used to resolve the remote methods
    static java.lang.Class class$com$fenterix$ems$fm$eventdb$EventAPI;

    /**
     * Like the other cached Class fields, filled on first use in the static block and reused
     * afterwards.
     */
    static java.lang.Class class$java$util$Vector;

    static java.lang.Class class$com$fenterix$ems$fm$eventdb$Event;

    static java.lang.Class class$java$lang$String;

    static {
        try {
            // Each ternary reuses a cached Class if already set, or else loads and stores it, so
            // EventAPI is loaded here once and reused by the six lookups below.
            $method_addBatchEvent_0 = (class$com$fenterix$ems$fm$eventdb$EventAPI !=
                        null ? class$com$fenterix$ems$fm$eventdb$EventAPI :
                        (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                            "com.fenterix.ems.fm.eventdb.EventAPI"))).getMethod(
                "addBatchEvent",
                new java.lang.Class[] {
                (class$java$util$Vector != null ? class$java$util$Vector :
                 (class$java$util$Vector = class$("java.util.Vector")))});
            $method_addEvent_1 = (class$com$fenterix$ems$fm$eventdb$EventAPI !=
                                  null ?
                                  class$com$fenterix$ems$fm$eventdb$EventAPI :
                                  (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                      "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "addEvent",
                new java.lang.Class[] {
                (class$com$fenterix$ems$fm$eventdb$Event != null ?
                 class$com$fenterix$ems$fm$eventdb$Event :
                 (class$com$fenterix$ems$fm$eventdb$Event = class$("com.fenterix.ems.fm.eventdb.Event")))});
            $method_deleteEvent_2 = (class$com$fenterix$ems$fm$eventdb$EventAPI
                                     != null ?
                                     class$com$fenterix$ems$fm$eventdb$EventAPI :
                                     (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                         "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "deleteEvent",
                new java.lang.Class[] {
                (class$com$fenterix$ems$fm$eventdb$Event != null ?
                 class$com$fenterix$ems$fm$eventdb$Event :
                 (class$com$fenterix$ems$fm$eventdb$Event = class$("com.fenterix.ems.fm.eventdb.Event")))});
            // Parameter type String selects the deleteEvent(String) overload rather than the Event
            // one above.
            $method_deleteEvent_3 = (class$com$fenterix$ems$fm$eventdb$EventAPI
                                     != null ?
                                     class$com$fenterix$ems$fm$eventdb$EventAPI :
                                     (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                         "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "deleteEvent",
                new java.lang.Class[] {
                (class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = class$("java.lang.String")))});
            $method_getEvent_4 = (class$com$fenterix$ems$fm$eventdb$EventAPI != null ?
                                  class$com$fenterix$ems$fm$eventdb$EventAPI :
                                  (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                      "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "getEvent",
                new java.lang.Class[] {
                (class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = class$("java.lang.String")))});
            $method_getNeEvent_5 = (class$com$fenterix$ems$fm$eventdb$EventAPI !=
                                    null ?
                                    class$com$fenterix$ems$fm$eventdb$EventAPI :
                                    (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                        "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "getNeEvent",
                new java.lang.Class[] {
                (class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = class$("java.lang.String")))});
            $method_upateEvent_6 = (class$com$fenterix$ems$fm$eventdb$EventAPI !=
                                    null ?
                                    class$com$fenterix$ems$fm$eventdb$EventAPI :
                                    (class$com$fenterix$ems$fm$eventdb$EventAPI = class$(
                                        "com.fenterix.ems.fm.eventdb.EventAPI"))).
                getMethod(
                "upateEvent",
                new java.lang.Class[] {
                (class$com$fenterix$ems$fm$eventdb$Event != null ?
                 class$com$fenterix$ems$fm$eventdb$Event :
                 (class$com$fenterix$ems$fm$eventdb$Event = class$("com.fenterix.ems.fm.eventdb.Event")))});
        } catch (java.lang.NoSuchMethodException e) {
            // getMethod fails when EventAPI lacks one of these signatures; the error stops the
            // stub class from initializing at all.
            throw new java.lang.NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // constructors
    public EventAPIProxyImpl_Stub(RemoteRef ref) {
        // ref is the RemoteRef that every invoking method below calls.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of addBatchEvent(Vector)
    public boolean addBatchEvent(Vector $param_Vector_1)
        throws RemoteException {
        try {
            // The Vector travels as the single argument; the long is the method hash
            // RemoteRef.invoke takes alongside the Method, and it must match what the server side
            // expects for addBatchEvent(Vector).
            Object $result = ref.invoke(this, $method_addBatchEvent_0,
                                        new java.lang.Object[] {
                                        $param_Vector_1}, 3074682462290274556L);
            // The remote boolean comes back boxed; the cast and unboxing restore it.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            // Runtime and remote exceptions are rethrown as they are, so callers see the
            // transport's or server's own exception.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Any other checked exception is not declared by EventAPI, so it is wrapped to fit the
            // throws clause.
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of addEvent(Event)
    public boolean addEvent(Event $param_Event_1) throws RemoteException {
        try {
            // Same call pattern as addBatchEvent, with the Event as the only argument and its own
            // method hash.
            Object $result = ref.invoke(this, $method_addEvent_1,
                                        new java.lang.Object[] {
                                        $param_Event_1}, -2588071298507309520L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of deleteEvent(Event)
    public boolean deleteEvent(Event $param_Event_1) throws RemoteException {
        try {
            // Uses the Event overload's Method and hash; the String overload's pair would invoke
            // the other deleteEvent.
            Object $result = ref.invoke(this, $method_deleteEvent_2,
                                        new java.lang.Object[] {
                                        $param_Event_1}, 6834971460683337171L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of deleteEvent(String)
    public boolean deleteEvent(String $param_String_1) throws RemoteException {
        try {
            // Uses the String overload's Method and hash.
            Object $result = ref.invoke(this, $method_deleteEvent_3,
                                        new java.lang.Object[] {
                                        $param_String_1}, 4039839864315136413L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of getEvent(String)
    public Event getEvent(String $param_String_1) throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getEvent_4,
                                        new java.lang.Object[] {
                                        $param_String_1}, -2046778806618386520L);
            // The reply is cast straight to Event; a null reply passes through as null.
            return ((Event) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of getNeEvent(String)
    public Vector getNeEvent(String $param_String_1) throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getNeEvent_5,
                                        new java.lang.Object[] {
                                        $param_String_1}, -9199714770785673616L);
            // The Vector is returned as received, cast without checking its elements.
            return ((Vector) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // implementation of upateEvent(Event)
    public boolean upateEvent(Event $param_Event_1) throws RemoteException {
        try {
            // Same pattern for upateEvent, whose Method was resolved by that exact spelling in the
            // static block.
            Object $result = ref.invoke(this, $method_upateEvent_6,
                                        new java.lang.Object[] {
                                        $param_Event_1}, 1325199728802712252L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    // class utility methods
    static java.lang.Class class$(String s) {
        // Loads a class by name for the cached Class fields.
        try {
            return java.lang.Class.forName(s);
        } catch (java.lang.ClassNotFoundException ex) {
            // A missing class becomes an error rather than a checked exception, since the static
            // block catches only NoSuchMethodException.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

}
