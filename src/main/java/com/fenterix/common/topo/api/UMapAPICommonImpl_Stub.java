/*
 * Client-side proxy for the remote UMapAPI. Each interface method packs its arguments into an
 * Object array, boxing int and boolean values, and passes that array to the RemoteRef given at
 * construction, together with a pre-resolved java.lang.reflect.Method and a fixed long hash. The
 * static initializer resolves every Method once from the UMapAPI interface, caching each needed
 * Class in a static field through classForName, so these lookups must succeed before any instance
 * can be used. Results come back as Object and are cast or unboxed to the declared return type.
 * Most methods rethrow RuntimeException and RemoteException unchanged and wrap any other exception
 * in UnexpectedException, while the four methods declared to throw Exception pass everything
 * through.
 */
package com.fenterix.common.topo.api;

import java.rmi.server.RemoteStub;

/**
 * Final and built on RemoteStub, so an instance holds its RemoteRef in the inherited ref field and
 * can itself be serialized to another JVM. Each public method has the same name, parameter list
 * and throws clause as the matching UMapAPI method, and each delegates the call to the remote
 * reference.
 */
final public class UMapAPICommonImpl_Stub extends RemoteStub implements UMapAPI {
    /**
     * Because RemoteStub is Serializable, instances of this stub are written and read across JVMs,
     * and both sides need the same serialVersionUID to deserialize them; changing this value
     * breaks compatibility with peers that keep the old one.
     */
    private static final long serialVersionUID = 2L;
    
    /**
     * One static Method per remote operation, filled once in the static block and only read
     * afterwards, so all stub instances share them. The numeric suffix is the field's position in
     * the list, not a parameter count, and overloads such as addLink_1 and addLink_2 get separate
     * fields because each has its own parameter list and hash.
     */
    private static java.lang.reflect.Method $method_addDiscoveryPolicy_0;
    /**
     * Resolved to addLink(LinkMO, String, String); the later field covers the overload with an
     * extra int, and mixing the two up would send arguments under the wrong signature.
     */
    private static java.lang.reflect.Method $method_addLink_1;
    private static java.lang.reflect.Method $method_addLink_2;
    private static java.lang.reflect.Method $method_addMapSymbol_3;
    private static java.lang.reflect.Method $method_addPictures_4;
    private static java.lang.reflect.Method $method_canDeleteMapSymbol_5;
    private static java.lang.reflect.Method $method_canEditMap_6;
    private static java.lang.reflect.Method $method_createNE_7;
    private static java.lang.reflect.Method $method_createView_8;
    private static java.lang.reflect.Method $method_deleteDiscoveryPolicy_9;
    private static java.lang.reflect.Method $method_deleteMapSymbol_10;
    /**
     * Used by the three-argument deleteMapSymbol overload that adds a String; the two-argument
     * form uses the field above.
     */
    private static java.lang.reflect.Method $method_deleteMapSymbol_11;
    private static java.lang.reflect.Method $method_deleteView_12;
    private static java.lang.reflect.Method $method_deleteWholeGroup_13;
    private static java.lang.reflect.Method $method_getAllObjectNames_14;
    /**
     * Paired with getAllObjects_16: this one maps to the int-only overload, the next to (int,
     * String).
     */
    private static java.lang.reflect.Method $method_getAllObjects_15;
    private static java.lang.reflect.Method $method_getAllObjects_16;
    private static java.lang.reflect.Method $method_getAllSymbols_17;
    private static java.lang.reflect.Method $method_getDiscoveryPolicy_18;
    /**
     * getFullMapTree_19 takes one String and getFullMapTree_20 takes two; each wrapper below picks
     * the field that matches its own parameters.
     */
    private static java.lang.reflect.Method $method_getFullMapTree_19;
    private static java.lang.reflect.Method $method_getFullMapTree_20;
    private static java.lang.reflect.Method $method_getGroupOfUser_21;
    private static java.lang.reflect.Method $method_getIconMappings_22;
    private static java.lang.reflect.Method $method_getLegendIconMapping_23;
    private static java.lang.reflect.Method $method_getLinksBySrcOrDestSymbolid_24;
    private static java.lang.reflect.Method $method_getListOfDiscoveryPolicy_25;
    private static java.lang.reflect.Method $method_getLockUserName_26;
    private static java.lang.reflect.Method $method_getMapNames_27;
    private static java.lang.reflect.Method $method_getMapRootNode_28;
    private static java.lang.reflect.Method $method_getMapSymbol_29;
    private static java.lang.reflect.Method $method_getMapSymbolsByObjkey_30;
    /**
     * Same overload pattern for getMapTree, one-String and two-String forms.
     */
    private static java.lang.reflect.Method $method_getMapTree_31;
    private static java.lang.reflect.Method $method_getMapTree_32;
    /**
     * getObject_33 is the (String) form and getObject_34 is the (String, int) form.
     */
    private static java.lang.reflect.Method $method_getObject_33;
    private static java.lang.reflect.Method $method_getObject_34;
    private static java.lang.reflect.Method $method_getObjects_35;
    private static java.lang.reflect.Method $method_getParentMapName_36;
    private static java.lang.reflect.Method $method_getPictures_37;
    private static java.lang.reflect.Method $method_getSubMap_38;
    private static java.lang.reflect.Method $method_getSymbolParentMapName_39;
    private static java.lang.reflect.Method $method_getUserRootMap_40;
    private static java.lang.reflect.Method $method_getView_41;
    private static java.lang.reflect.Method $method_getViewArray_42;
    private static java.lang.reflect.Method $method_importNode_43;
    private static java.lang.reflect.Method $method_installNode_44;
    private static java.lang.reflect.Method $method_lock_45;
    private static java.lang.reflect.Method $method_lockMapEdit_46;
    private static java.lang.reflect.Method $method_logForOpt_47;
    private static java.lang.reflect.Method $method_modifyDiscoveryPolicy_48;
    private static java.lang.reflect.Method $method_modifyMapSymbol_49;
    private static java.lang.reflect.Method $method_modifyNE_50;
    private static java.lang.reflect.Method $method_modifyView_51;
    private static java.lang.reflect.Method $method_moveGroup_52;
    private static java.lang.reflect.Method $method_moveNEToGroup_53;
    private static java.lang.reflect.Method $method_preHook_54;
    private static java.lang.reflect.Method $method_releaseMapEdit_55;
    private static java.lang.reflect.Method $method_removeLink_56;
    private static java.lang.reflect.Method $method_removePictures_57;
    private static java.lang.reflect.Method $method_resumeDiscoveyPolicy_58;
    private static java.lang.reflect.Method $method_searchNode_59;
    private static java.lang.reflect.Method $method_setIconMapping_60;
    private static java.lang.reflect.Method $method_setMaintenanceStatus_61;
    private static java.lang.reflect.Method $method_setPhysicalOrLogical_62;
    private static java.lang.reflect.Method $method_suspendDiscoveyPolicy_63;
    /**
     * Last of the Method fields; the static block must assign every one of them, or the matching
     * wrapper would pass a null Method to invoke.
     */
    private static java.lang.reflect.Method $method_unlock_64;
    
