/*
 * Client-side proxy that implements MODomainMgr by forwarding each call to a remote object through
 * the RemoteRef given to its constructor. A static initializer runs once per class load and
 * resolves a reflective Method for every interface overload. Each public method then packs its
 * arguments into an Object array, boxing int and boolean values. It calls ref.invoke with the
 * matching Method and a fixed long method hash, then casts or unboxes the returned Object.
 * Runtime, remote and declared SQL failures pass through unchanged, while any other checked
 * exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Being final, no subclass can alter how calls are marshalled. Extending RemoteStub makes
 * instances serializable together with their RemoteRef, so the proxy can be handed to a client and
 * still reach the same remote object.
 */
public final class MODomainMgrBEImpl_Stub
    extends RemoteStub
    implements MODomainMgr
{
    /**
     * Fixed stream version for serialized instances of this proxy. If a sender and a receiver hold
     * copies of this class with different values, each rejects the other's serialized stubs with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Holds one reflective handle per interface overload, filled in by the static initializer and
     * passed to ref.invoke so the remote reference layer knows which operation is called. The
     * numeric suffix runs in order across all fields and keeps same-named overloads apart. For
     * example, _0, _1 and _2 take (String, String, int), (String, String, List) and (Vector,
     * String, int). Each field must stay paired with the long hash used beside it in its calling
     * method.
     */
    private static Method $method_assignMO_0;
    private static Method $method_assignMO_1;
    private static Method $method_assignMO_2;
    /**
     * The two assignMOD handles differ only in parameter types, (int, int) and (MODomain,
     * MODomain). The field a method passes is the only thing that tells the remote side which
     * variant was called.
     */
    private static Method $method_assignMOD_3;
    private static Method $method_assignMOD_4;
    private static Method $method_checkMODDel_5;
    private static Method $method_createMODomain_6;
    private static Method $method_createMODomain_7;
    private static Method $method_createMODomain_8;
    private static Method $method_createMODomain_9;
    private static Method $method_deleteMODomain_10;
    private static Method $method_deleteMODomain_11;
    private static Method $method_deleteOneMODomain_12;
    private static Method $method_getAllUNMSSysID_13;
    private static Method $method_getAssignedMOD_14;
    private static Method $method_getAssignedMOD_15;
    private static Method $method_getDomainByUser_16;
    private static Method $method_getDomainIdByMO_17;
    private static Method $method_getDomainIdByUser_18;
    private static Method $method_getDomainIdByUser_19;
    private static Method $method_getLogicalDomainIdByUser_20;
    private static Method $method_getMOListForLogical_21;
    private static Method $method_getMOTree_22;
    private static Method $method_getMOTree_23;
    private static Method $method_getMOTree_24;
    private static Method $method_getMOTypes_25;
    private static Method $method_getNESysID_26;
    private static Method $method_getNETypes_27;
    private static Method $method_getNoRelationsMOD_28;
    private static Method $method_getPhysicalDomainIdByUser_29;
    private static Method $method_getRoles_30;
    private static Method $method_getRowCount_31;
    private static Method $method_getSelectedGroups_32;
    private static Method $method_getSupportedNESourceTypes_33;
    private static Method $method_getUNAssignedMOD_34;
    private static Method $method_getUNAssignedMOD_35;
    private static Method $method_getUNMSMOList_36;
    private static Method $method_getUNMSMOTreeList_37;
    private static Method $method_getUNMSNETypeList_38;
    private static Method $method_isIncludeGlobalDomain_39;
    private static Method $method_readAMODomain_40;
    private static Method $method_readMO_41;
    private static Method $method_readMO_42;
    private static Method $method_readMODomain_43;
    private static Method $method_readMODomain_44;
    private static Method $method_readMODomain_45;
    private static Method $method_readMODomainInfo_46;
    private static Method $method_readMODomainInfo_47;
    private static Method $method_readMODomainInfo_48;
    private static Method $method_readMODomainInfo_49;
    private static Method $method_readMODomainInfos_50;
    private static Method $method_readMODomainInfos_51;
    private static Method $method_readMODomainInfos_52;
    private static Method $method_readMOName_53;
    private static Method $method_readMOName_54;
    private static Method $method_readMasterMODs_55;
    private static Method $method_readMasterMODs_56;
    private static Method $method_readMasterMODs_57;
    private static Method $method_readMasterMODs_58;
    private static Method $method_readSlaveMODs_59;
    private static Method $method_readSlaveMODs_60;
    private static Method $method_readSlaveMODs_61;
    private static Method $method_readSlaveMODs_62;
    private static Method $method_readUserGroup_63;
    private static Method $method_readUserGroup_64;
    private static Method $method_readUserGroup_65;
    private static Method $method_readUserGroup_66;
    private static Method $method_readUsers_67;
    private static Method $method_readUsers_68;
    private static Method $method_readUsers_69;
    private static Method $method_readUsers_70;
    private static Method $method_removeAllMO_71;
    private static Method $method_removeMO_72;
    private static Method $method_removeMO_73;
    private static Method $method_removeMO_74;
    private static Method $method_removeMOD_75;
    private static Method $method_removeMOD_76;
    private static Method $method_updateMODomain_77;
    private static Method $method_updateMODomain_78;
    private static Method $method_updateMODomain_79;
    private static Method $method_updateMODomain_80;
    
    // class/array type fields
    static Class class$com$fenterix$nms$securitydb$MODomainMgr;
    /**
     * Cached Class objects used as parameter types in the lookups below. Each starts null and is
     * set by the first lookup that needs it through the ternary pattern, so later lookups reuse
     * that first load instead of calling loadClass again.
     */
    static Class class$java$lang$String;
    static Class class$java$util$List;
    static Class class$java$util$Vector;
    static Class class$com$fenterix$nms$securitydb$MODomain;
    static Class class$com$fenterix$nms$securitydb$MODomainInfo;
    /**
     * Array type for MODomain[]. Its name is given in the JVM form "[L...;" because Class.forName
     * resolves array classes only by that descriptor-style name, not by "MODomain[]".
     */
    static Class array$Lcom$fenterix$nms$securitydb$MODomain;
    
    static {
	// getMethod throws NoSuchMethodException if the MODomainMgr interface does not declare an
	// overload with exactly these parameter types. That ends the whole initializer, so a partly
	// filled set of handles is never used.
	try {
	    // Looks up the method on the interface rather than on an implementation, so the handle
	    // describes the remote contract. The int parameter is named by Integer.TYPE, the primitive
	    // int class. Integer.class is a different type and would not match.
	    $method_assignMO_0 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_assignMO_1 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$List != null ? class$java$util$List : (class$java$util$List = loadClass("java.util.List")) });
	    $method_assignMO_2 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMO", new Class[] { class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    // getMethod matches assignMOD(int, int) only with Integer.TYPE in both positions. Using
	    // Integer.class would search for a different signature and throw NoSuchMethodException.
	    $method_assignMOD_3 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMOD", new Class[] { Integer.TYPE, Integer.TYPE });
	    $method_assignMOD_4 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("assignMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_checkMODDel_5 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("checkMODDel", new Class[] { Integer.TYPE, class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")) });
	    $method_createMODomain_6 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_createMODomain_7 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_createMODomain_8 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), class$java$util$List != null ? class$java$util$List : (class$java$util$List = loadClass("java.util.List")) });
	    $method_createMODomain_9 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("createMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$nms$securitydb$MODomainInfo != null ? class$com$fenterix$nms$securitydb$MODomainInfo : (class$com$fenterix$nms$securitydb$MODomainInfo = loadClass("com.fenterix.nms.securitydb.MODomainInfo")) });
	    $method_deleteMODomain_10 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteMODomain", new Class[] { Integer.TYPE });
	    $method_deleteMODomain_11 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_deleteOneMODomain_12 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("deleteOneMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE });
	    // An empty Class array selects the no-argument getAllUNMSSysID. getMOTypes, getNETypes,
	    // getSupportedNESourceTypes and getUNMSMOTreeList are looked up the same way.
	    $method_getAllUNMSSysID_13 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAllUNMSSysID", new Class[] {});
	    $method_getAssignedMOD_14 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAssignedMOD", new Class[] { Integer.TYPE });
	    $method_getAssignedMOD_15 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getAssignedMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_getDomainByUser_16 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getDomainIdByMO_17 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getDomainIdByUser_18 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getDomainIdByUser_19 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_getLogicalDomainIdByUser_20 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getLogicalDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getMOListForLogical_21 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOListForLogical", new Class[] { Integer.TYPE });
	    $method_getMOTree_22 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    // Boolean.TYPE stands for the primitive boolean that ends this getMOTree overload. The
	    // String and Vector types before it must be listed in the same order as the interface
	    // declares them, or the lookup fails.
	    $method_getMOTree_23 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")), Boolean.TYPE });
	    $method_getMOTree_24 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTree", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")), Boolean.TYPE });
	    $method_getMOTypes_25 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getMOTypes", new Class[] {});
	    $method_getNESysID_26 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNESysID", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getNETypes_27 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNETypes", new Class[] {});
	    // getNoRelationsMOD takes a MODomain[] parameter, so this lookup loads the array class
	    // through its own cached field rather than the element class.
	    $method_getNoRelationsMOD_28 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getNoRelationsMOD", new Class[] { array$Lcom$fenterix$nms$securitydb$MODomain != null ? array$Lcom$fenterix$nms$securitydb$MODomain : (array$Lcom$fenterix$nms$securitydb$MODomain = loadClass("[Lcom.fenterix.nms.securitydb.MODomain;")) });
	    $method_getPhysicalDomainIdByUser_29 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getPhysicalDomainIdByUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getRoles_30 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getRoles", new Class[] { Integer.TYPE });
	    $method_getRowCount_31 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getRowCount", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getSelectedGroups_32 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getSelectedGroups", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getSupportedNESourceTypes_33 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getSupportedNESourceTypes", new Class[] {});
	    $method_getUNAssignedMOD_34 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNAssignedMOD", new Class[] { Integer.TYPE });
	    $method_getUNAssignedMOD_35 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNAssignedMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_getUNMSMOList_36 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSMOList", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_getUNMSMOTreeList_37 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSMOTreeList", new Class[] {});
	    $method_getUNMSNETypeList_38 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("getUNMSNETypeList", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_isIncludeGlobalDomain_39 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("isIncludeGlobalDomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_readAMODomain_40 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readAMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_readMO_41 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMO", new Class[] { Integer.TYPE });
	    $method_readMO_42 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMO", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_readMODomain_43 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { Integer.TYPE });
	    $method_readMODomain_44 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    // readMODomain has overloads (int), (String) and (String, int, int), with different return
	    // types. getMethod matches on name and parameter types only, so the return type plays no
	    // part in choosing the handle.
	    $method_readMODomain_45 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, Integer.TYPE });
	    $method_readMODomainInfo_46 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_readMODomainInfo_47 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, Boolean.TYPE });
	    $method_readMODomainInfo_48 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_readMODomainInfo_49 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfo", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Boolean.TYPE });
	    $method_readMODomainInfos_50 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_readMODomainInfos_51 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Boolean.TYPE });
	    $method_readMODomainInfos_52 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMODomainInfos", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Boolean.TYPE, Integer.TYPE });
	    $method_readMOName_53 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMOName", new Class[] { Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_readMOName_54 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMOName", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_readMasterMODs_55 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { Integer.TYPE });
	    $method_readMasterMODs_56 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
	    $method_readMasterMODs_57 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_readMasterMODs_58 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readMasterMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), Integer.TYPE, Integer.TYPE });
	    $method_readSlaveMODs_59 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { Integer.TYPE });
	    $method_readSlaveMODs_60 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
	    $method_readSlaveMODs_61 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_readSlaveMODs_62 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readSlaveMODs", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), Integer.TYPE, Integer.TYPE });
	    $method_readUserGroup_63 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { Integer.TYPE });
	    $method_readUserGroup_64 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
	    $method_readUserGroup_65 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_readUserGroup_66 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUserGroup", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), Integer.TYPE, Integer.TYPE });
	    $method_readUsers_67 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { Integer.TYPE });
	    $method_readUsers_68 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
	    $method_readUsers_69 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_readUsers_70 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("readUsers", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), Integer.TYPE, Integer.TYPE });
	    $method_removeAllMO_71 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeAllMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_removeMO_72 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")) });
	    $method_removeMO_73 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_removeMO_74 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMO", new Class[] { class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = loadClass("java.util.Vector")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_removeMOD_75 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMOD", new Class[] { Integer.TYPE, Integer.TYPE });
	    $method_removeMOD_76 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("removeMOD", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_updateMODomain_77 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
	    $method_updateMODomain_78 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")) });
	    $method_updateMODomain_79 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain : (class$com$fenterix$nms$securitydb$MODomain = loadClass("com.fenterix.nms.securitydb.MODomain")), class$java$util$List != null ? class$java$util$List : (class$java$util$List = loadClass("java.util.List")) });
	    $method_updateMODomain_80 = (class$com$fenterix$nms$securitydb$MODomainMgr != null ? class$com$fenterix$nms$securitydb$MODomainMgr : (class$com$fenterix$nms$securitydb$MODomainMgr = loadClass("com.fenterix.nms.securitydb.MODomainMgr"))).getMethod("updateMODomain", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$nms$securitydb$MODomainInfo != null ? class$com$fenterix$nms$securitydb$MODomainInfo : (class$com$fenterix$nms$securitydb$MODomainInfo = loadClass("com.fenterix.nms.securitydb.MODomainInfo")) });
	} catch (NoSuchMethodException e) {
	    // NoSuchMethodError is itself an Error, so it leaves the static initializer unwrapped. The
	    // class is then marked unusable, and later attempts to use it fail with
	    // NoClassDefFoundError.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public MODomainMgrBEImpl_Stub(RemoteRef ref) {
	// Stores ref in the protected field inherited from RemoteObject, which each remote method
	// below uses for invoke. The proxy keeps no other per-instance state.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of assignMO(String, String, int)
    public void assignMO(String userID, String moDomainName, int mastermo)
	throws RemoteException, SQLException
    {
	// invoke takes an Object array, so the int mastermo travels as an object. For example,
	// mastermo = 3 is sent as an Integer holding 3, and the remote side unboxes it back to int.
	try {
	    // Passes this proxy, the handle resolved for this exact overload and its method hash. For
	    // a void operation the value invoke returns is ignored.
	    ref.invoke(this, $method_assignMO_0,
		       new Object[] { userID, moDomainName, new Integer(mastermo) },
		       6411527880107350017L);
	} catch (RuntimeException e) {
	    // RuntimeException is caught first and rethrown so the generic Exception clause below
	    // cannot wrap it. Without this clause, an unchecked failure would reach callers as
	    // UnexpectedException instead of its own type.
	    throw e;
	} catch (RemoteException e) {
	    // RemoteException is declared by the interface method, so it passes through unchanged.
	    // This covers connection and marshalling failures raised by the remote reference layer.
	    throw e;
	} catch (SQLException e) {
	    // SQLException is the other declared checked type, so a database error raised on the
	    // remote side reaches the caller as is.
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception is not allowed by this method's throws clause. It is wrapped
	    // in UnexpectedException, a RemoteException subclass, with the original kept as its cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of assignMO(String, String, List)
    public void assignMO(String userID, String moDomainName, List list)
	throws RemoteException, SQLException
    {
	try {
	    // Same call shape as the (String, String, int) overload, but the List is placed in the
	    // argument array as given. Both overloads send three arguments, so the separate handle and
	    // hash are what let the remote side tell them apart.
	    ref.invoke(this, $method_assignMO_1,
		       new Object[] { userID, moDomainName, list },
		       -1551444861155951502L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of assignMO(Vector, String, int)
    public void assignMO(Vector vct, String moDomainName, int addDel)
	throws RemoteException, SQLException
    {
	try {
	    // addDel is boxed like the other int parameters, and the Vector goes first, unchanged. For
	    // example, addDel = 0 is sent as an Integer holding 0 in the third slot.
	    ref.invoke(this, $method_assignMO_2,
		       new Object[] { vct, moDomainName, new Integer(addDel) },
		       -6334990286699442938L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of assignMOD(int, int)
    public void assignMOD(int userGroupID, int domainID)
	throws RemoteException, SQLException
    {
	try {
	    // Both ids are boxed in call order, userGroupID first. Both become Integer, so if they
	    // were swapped here the remote method would get them reversed and no type check would
	    // catch it.
	    ref.invoke(this, $method_assignMOD_3,
		       new Object[] { new Integer(userGroupID), new Integer(domainID) },
		       -8164166835228136624L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of assignMOD(MODomain, MODomain)
    public void assignMOD(MODomain src, MODomain target)
	throws RemoteException, SQLException
    {
	try {
	    // src and target travel as the first and second arguments. A null for either goes into the
	    // array unchanged, and how null is handled is decided by the remote implementation.
	    ref.invoke(this, $method_assignMOD_4,
		       new Object[] { src, target },
		       -4278558664202560769L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of checkMODDel(int, Vector)
    public boolean checkMODDel(int MODomainID, Vector nodeIDs)
	throws RemoteException, SQLException
    {
	try {
	    // The value invoke returns for this call is a Boolean object standing for the remote
	    // method's primitive result, so it still has to be unboxed.
	    Object $result = ref.invoke(this, $method_checkMODDel_5,
					new Object[] { new Integer(MODomainID), nodeIDs },
					-1854574164518249476L);
	    // A null result would make booleanValue throw NullPointerException, and a non-Boolean
	    // result fails the cast with ClassCastException. The first catch clause passes both
	    // through unchanged.
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // loads a class by name, turning a missing class into NoClassDefFoundError
    static Class loadClass(String className) {
	try {
	    // Class.forName resolves the name through the loader that defined this class, so each
	    // named type must be visible from that loader.
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Keeps only the message of the ClassNotFoundException, which does not become the cause.
	    // Because the resulting NoClassDefFoundError is an Error raised during static
	    // initialization, it stops the class from loading at all.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    // implementation of createMODomain(int, String, String, int)
    public MODomain createMODomain(int domainId, String name, String desc, int domainType)
	throws RemoteException, SQLException
    {
	try {
	    // Sends four arguments in declared order: domainId and domainType boxed, name and desc as
	    // given. For example, (7, "a", "b", 1) is sent as {Integer 7, "a", "b", Integer 1}.
	    Object $result = ref.invoke(this, $method_createMODomain_6,
					new Object[] { new Integer(domainId), name, desc, new Integer(domainType) },
					1639968933505249919L);
	    // A null result passes this reference cast and reaches the caller as null. This differs
	    // from the primitive-returning methods, where null would fail on unboxing.
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of createMODomain(MODomain)
    public MODomain createMODomain(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // createMODomain has four overloads. Only $method_createMODomain_7 and its hash send this
	    // single-argument call to the right variant on the remote side.
	    Object $result = ref.invoke(this, $method_createMODomain_7,
					new Object[] { moDomain },
					4674367563433282254L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of createMODomain(String, MODomain, List)
    public MODomain createMODomain(String user, MODomain parentMOD, List moList)
	throws RemoteException, SQLException
    {
	try {
	    // user, parentMOD and moList are forwarded in that order with no checks here. The result
	    // is cast to MODomain like the other creation overloads.
	    Object $result = ref.invoke(this, $method_createMODomain_8,
					new Object[] { user, parentMOD, moList },
					6460531934153247834L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of createMODomain(String, MODomainInfo)
    public MODomain createMODomain(String user, MODomainInfo createMODInfo)
	throws RemoteException, SQLException
    {
	try {
	    // Both arguments are objects, so nothing needs boxing. The only conversion is the cast of
	    // the result to MODomain.
	    Object $result = ref.invoke(this, $method_createMODomain_9,
					new Object[] { user, createMODInfo },
					7284494792769341088L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteMODomain(int)
    public void deleteMODomain(int ID)
	throws RemoteException, SQLException
    {
	try {
	    // ID is boxed, so ID = 12 is sent as an Integer holding 12. The (MODomain) overload below
	    // has its own handle, so a call through this method never reaches that variant.
	    ref.invoke(this, $method_deleteMODomain_10,
		       new Object[] { new Integer(ID) },
		       -2497903108400821513L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteMODomain(MODomain)
    public void deleteMODomain(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // Void remote call with the domain object as the only argument. Success is signalled only
	    // by returning without an exception.
	    ref.invoke(this, $method_deleteMODomain_11,
		       new Object[] { moDomain },
		       -3480313087058624078L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteOneMODomain(String, int, int)
    public void deleteOneMODomain(String domainname, int newid, int treeRootNodeId)
	throws RemoteException, SQLException
    {
	try {
	    // newid is boxed before treeRootNodeId. Both become Integer, so their position in this
	    // array is all that keeps them apart on the remote side.
	    ref.invoke(this, $method_deleteOneMODomain_12,
		       new Object[] { domainname, new Integer(newid), new Integer(treeRootNodeId) },
		       -1868692139398599352L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getAllUNMSSysID()
    public String[][] getAllUNMSSysID()
	throws RemoteException, SQLException
    {
	try {
	    // With no parameters the argument array is null rather than empty. Each no-argument method
	    // here does the same.
	    Object $result = ref.invoke(this, $method_getAllUNMSSysID_13,
					null, 8940771216552539476L);
	    // The result is cast to a two-dimensional String array. The number and length of its rows
	    // are set by the remote side, and nothing here checks them.
	    return ((String[][]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getAssignedMOD(int)
    public MODomain[] getAssignedMOD(int objID)
	throws RemoteException, SQLException
    {
	try {
	    // objID is boxed as an Integer. The result is cast to MODomain[], so an array of any other
	    // runtime type fails with ClassCastException.
	    Object $result = ref.invoke(this, $method_getAssignedMOD_14,
					new Object[] { new Integer(objID) },
					-3988344965223004562L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getAssignedMOD(MODomain)
    public MODomain[] getAssignedMOD(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument counterpart of the int overload above. Both return MODomain[], and the
	    // remote side tells them apart only by handle and hash.
	    Object $result = ref.invoke(this, $method_getAssignedMOD_15,
					new Object[] { moDomain },
					601312124961796083L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getDomainByUser(String, String)
    public Vector getDomainByUser(String strUserId, String type)
	throws RemoteException, SQLException
    {
	try {
	    // Both Strings go through unchanged, strUserId first. The result is a raw Vector, so
	    // element types are checked only when callers read the elements.
	    Object $result = ref.invoke(this, $method_getDomainByUser_16,
					new Object[] { strUserId, type },
					-3387768414055500912L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getDomainIdByMO(String)
    public int[] getDomainIdByMO(String conditionSql)
	throws RemoteException, SQLException
    {
	try {
	    // The conditionSql text is forwarded verbatim, and nothing here inspects it. The result is
	    // cast to a primitive int array, so no element-wise unboxing is needed.
	    Object $result = ref.invoke(this, $method_getDomainIdByMO_17,
					new Object[] { conditionSql },
					9163829802654582330L);
	    return ((int[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getDomainIdByUser(String)
    public Vector getDomainIdByUser(String strUserId)
	throws RemoteException, SQLException
    {
	try {
	    // Single-argument overload. The two-argument form below adds a boxed domainType and has
	    // its own handle and hash.
	    Object $result = ref.invoke(this, $method_getDomainIdByUser_18,
					new Object[] { strUserId },
					9063664654975427147L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getDomainIdByUser(String, int)
    public Vector getDomainIdByUser(String strUserId, int domainType)
	throws RemoteException, SQLException
    {
	try {
	    // domainType is boxed after strUserId. For example, domainType = 2 is sent as an Integer
	    // holding 2 in the second slot.
	    Object $result = ref.invoke(this, $method_getDomainIdByUser_19,
					new Object[] { strUserId, new Integer(domainType) },
					-4401677624390084558L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getLogicalDomainIdByUser(String)
    public Vector getLogicalDomainIdByUser(String strUserId)
	throws RemoteException, SQLException
    {
	try {
	    // Same shape as getDomainIdByUser(String): one String in, a raw Vector out. Only the
	    // handle and hash differ, so exchanging the handle fields would quietly call the other
	    // query.
	    Object $result = ref.invoke(this, $method_getLogicalDomainIdByUser_20,
					new Object[] { strUserId },
					4542229416809785109L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getMOListForLogical(int)
    public List getMOListForLogical(int ruleID)
	throws RemoteException, SQLException
    {
	try {
	    // ruleID is boxed. The result is cast to the List interface, so any List implementation
	    // the remote side sends back is accepted.
	    Object $result = ref.invoke(this, $method_getMOListForLogical_21,
					new Object[] { new Integer(ruleID) },
					-8744615759911798445L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getMOTree(String)
    public DefaultMutableTreeNode getMOTree(String sql)
	throws RemoteException, SQLException
    {
	try {
	    // This overload returns DefaultMutableTreeNode while the other two return CheckTreeNode.
	    // If the remote method sends back a type that does not fit this cast, the caller gets
	    // ClassCastException.
	    Object $result = ref.invoke(this, $method_getMOTree_22,
					new Object[] { sql },
					6425566006834372897L);
	    return ((DefaultMutableTreeNode) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getMOTree(String, String, String, Vector, boolean)
    public CheckTreeNode getMOTree(String user, String password, String strOpCode, Vector domains, boolean hasSelectStatus)
	throws RemoteException, SQLException
    {
	try {
	    // The argument array holds only objects, so hasSelectStatus becomes Boolean.TRUE or
	    // Boolean.FALSE; for example, false is sent as Boolean.FALSE in the fifth slot. All five
	    // values must keep the order of the parameter types looked up for this handle.
	    Object $result = ref.invoke(this, $method_getMOTree_23,
					new Object[] { user, password, strOpCode, domains, hasSelectStatus ? Boolean.TRUE : Boolean.FALSE },
					-5256839183483095206L);
	    return ((CheckTreeNode) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getMOTree(String, String, Vector, boolean)
    public CheckTreeNode getMOTree(String userName, String strOpCode, Vector domains, boolean hasSelectStatus)
	throws RemoteException, SQLException
    {
	try {
	    // Four-argument variant without a password parameter. Its boolean is converted the same
	    // way and sent in the fourth slot rather than the fifth.
	    Object $result = ref.invoke(this, $method_getMOTree_24,
					new Object[] { userName, strOpCode, domains, hasSelectStatus ? Boolean.TRUE : Boolean.FALSE },
					5903779261577406873L);
	    return ((CheckTreeNode) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getMOTypes()
    public String[] getMOTypes()
	throws RemoteException, SQLException
    {
	try {
	    // Sends a null argument array, as getAllUNMSSysID does. The result is cast to a
	    // one-dimensional String array.
	    Object $result = ref.invoke(this, $method_getMOTypes_25,
					null, 6319664033573465747L);
	    return ((String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getNESysID(String)
    public String getNESysID(String sql)
	throws RemoteException, SQLException
    {
	try {
	    Object $result = ref.invoke(this, $method_getNESysID_26,
					new Object[] { sql },
					-953024493166618502L);
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getNETypes()
    public Vector getNETypes()
	throws RemoteException
    {
	try {
	    // This method declares only RemoteException, so no SQLException clause follows. A
	    // SQLException raised remotely falls to the last clause and surfaces as
	    // UnexpectedException.
	    Object $result = ref.invoke(this, $method_getNETypes_27,
					null, -3312102506858149771L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Here the generic clause also catches SQLException, because this method's throws clause
	    // does not list it.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getNoRelationsMOD(MODomain[])
    public MODomain[] getNoRelationsMOD(MODomain[] mods)
	throws RemoteException, SQLException
    {
	try {
	    // The MODomain array is one element of the argument array. The remote method therefore
	    // receives a single array parameter, not one argument per domain.
	    Object $result = ref.invoke(this, $method_getNoRelationsMOD_28,
					new Object[] { mods },
					-8069541701284990622L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getPhysicalDomainIdByUser(String)
    public Vector getPhysicalDomainIdByUser(String strUserId)
	throws RemoteException, SQLException
    {
	try {
	    // Same parameter and return types as getLogicalDomainIdByUser. The handle and hash alone
	    // decide which of the two queries runs.
	    Object $result = ref.invoke(this, $method_getPhysicalDomainIdByUser_29,
					new Object[] { strUserId },
					-8661247534193034743L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getRoles(int)
    public List getRoles(int domainId)
	throws RemoteException, SQLException
    {
	try {
	    // domainId is boxed. The returned List is cast without any check on its elements.
	    Object $result = ref.invoke(this, $method_getRoles_30,
					new Object[] { new Integer(domainId) },
					4021145800296556610L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getRowCount(String)
    public int getRowCount(String strSQL)
	throws RemoteException, SQLException
    {
	try {
	    // strSQL is forwarded unchanged. The reply comes back as an Integer object standing for
	    // the remote method's int result.
	    Object $result = ref.invoke(this, $method_getRowCount_31,
					new Object[] { strSQL },
					2521237050886696170L);
	    // Unboxes the count, so a remote count of 42 arrives as an Integer and is returned as int
	    // 42. A null or non-Integer result fails here with NullPointerException or
	    // ClassCastException, and both pass through unchanged.
	    return ((Integer) $result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSelectedGroups(String)
    public Map getSelectedGroups(String applicationName)
	throws RemoteException, SQLException
    {
	try {
	    // applicationName is the only argument. The result is a raw Map, cast without checking key
	    // or value types.
	    Object $result = ref.invoke(this, $method_getSelectedGroups_32,
					new Object[] { applicationName },
					4756267622635043419L);
	    return ((Map) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSupportedNESourceTypes()
    public List getSupportedNESourceTypes()
	throws RemoteException
    {
	try {
	    // No arguments and only RemoteException declared. As with getNETypes, a SQLException from
	    // the remote side is wrapped in UnexpectedException by the last clause.
	    Object $result = ref.invoke(this, $method_getSupportedNESourceTypes_33,
					null, 8851817384599020068L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getUNAssignedMOD(int)
    public MODomain[] getUNAssignedMOD(int objID)
	throws RemoteException, SQLException
    {
	try {
	    // Same parameter and return types as getAssignedMOD(int). The handle chosen here sends the
	    // call to the unassigned query rather than the assigned one.
	    Object $result = ref.invoke(this, $method_getUNAssignedMOD_34,
					new Object[] { new Integer(objID) },
					-146020913008764419L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getUNAssignedMOD(MODomain)
    public MODomain[] getUNAssignedMOD(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload, returning MODomain[] through the same cast as the int form.
	    Object $result = ref.invoke(this, $method_getUNAssignedMOD_35,
					new Object[] { moDomain },
					-1013075284605406990L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getUNMSMOList(String, String)
    public Vector getUNMSMOList(String user, String password)
	throws RemoteException, SQLException
    {
	try {
	    // user and password are sent as the two String arguments, in that order. The result is
	    // returned as a raw Vector.
	    Object $result = ref.invoke(this, $method_getUNMSMOList_36,
					new Object[] { user, password },
					-7885122593362353095L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getUNMSMOTreeList()
    public Vector getUNMSMOTreeList()
	throws RemoteException, SQLException
    {
	try {
	    // No-argument call with a null argument array. Unlike getNETypes it declares SQLException,
	    // so that exception keeps its own clause below.
	    Object $result = ref.invoke(this, $method_getUNMSMOTreeList_37,
					null, -6313445988857122362L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getUNMSNETypeList(String)
    public String[] getUNMSNETypeList(String moType)
	throws RemoteException, SQLException
    {
	try {
	    // moType is forwarded unchanged, and the result is cast to String[].
	    Object $result = ref.invoke(this, $method_getUNMSNETypeList_38,
					new Object[] { moType },
					8792684254548766051L);
	    return ((String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of isIncludeGlobalDomain(String)
    public boolean isIncludeGlobalDomain(String sql)
	throws RemoteException
    {
	try {
	    // Declares only RemoteException, so a remote SQLException is wrapped by the last clause.
	    // The Boolean result is unboxed, and a null result would throw NullPointerException.
	    Object $result = ref.invoke(this, $method_isIncludeGlobalDomain_39,
					new Object[] { sql },
					-3480868510346991329L);
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readAMODomain(String)
    public MODomain readAMODomain(String conditionSql)
	throws RemoteException, SQLException
    {
	try {
	    // Returns a single MODomain for the condition text, whereas readMODomain(String) returns
	    // an array. The two are told apart only by their handles and hashes.
	    Object $result = ref.invoke(this, $method_readAMODomain_40,
					new Object[] { conditionSql },
					1557700321522937468L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMO(int)
    public List readMO(int moDomainID)
	throws RemoteException, SQLException
    {
	try {
	    // moDomainID is boxed. The returned List comes back through a plain cast.
	    Object $result = ref.invoke(this, $method_readMO_41,
					new Object[] { new Integer(moDomainID) },
					-48617510901346369L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMO(MODomain)
    public List readMO(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload of readMO, with the same List cast as the int form.
	    Object $result = ref.invoke(this, $method_readMO_42,
					new Object[] { moDomain },
					1198960063072452762L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomain(int)
    public MODomain readMODomain(int ID)
	throws RemoteException, SQLException
    {
	try {
	    // ID is boxed. This overload returns one MODomain, and a null result is handed back as
	    // null.
	    Object $result = ref.invoke(this, $method_readMODomain_43,
					new Object[] { new Integer(ID) },
					7850782907088668202L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomain(String)
    public MODomain[] readMODomain(String conditionSql)
	throws RemoteException, SQLException
    {
	try {
	    // Same name as the int overload but returns MODomain[]. The cast must match that array
	    // type.
	    Object $result = ref.invoke(this, $method_readMODomain_44,
					new Object[] { conditionSql },
					-7233249881624317175L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomain(String, int, int)
    public MODomain[] readMODomain(String username, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // startIndex and amount are boxed after username. For example, ("u", 20, 10) is sent as
	    // {"u", Integer 20, Integer 10}. No range check is made here, so negative or oversized
	    // values reach the remote side as given.
	    Object $result = ref.invoke(this, $method_readMODomain_45,
					new Object[] { username, new Integer(startIndex), new Integer(amount) },
					-7826652570258485955L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfo(String, int)
    public MODomainInfo readMODomainInfo(String userName, int moDomainId)
	throws RemoteException, SQLException
    {
	try {
	    // userName is followed by a boxed moDomainId. The result is cast to MODomainInfo, and null
	    // passes through as null.
	    Object $result = ref.invoke(this, $method_readMODomainInfo_46,
					new Object[] { userName, new Integer(moDomainId) },
					6867706967640307011L);
	    return ((MODomainInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfo(String, int, boolean)
    public MODomainInfo readMODomainInfo(String userId, int moDomainId, boolean containChild)
	throws RemoteException, SQLException
    {
	try {
	    // containChild becomes Boolean.TRUE or Boolean.FALSE. For example, true is sent as
	    // Boolean.TRUE in the third slot, after the boxed moDomainId.
	    Object $result = ref.invoke(this, $method_readMODomainInfo_47,
					new Object[] { userId, new Integer(moDomainId), containChild ? Boolean.TRUE : Boolean.FALSE },
					-1605913851583847471L);
	    return ((MODomainInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfo(String, String)
    public MODomainInfo readMODomainInfo(String userName, String moDomainName)
	throws RemoteException, SQLException
    {
	try {
	    // Both arguments are Strings sent unchanged. The name-based lookup is a separate overload
	    // from the id-based one above.
	    Object $result = ref.invoke(this, $method_readMODomainInfo_48,
					new Object[] { userName, moDomainName },
					1155899260475537551L);
	    return ((MODomainInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfo(String, String, boolean)
    public MODomainInfo readMODomainInfo(String userId, String moDomainName, boolean containChild)
	throws RemoteException, SQLException
    {
	try {
	    // Same conversion of containChild into a Boolean constant, placed after the two Strings.
	    Object $result = ref.invoke(this, $method_readMODomainInfo_49,
					new Object[] { userId, moDomainName, containChild ? Boolean.TRUE : Boolean.FALSE },
					-3624361016031960311L);
	    return ((MODomainInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfos(String, String, int)
    public List readMODomainInfos(String userName, String moDomainName, int loginType)
	throws RemoteException, SQLException
    {
	try {
	    // loginType is boxed into the third slot. The (String, String, boolean) overload below
	    // also sends three arguments, so the handle, not the slot types, picks the variant.
	    Object $result = ref.invoke(this, $method_readMODomainInfos_50,
					new Object[] { userName, moDomainName, new Integer(loginType) },
					526718974307094026L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfos(String, String, boolean)
    public List readMODomainInfos(String userId, String moDomainName, boolean containChild)
	throws RemoteException, SQLException
    {
	try {
	    // containChild is converted to a Boolean constant in the third slot. The result is a List
	    // cast without element checks.
	    Object $result = ref.invoke(this, $method_readMODomainInfos_51,
					new Object[] { userId, moDomainName, containChild ? Boolean.TRUE : Boolean.FALSE },
					-3666331863429690387L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMODomainInfos(String, String, boolean, int)
    public List readMODomainInfos(String userId, String moDomainName, boolean containChild, int loginType)
	throws RemoteException, SQLException
    {
	try {
	    // Uses both conversions: containChild becomes a Boolean constant and loginType an Integer.
	    // For example, (id, name, false, 1) is sent as {id, name, Boolean.FALSE, Integer 1}.
	    Object $result = ref.invoke(this, $method_readMODomainInfos_52,
					new Object[] { userId, moDomainName, containChild ? Boolean.TRUE : Boolean.FALSE, new Integer(loginType) },
					4658642026639434385L);
	    return ((List) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMOName(int, String)
    public Vector readMOName(int objID, String objType)
	throws RemoteException, SQLException
    {
	try {
	    // objID is boxed before objType. The result is returned as a raw Vector.
	    Object $result = ref.invoke(this, $method_readMOName_53,
					new Object[] { new Integer(objID), objType },
					-2069311757171222440L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMOName(MODomain, String)
    public Vector readMOName(MODomain moDomain, String objType)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload of readMOName. The domain goes first, followed by the unchanged
	    // objType.
	    Object $result = ref.invoke(this, $method_readMOName_54,
					new Object[] { moDomain, objType },
					5957010078620616305L);
	    return ((Vector) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMasterMODs(int)
    public MODomain[] readMasterMODs(int slaveID)
	throws RemoteException, SQLException
    {
	try {
	    // slaveID is boxed. The result is cast to MODomain[], and a null result reaches the caller
	    // as null.
	    Object $result = ref.invoke(this, $method_readMasterMODs_55,
					new Object[] { new Integer(slaveID) },
					-6896194026964262276L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMasterMODs(int, int, int)
    public MODomain[] readMasterMODs(int slaveID, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // slaveID, startIndex and amount all become Integer, so the order here must follow the
	    // declared parameters. For example, (5, 0, 50) is sent as Integers 5, 0 and 50.
	    Object $result = ref.invoke(this, $method_readMasterMODs_56,
					new Object[] { new Integer(slaveID), new Integer(startIndex), new Integer(amount) },
					3069632045942413827L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMasterMODs(MODomain)
    public MODomain[] readMasterMODs(MODomain slaveMOD)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload. Passes slaveMOD as the only argument and returns the
	    // MODomain[] cast.
	    Object $result = ref.invoke(this, $method_readMasterMODs_57,
					new Object[] { slaveMOD },
					7447158089810814307L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readMasterMODs(MODomain, int, int)
    public MODomain[] readMasterMODs(MODomain slaveMOD, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // slaveMOD goes first, then the boxed startIndex and amount. As with the other paged
	    // reads, no bounds are checked here.
	    Object $result = ref.invoke(this, $method_readMasterMODs_58,
					new Object[] { slaveMOD, new Integer(startIndex), new Integer(amount) },
					-7304102866202689620L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readSlaveMODs(int)
    public MODomain[] readSlaveMODs(int masterID)
	throws RemoteException, SQLException
    {
	try {
	    // masterID is boxed. Its handle is distinct from readMasterMODs(int), even though both
	    // take one int and return MODomain[].
	    Object $result = ref.invoke(this, $method_readSlaveMODs_59,
					new Object[] { new Integer(masterID) },
					4827080640981758346L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readSlaveMODs(int, int, int)
    public MODomain[] readSlaveMODs(int masterID, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // Boxes masterID, startIndex and amount in that order. For example, (3, 10, 20) is sent as
	    // Integers 3, 10 and 20.
	    Object $result = ref.invoke(this, $method_readSlaveMODs_60,
					new Object[] { new Integer(masterID), new Integer(startIndex), new Integer(amount) },
					-818791473005553295L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readSlaveMODs(MODomain)
    public MODomain[] readSlaveMODs(MODomain masterMOD)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload, with masterMOD as the only argument.
	    Object $result = ref.invoke(this, $method_readSlaveMODs_61,
					new Object[] { masterMOD },
					-8205474111383101954L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readSlaveMODs(MODomain, int, int)
    public MODomain[] readSlaveMODs(MODomain masterMOD, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // masterMOD is followed by the boxed startIndex and amount. The result is cast to
	    // MODomain[].
	    Object $result = ref.invoke(this, $method_readSlaveMODs_62,
					new Object[] { masterMOD, new Integer(startIndex), new Integer(amount) },
					5712318386074925612L);
	    return ((MODomain[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUserGroup(int)
    public UserGroup[] readUserGroup(int moDomainID)
	throws RemoteException, SQLException
    {
	try {
	    // moDomainID is boxed. The result is cast to a UserGroup array, so any other array type
	    // fails with ClassCastException.
	    Object $result = ref.invoke(this, $method_readUserGroup_63,
					new Object[] { new Integer(moDomainID) },
					-107778224830086778L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUserGroup(int, int, int)
    public UserGroup[] readUserGroup(int moDomainID, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // Boxes moDomainID, startIndex and amount in declared order. For example, (4, 0, 25) is
	    // sent as Integers 4, 0 and 25.
	    Object $result = ref.invoke(this, $method_readUserGroup_64,
					new Object[] { new Integer(moDomainID), new Integer(startIndex), new Integer(amount) },
					4941021950191183650L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUserGroup(MODomain)
    public UserGroup[] readUserGroup(MODomain moDomain)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload of readUserGroup, with the same UserGroup[] cast.
	    Object $result = ref.invoke(this, $method_readUserGroup_65,
					new Object[] { moDomain },
					5589639817367042987L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUserGroup(MODomain, int, int)
    public UserGroup[] readUserGroup(MODomain moDomain, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // moDomain is followed by the boxed paging values. The result is cast to UserGroup[].
	    Object $result = ref.invoke(this, $method_readUserGroup_66,
					new Object[] { moDomain, new Integer(startIndex), new Integer(amount) },
					5833020325703434929L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUsers(int)
    public Users[] readUsers(int ID)
	throws RemoteException, SQLException
    {
	try {
	    // ID is boxed. The result is cast to a Users array.
	    Object $result = ref.invoke(this, $method_readUsers_67,
					new Object[] { new Integer(ID) },
					-6981758016952401121L);
	    return ((Users[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUsers(int, int, int)
    public Users[] readUsers(int ID, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // Boxes ID, startIndex and amount in declared order. For example, (8, 100, 50) is sent as
	    // Integers 8, 100 and 50.
	    Object $result = ref.invoke(this, $method_readUsers_68,
					new Object[] { new Integer(ID), new Integer(startIndex), new Integer(amount) },
					5177139069962538751L);
	    return ((Users[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUsers(MODomain)
    public Users[] readUsers(MODomain domain)
	throws RemoteException, SQLException
    {
	try {
	    // Object-argument overload of readUsers, with domain as the only argument.
	    Object $result = ref.invoke(this, $method_readUsers_69,
					new Object[] { domain },
					-1143335158762241209L);
	    return ((Users[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readUsers(MODomain, int, int)
    public Users[] readUsers(MODomain domain, int startIndex, int amount)
	throws RemoteException, SQLException
    {
	try {
	    // domain is followed by the boxed startIndex and amount. The result is cast to Users[].
	    Object $result = ref.invoke(this, $method_readUsers_70,
					new Object[] { domain, new Integer(startIndex), new Integer(amount) },
					-4288759663352860028L);
	    return ((Users[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeAllMO(String, int)
    public void removeAllMO(String userId, int objId)
	throws RemoteException, SQLException
    {
	try {
	    // userId is followed by a boxed objId. As a void call, it reports failure only through the
	    // exceptions below.
	    ref.invoke(this, $method_removeAllMO_71,
		       new Object[] { userId, new Integer(objId) },
		       1891714732760246550L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeMO(String, String)
    public void removeMO(String moDomainName, String accoteeName)
	throws RemoteException, SQLException
    {
	try {
	    // Both Strings are sent unchanged, moDomainName first. The three-argument removeMO
	    // overloads have their own handles, so this one is always the two-String variant.
	    ref.invoke(this, $method_removeMO_72,
		       new Object[] { moDomainName, accoteeName },
		       -7330371609425254258L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeMO(String, String, int)
    public void removeMO(String moDomainName, String objName, int objID)
	throws RemoteException, SQLException
    {
	try {
	    // objID is boxed into the third slot after the two Strings. For example, objID = 15 is
	    // sent as an Integer holding 15.
	    ref.invoke(this, $method_removeMO_73,
		       new Object[] { moDomainName, objName, new Integer(objID) },
		       -2472884432880898319L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeMO(Vector, String, int)
    public void removeMO(Vector vct, String moDomainName, int objID)
	throws RemoteException, SQLException
    {
	try {
	    // Shares its parameter layout with assignMO(Vector, String, int). The remove handle and
	    // hash keep the remote side from running the assign operation.
	    ref.invoke(this, $method_removeMO_74,
		       new Object[] { vct, moDomainName, new Integer(objID) },
		       5068326819277616057L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeMOD(int, int)
    public void removeMOD(int mID, int sID)
	throws RemoteException, SQLException
    {
	try {
	    // mID is boxed before sID. Both become Integer, so no type check would catch the pair
	    // being swapped here.
	    ref.invoke(this, $method_removeMOD_75,
		       new Object[] { new Integer(mID), new Integer(sID) },
		       -3141050161266256216L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of removeMOD(MODomain, MODomain)
    public void removeMOD(MODomain MDomain, MODomain SDomain)
	throws RemoteException, SQLException
    {
	try {
	    // MDomain is sent before SDomain. These are object arguments, so nothing is boxed.
	    ref.invoke(this, $method_removeMOD_76,
		       new Object[] { MDomain, SDomain },
		       -5312835719900597202L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateMODomain(int, int, String, String, int)
    public void updateMODomain(int sourceUNMSid, int sourceUNMSSysID, String sourceDomainBelongID, String newMODomainId, int moDomainID)
	throws RemoteException, SQLException
    {
	try {
	    // Five arguments mixing three boxed ints and two Strings, in declared order. For example,
	    // (1, 2, "x", "y", 9) is sent as {Integer 1, Integer 2, "x", "y", Integer 9}.
	    ref.invoke(this, $method_updateMODomain_77,
		       new Object[] { new Integer(sourceUNMSid), new Integer(sourceUNMSSysID), sourceDomainBelongID, newMODomainId, new Integer(moDomainID) },
		       5701008689503326779L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateMODomain(MODomain)
    public void updateMODomain(MODomain updateMODomain)
	throws RemoteException, SQLException
    {
	try {
	    // Void overload taking only the domain object. Unlike the (String, MODomain, List) form,
	    // it returns nothing from the remote side.
	    ref.invoke(this, $method_updateMODomain_78,
		       new Object[] { updateMODomain },
		       5492615526015880259L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateMODomain(String, MODomain, List)
    public MODomain updateMODomain(String user, MODomain updateMODomain, List newMO)
	throws RemoteException, SQLException
    {
	try {
	    // user, updateMODomain and newMO are forwarded in order. The result is cast to MODomain,
	    // and null passes through as null.
	    Object $result = ref.invoke(this, $method_updateMODomain_79,
					new Object[] { user, updateMODomain, newMO },
					2212793604075039468L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateMODomain(String, MODomainInfo)
    public MODomain updateMODomain(String user, MODomainInfo updateMODInfo)
	throws RemoteException, SQLException
    {
	try {
	    // Two object arguments, with the result cast to MODomain as in the other returning update
	    // overload.
	    Object $result = ref.invoke(this, $method_updateMODomain_80,
					new Object[] { user, updateMODInfo },
					2393255289269574634L);
	    return ((MODomain) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    // As in each method here, the wrapper keeps the original exception as its cause so callers
	    // can unwrap it.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
