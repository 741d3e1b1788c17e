/*
 * Client-side RMI proxy for PreConfigRemoteIntf. Each interface method packs its arguments into an
 * Object array, boxing ints as Integer, and passes them to the RemoteRef inherited from RemoteStub
 * together with a cached reflective Method and a fixed per-method hash. The RemoteRef carries the
 * call to the server and hands back its result, which is cast to the declared return type or
 * unboxed from Boolean. The static initializer must resolve all five Method objects before any
 * call can be made, and a failed lookup stops class loading.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public final class PreConfigRemoteImpl_Stub extends RemoteStub implements PreConfigRemoteIntf, Remote {
    /**
     * A fixed serialVersionUID of 2 keeps the serialized form of the stub stable, so client and
     * server agree when it is marshalled.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Reflective handles that name the remote methods to RemoteRef.invoke; the static initializer
     * sets each of them once.
     */
    private static Method methodGetBusyHourByType;
    private static Method methodGetBusyHourTimezoneID;
    private static Method methodGetObjects;
    private static Method methodSetBusyHourTimezone;
    private static Method methodSetData;
    /**
     * Class objects cached on first use: each ternary in the static initializer loads its class
     * through classForName only while the field is still null, and later lookups reuse it.
     */
    static java.lang.Class preConfigRemoteIntfClass;
    static java.lang.Class timeZoneClass;
    static java.lang.Class listClass;
    static java.lang.Class hashMapClass;

    public PreConfigRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the call can sit
     * inside static initializer expressions that only catch NoSuchMethodException.
     */
    static java.lang.Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public BusyHour getBusyHourByType(int type) throws PmException, RemoteException {
        try {
            // The int is boxed because invoke takes Object arguments; the long is the hash that
            // identifies getBusyHourByType to the remote side.
            Object result = this.ref.invoke(this, methodGetBusyHourByType, new Object[]{new Integer(type)}, -3065372474529153029L);
            return (BusyHour) result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (PmException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public String getBusyHourTimezoneID() throws RemoteException {
        try {
            // With no parameters, null is passed in place of an argument array.
            Object result = this.ref.invoke(this, methodGetBusyHourTimezoneID, (Object[]) null, -4799367679177771072L);
            return (String) result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public List getObjects(int pmType) throws PmException, RemoteException {
        try {
            Object result = this.ref.invoke(this, methodGetObjects, new Object[]{new Integer(pmType)}, 2338925958987865435L);
            // The list is raw, so its element types are not checked here and a wrong element type
            // only fails where a caller casts it.
            return (List) result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (PmException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean setBusyHourTimezone(TimeZone timeZone) throws RemoteException {
        try {
            Object result = this.ref.invoke(this, methodSetBusyHourTimezone, new Object[]{timeZone}, 8521767377640740588L);
            // The server's boolean arrives boxed as a Boolean and is unboxed here.
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean setData(TimeZone timeZone, List dailyConfig, HashMap weeklyConfig) throws RemoteException {
        try {
            // Arguments go in declared order (timeZone, dailyConfig, weeklyConfig), matching the
            // parameter types used to look up setData. The list and map contents must be
            // serializable for the call to marshal.
            Object result = this.ref.invoke(this, methodSetData, new Object[]{timeZone, dailyConfig, weeklyConfig}, -4875699268466394760L);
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
        // Each Method is found on the interface by name and exact parameter types. Integer.TYPE is
        // the primitive int class, so getMethod matches an int parameter and not Integer.
        try {
            methodGetBusyHourByType = (preConfigRemoteIntfClass != null ? preConfigRemoteIntfClass : (preConfigRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf"))).getMethod("getBusyHourByType", Integer.TYPE);
            methodGetBusyHourTimezoneID = (preConfigRemoteIntfClass != null ? preConfigRemoteIntfClass : (preConfigRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf"))).getMethod("getBusyHourTimezoneID");
            methodGetObjects = (preConfigRemoteIntfClass != null ? preConfigRemoteIntfClass : (preConfigRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf"))).getMethod("getObjects", new Class[]{Integer.TYPE});
            methodSetBusyHourTimezone = (preConfigRemoteIntfClass != null ? preConfigRemoteIntfClass : (preConfigRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf"))).getMethod("setBusyHourTimezone", new Class[]{timeZoneClass != null ? timeZoneClass : (timeZoneClass = classForName("java.util.TimeZone"))});
            methodSetData = (preConfigRemoteIntfClass != null ? preConfigRemoteIntfClass : (preConfigRemoteIntfClass = classForName("com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf"))).getMethod("setData", new Class[]{timeZoneClass != null ? timeZoneClass : (timeZoneClass = classForName("java.util.TimeZone")), listClass != null ? listClass : (listClass = classForName("java.util.List")), hashMapClass != null ? hashMapClass : (hashMapClass = classForName("java.util.HashMap"))});
        } catch (NoSuchMethodException ex) {
            // A missing method means the stub and the interface disagree, so initialization fails
            // with an error rather than leaving a null Method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
