/*
 * Turns calls on the TopoAPI interface into Java RMI invocations through the RemoteRef given to
 * the constructor, and casts each reply back to the declared return type. A static initializer
 * looks up one reflective Method per remote operation before any instance exists. It stores Class
 * objects in shared static fields, so each class name is loaded at most once. Each public method
 * packs its arguments, in parameter order, into an Object array and calls ref.invoke with its
 * cached Method and a fixed long identifier. Exceptions the interface declares pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.lite.topo;

/**
 * Extending RemoteStub gives this class the inherited protected field ref that every method below
 * calls invoke on. Implementing TopoAPI lets callers hold an instance wherever the interface is
 * expected without knowing the call goes through RMI.
 */
public final class TopoAPIImpl_Stub extends java.rmi.server.RemoteStub implements TopoAPI, java.rmi.Remote {
   /**
    * RemoteStub instances are serializable, so this value has to match on any JVM that
    * deserializes a stub of this class; a mismatch fails with InvalidClassException.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Each Method field is assigned once in the static initializer and only read afterwards. The
    * numeric suffix lives only in the field name, and it keeps the two addMO overloads apart as _1
    * and _2.
    */
   private static java.lang.reflect.Method $method_addDirectionalRelation_0;
   private static java.lang.reflect.Method $method_addMO_1;
   private static java.lang.reflect.Method $method_addMO_2;
   private static java.lang.reflect.Method $method_addNonDirectionalRelation_3;
   private static java.lang.reflect.Method $method_deleteMO_4;
   private static java.lang.reflect.Method $method_getAllDirectionalMoList_5;
   private static java.lang.reflect.Method $method_getAllMEDNs_6;
   private static java.lang.reflect.Method $method_getAllMEList_7;
   private static java.lang.reflect.Method $method_getDestinationMOListByRelationType_8;
   private static java.lang.reflect.Method $method_getMEByDN_9;
   private static java.lang.reflect.Method $method_getMEByMoName_10;
   private static java.lang.reflect.Method $method_getMEListByAddress_11;
   private static java.lang.reflect.Method $method_getMEListByMEType_12;
   private static java.lang.reflect.Method $method_getMEListByMETypes_13;
   private static java.lang.reflect.Method $method_getMOByDN_14;
   private static java.lang.reflect.Method $method_getMOChildren_15;
   private static java.lang.reflect.Method $method_getMOChildrenFromDB_16;
   private static java.lang.reflect.Method $method_getMOListByCategory_17;
   private static java.lang.reflect.Method $method_getMOListByCategoryAndRule_18;
   private static java.lang.reflect.Method $method_getMOListByModelNameAndRule_19;
   private static java.lang.reflect.Method $method_getMOListByModelNameIndexAndRule_20;
   private static java.lang.reflect.Method $method_getMOListByParentAndMOType_21;
   private static java.lang.reflect.Method $method_getMOListByRule_22;
   private static java.lang.reflect.Method $method_getMOesByModelNameAndIndex_23;
   private static java.lang.reflect.Method $method_getNonDirectionalMOListByRelationType_24;
   private static java.lang.reflect.Method $method_getNumNodes_25;
   private static java.lang.reflect.Method $method_getSourceMOListByRelationType_26;
   private static java.lang.reflect.Method $method_removeDirectionalRelation_27;
   private static java.lang.reflect.Method $method_removeNonDirectionalRelation_28;
   private static java.lang.reflect.Method $method_updateMO_29;
   /**
    * Lazily filled cache for the TopoAPI Class object, read by every getMethod lookup. The first
    * ternary that finds it null loads the class and stores it, and all later lookups reuse the
    * stored value. It has no initializer and starts as null like the other caches.
    */
   static Class class$com$fenterix$nms$lite$topo$TopoAPI;
   
   /**
    * Cache for the Rule class. It is read by the four lookups whose signature includes a Rule
    * parameter: the category, model-name, model-name-index and plain rule queries.
    */
   static Class class$com$fenterix$nms$lite$mit$query$Rule = null;
   
