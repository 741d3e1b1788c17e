/*
 * Client-side RMI stub for the remote CMI service interface. Each method packs its arguments into
 * an Object array and calls RemoteRef.invoke with a cached Method and a fixed long hash for that
 * method. It casts the reply to the declared return type. Runtime and remote exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException. A static
 * initializer resolves all the Method objects by reflection from the interface when the class
 * loads, so a missing method makes the stub class unusable.
 */
package com.fenterix.inms.upm.server.customized.cmi.implement;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CMIServiceRemoteImpl_Stub extends RemoteStub implements CMIServiceRemoteIntf, Remote {
    /**
     * Fixed serialization version; changing it breaks deserialization of stubs serialized with the
     * current value.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Each Method field is filled exactly once by the static initializer and used afterwards only
     * as the target passed to invoke.
     */
    private static Method addCMIMethod;
    private static Method checkCMIByNameMethod;
    private static Method deleteCMIMethod;
    private static Method getAllCMIByMTMethod;
    private static Method getCMIByNameMethod;
    private static Method modifyCMIMethod;

    /**
     * Class caches filled within the static initializer: the first lookup of a name loads it and
     * stores it, so later lookups reuse the stored Class instead of loading it again.
     */
    static Class cmiRemoteIntfClass;
    static Class customizedMIClass;
    static Class stringClass;
    static Class measurementTypeClass;


    /**
     * The reference passed in becomes this.ref, which every remote method below uses to make the
     * call.
     */
    public CMIServiceRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    public OperationResult addCMI(CustomizedMI cmi)
            throws RemoteException {
        try {
            // The long argument is the method hash passed to RemoteRef.invoke; it must stay paired
            // with this Method for the server to dispatch the call correctly.
            Object result = this.ref.invoke(this, addCMIMethod, new Object[]{cmi},

                    744471327409524791L);

            return (OperationResult) result;
        } catch (RuntimeException e) {
            // These two clauses must precede the Exception clause so that unchecked and remote
            // exceptions reach the caller unchanged instead of being wrapped.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions other than RemoteException cannot be thrown from a method that
            // declares only RemoteException, so they are wrapped in UnexpectedException, which is
            // a RemoteException subclass.
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }

    public boolean checkCMIByName(String cmiName, int operationType)
            throws RemoteException {
        try {
            // The int is boxed into an Integer because the argument array holds only objects; the
            // Method's int.class parameter type tells RMI how to send it.
            Object result = this.ref.invoke(this, checkCMIByNameMethod,
                                            new Object[]{cmiName, new Integer(operationType)},

                                            1131805960953683112L);

            // The boolean reply arrives boxed, so it is cast to Boolean and unboxed; a null reply
            // would throw NullPointerException here.
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }


    /**
     * ClassNotFoundException is checked and cannot escape a static initializer, so it is rethrown
     * as NoClassDefFoundError, which propagates out of class initialization as an Error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public OperationResult deleteCMI(CustomizedMI cmi)
            throws RemoteException {
        try {
            Object result = this.ref.invoke(this, deleteCMIMethod, new Object[]{cmi},

                    -4683740617066132831L);

            return (OperationResult) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }


    public CustomizedMI[] getAllCMIByMT(MeasurementType mt)
            throws RemoteException {
        try {
            Object result = this.ref.invoke(this, getAllCMIByMTMethod, new Object[]{mt},

                    -94820496476607230L);

            // The cast succeeds only when the server returns a CustomizedMI array; a null reply
            // passes through as null.
            return (CustomizedMI[]) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }

    public CustomizedMI getCMIByName(String cmiName, int operationType)
            throws RemoteException {
        try {
            Object result = this.ref.invoke(this, getCMIByNameMethod,
                                            new Object[]{cmiName, new Integer(operationType)},

                                            -5799755668203140040L);

            return (CustomizedMI) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }

    public OperationResult modifyCMI(CustomizedMI cmi)
            throws RemoteException {
        try {
            Object result = this.ref.invoke(this, modifyCMIMethod, new Object[]{cmi},

                    5567407879375139042L);

            return (OperationResult) result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception",
                    e);
        }
    }

    static {
        // Each lookup finds the interface method by name and exact parameter types, so a signature
        // change in CMIServiceRemoteIntf fails here rather than on the first call.
        try {
            addCMIMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass : (cmiRemoteIntfClass = loadClass(
                    "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("addCMI",
                                                                                                                 new Class[]{
                        customizedMIClass != null ? customizedMIClass : (customizedMIClass = loadClass(
                                "com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI"))});

            // Primitive int parameters use int.class directly; only reference types go through
            // loadClass and the cache fields.
            checkCMIByNameMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass
                                    : (cmiRemoteIntfClass = loadClass(
                            "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("checkCMIByName",
                                                                                                                        new Class[]{
                                stringClass != null ? stringClass : (stringClass = loadClass(
                                                                                                                                "java.lang.String")),
                                                                                                                                int.class});

            deleteCMIMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass
                               : (cmiRemoteIntfClass = loadClass(
                            "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("deleteCMI",
                                                                                                                        new Class[]{
                                customizedMIClass != null ? customizedMIClass : (customizedMIClass = loadClass(
                                                                                                                                 "com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI"))});

            getAllCMIByMTMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass
                                   : (cmiRemoteIntfClass = loadClass(
                            "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("getAllCMIByMT",
                                                                                                                           new Class[]{
                                measurementTypeClass != null ? measurementTypeClass : (measurementTypeClass = loadClass(
                                        "com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType"))});

            getCMIByNameMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass
                                  : (cmiRemoteIntfClass = loadClass(
                            "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("getCMIByName",
                                                                                                                        new Class[]{
                                stringClass != null ? stringClass : (stringClass = loadClass(
                                        "java.lang.String")),
                                                                                                                                int.class});

            modifyCMIMethod = (cmiRemoteIntfClass != null ? cmiRemoteIntfClass
                               : (cmiRemoteIntfClass = loadClass(
                            "com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf"))).getMethod("modifyCMI",
                                                                                                                        new Class[]{
                                customizedMIClass != null ? customizedMIClass : (customizedMIClass = loadClass(
                                        "com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI"))});
        } catch (NoSuchMethodException e) {
            // Turning the checked exception into NoSuchMethodError makes class initialization
            // fail, so no instance of this stub can be used with an unresolved Method field.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
