/*
 * Client-side proxy for ReferUtilIntf. Each interface method packs its arguments into an Object
 * array in declared order and sends them through the inherited RemoteRef, using ref.invoke with a
 * reflected Method and a fixed long identifier. It then casts the returned object to the declared
 * return type. The static initializer resolves the five Method objects once, when the class loads,
 * using Class fields that class$ fills lazily. Runtime and remote exceptions are rethrown as they
 * are, and any other exception is wrapped in UnexpectedException, so no checked exception other
 * than RemoteException escapes.
 */
package com.fenterix.inms.upm.server.reference.implement;

import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf;
import com.fenterix.util.misc.OperationResult;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ReferUtilRemoteImpl_Stub extends RemoteStub
    implements ReferUtilIntf,  Remote{

    /**
     * Fixes the serialization version of this stub class, so serialized instances stay compatible
     * only while this value matches.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Reflected interface methods, set by the static initializer and passed to ref.invoke. The
     * numeric suffix only keeps the names distinct.
     */
    private static Method $method_addRef_0;
    private static Method $method_checkRef_1;
    private static Method $method_getRef_2;
    private static Method $method_isReferenced_3;
    private static Method $method_releaseRef_4;
    /**
     * Class caches read by the static initializer. Each is null until class$ loads it, and the
     * ternary expressions reuse the cached value after the first lookup.
     */
    static Class class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf, class$com$fenterix$inms$upm$common$reference$entities$ReferInstance;
        
    // resolve the remote interface methods once for use with ref.invoke
    static {
        try {
            // Looks up addRef(ReferInstance, ReferInstance) on the interface. The first evaluation
            // loads both Class objects, and the later lookups in this block reuse those cached
            // values.
            $method_addRef_0 = ((class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf != null) ? class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf : (class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf = class$("com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf"))).getMethod("addRef", new Class[] {((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance"))), ((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance")))
            });

            $method_checkRef_1 = ((class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf != null) ? class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf : (class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf = class$("com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf"))).getMethod("checkRef", new Class[] {((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance"))), ((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance")))
            });
            
            // getRef and isReferenced take one ReferInstance, so their parameter arrays hold a
            // single class.
            $method_getRef_2 = ((class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf != null) ? class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf : (class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf = class$("com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf"))).getMethod("getRef", new Class[] {((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance")))
            });
            
            $method_isReferenced_3 = ((class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf != null) ? class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf : (class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf = class$("com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf"))).getMethod("isReferenced", new Class[] {((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance")))
            });
            
            $method_releaseRef_4 = ((class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf != null) ? class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf : (class$com$fenterix$inms$upm$common$reference$interfaces$ReferUtilIntf = class$("com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf"))).getMethod("releaseRef", new Class[] {((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance"))), ((class$com$fenterix$inms$upm$common$reference$entities$ReferInstance != null) ? class$com$fenterix$inms$upm$common$reference$entities$ReferInstance : (class$com$fenterix$inms$upm$common$reference$entities$ReferInstance = class$("com.fenterix.inms.upm.common.reference.entities.ReferInstance")))
            });
            
        } catch (NoSuchMethodException ex) {
            // A missing method means the interface no longer matches this proxy. Throwing an Error
            // makes class initialization fail, instead of leaving a Method field null for a later
            // invoke.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    //constructors
    public ReferUtilRemoteImpl_Stub(RemoteRef $ref) {
        // RemoteStub stores this RemoteRef as the inherited ref field that every method below
        // invokes through.
        super($ref);
    }

    // methods
    public OperationResult addRef(ReferInstance $param_ReferInstance_1, ReferInstance $param_ReferInstance_2) throws RemoteException {
        try {           
            // The trailing long identifies addRef to the remote side alongside the Method object,
            // and each method passes its own distinct value. Changing one without the remote side
            // breaks that call.
            Object $result = ref.invoke(this, $method_addRef_0, new Object[] {
                $param_ReferInstance_1,
                $param_ReferInstance_2
            }, -7718009221092192571L);
            // A reply of another type raises ClassCastException inside the try block, which the
            // RuntimeException clause then rethrows unchanged.
            return ((OperationResult)$result);
        } catch (RuntimeException $e) {
            // Runtime and remote exceptions are caught before the general Exception clause, so
            // they pass through without being wrapped.
            throw $e;
        } catch (RemoteException $e) {
            throw $e;
        } catch (Exception $e) {
            // A checked exception that the interface does not declare is wrapped in
            // UnexpectedException, a RemoteException subclass, with the original kept as its
            // cause.
            throw new UnexpectedException("undeclared checked exception", $e);
        }
    }

    public OperationResult checkRef(ReferInstance $param_ReferInstance_1, ReferInstance $param_ReferInstance_2) throws RemoteException {
        try {
            // Same sequence as addRef, but with checkRef's Method object and identifier.
            Object $result = ref.invoke(this, $method_checkRef_1, new Object[] {
                $param_ReferInstance_1,
                $param_ReferInstance_2
            }, -6158286370087280410L);
            return ((OperationResult)$result);
        } catch (RuntimeException $e) {
            throw $e;
        } catch (RemoteException $e) {
            throw $e;
        } catch (Exception $e) {
            throw new UnexpectedException("undeclared checked exception", $e);
        }
    }
        
    /**
     * Loads a class by name for the Class caches. A ClassNotFoundException becomes
     * NoClassDefFoundError, carrying only its message, and that error aborts the static
     * initializer.
     */
    static Class class$(String $className) {
        try {
            return Class.forName($className);
        } catch (ClassNotFoundException $e) {
            throw new NoClassDefFoundError($e.getMessage());
        }
    }

    public ReferInstance[] getRef(ReferInstance $param_ReferInstance_1) throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getRef_2, new Object[] {
                $param_ReferInstance_1
            }, -1023049172113871577L);
            // The reply is cast to a ReferInstance array. A null reply passes the cast and reaches
            // the caller as null.
            return ((ReferInstance[])$result);
        } catch (RuntimeException $e) {
            throw $e;
        } catch (RemoteException $e) {
            throw $e;
        } catch (Exception $e) {
            throw new UnexpectedException("undeclared checked exception", $e);
        }
    }

    public OperationResult isReferenced(ReferInstance $param_ReferInstance_1) throws RemoteException {
        try {
            // A one-argument call whose result handling matches the other methods that return
            // OperationResult.
            Object $result = ref.invoke(this, $method_isReferenced_3, new Object[] {
                $param_ReferInstance_1
            }, -9144693060833742171L);
            return ((OperationResult)$result);
        } catch (RuntimeException $e) {
            throw $e;
        } catch (RemoteException $e) {
            throw $e;
        } catch (Exception $e) {
            throw new UnexpectedException("undeclared checked exception", $e);
        }
    }

    public OperationResult releaseRef(ReferInstance $param_ReferInstance_1, ReferInstance $param_ReferInstance_2) throws RemoteException {
        try {
            // Uses the same two-argument order as addRef. Only the Method object and identifier
            // differ, and the remote side tells a release from an add by those values.
            Object $result = ref.invoke(this, $method_releaseRef_4, new Object[] {
                $param_ReferInstance_1,
                $param_ReferInstance_2
            }, -1748481344943354187L);
            return ((OperationResult)$result);
        } catch (RuntimeException $e) {
            throw $e;
        } catch (RemoteException $e) {
            throw $e;
        } catch (Exception $e) {
            throw new UnexpectedException("undeclared checked exception", $e);
        }
    }
}