   /**
    * Cache for the MOIntf class, read by the three lookups that take an MOIntf parameter: both
    * addMO overloads and updateMO.
    */
   static java.lang.Class class$com$fenterix$nms$lite$momodel$MOIntf = null;
   
   /**
    * Cache for String, the most common parameter type here. In the first lookup, the first of its
    * three ternaries loads String and assigns the field, and the second and third find it set and
    * reuse it.
    */
   static java.lang.Class class$java$lang$String = null;
   
   /**
    * Cache for java.util.List. Only the getMEListByMETypes lookup reads it.
    */
   static java.lang.Class class$java$util$List;
   
   // Resolves the remote interface methods used by the invocations below.
   static {
      // Only NoSuchMethodException is caught here. A NoClassDefFoundError from loadClass or a
      // SecurityException from getMethod leaves the initializer directly, and in every case the
      // class fails to initialize.
      try {
         // Every assignment follows one pattern: reuse or load the TopoAPI Class, then call
         // getMethod with an exact array of parameter types. getMethod does no widening or
         // conversion, so each array must match the interface declaration type for type, here
         // three Strings.
         $method_addDirectionalRelation_0 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("addDirectionalRelation", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // getMethod tells the addMO overloads apart only by the parameter-type array. This
         // one-element array selects addMO(MOIntf), and the next lookup, MOIntf then String,
         // selects the two-argument form; swapping them would route each stub method through the
         // other overload's Method.
         $method_addMO_1 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("addMO", new java.lang.Class[] {(class$com$fenterix$nms$lite$momodel$MOIntf != null 
         ? class$com$fenterix$nms$lite$momodel$MOIntf
         : (class$com$fenterix$nms$lite$momodel$MOIntf = loadClass("com.fenterix.nms.lite.momodel.MOIntf")))});
         // Second addMO overload, MOIntf then String, matching the argument array built in
         // addMO(mo, parentDN).
         $method_addMO_2 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("addMO", new java.lang.Class[] {(class$com$fenterix$nms$lite$momodel$MOIntf != null 
         ? class$com$fenterix$nms$lite$momodel$MOIntf
         : (class$com$fenterix$nms$lite$momodel$MOIntf = loadClass("com.fenterix.nms.lite.momodel.MOIntf"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // Same three-String signature as the directional lookup above, but a separate interface
         // method, so it gets its own Method field.
         $method_addNonDirectionalRelation_3 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("addNonDirectionalRelation", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_deleteMO_4 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("deleteMO", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getAllDirectionalMoList_5 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getAllDirectionalMoList", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // An empty type array selects the no-argument getAllMEDNs. The stub methods for this and
         // the other two parameterless operations pass null instead of an argument array to
         // invoke.
         $method_getAllMEDNs_6 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getAllMEDNs", new java.lang.Class[] {});
         $method_getAllMEList_7 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getAllMEList", new java.lang.Class[] {});
         $method_getDestinationMOListByRelationType_8 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getDestinationMOListByRelationType", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMEByDN_9 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMEByDN", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMEByMoName_10 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMEByMoName", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMEListByAddress_11 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMEListByAddress", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMEListByMEType_12 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMEListByMEType", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // Generic type arguments are erased, so the raw List Class matches the interface
         // parameter whatever element type it declares.
         $method_getMEListByMETypes_13 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMEListByMETypes", new java.lang.Class[] {(class$java$util$List != null 
         ? class$java$util$List
         : (class$java$util$List = loadClass("java.util.List")))});
         $method_getMOByDN_14 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOByDN", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMOChildren_15 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOChildren", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // getMOChildren and getMOChildrenFromDB differ in arity, one String against two, so
         // getMethod resolves them without confusion despite the shared prefix.
         $method_getMOChildrenFromDB_16 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOChildrenFromDB", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMOListByCategory_17 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByCategory", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMOListByCategoryAndRule_18 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByCategoryAndRule", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$com$fenterix$nms$lite$mit$query$Rule != null 
         ? class$com$fenterix$nms$lite$mit$query$Rule
         : (class$com$fenterix$nms$lite$mit$query$Rule = loadClass("com.fenterix.nms.lite.mit.query.Rule")))});
         $method_getMOListByModelNameAndRule_19 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByModelNameAndRule", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$com$fenterix$nms$lite$mit$query$Rule != null 
         ? class$com$fenterix$nms$lite$mit$query$Rule
         : (class$com$fenterix$nms$lite$mit$query$Rule = loadClass("com.fenterix.nms.lite.mit.query.Rule")))});
         // This signature has four parameters, String, String, String, Rule. The argument array in
         // getMOListByModelNameIndexAndRule must list its values in this same order.
         $method_getMOListByModelNameIndexAndRule_20 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByModelNameIndexAndRule", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$com$fenterix$nms$lite$mit$query$Rule != null 
         ? class$com$fenterix$nms$lite$mit$query$Rule
         : (class$com$fenterix$nms$lite$mit$query$Rule = loadClass("com.fenterix.nms.lite.mit.query.Rule")))});
         $method_getMOListByParentAndMOType_21 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByParentAndMOType", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getMOListByRule_22 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOListByRule", new java.lang.Class[] {(class$com$fenterix$nms$lite$mit$query$Rule != null 
         ? class$com$fenterix$nms$lite$mit$query$Rule
         : (class$com$fenterix$nms$lite$mit$query$Rule = loadClass("com.fenterix.nms.lite.mit.query.Rule")))});
         $method_getMOesByModelNameAndIndex_23 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getMOesByModelNameAndIndex", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_getNonDirectionalMOListByRelationType_24 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getNonDirectionalMOListByRelationType", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         // The lookup depends only on parameter types, so the empty array is enough even though
         // getNumNodes returns a primitive int; the return type matters only where the stub
         // unboxes the reply.
         $method_getNumNodes_25 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getNumNodes", new java.lang.Class[] {});
         $method_getSourceMOListByRelationType_26 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("getSourceMOListByRelationType", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_removeDirectionalRelation_27 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("removeDirectionalRelation", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_removeNonDirectionalRelation_28 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("removeNonDirectionalRelation", new java.lang.Class[] {(class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null 
         ? class$java$lang$String
         : (class$java$lang$String = loadClass("java.lang.String")))});
         $method_updateMO_29 = (class$com$fenterix$nms$lite$topo$TopoAPI != null 
         ? class$com$fenterix$nms$lite$topo$TopoAPI
         : (class$com$fenterix$nms$lite$topo$TopoAPI = loadClass("com.fenterix.nms.lite.topo.TopoAPI")))
            .getMethod("updateMO", new java.lang.Class[] {(class$com$fenterix$nms$lite$momodel$MOIntf != null 
         ? class$com$fenterix$nms$lite$momodel$MOIntf
         : (class$com$fenterix$nms$lite$momodel$MOIntf = loadClass("com.fenterix.nms.lite.momodel.MOIntf")))});
      }
      catch (java.lang.NoSuchMethodException e) {
         // A checked NoSuchMethodException cannot leave a static initializer, so it is rethrown as
         // an Error. The class then fails to initialize, and later attempts to use it in the same
         // class loader get NoClassDefFoundError.
         throw new java.lang.NoSuchMethodError("stub class initialization failed");
      }
   }
   
   /**
    * Each instance wraps a RemoteRef that already knows how to reach the server object. The stub
    * keeps no other per-instance state, so all calls on one stub go through that one reference.
    */
   public TopoAPIImpl_Stub(java.rmi.server.RemoteRef ref) {
      // The superclass constructor stores the reference in the inherited field ref, which each
      // method below calls invoke on.
      super(ref);
   }
   
   public void addDirectionalRelation(java.lang.String type, java.lang.String sourceMoDN, java.lang.String targetMoDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The arguments go in declared order, type, sourceMoDN, targetMoDN, because they travel
         // by position. The long is this method's identifier and must stay paired with this exact
         // signature. The Object that invoke returns is ignored because the interface method
         // returns nothing.
         ref.invoke(this, $method_addDirectionalRelation_0, new java.lang.Object[] {type, sourceMoDN, targetMoDN}, -1898239106422835506L);
      }
      catch (java.lang.RuntimeException e) {
         // This clause must come before the final Exception clause; otherwise unchecked exceptions
         // would be wrapped instead of passing through unchanged.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         // RemoteException covers connection and marshalling failures, such as MarshalException,
         // and is declared by the interface, so it is rethrown as is.
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         // TopoException is the application failure the interface declares, and rethrowing it lets
         // the caller catch it by its own type.
         throw e;
      }
      catch (java.lang.Exception e) {
         // Any other checked exception is not allowed by the throws clause, so it is wrapped in
         // UnexpectedException, a RemoteException subclass, with the original kept as the cause.
         // Errors are not Exceptions and pass every clause uncaught.
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.MOIntf addMO(com.fenterix.nms.lite.momodel.MOIntf mo)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // invoke returns the remote method's reply typed as Object.
         java.lang.Object $result = ref.invoke(this, $method_addMO_1, new java.lang.Object[] {mo}, 1290775748295358485L);
         // The cast is inside the try, so a ClassCastException from an unexpected reply type is a
         // RuntimeException and leaves through the first catch clause unchanged. A null reply
         // passes the cast and is returned as null.
         return ((com.fenterix.nms.lite.momodel.MOIntf) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.MOIntf addMO(com.fenterix.nms.lite.momodel.MOIntf mo, java.lang.String parentDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The two-argument form uses $method_addMO_2 and its own identifier. parentDN goes
         // second, matching the MOIntf-then-String order of its lookup.
         java.lang.Object $result = ref.invoke(this, $method_addMO_2, new java.lang.Object[] {mo, parentDN}, 6703993280488966241L);
         return ((com.fenterix.nms.lite.momodel.MOIntf) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void addNonDirectionalRelation(java.lang.String type, java.lang.String sourceMoDN, java.lang.String targetMoDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Same shape as addDirectionalRelation, three Strings in type, source, target order. Its
         // own Method and identifier keep the two relation kinds as distinct remote operations.
         ref.invoke(this, $method_addNonDirectionalRelation_3, new java.lang.Object[] {type, sourceMoDN, targetMoDN}, -3420300876904906518L);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
    /**
     * Resolves a class by its fully qualified name for the static initializer. Class.forName with
     * one argument uses the class loader that defined this stub class and initializes the class it
     * returns.
     */
    static java.lang.Class loadClass(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            // ClassNotFoundException is checked, so it is turned into NoClassDefFoundError
            // carrying the same message. Thrown during the static initializer, this aborts
            // initialization of the stub class.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
   public void deleteMO(java.lang.String moDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Only the DN is sent. As with the other void operations, the stub returns once invoke
         // returns, so the caller learns of a failure only through the exceptions below.
         ref.invoke(this, $method_deleteMO_4, new java.lang.Object[] {moDN}, 7364573583153116607L);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getAllDirectionalMoList(java.lang.String moDN, java.lang.String listType)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The arguments go in order moDN, listType. The reply is cast to a raw List, so element
         // types are not checked here; a wrong element type would surface only when the caller
         // reads an element.
         java.lang.Object $result = ref.invoke(this, $method_getAllDirectionalMoList_5, new java.lang.Object[] {moDN, listType}, 3705686603123945492L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getAllMEDNs()
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // null in place of an argument array marks a call with no parameters, as in getAllMEList
         // and getNumNodes.
         java.lang.Object $result = ref.invoke(this, $method_getAllMEDNs_6, null, 5882918548116217424L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getAllMEList()
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Like getAllMEDNs, this is a parameterless call whose reply is returned as a raw List
         // without checking its elements.
         java.lang.Object $result = ref.invoke(this, $method_getAllMEList_7, null, 5960790750812294379L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getDestinationMOListByRelationType(java.lang.String moDN, java.lang.String relationType)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // moDN comes first and relationType second, the same as in getSourceMOListByRelationType.
         // getNonDirectionalMOListByRelationType takes relationType first, so the argument orders
         // are not interchangeable.
         java.lang.Object $result = ref.invoke(this, $method_getDestinationMOListByRelationType_8, new java.lang.Object[] {moDN, relationType}, -5887142412062322829L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.ManagedElement getMEByDN(java.lang.String meDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The reply is cast to ManagedElement, not MOIntf. Only this method and getMEByMoName
         // return that type here.
         java.lang.Object $result = ref.invoke(this, $method_getMEByDN_9, new java.lang.Object[] {meDN}, -5613332893082029028L);
         return ((com.fenterix.nms.lite.momodel.ManagedElement) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.ManagedElement getMEByMoName(java.lang.String moName)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Same return type as getMEByDN, but it is a separate remote operation with its own
         // Method and identifier, not one call with a flag.
         java.lang.Object $result = ref.invoke(this, $method_getMEByMoName_10, new java.lang.Object[] {moName}, -987915491643191291L);
         return ((com.fenterix.nms.lite.momodel.ManagedElement) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMEListByAddress(java.lang.String address)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The address string is the only element of the argument array; the reply is returned as
         // a raw List.
         java.lang.Object $result = ref.invoke(this, $method_getMEListByAddress_11, new java.lang.Object[] {address}, -4333314977339902604L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMEListByMEType(java.lang.String type)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // A single type string is sent. getMEListByMETypes below sends a whole List of types
         // instead.
         java.lang.Object $result = ref.invoke(this, $method_getMEListByMEType_12, new java.lang.Object[] {type}, 5540580669982480671L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMEListByMETypes(java.util.List types)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The types list is one element of the argument array, not spread across it, so the
         // remote side receives a single List parameter.
         java.lang.Object $result = ref.invoke(this, $method_getMEListByMETypes_13, new java.lang.Object[] {types}, 8729632511652772510L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.MOIntf getMOByDN(java.lang.String moDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The reply is cast to MOIntf, the type also returned by both addMO overloads.
         java.lang.Object $result = ref.invoke(this, $method_getMOByDN_14, new java.lang.Object[] {moDN}, 5206434198343779412L);
         return ((com.fenterix.nms.lite.momodel.MOIntf) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOChildren(java.lang.String parentDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // One parentDN argument. Compare getMOChildrenFromDB, which also takes a moType and is a
         // separate operation.
         java.lang.Object $result = ref.invoke(this, $method_getMOChildren_15, new java.lang.Object[] {parentDN}, 1806787367723564553L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOChildrenFromDB(java.lang.String parentDN, java.lang.String moType)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Arguments go in order parentDN, moType, the same order that getMOListByParentAndMOType
         // uses, though each has its own identifier.
         java.lang.Object $result = ref.invoke(this, $method_getMOChildrenFromDB_16, new java.lang.Object[] {parentDN, moType}, -7185021482400589525L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByCategory(java.lang.String category)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // A single category string. getMOListByCategoryAndRule below adds a Rule as the second
         // element.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByCategory_17, new java.lang.Object[] {category}, -5830059374430224601L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByCategoryAndRule(java.lang.String category, com.fenterix.nms.lite.mit.query.Rule rule)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // category first, then rule, matching the String-then-Rule types of its lookup; a
         // different order would not match the declared signature.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByCategoryAndRule_18, new java.lang.Object[] {category, rule}, 7569146704561803116L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByModelNameAndRule(java.lang.String modelName, com.fenterix.nms.lite.mit.query.Rule rule)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // modelName then rule, the same String-then-Rule shape as the category query but a
         // different Method, so the server dispatches them separately.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByModelNameAndRule_19, new java.lang.Object[] {modelName, rule}, 675466204507132680L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByModelNameIndexAndRule(java.lang.String modelName, java.lang.String modelIndex, java.lang.String parentDN, com.fenterix.nms.lite.mit.query.Rule rule)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Four elements, modelName, modelIndex, parentDN, rule, the longest argument array here.
         // Their order must follow the four-type array used in its lookup.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByModelNameIndexAndRule_20, new java.lang.Object[] {modelName, modelIndex, parentDN, rule}, 5297664175901403934L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByParentAndMOType(java.lang.String parentDN, java.lang.String moType)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // parentDN then moType; both are Strings, so swapping them would still pass the cast and
         // would send the values to the wrong parameters.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByParentAndMOType_21, new java.lang.Object[] {parentDN, moType}, 878619361225904142L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOListByRule(com.fenterix.nms.lite.mit.query.Rule rule)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // The Rule is the only argument, the single-parameter form among the four Rule-based
         // queries.
         java.lang.Object $result = ref.invoke(this, $method_getMOListByRule_22, new java.lang.Object[] {rule}, 2088020755608767952L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getMOesByModelNameAndIndex(java.lang.String modelName, java.lang.String modelIndex, java.lang.String parentDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Three Strings, modelName, modelIndex, parentDN. This is the same prefix as
         // getMOListByModelNameIndexAndRule without the trailing Rule, and a separate operation.
         java.lang.Object $result = ref.invoke(this, $method_getMOesByModelNameAndIndex_23, new java.lang.Object[] {modelName, modelIndex, parentDN}, -2887307334887654130L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getNonDirectionalMOListByRelationType(java.lang.String relationType, java.lang.String meDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // relationType comes first here, unlike the source and destination queries, which put
         // moDN first.
         java.lang.Object $result = ref.invoke(this, $method_getNonDirectionalMOListByRelationType_24, new java.lang.Object[] {relationType, meDN}, 5762204426498325615L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public int getNumNodes()
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         java.lang.Object $result = ref.invoke(this, $method_getNumNodes_25, null, -5895001775981378682L);
         // A remote int reply arrives boxed as an Integer, and the cast plus intValue unbox it; a
         // reply of Integer 42 returns 42. A null reply would throw NullPointerException here,
         // which leaves through the RuntimeException clause like a ClassCastException.
         return ((java.lang.Integer) $result).intValue();
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getSourceMOListByRelationType(java.lang.String moDN, java.lang.String relationType)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // moDN then relationType, the mirror of getDestinationMOListByRelationType, with its own
         // identifier.
         java.lang.Object $result = ref.invoke(this, $method_getSourceMOListByRelationType_26, new java.lang.Object[] {moDN, relationType}, -1241194625020652143L);
         return ((java.util.List) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void removeDirectionalRelation(java.lang.String type, java.lang.String sourceMoDN, java.lang.String targetMoDN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Removes with the same three-String type, source, target order as
         // addDirectionalRelation, so a caller can undo an add by repeating its arguments here.
         ref.invoke(this, $method_removeDirectionalRelation_27, new java.lang.Object[] {type, sourceMoDN, targetMoDN}, 8007285419482616019L);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void removeNonDirectionalRelation(java.lang.String type, java.lang.String sourceMODN, java.lang.String targetMODN)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Same argument order as addNonDirectionalRelation. It is a separate operation from the
         // directional removal above, with its own Method and identifier.
         ref.invoke(this, $method_removeNonDirectionalRelation_28, new java.lang.Object[] {type, sourceMODN, targetMODN}, 4058073991282454541L);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void updateMO(com.fenterix.nms.lite.momodel.MOIntf mo)
   throws 
      com.fenterix.nms.lite.topo.TopoException,
      java.rmi.RemoteException
   {
      try {
         // Sends the MOIntf as the single argument and ignores the Object that invoke returns.
         // Unlike addMO, this operation hands back no object to the caller.
         ref.invoke(this, $method_updateMO_29, new java.lang.Object[] {mo}, 5251110765534567982L);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (com.fenterix.nms.lite.topo.TopoException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
}