    // Lazily resolved classes used to look up the remote methods
    static java.lang.Class classUMapAPI;
    /**
     * Each Class field starts null and is filled the first time the static block needs that type,
     * so classForName runs at most once per class name; later lookups reuse the cached value.
     */
    static java.lang.Class classDiscoveryPolicy;
    static java.lang.Class classLinkMO;
    static java.lang.Class classString;
    static java.lang.Class classUMapSymbol;
    /**
     * Vector is used as both parameter and return type by several operations, such as addPictures,
     * moveNEToGroup and removePictures.
     */
    static java.lang.Class classVector;
    static java.lang.Class classUMapLeaf;
    static java.lang.Class classViewData;
    static java.lang.Class classUSubMap;
    /**
     * Needed only for getObjects, whose second parameter is a java.util.Properties.
     */
    static java.lang.Class classProperties;
    /**
     * Holds the Class for String[], loaded through its binary array name, and used only for the
     * getPictures parameter list.
     */
    static java.lang.Class classStringArray;
    static java.lang.Class classDiscoveryNode;
    static java.lang.Class classIconMapping;
    static java.lang.Class classManagedElement;
    
    static {
	// All lookups share one try block, so the first failing getMethod stops initialization; any
	// Method field not yet reached stays null.
	try {
	    // Each entry reads the cached Class if already set, otherwise loads and stores it inside
	    // the same expression, then asks the UMapAPI interface for the public method with exactly
	    // this parameter list. For example, addDiscoveryPolicy is looked up as (DiscoveryPolicy),
	    // so the interface must declare that exact signature.
	    $method_addDiscoveryPolicy_0 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("addDiscoveryPolicy", ((new java.lang.Class [] {
		((classDiscoveryPolicy != null) ? classDiscoveryPolicy : (classDiscoveryPolicy = classForName("com.fenterix.common.topo.discovery.model.DiscoveryPolicy")))
	    })));
	    // The two addLink lookups differ only in the trailing Integer.TYPE; getMethod matches
	    // parameter types exactly, so a primitive int in the list is not the same as
	    // Integer.class.
	    $method_addLink_1 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("addLink", ((new java.lang.Class [] {
		((classLinkMO != null) ? classLinkMO : (classLinkMO = classForName("com.fenterix.nms.lite.momodel.LinkMO"))), ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    // Integer.TYPE is the Class object for primitive int, matching the int fourth parameter of
	    // this addLink overload.
	    $method_addLink_2 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("addLink", ((new java.lang.Class [] {
		((classLinkMO != null) ? classLinkMO : (classLinkMO = classForName("com.fenterix.nms.lite.momodel.LinkMO"))), ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String"))), Integer.TYPE
	    })));
	    // Parameter order in the array must follow the declaration order: here int first, then
	    // UMapSymbol.
	    $method_addMapSymbol_3 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("addMapSymbol", ((new java.lang.Class [] {
		Integer.TYPE, ((classUMapSymbol != null) ? classUMapSymbol : (classUMapSymbol = classForName("com.fenterix.common.topo.model.UMapSymbol")))
	    })));
	    $method_addPictures_4 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("addPictures", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classVector != null) ? classVector : (classVector = classForName("java.util.Vector")))
	    })));
	    $method_canDeleteMapSymbol_5 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("canDeleteMapSymbol", ((new java.lang.Class [] {
		Integer.TYPE, ((classUMapSymbol != null) ? classUMapSymbol : (classUMapSymbol = classForName("com.fenterix.common.topo.model.UMapSymbol")))
	    })));
	    $method_canEditMap_6 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("canEditMap", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    // createNE, importNode and modifyNE share ManagedElement and UMapLeaf in their parameter
	    // lists; modifyNE adds a boolean.
	    $method_createNE_7 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("createNE", ((new java.lang.Class [] {
		Integer.TYPE, ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement"))), ((classUMapLeaf != null) ? classUMapLeaf : (classUMapLeaf = classForName("com.fenterix.common.topo.model.UMapLeaf")))
	    })));
	    $method_createView_8 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("createView", ((new java.lang.Class [] {
		Integer.TYPE, ((classViewData != null) ? classViewData : (classViewData = classForName("com.fenterix.common.topo.model.ViewData")))
	    })));
	    $method_deleteDiscoveryPolicy_9 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("deleteDiscoveryPolicy", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_deleteMapSymbol_10 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("deleteMapSymbol", ((new java.lang.Class [] {
		Integer.TYPE, ((classUMapSymbol != null) ? classUMapSymbol : (classUMapSymbol = classForName("com.fenterix.common.topo.model.UMapSymbol")))
	    })));
	    $method_deleteMapSymbol_11 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("deleteMapSymbol", ((new java.lang.Class [] {
		Integer.TYPE, ((classUMapSymbol != null) ? classUMapSymbol : (classUMapSymbol = classForName("com.fenterix.common.topo.model.UMapSymbol"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_deleteView_12 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("deleteView", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_deleteWholeGroup_13 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("deleteWholeGroup", ((new java.lang.Class [] {
		Integer.TYPE, ((classUSubMap != null) ? classUSubMap : (classUSubMap = classForName("com.fenterix.common.topo.model.USubMap")))
	    })));
	    // A single Integer.TYPE entry: getAllObjectNames takes one int and nothing else.
	    $method_getAllObjectNames_14 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getAllObjectNames", ((new java.lang.Class [] {
		Integer.TYPE
	    })));
	    $method_getAllObjects_15 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getAllObjects", ((new java.lang.Class [] {
		Integer.TYPE
	    })));
	    $method_getAllObjects_16 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getAllObjects", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getAllSymbols_17 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getAllSymbols", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getDiscoveryPolicy_18 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getDiscoveryPolicy", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getFullMapTree_19 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getFullMapTree", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getFullMapTree_20 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getFullMapTree", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getGroupOfUser_21 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getGroupOfUser", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    // An empty Class array selects the no-argument form of getIconMappings;
	    // getLegendIconMapping, getListOfDiscoveryPolicy, getMapNames and getMapRootNode are
	    // looked up the same way.
	    $method_getIconMappings_22 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getIconMappings", ((new java.lang.Class [] {
		
	    })));
	    $method_getLegendIconMapping_23 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getLegendIconMapping", ((new java.lang.Class [] {
		
	    })));
	    $method_getLinksBySrcOrDestSymbolid_24 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getLinksBySrcOrDestSymbolid", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getListOfDiscoveryPolicy_25 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getListOfDiscoveryPolicy", ((new java.lang.Class [] {
		
	    })));
	    $method_getLockUserName_26 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getLockUserName", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getMapNames_27 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapNames", ((new java.lang.Class [] {
		
	    })));
	    $method_getMapRootNode_28 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapRootNode", ((new java.lang.Class [] {
		
	    })));
	    $method_getMapSymbol_29 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapSymbol", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getMapSymbolsByObjkey_30 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapSymbolsByObjkey", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getMapTree_31 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapTree", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getMapTree_32 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getMapTree", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getObject_33 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getObject", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getObject_34 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getObject", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), Integer.TYPE
	    })));
	    $method_getObjects_35 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getObjects", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classProperties != null) ? classProperties : (classProperties = classForName("java.util.Properties")))
	    })));
	    $method_getParentMapName_36 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getParentMapName", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    // The second parameter of getPictures is a String array, so its Class is loaded from the
	    // binary name of String[] instead of java.lang.String.
	    $method_getPictures_37 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getPictures", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classStringArray != null) ? classStringArray : (classStringArray = classForName("[Ljava.lang.String;")))
	    })));
	    $method_getSubMap_38 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getSubMap", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getSymbolParentMapName_39 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getSymbolParentMapName", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getUserRootMap_40 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getUserRootMap", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getView_41 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getView", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_getViewArray_42 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("getViewArray", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_importNode_43 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("importNode", ((new java.lang.Class [] {
		Integer.TYPE, ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement"))), ((classUMapLeaf != null) ? classUMapLeaf : (classUMapLeaf = classForName("com.fenterix.common.topo.model.UMapLeaf")))
	    })));
	    $method_installNode_44 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("installNode", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classDiscoveryNode != null) ? classDiscoveryNode : (classDiscoveryNode = classForName("com.fenterix.common.topo.discovery.model.DiscoveryNode")))
	    })));
	    $method_lock_45 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("lock", ((new java.lang.Class [] {
		((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))
	    })));
	    $method_lockMapEdit_46 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("lockMapEdit", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    // logForOpt has six parameters: an int, three Strings, another int and a boolean, given by
	    // Boolean.TYPE for the primitive.
	    $method_logForOpt_47 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("logForOpt", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classString != null) ? classString : (classString = classForName("java.lang.String"))), Integer.TYPE, Boolean.TYPE
	    })));
	    $method_modifyDiscoveryPolicy_48 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("modifyDiscoveryPolicy", ((new java.lang.Class [] {
		((classDiscoveryPolicy != null) ? classDiscoveryPolicy : (classDiscoveryPolicy = classForName("com.fenterix.common.topo.discovery.model.DiscoveryPolicy")))
	    })));
	    $method_modifyMapSymbol_49 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("modifyMapSymbol", ((new java.lang.Class [] {
		Integer.TYPE, ((classUMapSymbol != null) ? classUMapSymbol : (classUMapSymbol = classForName("com.fenterix.common.topo.model.UMapSymbol")))
	    })));
	    $method_modifyNE_50 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("modifyNE", ((new java.lang.Class [] {
		Integer.TYPE, ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement"))), ((classUMapLeaf != null) ? classUMapLeaf : (classUMapLeaf = classForName("com.fenterix.common.topo.model.UMapLeaf"))), Boolean.TYPE
	    })));
	    $method_modifyView_51 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("modifyView", ((new java.lang.Class [] {
		Integer.TYPE, ((classViewData != null) ? classViewData : (classViewData = classForName("com.fenterix.common.topo.model.ViewData")))
	    })));
	    $method_moveGroup_52 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("moveGroup", ((new java.lang.Class [] {
		Integer.TYPE, ((classUSubMap != null) ? classUSubMap : (classUSubMap = classForName("com.fenterix.common.topo.model.USubMap")))
	    })));
	    $method_moveNEToGroup_53 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("moveNEToGroup", ((new java.lang.Class [] {
		Integer.TYPE, ((classVector != null) ? classVector : (classVector = classForName("java.util.Vector"))), ((classVector != null) ? classVector : (classVector = classForName("java.util.Vector")))
	    })));
	    // ManagedElement appears twice, so preHook is looked up as (int, ManagedElement,
	    // ManagedElement).
	    $method_preHook_54 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("preHook", ((new java.lang.Class [] {
		Integer.TYPE, ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement"))), ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))
	    })));
	    $method_releaseMapEdit_55 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("releaseMapEdit", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_removeLink_56 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("removeLink", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_removePictures_57 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("removePictures", ((new java.lang.Class [] {
		Integer.TYPE, ((classString != null) ? classString : (classString = classForName("java.lang.String"))), ((classVector != null) ? classVector : (classVector = classForName("java.util.Vector")))
	    })));
	    $method_resumeDiscoveyPolicy_58 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("resumeDiscoveyPolicy", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_searchNode_59 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("searchNode", ((new java.lang.Class [] {
		((classDiscoveryNode != null) ? classDiscoveryNode : (classDiscoveryNode = classForName("com.fenterix.common.topo.discovery.model.DiscoveryNode")))
	    })));
	    $method_setIconMapping_60 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("setIconMapping", ((new java.lang.Class [] {
		Integer.TYPE, ((classIconMapping != null) ? classIconMapping : (classIconMapping = classForName("com.fenterix.common.topo.model.IconMapping")))
	    })));
	    $method_setMaintenanceStatus_61 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("setMaintenanceStatus", ((new java.lang.Class [] {
		Integer.TYPE, ((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))
	    })));
	    // setPhysicalOrLogical is the only operation here whose sole parameter is a primitive
	    // boolean.
	    $method_setPhysicalOrLogical_62 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("setPhysicalOrLogical", ((new java.lang.Class [] {
		Boolean.TYPE
	    })));
	    $method_suspendDiscoveyPolicy_63 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("suspendDiscoveyPolicy", ((new java.lang.Class [] {
		((classString != null) ? classString : (classString = classForName("java.lang.String")))
	    })));
	    $method_unlock_64 = ((classUMapAPI != null) ? classUMapAPI : (classUMapAPI = classForName("com.fenterix.common.topo.api.UMapAPI"))).getMethod("unlock", ((new java.lang.Class [] {
		((classManagedElement != null) ? classManagedElement : (classManagedElement = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))
	    })));
	} catch (java.lang.NoSuchMethodException $ex) {
	    // A missing interface method is turned into NoSuchMethodError. Since that is an Error, it
	    // leaves the static initializer as is, the class is then marked unusable, and later
	    // attempts to use it fail with NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError(("stub class initialization failed"));
	}
    }
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into an Error, so callers
     * inside the static block's field initializers need no extra try clause.
     */
    static java.lang.Class classForName(java.lang.String $s) {
	try {
	    return java.lang.Class.forName($s);
	} catch (java.lang.ClassNotFoundException $ex) {
	    // The error keeps only the message of the original exception, which for Class.forName
	    // normally names the missing class.
	    throw new java.lang.NoClassDefFoundError($ex.getMessage());
	}
    }
    
    /**
     * The RemoteRef decides where and how calls go; RemoteStub keeps it in the protected ref field
     * that every method below calls through.
     */
    public UMapAPICommonImpl_Stub(java.rmi.server.RemoteRef $ref) {
	super($ref);
    }
    
    /**
     * Sends one DiscoveryPolicy argument and expects a String back; if the remote side returns
     * another type, the cast fails with ClassCastException, which passes through as a
     * RuntimeException.
     */
    public java.lang.String addDiscoveryPolicy(com.fenterix.common.topo.discovery.model.DiscoveryPolicy $param_DiscoveryPolicy_1
    ) throws java.rmi.RemoteException {
	// The catch order matters: RuntimeException and RemoteException are caught before the general
	// Exception clause so they reach the caller unchanged, and only the remaining checked
	// exceptions get wrapped.
	try {
	    // The long literal is the operation hash that RemoteRef.invoke takes with the Method; it
	    // belongs to this exact signature and must stay in step with the Method field and argument
	    // array.
	    Object $result = super.ref.invoke(this, $method_addDiscoveryPolicy_0, new java.lang.Object[] {$param_DiscoveryPolicy_1}, 6532956433444706121L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    // Unchecked failures, including a failed cast of the result, are rethrown as they are.
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    // Transport and server RemoteExceptions keep their own type for the caller.
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    // invoke declares Exception, but this method may only throw RemoteException, so any other
	    // checked exception is wrapped in UnexpectedException, a RemoteException subclass, with
	    // the original as its cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Three-argument addLink: sends a LinkMO and two Strings and returns nothing.
     */
    public void addLink(com.fenterix.nms.lite.momodel.LinkMO $param_LinkMO_1,
    java.lang.String $param_String_2, java.lang.String $param_String_3)
	throws java.rmi.RemoteException {
	try {
	    // The return value of invoke is ignored because the interface method is void; only an
	    // exception signals failure.
	    super.ref.invoke(this, $method_addLink_1, new java.lang.Object[] {$param_LinkMO_1, $param_String_2, $param_String_3}, -6966049565176460101L);
	    return;
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Four-argument addLink overload; it differs from the one above only by the trailing int, and
     * it uses its own Method field and hash.
     */
    public void addLink(com.fenterix.nms.lite.momodel.LinkMO $param_LinkMO_1,
    java.lang.String $param_String_2, java.lang.String $param_String_3,
    int $param_int_4) throws java.rmi.RemoteException {
	try {
	    // The primitive int is boxed with Integer.valueOf because the argument array holds only
	    // objects; the declared int parameter type in the Method tells the remote side to unbox
	    // it.
	    super.ref.invoke(this, $method_addLink_2, new java.lang.Object[] {$param_LinkMO_1, $param_String_2, $param_String_3, java.lang.Integer.valueOf($param_int_4)}, 1305909553461078916L);
	    return;
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Sends an int and a UMapSymbol and returns an int.
     */
    public int addMapSymbol(int $param_int_1, com.fenterix.common.topo.model.UMapSymbol $param_UMapSymbol_2
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_addMapSymbol_3, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_UMapSymbol_2}, -2438099160105471409L);
	    // The result arrives as an Integer and is unboxed; the remote side must return a non-null
	    // value, since unboxing null throws NullPointerException.
	    return ((java.lang.Integer) ($result)).intValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Sends an int, a String and a Vector and returns a Vector; the argument Vector is serialized,
     * so changes the remote side makes to its copy do not show up in the caller's object.
     */
    public java.util.Vector addPictures(int $param_int_1, java.lang.String $param_String_2,
    java.util.Vector $param_Vector_3) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_addPictures_4, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2, $param_Vector_3}, -7507499695156739179L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Declared to throw Exception, so this method has no try block: checked exceptions from
     * invoke, including those raised by the remote implementation, reach the caller without being
     * wrapped in UnexpectedException.
     */
    public int canDeleteMapSymbol(int $param_int_1,
    com.fenterix.common.topo.model.UMapSymbol $param_UMapSymbol_2)
	throws java.lang.Exception {
	Object $result = super.ref.invoke(this, $method_canDeleteMapSymbol_5, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_UMapSymbol_2}, -8754683163909923571L);
	// A null result would fail on unboxing with NullPointerException, just like the int results of
	// the wrapped methods.
	return ((java.lang.Integer) ($result)).intValue();
    }
    
    /**
     * Sends an int and a String; the remote Boolean result is unboxed to a primitive boolean.
     */
    public boolean canEditMap(int $param_int_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_canEditMap_6, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2}, -8038329257730546950L);
	    return ((java.lang.Boolean) ($result)).booleanValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * createNE packs an int, a ManagedElement and a UMapLeaf in that order and casts the result to
     * Vector.
     */
    public java.util.Vector createNE(int $param_int_1,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_2,
    com.fenterix.common.topo.model.UMapLeaf $param_UMapLeaf_3)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_createNE_7, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ManagedElement_2, $param_UMapLeaf_3}, 3007866510968828642L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * createView sends an int and a ViewData and expects a String back.
     */
    public java.lang.String createView(int $param_int_1,
    com.fenterix.common.topo.model.ViewData $param_ViewData_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_createView_8, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ViewData_2}, -4605332913656630936L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * deleteDiscoveryPolicy passes one String and returns the remote String result as it is.
     */
    public java.lang.String deleteDiscoveryPolicy(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_deleteDiscoveryPolicy_9, new java.lang.Object[] {$param_String_1}, -5182450351143650914L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Two-argument deleteMapSymbol; like canDeleteMapSymbol it is declared to throw Exception, so
     * nothing is caught or wrapped here.
     */
    public int deleteMapSymbol(int $param_int_1,
    com.fenterix.common.topo.model.UMapSymbol $param_UMapSymbol_2)
	throws java.lang.Exception {
	Object $result = super.ref.invoke(this, $method_deleteMapSymbol_10, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_UMapSymbol_2}, 3345659650124509408L);
	return ((java.lang.Integer) ($result)).intValue();
    }
    
    /**
     * Three-argument deleteMapSymbol overload with a trailing String. It uses deleteMapSymbol_11
     * and its own hash, and it too passes every exception through unwrapped.
     */
    public int deleteMapSymbol(int $param_int_1,
    com.fenterix.common.topo.model.UMapSymbol $param_UMapSymbol_2,
    java.lang.String $param_String_3) throws java.lang.Exception {
	Object $result = super.ref.invoke(this, $method_deleteMapSymbol_11, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_UMapSymbol_2, $param_String_3}, 3853923922420245504L);
	return ((java.lang.Integer) ($result)).intValue();
    }
    
    /**
     * deleteView sends an int and a String and returns a String.
     */
    public java.lang.String deleteView(int $param_int_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_deleteView_12, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2}, -6033789438007575379L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * deleteWholeGroup is the fourth method declared to throw Exception, so any failure from
     * invoke goes straight to the caller; the result is cast to Vector.
     */
    public java.util.Vector deleteWholeGroup(int $param_int_1,
    com.fenterix.common.topo.model.USubMap $param_USubMap_2)
	throws java.lang.Exception {
	Object $result = super.ref.invoke(this, $method_deleteWholeGroup_13, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_USubMap_2}, -3512952245733155859L);
	return ((java.util.Vector) ($result));
    }
    
    /**
     * Single int argument, boxed before the call; the result is cast to Vector.
     */
    public java.util.Vector getAllObjectNames(int $param_int_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getAllObjectNames_14, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1)}, 1428681960625628778L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One-argument getAllObjects, sent under getAllObjects_15 and its own hash.
     */
    public java.util.Vector getAllObjects(int $param_int_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getAllObjects_15, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1)}, 6993918870186953283L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Two-argument getAllObjects with an extra String; it goes out under getAllObjects_16, so the
     * remote side can tell it apart from the int-only form.
     */
    public java.util.Vector getAllObjects(int $param_int_1,
    java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getAllObjects_16, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2}, 4184145798306677446L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getAllSymbols sends two Strings in declaration order and returns a Vector.
     */
    public java.util.Vector getAllSymbols(java.lang.String $param_String_1,
    java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getAllSymbols_17, new java.lang.Object[] {$param_String_1, $param_String_2}, -853389622145479659L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * The single String argument goes out as the only element of the array; the result is cast to
     * DiscoveryPolicy.
     */
    public com.fenterix.common.topo.discovery.model.DiscoveryPolicy getDiscoveryPolicy(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getDiscoveryPolicy_18, new java.lang.Object[] {$param_String_1}, -6176866046327811558L);
	    return ((com.fenterix.common.topo.discovery.model.DiscoveryPolicy) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One-String form of getFullMapTree; the result is cast to UMapTree.
     */
    public com.fenterix.common.topo.model.UMapTree getFullMapTree(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getFullMapTree_19, new java.lang.Object[] {$param_String_1}, 7419976580847167329L);
	    return ((com.fenterix.common.topo.model.UMapTree) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Two-String form of getFullMapTree, sent under getFullMapTree_20 with its own hash.
     */
    public com.fenterix.common.topo.model.UMapTree getFullMapTree(java.lang.String $param_String_1,
    java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getFullMapTree_20, new java.lang.Object[] {$param_String_1, $param_String_2}, 8624641080600961372L);
	    return ((com.fenterix.common.topo.model.UMapTree) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getGroupOfUser sends one String and expects a Vector.
     */
    public java.util.Vector getGroupOfUser(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getGroupOfUser_21, new java.lang.Object[] {$param_String_1}, -3993714261424495349L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * No parameters, so null is passed where the argument array would go; invoke still receives
     * the Method and hash that name the operation.
     */
    public java.util.Vector getIconMappings()
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getIconMappings_22, null, -2052417102158219763L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Another no-argument call: null in place of arguments, and the result cast to Vector.
     */
    public java.util.Vector getLegendIconMapping()
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getLegendIconMapping_23, null, 3782463709807776757L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getLinksBySrcOrDestSymbolid sends one String and returns a Vector.
     */
    public java.util.Vector getLinksBySrcOrDestSymbolid(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getLinksBySrcOrDestSymbolid_24, new java.lang.Object[] {$param_String_1}, -7080047621351853438L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * No-argument call returning a Vector; as above, null stands in for the empty argument list.
     */
    public java.util.Vector getListOfDiscoveryPolicy()
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getListOfDiscoveryPolicy_25, null, -7846099935143501383L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getLockUserName takes one String and returns the remote String result.
     */
    public java.lang.String getLockUserName(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getLockUserName_26, new java.lang.Object[] {$param_String_1}, 4900469728897187664L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * No-argument getMapNames; the Object result is cast to Vector.
     */
    public java.util.Vector getMapNames()
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapNames_27, null, -541660513442821662L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * No-argument getMapRootNode; the result is cast to USubMap, so a different remote type fails
     * with ClassCastException.
     */
    public com.fenterix.common.topo.model.USubMap getMapRootNode()
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapRootNode_28, null, 4114321850892255810L);
	    return ((com.fenterix.common.topo.model.USubMap) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getMapSymbol sends two Strings and returns a UMapSymbol.
     */
    public com.fenterix.common.topo.model.UMapSymbol getMapSymbol(java.lang.String $param_String_1,
    java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapSymbol_29, new java.lang.Object[] {$param_String_1, $param_String_2}, -6037787973505839234L);
	    return ((com.fenterix.common.topo.model.UMapSymbol) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One String in, a Vector out.
     */
    public java.util.Vector getMapSymbolsByObjkey(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapSymbolsByObjkey_30, new java.lang.Object[] {$param_String_1}, 2101096820999294591L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One-String getMapTree, sent under getMapTree_31.
     */
    public java.util.Vector getMapTree(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapTree_31, new java.lang.Object[] {$param_String_1}, 887542126525283126L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Two-String getMapTree, sent under getMapTree_32 with a separate hash from the one-String
     * form.
     */
    public java.util.Vector getMapTree(java.lang.String $param_String_1,
    java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getMapTree_32, new java.lang.Object[] {$param_String_1, $param_String_2}, 812192172820857040L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One-String getObject; the result is cast to UMapSymbol.
     */
    public com.fenterix.common.topo.model.UMapSymbol getObject(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getObject_33, new java.lang.Object[] {$param_String_1}, -2949531000096782097L);
	    return ((com.fenterix.common.topo.model.UMapSymbol) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * (String, int) overload of getObject, which uses getObject_34.
     */
    public com.fenterix.common.topo.model.UMapSymbol getObject(java.lang.String $param_String_1,
    int $param_int_2) throws java.rmi.RemoteException {
	try {
	    // Only the second argument needs boxing; the String goes into the array as it is.
	    Object $result = super.ref.invoke(this, $method_getObject_34, new java.lang.Object[] {$param_String_1, java.lang.Integer.valueOf($param_int_2)}, -328970000545877232L);
	    return ((com.fenterix.common.topo.model.UMapSymbol) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getObjects sends a String and a Properties object; both are serialized, and the result is
     * cast to Vector.
     */
    public java.util.Vector getObjects(java.lang.String $param_String_1,
    java.util.Properties $param_Properties_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getObjects_35, new java.lang.Object[] {$param_String_1, $param_Properties_2}, 1132154532947967392L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getParentMapName sends one String and returns a String.
     */
    public java.lang.String getParentMapName(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getParentMapName_36, new java.lang.Object[] {$param_String_1}, -5246001005295822055L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * The String array is sent as one element of the argument array, not spread out, and the
     * result must be a String[] for the cast to succeed.
     */
    public java.lang.String[] getPictures(java.lang.String $param_String_1,
    java.lang.String[] $param_arrayOf_String_2) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getPictures_37, new java.lang.Object[] {$param_String_1, $param_arrayOf_String_2}, 2270527431987138629L);
	    return ((java.lang.String[]) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One String in; the result is cast to USubMap.
     */
    public com.fenterix.common.topo.model.USubMap getSubMap(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getSubMap_38, new java.lang.Object[] {$param_String_1}, 7470933178951341301L);
	    return ((com.fenterix.common.topo.model.USubMap) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getSymbolParentMapName sends one String and returns a String.
     */
    public java.lang.String getSymbolParentMapName(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getSymbolParentMapName_39, new java.lang.Object[] {$param_String_1}, 2256227165577025334L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * getUserRootMap sends one String and returns a String.
     */
    public java.lang.String getUserRootMap(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getUserRootMap_40, new java.lang.Object[] {$param_String_1}, 7228174207635163190L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * One String in; the result is cast to a single ViewData.
     */
    public com.fenterix.common.topo.model.ViewData getView(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getView_41, new java.lang.Object[] {$param_String_1}, -6010366561347729002L);
	    return ((com.fenterix.common.topo.model.ViewData) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Unlike getView, the result here is cast to a ViewData array.
     */
    public com.fenterix.common.topo.model.ViewData[] getViewArray(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_getViewArray_42, new java.lang.Object[] {$param_String_1}, 696532972990482247L);
	    return ((com.fenterix.common.topo.model.ViewData[]) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * importNode sends the same three kinds of arguments as createNE (int, ManagedElement,
     * UMapLeaf) but under its own Method field and hash.
     */
    public java.util.Vector importNode(int $param_int_1,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_2,
    com.fenterix.common.topo.model.UMapLeaf $param_UMapLeaf_3)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_importNode_43, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ManagedElement_2, $param_UMapLeaf_3}, -5411596255592538403L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * installNode sends an int, a String and a DiscoveryNode and returns a String.
     */
    public java.lang.String installNode(int $param_int_1,
    java.lang.String $param_String_2,
    com.fenterix.common.topo.discovery.model.DiscoveryNode $param_DiscoveryNode_3
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_installNode_44, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2, $param_DiscoveryNode_3}, -6079808343751635242L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * lock sends one ManagedElement and unboxes the Integer result to int.
     */
    public int lock(com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_lock_45, new java.lang.Object[] {$param_ManagedElement_1}, -6254444111650650703L);
	    return ((java.lang.Integer) ($result)).intValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * lockMapEdit sends an int and a String; the Boolean result is unboxed.
     */
    public boolean lockMapEdit(int $param_int_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_lockMapEdit_46, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2}, -8047546944391858739L);
	    return ((java.lang.Boolean) ($result)).booleanValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * Six parameters in declaration order, with both ints boxed and the boolean mapped to a
     * Boolean constant; the call returns nothing.
     */
    public void logForOpt(int $param_int_1, java.lang.String $param_String_2,
    java.lang.String $param_String_3, java.lang.String $param_String_4,
    int $param_int_5, boolean $param_boolean_6)
	throws java.rmi.RemoteException {
	try {
	    // Boolean.TRUE and Boolean.FALSE are shared constants, so boxing the flag creates no new
	    // object; the same pattern is used for every boolean argument in this stub.
	    super.ref.invoke(this, $method_logForOpt_47, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2, $param_String_3, $param_String_4, java.lang.Integer.valueOf($param_int_5), ($param_boolean_6 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE)}, 1268016777310081852L);
	    return;
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * modifyDiscoveryPolicy sends one DiscoveryPolicy and returns a String.
     */
    public java.lang.String modifyDiscoveryPolicy(com.fenterix.common.topo.discovery.model.DiscoveryPolicy $param_DiscoveryPolicy_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_modifyDiscoveryPolicy_48, new java.lang.Object[] {$param_DiscoveryPolicy_1}, -1193966942567707255L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * modifyMapSymbol sends an int and a UMapSymbol and unboxes an Integer result.
     */
    public int modifyMapSymbol(int $param_int_1,
    com.fenterix.common.topo.model.UMapSymbol $param_UMapSymbol_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_modifyMapSymbol_49, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_UMapSymbol_2}, -2854558786594407758L);
	    return ((java.lang.Integer) ($result)).intValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * modifyNE sends an int, a ManagedElement, a UMapLeaf and a boolean.
     */
    public java.lang.String modifyNE(int $param_int_1,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_2,
    com.fenterix.common.topo.model.UMapLeaf $param_UMapLeaf_3,
    boolean $param_boolean_4) throws java.rmi.RemoteException {
	try {
	    // The boolean in fourth place becomes Boolean.TRUE or Boolean.FALSE before marshalling.
	    Object $result = super.ref.invoke(this, $method_modifyNE_50, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ManagedElement_2, $param_UMapLeaf_3, ($param_boolean_4 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE)}, 5694670882322912208L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * modifyView sends an int and a ViewData and returns a String.
     */
    public java.lang.String modifyView(int $param_int_1,
    com.fenterix.common.topo.model.ViewData $param_ViewData_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_modifyView_51, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ViewData_2}, -9172346996673760182L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * moveGroup sends an int and a USubMap and returns a String.
     */
    public java.lang.String moveGroup(int $param_int_1,
    com.fenterix.common.topo.model.USubMap $param_USubMap_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_moveGroup_52, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_USubMap_2}, 7963584899259131649L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * moveNEToGroup sends an int and two Vectors, second and third in that order, and returns a
     * Vector.
     */
    public java.util.Vector moveNEToGroup(int $param_int_1,
    java.util.Vector $param_Vector_2, java.util.Vector $param_Vector_3)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_moveNEToGroup_53, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_Vector_2, $param_Vector_3}, -1952365200306552505L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * preHook sends an int and two ManagedElement values in declaration order; swapping them would
     * still match the signature but change which element arrives in which parameter.
     */
    public java.lang.String preHook(int $param_int_1,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_2,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_3)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_preHook_54, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ManagedElement_2, $param_ManagedElement_3}, 7700530570901095939L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * releaseMapEdit sends an int and a String, like lockMapEdit, and unboxes a Boolean result.
     */
    public boolean releaseMapEdit(int $param_int_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_releaseMapEdit_55, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2}, -941574670189905557L);
	    return ((java.lang.Boolean) ($result)).booleanValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * removeLink sends one String and returns nothing; only an exception reports failure.
     */
    public void removeLink(java.lang.String $param_String_1)
	throws java.rmi.RemoteException {
	try {
	    super.ref.invoke(this, $method_removeLink_56, new java.lang.Object[] {$param_String_1}, 1999865338634832083L);
	    return;
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * removePictures has the same parameter types as addPictures (int, String, Vector) but its own
     * Method field and hash.
     */
    public java.util.Vector removePictures(int $param_int_1,
    java.lang.String $param_String_2, java.util.Vector $param_Vector_3)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_removePictures_57, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_String_2, $param_Vector_3}, -7114392656992347824L);
	    return ((java.util.Vector) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * resumeDiscoveyPolicy, spelled as declared in the interface, sends one String and returns a
     * String; getMethod matches by exact name, so the spelling must stay the same.
     */
    public java.lang.String resumeDiscoveyPolicy(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_resumeDiscoveyPolicy_58, new java.lang.Object[] {$param_String_1}, 7243680381071954079L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * searchNode sends a DiscoveryNode and gets back a DiscoveryNode. The returned object is a
     * deserialized copy, not the instance that was passed in.
     */
    public com.fenterix.common.topo.discovery.model.DiscoveryNode searchNode(com.fenterix.common.topo.discovery.model.DiscoveryNode $param_DiscoveryNode_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_searchNode_59, new java.lang.Object[] {$param_DiscoveryNode_1}, -72466418781246547L);
	    return ((com.fenterix.common.topo.discovery.model.DiscoveryNode) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * setIconMapping sends an int and an IconMapping and returns a String.
     */
    public java.lang.String setIconMapping(int $param_int_1,
    com.fenterix.common.topo.model.IconMapping $param_IconMapping_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_setIconMapping_60, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_IconMapping_2}, -1346888685717793401L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * setMaintenanceStatus sends an int and a ManagedElement and unboxes a Boolean result.
     */
    public boolean setMaintenanceStatus(int $param_int_1,
    com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_2)
	throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_setMaintenanceStatus_61, new java.lang.Object[] {java.lang.Integer.valueOf($param_int_1), $param_ManagedElement_2}, 823157660443561249L);
	    return ((java.lang.Boolean) ($result)).booleanValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * setPhysicalOrLogical is a void call whose only argument is a boolean.
     */
    public void setPhysicalOrLogical(boolean $param_boolean_1)
	throws java.rmi.RemoteException {
	try {
	    // The single boolean becomes a shared Boolean constant in a one-element argument array.
	    super.ref.invoke(this, $method_setPhysicalOrLogical_62, new java.lang.Object[] {($param_boolean_1 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE)}, 7296164885603220837L);
	    return;
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * suspendDiscoveyPolicy, spelled as in the interface, sends one String and returns a String.
     */
    public java.lang.String suspendDiscoveyPolicy(java.lang.String $param_String_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_suspendDiscoveyPolicy_63, new java.lang.Object[] {$param_String_1}, -2104372457172339943L);
	    return ((java.lang.String) ($result));
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
    
    /**
     * unlock sends one ManagedElement and unboxes the Integer result, in the same way as lock.
     */
    public int unlock(com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_1
    ) throws java.rmi.RemoteException {
	try {
	    Object $result = super.ref.invoke(this, $method_unlock_64, new java.lang.Object[] {$param_ManagedElement_1}, 938753312151668076L);
	    return ((java.lang.Integer) ($result)).intValue();
	} catch (java.lang.RuntimeException $ex) {
	    throw $ex;
	} catch (java.rmi.RemoteException $ex) {
	    throw $ex;
	} catch (java.lang.Exception $ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", $ex);
	}
    }
}
