/*
 * Client-side proxy that turns calls on the remote performance-management main interface into
 * remote invocations. A static initializer first looks up one reflective Method per interface
 * operation and caches the two interface classes it needs. Each public method then passes its
 * Method, its boxed arguments and a fixed long identifier to the inherited remote reference, and
 * converts the returned Object back to the declared type. All methods share the same exception
 * pass-through and wrapping pattern.
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.DnManipulationRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.GroupCombMemberGetRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCTCARemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI client stub for {@link OMCPMMainRemoteIntf}; every call is forwarded
 * through the remote reference using the method's RMI hash.
 */
public final class BBOMCInfImpl_Stub extends RemoteStub implements OMCPMMainRemoteIntf {

    /**
     * Instances travel through Java serialization when handed between processes, so this value
     * must match on both sides or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Each Method field is assigned once in the static initializer and only read afterwards, as
     * the first identifying argument to ref.invoke.
     */
    private static Method $method_deregister_0;

    private static Method $method_getDnManipulationRemoteIntf_1;

    private static Method $method_getGroupCombMemberGetIntf_2;

    private static Method $method_getOMCTCARemoteIntf_3;

    private static Method $method_getTopoInfoGetIntf_4;

    private static Method $method_register_5;

    /**
     * Package-visible cache filled on first lookup inside the static initializer, so later lookups
     * skip Class.forName; it stays null until then.
     */
    static Class omcPMMainRemoteIntfClass;

    static Class jobInformRemoteIntfClass;

    // Resolve the remote interface methods once, caching the interface classes lazily.
    static {
        // Any signature change in the interface makes getMethod throw, which turns into an error
        // during class initialization and leaves the stub unusable.
        try {
            // The parameter is the primitive long, so Long.TYPE is required; Long.class would not
            // match and would fail the lookup.
            $method_deregister_0 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "deregister",
                            new Class[] { Long.TYPE });

            $method_getDnManipulationRemoteIntf_1 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "getDnManipulationRemoteIntf",
                            new Class[] {});

            $method_getGroupCombMemberGetIntf_2 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "getGroupCombMemberGetIntf",
                            new Class[] {});

            $method_getOMCTCARemoteIntf_3 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "getOMCTCARemoteIntf",
                            new Class[] {});

            $method_getTopoInfoGetIntf_4 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "getTopoInfoGetIntf",
                            new Class[] {});

            // The single parameter type is resolved through the second cached class, loaded here
            // on its first use.
            $method_register_5 = ((omcPMMainRemoteIntfClass != null) ? omcPMMainRemoteIntfClass
                    : (omcPMMainRemoteIntfClass = classForName("com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf")))
                    .getMethod(
                            "register",
                            new Class[] { (jobInformRemoteIntfClass != null) ? jobInformRemoteIntfClass
                                    : (jobInformRemoteIntfClass = classForName("com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf")) });
        } catch (NoSuchMethodException e) {
            // Static initializers may not throw checked exceptions, so the lookup failure is
            // rethrown as an Error.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The reference carries the connection to the server object; every call below goes through the
     * inherited ref field it sets.
     */
    public BBOMCInfImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classnotfoundexception) {
            // Converting to an Error lets the static initializer call this without catching
            // ClassNotFoundException itself.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * The long argument is boxed because invoke takes an Object array, and the reply is unboxed
     * from Boolean, so a null reply would raise NullPointerException.
     */
    public boolean deregister(long registrationId) throws PmException, RemoteException {
        try {
            Object obj = ref.invoke(this,
                    $method_deregister_0,
                    new Object[] { new Long(registrationId) },
                    -3717714749462469703L);
            return ((Boolean) obj).booleanValue();
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (PmException omcexception) {
            throw omcexception;
        } catch (Exception exception) {
            // UnexpectedException is itself a RemoteException, so callers can handle it without
            // knowing this method's declared exceptions.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public DnManipulationRemoteIntf getDnManipulationRemoteIntf() throws PmException, RemoteException {
        try {
            // No-argument operations pass null instead of an empty array for the argument list.
            Object obj = ref.invoke(this,
                    $method_getDnManipulationRemoteIntf_1,
                    null,
                    -900693785177982704L);
            // The cast fails with ClassCastException if the server returns another type; that
            // exception then passes through the first catch unchanged.
            return (DnManipulationRemoteIntf) obj;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (PmException omcexception) {
            throw omcexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * This method declares only RemoteException, so it has no PmException branch; any other
     * checked exception from the call ends in UnexpectedException.
     */
    public GroupCombMemberGetRemoteIntf getGroupCombMemberGetIntf() throws RemoteException {
        try {
            Object obj = ref.invoke(this,
                    $method_getGroupCombMemberGetIntf_2,
                    null,
                    -2244152201522147151L);
            return (GroupCombMemberGetRemoteIntf) obj;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (Exception exception) {
            // Wrapping keeps the original exception as the cause, so its details remain available
            // to the caller.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public OMCTCARemoteIntf getOMCTCARemoteIntf() throws PmException, RemoteException {
        try {
            Object obj = ref.invoke(this,
                    $method_getOMCTCARemoteIntf_3,
                    null,
                    -2997185480532814310L);
            return (OMCTCARemoteIntf) obj;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (PmException omcexception) {
            throw omcexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    public TopoInfoGetRemoteIntf getTopoInfoGetIntf() throws PmException, RemoteException {
        try {
            Object obj = ref.invoke(this,
                    $method_getTopoInfoGetIntf_4,
                    null,
                    -4486767496216290744L);
            return (TopoInfoGetRemoteIntf) obj;
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (PmException omcexception) {
            throw omcexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The listener argument is sent as-is in the argument array, and the reply is unboxed from
     * Long into the returned primitive.
     */
    public long register(JobInformRemoteIntf joinInformIntf) throws PmException, RemoteException {
        try {
            Object obj = ref.invoke(this,
                    $method_register_5,
                    new Object[] { joinInformIntf },
                    7852183376795820591L);
            return ((Long) obj).longValue();
        } catch (RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch (RemoteException remoteexception) {
            throw remoteexception;
        } catch (PmException omcexception) {
            throw omcexception;
        } catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

}
