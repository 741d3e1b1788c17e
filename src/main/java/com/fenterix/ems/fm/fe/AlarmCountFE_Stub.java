/*
 * Acts as the client-side RMI proxy for AlarmCountAPI and AlarmCountListener, forwarding each call
 * through the RemoteRef handed to the constructor. When the class loads, a static initializer
 * looks up the five interface methods by reflection and keeps them in static fields. It also
 * caches the Class objects it loads along the way, so each class is loaded at most once. Each
 * forwarding method packs its arguments into an Object array and passes them to ref.invoke with
 * the matching Method and a fixed long. Results are cast to the declared return type. Runtime and
 * remote exceptions pass through unchanged, while any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.ems.fm.fe;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;
import java.util.Properties;

public final class AlarmCountFE_Stub extends RemoteStub implements AlarmCountAPI, AlarmCountListener, Remote {
    /**
     * A fixed value keeps the serialized form stable, so a stub sent between JVMs deserializes
     * only against a class declaring the same value.
     */
    private static final long serialVersionUID = 2;
    /**
     * Filled only by the static initializer and passed to ref.invoke to name the remote operation;
     * the five fields are set together after all lookups succeed.
     */
    private static Method $method_getAlarmCount_0;
    private static Method $method_getNeAlarmCount_1;
    private static Method $method_registerForUpdate_2;
    private static Method $method_unRegisterForUpdate_3;
    private static Method $method_updateCount_4;
    /**
     * Per-class caches shared by every lookup in the initializer: each starts null, is filled by
     * the first findClass call for that name, and is reused by later lookups.
     */
    static Class alarmCountAPIClass;
    static Class stringClass;
    static Class alarmCountListenerClass;
    static Class hashtableClass;

    // Resolves the remote methods once, caching the classes they are looked up on
    static {
        try {
            // Slots follow the order of the $method fields; a lookup failure here surfaces at
            // class load, before any remote call is attempted.
            Method[] methods = new Method[5];
            Class getAlarmCountOwner = alarmCountAPIClass;
            if (getAlarmCountOwner == null) {
                getAlarmCountOwner = findClass("com.fenterix.ems.fm.fe.AlarmCountAPI");
                alarmCountAPIClass = getAlarmCountOwner;
            }
            Class[] getAlarmCountParams = new Class[1];
            Class getAlarmCountParam = stringClass;
            if (getAlarmCountParam == null) {
                getAlarmCountParam = findClass("java.lang.String");
                stringClass = getAlarmCountParam;
            }
            getAlarmCountParams[0] = getAlarmCountParam;
            // getMethod matches a public method by exact name and parameter types, so
            // AlarmCountAPI must expose getAlarmCount(String) exactly.
            methods[0] = getAlarmCountOwner.getMethod("getAlarmCount", getAlarmCountParams);
            Class getNeAlarmCountOwner = alarmCountAPIClass;
            if (getNeAlarmCountOwner == null) {
                getNeAlarmCountOwner = findClass("com.fenterix.ems.fm.fe.AlarmCountAPI");
                alarmCountAPIClass = getNeAlarmCountOwner;
            }
            Class[] getNeAlarmCountParams = new Class[1];
            Class getNeAlarmCountParam = stringClass;
            if (getNeAlarmCountParam == null) {
                getNeAlarmCountParam = findClass("java.lang.String");
                stringClass = getNeAlarmCountParam;
            }
            getNeAlarmCountParams[0] = getNeAlarmCountParam;
            methods[1] = getNeAlarmCountOwner.getMethod("getNeAlarmCount", getNeAlarmCountParams);
            Class registerOwner = alarmCountAPIClass;
            if (registerOwner == null) {
                registerOwner = findClass("com.fenterix.ems.fm.fe.AlarmCountAPI");
                alarmCountAPIClass = registerOwner;
            }
            Class[] registerParams = new Class[2];
            Class registerNameParam = stringClass;
            if (registerNameParam == null) {
                registerNameParam = findClass("java.lang.String");
                stringClass = registerNameParam;
            }
            registerParams[0] = registerNameParam;
            Class registerListenerParam = alarmCountListenerClass;
            if (registerListenerParam == null) {
                registerListenerParam = findClass("com.fenterix.ems.fm.fe.AlarmCountListener");
                alarmCountListenerClass = registerListenerParam;
            }
            registerParams[1] = registerListenerParam;
            // Matched on (String, AlarmCountListener) in that order; reordering or retyping the
            // interface parameters breaks this lookup.
            methods[2] = registerOwner.getMethod("registerForUpdate", registerParams);
            Class unRegisterOwner = alarmCountAPIClass;
            if (unRegisterOwner == null) {
                unRegisterOwner = findClass("com.fenterix.ems.fm.fe.AlarmCountAPI");
                alarmCountAPIClass = unRegisterOwner;
            }
            Class[] unRegisterParams = new Class[2];
            Class unRegisterNameParam = stringClass;
            if (unRegisterNameParam == null) {
                unRegisterNameParam = findClass("java.lang.String");
                stringClass = unRegisterNameParam;
            }
            unRegisterParams[0] = unRegisterNameParam;
            Class unRegisterListenerParam = alarmCountListenerClass;
            if (unRegisterListenerParam == null) {
                unRegisterListenerParam = findClass("com.fenterix.ems.fm.fe.AlarmCountListener");
                alarmCountListenerClass = unRegisterListenerParam;
            }
            unRegisterParams[1] = unRegisterListenerParam;
            methods[3] = unRegisterOwner.getMethod("unRegisterForUpdate", unRegisterParams);
            // updateCount is looked up on AlarmCountListener rather than AlarmCountAPI, because
            // the stub implements both interfaces.
            Class updateCountOwner = alarmCountListenerClass;
            if (updateCountOwner == null) {
                updateCountOwner = findClass("com.fenterix.ems.fm.fe.AlarmCountListener");
                alarmCountListenerClass = updateCountOwner;
            }
            Class[] updateCountParams = new Class[1];
            Class updateCountParam = hashtableClass;
            if (updateCountParam == null) {
                updateCountParam = findClass("java.util.Hashtable");
                hashtableClass = updateCountParam;
            }
            updateCountParams[0] = updateCountParam;
            methods[4] = updateCountOwner.getMethod("updateCount", updateCountParams);
            // Published only after all five lookups have succeeded, so a partial failure leaves no
            // field set.
            $method_getAlarmCount_0 = methods[0];
            $method_getNeAlarmCount_1 = methods[1];
            $method_registerForUpdate_2 = methods[2];
            $method_unRegisterForUpdate_3 = methods[3];
            $method_updateCount_4 = methods[4];
        } catch (NoSuchMethodException e) {
            // A static initializer cannot throw checked exceptions, so the failure becomes an
            // Error and the class is left unusable.
            NoSuchMethodError noSuchMethodError = new NoSuchMethodError("stub class initialization failed");
            throw noSuchMethodError;
        }
    }

    /**
     * Loads a class by name via Class.forName, turning the checked ClassNotFoundException into
     * NoClassDefFoundError with the same message so the initializer need not catch it.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError noClassDefFoundError = new NoClassDefFoundError(e.getMessage());
            throw noClassDefFoundError;
        }
    }

    /**
     * RemoteStub keeps this reference as ref, and every forwarding method sends its call through
     * it.
     */
    public AlarmCountFE_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Sends str to the remote getAlarmCount and casts the reply to Hashtable; a reply of another
     * type raises ClassCastException, which the first catch rethrows.
     */
    public Hashtable getAlarmCount(String str) throws RemoteException {
        try {
            // The long goes into the operation-number argument that RemoteRef.invoke takes
            // alongside the Method; it must agree with what the server side expects for this call.
            Object invoke = this.ref.invoke(this, $method_getAlarmCount_0, new Object[]{str}, -7990565666484243947L);
            Hashtable hashtable = (Hashtable) invoke;
            return hashtable;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            UnexpectedException unexpectedException = new UnexpectedException("undeclared checked exception", e);
            throw unexpectedException;
        }
    }

    /**
     * Same forwarding pattern as getAlarmCount, but the reply is cast to Properties.
     */
    public Properties getNeAlarmCount(String str) throws RemoteException {
        try {
            Object invoke = this.ref.invoke(this, $method_getNeAlarmCount_1, new Object[]{str}, 144629124299183599L);
            Properties properties = (Properties) invoke;
            return properties;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            UnexpectedException unexpectedException = new UnexpectedException("undeclared checked exception", e);
            throw unexpectedException;
        }
    }

    public void registerForUpdate(String str, AlarmCountListener alarmCountListener) throws RemoteException {
        try {
            // The method is void, so invoke's return value is discarded; the arguments travel in
            // declared parameter order.
            this.ref.invoke(this, $method_registerForUpdate_2, new Object[]{str, alarmCountListener}, -5811778491813376981L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            UnexpectedException unexpectedException = new UnexpectedException("undeclared checked exception", e);
            throw unexpectedException;
        }
    }

    public void unRegisterForUpdate(String str, AlarmCountListener alarmCountListener) throws RemoteException {
        try {
            // Mirrors registerForUpdate, with the same argument order but its own Method and
            // operation number.
            this.ref.invoke(this, $method_unRegisterForUpdate_3, new Object[]{str, alarmCountListener}, 1321279309416044599L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            UnexpectedException unexpectedException = new UnexpectedException("undeclared checked exception", e);
            throw unexpectedException;
        }
    }

    /**
     * Because the stub also implements AlarmCountListener, a remote listener can be driven through
     * this class; the Hashtable is sent as the only argument.
     */
    public void updateCount(Hashtable hashtable) throws RemoteException {
        try {
            this.ref.invoke(this, $method_updateCount_4, new Object[]{hashtable}, 7612940753795815759L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            UnexpectedException unexpectedException = new UnexpectedException("undeclared checked exception", e);
            throw unexpectedException;
        }
    }
}
