/*
 * Gives clients a local object that implements GroupObjectMgrRemoteIntf and forwards every call
 * over Java RMI through the RemoteRef held by RemoteStub. The static initializer looks up the
 * seventeen interface methods by reflection once, filling the Class caches lazily as it goes. Each
 * public method passes ref.invoke its resolved Method, its arguments packed into an Object array,
 * and a fixed long hash, then casts the returned Object to its declared type. If a class or method
 * cannot be found, class initialization fails with an Error, so no instance can be built. Every
 * method handles exceptions the same way: runtime and remote exceptions pass through unchanged,
 * and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Being final and extending RemoteStub, this class keeps its only state in the inherited ref field
 * and the static Method cache, so all of its instances share the same method lookups.
 */
public final class GroupObjectMgrRemoteImpl_Stub
    extends RemoteStub
    implements GroupObjectMgrRemoteIntf, Remote {

    /**
     * These Class caches start as null and are filled on first use inside the static block, so
     * each class name is resolved at most once. Their null initializers come before the static
     * block in the source, so they run first and cannot wipe out values the block has already
     * stored.
     */
    static Class groupObjectMgrRemoteIntfClass = null;
    static Class stringClass = null;
    static Class groupObjectClass = null;
    static Class groupTypeClass = null;
    static Class measurementTypeClass = null;
    static Class measurementObjectClass = null;
    static Class measurementObjectArrayClass = null;


    /**
     * This fixes the serialized form version of the stub. If it changes, stubs serialized with the
     * other value can no longer be read back.
     */
    private static final long serialVersionUID = 2;

    /**
     * Each Method field is set once in the static initializer and then only read by the matching
     * public method. The suffix number tells apart overloads such as getGroupObject_7 and
     * getGroupObject_8, which share a name but differ in their parameter types.
     */
    private static java.lang.reflect.Method $method_createGroupObject_0;
    private static java.lang.reflect.Method $method_deleteGroupObject_1;
    private static java.lang.reflect.Method $method_getAllComponentObjects_2;
    private static java.lang.reflect.Method $method_getAllGroupObjects_3;
    private static java.lang.reflect.Method $method_getAllGroupTypes_4;
    private static java.lang.reflect.Method $method_getAllMeasurementObjects_5;
    private static java.lang.reflect.Method $method_getAllValidGroupObjects_6;
    private static java.lang.reflect.Method $method_getGroupObject_7;
    private static java.lang.reflect.Method $method_getGroupObject_8;
    private static java.lang.reflect.Method $method_getGroupObjectByGroupType_9;
    private static java.lang.reflect.Method $method_getGroupObjects_10;
    private static java.lang.reflect.Method $method_getGroupObjects_11;
    private static java.lang.reflect.Method $method_getMeasurementObjects_12;
    private static java.lang.reflect.Method $method_getValidMeasurementObjects_13;
    private static java.lang.reflect.Method $method_isValidGroupObject_14;
    private static java.lang.reflect.Method $method_isValidGroupObject_15;
    private static java.lang.reflect.Method $method_modifyGroupObject_16;

    // Resolves the remote interface methods once, caching the looked-up classes.
    static {
        // Only NoSuchMethodException is caught here, because classForName reports a missing class
        // as an Error, which needs no catch clause and ends initialization on its own.
        try {
            // Every lookup uses the same pattern: reuse the cached Class if it is non-null,
            // otherwise resolve it and store it in the same expression. getMethod must be given
            // the exact parameter types of the interface signature, or it throws
            // NoSuchMethodException.
            $method_createGroupObject_0 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("createGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                                                    (groupObjectClass != null ? groupObjectClass : (groupObjectClass = classForName("com.fenterix.inms.upm.common.customized.cmo.GroupObject")))});
            $method_deleteGroupObject_1 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("deleteGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                                                    (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // A method with one parameter still needs a one-element Class array, because getMethod
            // matches the parameter list exactly. For example, passing String and String here
            // would find no such method.
            $method_getAllComponentObjects_2 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getAllComponentObjects", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // An empty Class array selects the no-argument overload. At call time these methods
            // pass null instead of an argument array.
            $method_getAllGroupObjects_3 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getAllGroupObjects", new Class[] { });
            $method_getAllGroupTypes_4 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getAllGroupTypes", new Class[] { });
            $method_getAllMeasurementObjects_5 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getAllMeasurementObjects", new Class[] {(groupTypeClass != null ? groupTypeClass : (groupTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.GroupType")))});
            $method_getAllValidGroupObjects_6 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getAllValidGroupObjects", new Class[] { });
            $method_getGroupObject_7 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // This overload adds a MeasurementType to the single-String getGroupObject. Because of
            // the different parameter list it resolves to a different Method object, which is
            // stored in its own field.
            $method_getGroupObject_8 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                                                    (measurementTypeClass != null ? measurementTypeClass : (measurementTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType")))});
            $method_getGroupObjectByGroupType_9 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getGroupObjectByGroupType", new Class[] {(groupTypeClass != null ? groupTypeClass : (groupTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.GroupType")))});
            $method_getGroupObjects_10 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getGroupObjects", new Class[] { (measurementTypeClass != null ? measurementTypeClass : (measurementTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType"))),
                                                                    (measurementObjectClass != null ? measurementObjectClass : (measurementObjectClass = classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject")))});
            $method_getGroupObjects_11 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getGroupObjects", new Class[] { (measurementTypeClass != null ? measurementTypeClass : (measurementTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType"))),
                                                                    (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            $method_getMeasurementObjects_12 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getMeasurementObjects", new Class[] { (groupTypeClass != null ? groupTypeClass : (groupTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.GroupType"))),
                                                                    (measurementObjectClass != null ? measurementObjectClass : (measurementObjectClass = classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject")))});
            // The array parameter is resolved through its JVM binary name, in the form "[L"
            // followed by the class name and ";". Class.forName accepts this form and returns the
            // MeasurementObject[] class, which getMethod needs to match the array-typed parameter.
            $method_getValidMeasurementObjects_13 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("getValidMeasurementObjects", new Class[] { (groupTypeClass != null ? groupTypeClass : (groupTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.GroupType"))),
                                                                    (measurementObjectArrayClass != null ? measurementObjectArrayClass : (measurementObjectArrayClass = classForName("[Lcom.fenterix.inms.upm.common.job.entities.MeasurementObject;")))});
            $method_isValidGroupObject_14 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("isValidGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            $method_isValidGroupObject_15 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("isValidGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                                                    (measurementTypeClass != null ? measurementTypeClass : (measurementTypeClass = classForName("com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType")))});
            $method_modifyGroupObject_16 = (groupObjectMgrRemoteIntfClass != null ? groupObjectMgrRemoteIntfClass : (groupObjectMgrRemoteIntfClass = classForName("com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf"))).getMethod("modifyGroupObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),
                                                                    (groupObjectClass != null ? groupObjectClass : (groupObjectClass = classForName("com.fenterix.inms.upm.common.customized.cmo.GroupObject")))});
        } catch (NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so the JVM rethrows it directly out of class
            // initialization without wrapping it. The class is then marked as failed, and later
            // attempts to use it raise NoClassDefFoundError.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    
    /**
     * The given RemoteRef becomes the inherited ref field that every public method uses for
     * invoke. A null ref would only fail later, at the first call.
     */
    public GroupObjectMgrRemoteImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    
    /**
     * Resolves a class by name for the static initializer. The lookup goes through Class.forName,
     * which loads it with the defining loader of this stub class.
     */
    static Class classForName(String className) {
        {
        	try {
				return java.lang.Class.forName(className);
			} catch (ClassNotFoundException e) {
				// Turning the checked ClassNotFoundException into an unchecked Error lets the
				// lookup expressions call this method inline without a try block. It also means a
				// missing class aborts class initialization instead of leaving a null Method
				// behind.
				throw new NoClassDefFoundError(e.getMessage());
			}
        }
    }

    
    /**
     * Sends name and groupObject to the remote createGroupObject and returns the OperationResult
     * that the server produced. Both arguments must be serializable for the RMI call to marshal
     * them.
     */
    public OperationResult createGroupObject(String name, GroupObject groupObject)
        throws RemoteException {
        try {
            // The long constant is the operation hash that RemoteRef.invoke takes alongside the
            // Method. It stays tied to this exact signature, so each method uses its own value.
            Object $result = ref.invoke(this, $method_createGroupObject_0, new Object[] {
                                        name, groupObject}, -3536737074380545621L);
            // The cast is checked at run time. If the result is of another type, the
            // ClassCastException is thrown inside the try and leaves through the RuntimeException
            // clause unchanged.
            return ((OperationResult)$result);
        } catch (RuntimeException e) {
            // Runtime exceptions are caught first and rethrown as they are, so they are not
            // wrapped by the general Exception clause below.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is declared by the method, so transport failures and server-side
            // remote errors reach the caller unchanged.
            throw e;
        } catch (Exception e) {
            // Any remaining checked exception is not allowed by the throws clause. Wrapping it in
            // UnexpectedException, a RemoteException subclass, lets it propagate legally while
            // keeping the original as the cause.
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * The two Strings are passed in the order given, first and then second. The remote side
     * receives them in that same order.
     */
    public OperationResult deleteGroupObject(String first, String second)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_deleteGroupObject_1, new Object[] {
                                        first, second}, -5821384257044133058L);
            return ((OperationResult)$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Returns the MeasurementObject array that the server produced for this name. The result may
     * be null if the server returned null, because a cast of null succeeds.
     */
    public MeasurementObject[] getAllComponentObjects(String name)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getAllComponentObjects_2, new Object[] {
                                        name}, 5499443619559759706L);
            return ((MeasurementObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * There are no arguments, so null is passed to invoke in place of an empty array.
     */
    public GroupObject[] getAllGroupObjects() throws RemoteException {
        try {
            // Uses the same hash-plus-Method call as the other methods, with a null argument array
            // because the remote method takes no parameters.
            Object $result = ref.invoke(this, $method_getAllGroupObjects_3, null, -5090613117812819163L);
            return ((GroupObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Returns the server's GroupType array as it arrives, with no filtering or copying on this
     * side.
     */
    public GroupType[] getAllGroupTypes() throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getAllGroupTypes_4, null, 5477188162318331522L);
            return ((GroupType[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Forwards groupType and casts the result to MeasurementObject[]. A reply of any other array
     * type raises ClassCastException, which passes through as a runtime exception.
     */
    public MeasurementObject[] getAllMeasurementObjects(GroupType groupType)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getAllMeasurementObjects_5, new Object[] {
                                        groupType}, 1889443108824141304L);
            return ((MeasurementObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * A no-argument call that differs from getAllGroupObjects only in the Method and hash it
     * sends. Which groups count as valid is decided remotely.
     */
    public GroupObject[] getAllValidGroupObjects() throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getAllValidGroupObjects_6, null, -6083970225373246927L);
            return ((GroupObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * This single-String overload pairs with $method_getGroupObject_7. Changing its parameter
     * types without updating that lookup would make initialization fail.
     */
    public GroupObject getGroupObject(String name)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getGroupObject_7, new Object[] {
                                        name}, -7912280155783011325L);
            return ((GroupObject)$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * The overload with a MeasurementType uses $method_getGroupObject_8 and its own hash. Mixing
     * up the two fields would call the other remote overload with the wrong number of arguments.
     */
    public GroupObject getGroupObject(String name, MeasurementType measurementType)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getGroupObject_8, new Object[] {
                                        name, measurementType}, 6462327798701201110L);
            return ((GroupObject)$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Returns the GroupObject array for the given groupType, cast from the invoke result.
     */
    public GroupObject[] getGroupObjectByGroupType(GroupType groupType)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getGroupObjectByGroupType_9, new Object[] {
                                        groupType}, -9026501741073838859L);
            return ((GroupObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * This overload takes a MeasurementObject and uses $method_getGroupObjects_10. The overload
     * that takes a String uses _11 instead.
     */
    public GroupObject[] getGroupObjects(MeasurementType measurementType, MeasurementObject measurementObject)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getGroupObjects_10, new Object[] {
                                        measurementType, measurementObject}, -1675914657758434262L);
            return ((GroupObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * The arguments are packed in declaration order, measurementType then name, to match the
     * parameter order of the resolved Method.
     */
    public GroupObject[] getGroupObjects(MeasurementType measurementType, String name)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getGroupObjects_11, new Object[] {
                                        measurementType, name}, -2439429693366231740L);
            return ((GroupObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Forwards groupType and one MeasurementObject, and returns the array that the remote call
     * produced.
     */
    public MeasurementObject[] getMeasurementObjects(GroupType groupType, MeasurementObject measurementObject)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getMeasurementObjects_12, new Object[] {
                                        groupType, measurementObject}, -6882520671874033676L);
            return ((MeasurementObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * The whole MeasurementObject array is sent as a single element of the argument array,
     * matching the single array-typed parameter resolved in the static block.
     */
    public MeasurementObject[] getValidMeasurementObjects(GroupType groupType, MeasurementObject[] measurementObjects)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getValidMeasurementObjects_13, new Object[] {
                                        groupType, measurementObjects}, -1243166512749398390L);
            return ((MeasurementObject[])$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * The primitive boolean travels as a Boolean. A null reply would make the unboxing throw
     * NullPointerException, which leaves through the RuntimeException clause.
     */
    public boolean isValidGroupObject(String name)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isValidGroupObject_14, new Object[] {
                                        name}, 7970139791825759131L);
            // Unboxing is needed because invoke returns Object, and a primitive result comes back
            // wrapped.
            return ((Boolean)$result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Same unboxing as the one-argument form, but it is routed through
     * $method_isValidGroupObject_15 with name and measurementType.
     */
    public boolean isValidGroupObject(String name, MeasurementType measurementType)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isValidGroupObject_15, new Object[] {
                                        name, measurementType}, -3697652969985543218L);
            // Casting to Boolean before calling booleanValue means a reply of another type fails
            // with ClassCastException rather than producing a wrong value.
            return ((Boolean)$result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

    
    /**
     * Sends name and the replacement groupObject to the remote modifyGroupObject and returns its
     * OperationResult.
     */
    public OperationResult modifyGroupObject(String name, GroupObject groupObject)
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_modifyGroupObject_16, new Object[] {
                                        name, groupObject}, -5646600057299188488L);
            // The cast returns exactly what the server sent, including null. Callers must handle a
            // null OperationResult if the server can return one.
            return ((OperationResult)$result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }
}
