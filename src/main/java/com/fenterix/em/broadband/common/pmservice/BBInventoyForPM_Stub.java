/*
 * Client-side RMI proxy for the topology and measurement-object query interface. Each public
 * method packs its arguments into an Object array and forwards them through the inherited
 * RemoteRef to the exported remote object. It then casts the reply to the declared return type. A
 * static initializer resolves the reflective Method for all eight operations once per class load,
 * caching the Class objects it needs in static fields, so later calls do no lookups. All eight
 * methods share one exception mapping: runtime and remote exceptions pass through unchanged, and
 * any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet5RemoteIntf;

import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Extending RemoteStub keeps the RemoteRef given to the constructor in the inherited ref field,
 * which every method below calls through; the class adds no instance state of its own.
 */
public final class BBInventoyForPM_Stub extends RemoteStub
    implements TopoInfoGet5RemoteIntf {
    /**
     * Serialization version of the stub object itself; a serialized stub carries it, so both ends
     * must see the same value or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Reflective handles for the eight remote operations, numbered 0 to 7 in declaration order,
     * set once by the static initializer and passed to RemoteRef.invoke by the matching method.
     */
    private static java.lang.reflect.Method $method_getAllMeasurementObjects_0;
    private static java.lang.reflect.Method $method_getAllNodes_1;
    private static java.lang.reflect.Method $method_getAllPossibleValue_2;
    private static java.lang.reflect.Method $method_getChildMeasureObjects_3;
    private static java.lang.reflect.Method $method_getDisplayName_4;
    private static java.lang.reflect.Method $method_getMeasureObjectsByType_5;
    private static java.lang.reflect.Method $method_getResourceInfo_6;
    private static java.lang.reflect.Method $method_getValidMeasurementObject_7;
    
    /**
     * Lazily filled Class cache shared by every lookup in the static initializer: each ternary
     * tests the field and only on null loads the class by name and stores it, so String, List and
     * the entity types are each loaded once even though they appear in several parameter lists.
     */
    static Class topoInfoGetRemoteIntfClass;
    static Class stringClass;
    static Class measurementObjectClass;
    static Class measurementTypeClass;
    static Class listClass;
    static Class topoInfoGet5RemoteIntfClass;
    static Class jobGroupClass;
    static Class measurementObjectArrayClass;
    
    static {
        // Everything here runs at class initialization, and a single failed lookup leaves the
        // class unusable, so each parameter array must match the interface declaration exactly in
        // count, order and type.
        try {
            // getAllMeasurementObjects is resolved by its (String, MeasurementObject,
            // MeasurementType) signature; getMethod finds only public methods, which all interface
            // methods are.
            $method_getAllMeasurementObjects_0 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getAllMeasurementObjects",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (measurementObjectClass!=null?
                    measurementObjectClass:(measurementObjectClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType")))
                });
            // topoInfoGetRemoteIntfClass was filled by the previous statement, so the ternary now
            // takes the cached branch; the one-entry array matches getAllNodes(String).
            $method_getAllNodes_1 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getAllNodes",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String")))
                    
                });
            // String appears twice in this signature, and the second occurrence reuses the cached
            // stringClass; listClass is reused the same way when getResourceInfo lists List twice.
            $method_getAllPossibleValue_2 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getAllPossibleValue",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (listClass!=null?
                    listClass:(listClass=classForName("java.util.List"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType"))),
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String")))
                });
            $method_getChildMeasureObjects_3 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getChildMeasureObjects",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (measurementObjectClass!=null?
                    measurementObjectClass:(measurementObjectClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType")))
                });
            $method_getDisplayName_4 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getDisplayName",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (measurementObjectClass!=null?
                    measurementObjectClass:(measurementObjectClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType")))
                });
            // getMethod matches the name and the exact parameter array, so adding or dropping the
            // trailing String here would throw NoSuchMethodException rather than find a near
            // match.
            $method_getMeasureObjectsByType_5 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getMeasureObjectsByType",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (measurementObjectClass!=null?
                    measurementObjectClass:(measurementObjectClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType"))),
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String")))
                });
            // Only getResourceInfo is resolved on TopoInfoGet5RemoteIntf, the interface this stub
            // implements; the other seven are resolved on TopoInfoGetRemoteIntf.
            $method_getResourceInfo_6 = (topoInfoGet5RemoteIntfClass!=null?
                    topoInfoGet5RemoteIntfClass:(topoInfoGet5RemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGet5RemoteIntf"))).getMethod("getResourceInfo",
                    new Class[] {
                    (jobGroupClass!=null?
                    jobGroupClass:(jobGroupClass=classForName("com.fenterix.inms.upm.common.job.entities.JobGroup"))),
                    (listClass!=null?
                    listClass:(listClass=classForName("java.util.List"))),
                    (listClass!=null?
                    listClass:(listClass=classForName("java.util.List")))
                });
            // The array parameter is loaded through its JVM binary name, where the leading "[L"
            // and trailing ";" mark a one-dimensional array of MeasurementObject; Class.forName
            // does not accept the source form "MeasurementObject[]".
            $method_getValidMeasurementObject_7 = (topoInfoGetRemoteIntfClass!=null?
                    topoInfoGetRemoteIntfClass:(topoInfoGetRemoteIntfClass=classForName("com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf"))).getMethod("getValidMeasurementObject",
                    new Class[] {
                    (stringClass!=null?
                    stringClass:(stringClass=classForName("java.lang.String"))),
                    (measurementTypeClass!=null?
                    measurementTypeClass:(measurementTypeClass=classForName("com.fenterix.inms.upm.common.job.entities.MeasurementType"))),
                    (measurementObjectArrayClass!=null?
                    measurementObjectArrayClass:(measurementObjectArrayClass=classForName("[Lcom.fenterix.inms.upm.common.job.entities.MeasurementObject;")))
                });
            
        } catch (NoSuchMethodException e) {
            // NoSuchMethodException is checked and cannot leave a static initializer, so it
            // becomes NoSuchMethodError; as an Error it propagates from the first use of the
            // class, and later uses get NoClassDefFoundError.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside the initializer's expressions; that error is not caught by the NoSuchMethodException
     * handler and also aborts class initialization. Class.forName here uses the class loader that
     * defined this stub.
     */
    static Class classForName(String className)  {
        try {
            return Class.forName(className);
        }catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Takes the RemoteRef that every call goes through; RemoteStub stores it in ref, and it must
     * be non-null before any method is invoked.
     */
    public BBInventoyForPM_Stub(RemoteRef ref) {
        super(ref);
    }
    
    
    public java.util.List getAllMeasurementObjects(
            java.lang.String level,
            com.fenterix.inms.upm.common.job.entities.MeasurementObject parent,
            com.fenterix.inms.upm.common.job.entities.MeasurementType measureObjectType)
            throws
            java.rmi.RemoteException {
        // All eight methods share this shape. Arguments are boxed into an Object[] in the declared
        // order, which must match the parameter order of the resolved Method. invoke then marshals
        // them, performs the call and returns the unmarshalled reply.
        try {
            {
                // The final long is the operation hash RemoteRef.invoke takes to identify the
                // method; it belongs to this exact signature, so the two must change together.
                Object $result = ref
                        .invoke(this, $method_getAllMeasurementObjects_0,
                        new java.lang.Object[] {
                        level,
                        parent,
                        measureObjectType
                        
                    },
                -996185842002108430L);
                // The cast assumes the reply is a List or null; any other type surfaces as
                // ClassCastException, which the RuntimeException handler rethrows unchanged.
                return ((java.util.List)$result);
            }
        } catch (RuntimeException e) {
            // Runtime exceptions, including ones raised on the server and rethrown by invoke, pass
            // through as they are; this handler comes first so they are not wrapped by the
            // Exception handler below.
            throw e;
        } catch (java.rmi.RemoteException e) {
            // RemoteException is the only checked exception the interface declares, so it is
            // rethrown as is, and it must be caught before the general Exception handler.
            throw e;
        } catch (Exception e) {
            // invoke is declared to throw Exception, so any other checked exception, which this
            // method's throws clause cannot carry, is wrapped in UnexpectedException, a
            // RemoteException subclass, with the original kept as cause.
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public java.util.List getAllNodes(
            java.lang.String nodeType)
            throws
            java.rmi.RemoteException {
        try {
            {
                // Even a single argument travels as a one-element array, here {nodeType}.
                Object $result = ref
                        .invoke(this, $method_getAllNodes_1,
                        new java.lang.Object[] {
                        nodeType
                        
                    },
                2835727953905510618L);
                return ((java.util.List)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public java.util.List getAllPossibleValue(
            java.lang.String searchNode,
            java.util.List measureObjectKeys,
            com.fenterix.inms.upm.common.job.entities.MeasurementType mesaureObjectType,
            java.lang.String validationClass)
            throws
            java.rmi.RemoteException {
        try {
            {
                // Four arguments, packed as {searchNode, measureObjectKeys, mesaureObjectType,
                // validationClass}, line up with the (String, List, MeasurementType, String)
                // lookup in the static initializer.
                Object $result = ref
                        .invoke(this, $method_getAllPossibleValue_2,
                        new java.lang.Object[] {
                        searchNode,
                        measureObjectKeys,
                        mesaureObjectType,
                        validationClass
                        
                    },
                2855556640029747085L);
                return ((java.util.List)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public java.util.List getChildMeasureObjects(
            java.lang.String nodeType,
            com.fenterix.inms.upm.common.job.entities.MeasurementObject parent,
            com.fenterix.inms.upm.common.job.entities.MeasurementType measureObjectType)
            throws
            java.rmi.RemoteException {
        try {
            {
                // Same argument shape as getAllMeasurementObjects, but with its own Method and
                // hash, so the two operations stay distinct on the wire.
                Object $result = ref
                        .invoke(this, $method_getChildMeasureObjects_3,
                        new java.lang.Object[] {
                        nodeType,
                        parent,
                        measureObjectType
                        
                    },
                -8930388463172133826L);
                return ((java.util.List)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public java.lang.String getDisplayName(
            java.lang.String searchNode,
            com.fenterix.inms.upm.common.job.entities.MeasurementObject mesaureObjectKey,
            com.fenterix.inms.upm.common.job.entities.MeasurementType mesaureObjectType)
            throws
            java.rmi.RemoteException {
        try {
            {
                Object $result = ref
                        .invoke(this, $method_getDisplayName_4,
                        new java.lang.Object[] {
                        searchNode,
                        mesaureObjectKey,
                        mesaureObjectType
                        
                    },
                -992382290329862121L);
                // Unlike the list queries, the reply here is cast to String.
                return ((java.lang.String)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public java.util.List getMeasureObjectsByType(
            java.lang.String level,
            com.fenterix.inms.upm.common.job.entities.MeasurementObject parent,
            com.fenterix.inms.upm.common.job.entities.MeasurementType measureObjectType,
            java.lang.String categoryName)
            throws
            java.rmi.RemoteException {
        try {
            {
                Object $result = ref
                        .invoke(this, $method_getMeasureObjectsByType_5,
                        new java.lang.Object[] {
                        level,
                        parent,
                        measureObjectType,
                        categoryName
                        
                    },
                5200604057407285013L);
                return ((java.util.List)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public com.fenterix.inms.upm.common.job.entities.JobOperateResult getResourceInfo(
            com.fenterix.inms.upm.common.job.entities.JobGroup jobGroup,
            java.util.List removeJobIds,
            java.util.List sqlStmtList)
            throws
            java.rmi.RemoteException {
        try {
            {
                Object $result = ref
                        .invoke(this, $method_getResourceInfo_6,
                        new java.lang.Object[] {
                        jobGroup,
                        removeJobIds,
                        sqlStmtList
                        
                    },
                1219723600314987198L);
                // The reply is cast to JobOperateResult; both List arguments are sent as they are,
                // and no element type is checked because the lookup uses raw List.
                return ((com.fenterix.inms.upm.common.job.entities.JobOperateResult)$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
    
    public com.fenterix.inms.upm.common.job.entities.MeasurementObject[] getValidMeasurementObject(
            java.lang.String searchNode,
            com.fenterix.inms.upm.common.job.entities.MeasurementType measureObjectType,
            com.fenterix.inms.upm.common.job.entities.MeasurementObject[] measureObjects)
            throws
            java.rmi.RemoteException {
        try {
            {
                // measureObjects is a single element of the argument array rather than being
                // spread into it, so the array {searchNode, measureObjectType, measureObjects}
                // always has three entries, whatever its length.
                Object $result = ref
                        .invoke(this, $method_getValidMeasurementObject_7,
                        new java.lang.Object[] {
                        searchNode,
                        measureObjectType,
                        measureObjects
                        
                    },
                8847206221747459263L);
                // A reply of another array type, such as Object[], would fail this cast with
                // ClassCastException.
                return ((com.fenterix.inms.upm.common.job.entities.MeasurementObject[])$result);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                    "undeclared checked exception", e);
        }
        
    }
    
}
