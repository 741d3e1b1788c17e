/*
 * Acts as a client-side proxy for the RoleMgr remote interface: each RoleMgr method here does no
 * work of its own and forwards the call over Java RMI through the RemoteRef given to the
 * constructor. A static initializer runs once, before any instance exists, and looks up every
 * RoleMgr method by name and parameter types. It stores each reflected Method in a static field,
 * and it caches the Class objects it needs through class$. At call time each method boxes its
 * primitive arguments into an Object array and passes that array, the matching Method and a fixed
 * long hash to RemoteRef.invoke, then casts or unboxes the returned Object. RuntimeException,
 * RemoteException and SQLException reach the caller unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;

/**
 * Callers hold an instance through the RoleMgr type; no role, privilege or user data is kept or
 * computed here, so every result reflects whatever the remote object returns at call time.
 */
public  final class RoleMgrBEImpl_Stub
    extends RemoteStub  implements RoleMgr
    {
    /**
     * Stub instances are serialized when handed between JVMs, so this fixed value must match on
     * both sides; a peer whose class declares a different value rejects the stream with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * There is one Method handle for each RoleMgr method, with a separate handle for each
     * overload, told apart only by the numeric suffix. They are written only in the static
     * initializer and read by the forwarding methods. Each handle must be paired with its own long
     * hash in ref.invoke, because a mismatched pair would make the server dispatch to a different
     * overload or fail the call.
     */
    private static Method $method_assignMOD_0;
    private static Method $method_assignPrivilege_1;
    private static Method $method_assignPrivilege_2;
    private static Method $method_copyRole_3;
    private static Method $method_createRole_4;
    private static Method $method_createRole_5;
    private static Method $method_createRole_6;
    private static Method $method_deleteAssignMOD_7;
    private static Method $method_deleteRole_8;
    private static Method $method_deleteRole_9;
    private static Method $method_deleteRole_10;
    private static Method $method_getRowCount_11;
    private static Method $method_getUsers_12;
    private static Method $method_readAssignMOD_13;
    private static Method $method_readPrivilege_14;
    private static Method $method_readPrivilege_15;
    private static Method $method_readPrivilege_16;
    private static Method $method_readPrivilege_17;
    private static Method $method_readRole_18;
    private static Method $method_readRole_19;
    private static Method $method_readRole_20;
    private static Method $method_readRoleInfo_21;
    private static Method $method_readRoleInfos_22;
    private static Method $method_readUserGroup_23;
    private static Method $method_readUserGroup_24;
    private static Method $method_readUserGroup_25;
    private static Method $method_readUserGroup_26;
    private static Method $method_readUsers_27;
    private static Method $method_readUsers_28;
    private static Method $method_readUsers_29;
    private static Method $method_readUsers_30;
    private static Method $method_removePrivilege_31;
    private static Method $method_removePrivilege_32;
    private static Method $method_updateAssignMOD_33;
    private static Method $method_updateRole_34;
    private static Method $method_updateRole_35;
    private static Method $method_updateRole_36;
    /**
     * These are lazily filled caches of Class objects and are null until first needed. The ternary
     * expressions in the static initializer call class$ only while a field is still null and store
     * the result, so each class is loaded by name once and reused by every later lookup.
     */
    static Class class$com$fenterix$nms$securitydb$RoleMgr;
    static Class class$com$fenterix$nms$securitydb$Privilege;
    static Class class$com$fenterix$nms$securitydb$Role;
    static Class class$java$lang$String;
    static Class class$java$util$List;

    static {
	// All lookups run in the order written, once, during class initialization. The first missing
	// method stops the block, and every handle after it stays null.
	try {
	    // getMethod matches parameter types exactly, and Integer.TYPE is int.class, not
	    // Integer.class. For example, this finds assignMOD(int, int), but it would not find a
	    // method declared as assignMOD(Integer, Integer).
	    $method_assignMOD_0 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignMOD", new Class[] {Integer.TYPE, Integer.TYPE});
	    $method_assignPrivilege_1 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignPrivilege", new Class[] {Integer.TYPE, Integer.TYPE});
	    // This lookup is the first to need Privilege and Role, so both are loaded here through
	    // class$ and cached; later lookups that take a Role reuse the stored Class.
	    $method_assignPrivilege_2 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignPrivilege", new Class[] {(class$com$fenterix$nms$securitydb$Privilege != null ? class$com$fenterix$nms$securitydb$Privilege : (class$com$fenterix$nms$securitydb$Privilege = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Privilege"))), (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    // String and List are first loaded here. List is the raw java.util.List, so only the
	    // interface type is matched and the element type plays no part in the lookup.
	    $method_copyRole_3 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("copyRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, (class$java$util$List != null ? class$java$util$List : (class$java$util$List = RoleMgrBEImpl_Stub.class$("java.util.List")))});
	    // createRole has three overloads, looked up here and in the next two statements, which
	    // differ only in their parameter arrays: (int, String, String, int), (Role) and (String,
	    // Role, int, List). The last shape is the same as copyRole's, so only the method name
	    // separates those two.
	    $method_createRole_4 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[] {Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Integer.TYPE});
	    $method_createRole_5 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_createRole_6 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, (class$java$util$List != null ? class$java$util$List : (class$java$util$List = RoleMgrBEImpl_Stub.class$("java.util.List")))});
	    $method_deleteAssignMOD_7 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteAssignMOD", new Class[] {Integer.TYPE, Integer.TYPE});
	    // The three deleteRole overloads take (int), (Role) and (String, int) in turn. Each gets
	    // its own handle, so the forwarding method chooses the server-side overload by which
	    // handle it passes.
	    $method_deleteRole_8 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[] {Integer.TYPE});
	    $method_deleteRole_9 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_deleteRole_10 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Integer.TYPE});
	    $method_getRowCount_11 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("getRowCount", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String")))});
	    $method_getUsers_12 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("getUsers", new Class[] {Integer.TYPE});
	    $method_readAssignMOD_13 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readAssignMOD", new Class[] {Integer.TYPE});
	    $method_readPrivilege_14 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[] {Integer.TYPE});
	    $method_readPrivilege_15 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    $method_readPrivilege_16 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_readPrivilege_17 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, Integer.TYPE});
	    $method_readRole_18 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[] {Integer.TYPE});
	    $method_readRole_19 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String")))});
	    $method_readRole_20 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Integer.TYPE, Integer.TYPE});
	    $method_readRoleInfo_21 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRoleInfo", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Integer.TYPE});
	    // Boolean.TYPE stands for the primitive boolean parameter of readRoleInfos; Boolean.class
	    // would not match it.
	    $method_readRoleInfos_22 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRoleInfos", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Boolean.TYPE});
	    $method_readUserGroup_23 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[] {Integer.TYPE});
	    $method_readUserGroup_24 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    $method_readUserGroup_25 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_readUserGroup_26 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, Integer.TYPE});
	    $method_readUsers_27 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[] {Integer.TYPE});
	    $method_readUsers_28 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    $method_readUsers_29 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_readUsers_30 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, Integer.TYPE});
	    $method_removePrivilege_31 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("removePrivilege", new Class[] {Integer.TYPE, Integer.TYPE});
	    $method_removePrivilege_32 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("removePrivilege", new Class[] {(class$com$fenterix$nms$securitydb$Privilege != null ? class$com$fenterix$nms$securitydb$Privilege : (class$com$fenterix$nms$securitydb$Privilege = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Privilege"))), (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    $method_updateAssignMOD_33 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateAssignMOD", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    $method_updateRole_34 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[] {Integer.TYPE, Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), Integer.TYPE});
	    $method_updateRole_35 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[] {(class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role")))});
	    // This is the last lookup. If it succeeds, all 37 handles from assignMOD through
	    // updateRole are set before any stub method can run.
	    $method_updateRole_36 = 
		(class$com$fenterix$nms$securitydb$RoleMgr != null ? class$com$fenterix$nms$securitydb$RoleMgr : (class$com$fenterix$nms$securitydb$RoleMgr = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = RoleMgrBEImpl_Stub.class$("java.lang.String"))), (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role : (class$com$fenterix$nms$securitydb$Role = RoleMgrBEImpl_Stub.class$("com.fenterix.nms.securitydb.Role"))), Integer.TYPE, (class$java$util$List != null ? class$java$util$List : (class$java$util$List = RoleMgrBEImpl_Stub.class$("java.util.List")))});
	} catch (NoSuchMethodException e) {
	    // NoSuchMethodError is an Error, so the JVM passes it out of class initialization as is
	    // rather than wrapping it. Any later attempt to use this class then fails with
	    // NoClassDefFoundError. This happens when the RoleMgr on the class path lacks one of the
	    // signatures looked up above.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    // constructors
    public RoleMgrBEImpl_Stub(RemoteRef ref) {
        // The RemoteStub constructor stores ref in the inherited protected field that every
        // forwarding method reads. Nothing here checks it for null, so a null ref only shows up
        // when the first call is made.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of assignMOD(int, int)
    public void assignMOD(int roleId, int modId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	// Every forwarding method follows the same shape: build the argument array, call ref.invoke
	// with this method's handle and hash, convert the result, and sort exceptions into the ones
	// the interface declares.
	try {
	    // Primitive ints are boxed because invoke takes an Object array. For example, assignMOD(3,
	    // 7) sends {Integer 3, Integer 7}. The method is void, so whatever invoke returns is
	    // discarded.
	    ref.invoke(this, $method_assignMOD_0, new Object[] {new Integer(roleId), new Integer(modId)}, -8164166835228136624L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    // Runtime, remote and SQL exceptions are rethrown unchanged so the caller sees the same
	    // exception the server or transport raised. Without this clause the catch below would wrap
	    // them too.
	    throw e;
	} catch (Exception e) {
	    // invoke is declared to throw Exception, but this method may throw only RemoteException
	    // and SQLException. Any other checked exception is therefore wrapped in
	    // UnexpectedException, which is a RemoteException, with the original kept as the cause.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of assignPrivilege(int, int)
    public void assignPrivilege(int roleId, int privilegeId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This has the same (int, int) argument shape as assignMOD, so only the handle and hash
	    // decide which server method runs. For example, assignPrivilege(2, 11) sends {Integer 2,
	    // Integer 11}.
	    ref.invoke(this, $method_assignPrivilege_1, new Object[] {new Integer(roleId), new Integer(privilegeId)}, 83839570978504974L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of assignPrivilege(Privilege, Role)
    public void assignPrivilege(Privilege privilege, Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // Privilege and Role are passed as object references that RMI serializes. The server works
	    // on copies, so changes it makes to them are not seen in the caller's objects.
	    ref.invoke(this, $method_assignPrivilege_2, new Object[] {privilege, role}, -1598096120176322663L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Loads a class by its fully qualified name with Class.forName. The checked
     * ClassNotFoundException becomes NoClassDefFoundError, keeping only its message, so this can
     * be used inside the static initializer's expressions, whose try catches only
     * NoSuchMethodException.
     */
    static Class class$(String param) {
      try {
      return Class.forName(param);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    // implementation of copyRole(String, Role, int, List)
    public Role copyRole(String roleName, Role toCopy, int roleType, List userIds)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // roleType is boxed, and the name, Role and List go out as serialized values, so the Role
	    // and every element of the List must be serializable or marshalling fails with a
	    // RemoteException. The result is cast to Role.
	    Object $result = ref.invoke(this, $method_copyRole_3, new Object[] {roleName, toCopy, new Integer(roleType), userIds}, -8042684741396929636L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of createRole(int, String, String, int)
    public Role createRole(int roleId, String name, String description, int roleType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The arguments go out in declared order. For example, createRole(5, "ops", "desc", 2)
	    // sends {Integer 5, "ops", "desc", Integer 2}, and the returned Object is cast to Role.
	    Object $result = ref.invoke(this, $method_createRole_4, new Object[] {new Integer(roleId), name, description, new Integer(roleType)}, 6182472814481404762L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of createRole(Role)
    public Role createRole(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The server receives a serialized copy of role, so any values it sets, for example an id,
	    // appear only in the returned Role and not in the argument object.
	    Object $result = ref.invoke(this, $method_createRole_5, new Object[] {role}, 2500464579976044423L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of createRole(String, Role, int, List)
    public Role createRole(String roleName, Role toCopy, int roleType, List userIds)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The argument array is built the same way as in copyRole, but this handle and hash point
	    // at createRole. Swapping the two handles would silently run the other operation.
	    Object $result = ref.invoke(this, $method_createRole_6, new Object[] {roleName, toCopy, new Integer(roleType), userIds}, -1622880639915126531L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAssignMOD(int, int)
    public void deleteAssignMOD(int roleId, int modId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The two ints are boxed in the order roleId then modId. The server binds them by
	    // position, so changing the array order would swap their meaning.
	    ref.invoke(this, $method_deleteAssignMOD_7, new Object[] {new Integer(roleId), new Integer(modId)}, -1390078555548796080L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteRole(int)
    public void deleteRole(int roleId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // A single boxed int is sent. For example, deleteRole(8) sends {Integer 8}, and nothing is
	    // returned.
	    ref.invoke(this, $method_deleteRole_8, new Object[] {new Integer(roleId)}, -8658822706120000453L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteRole(Role)
    public void deleteRole(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The whole Role is serialized and sent, unlike the int overload, which sends only an id.
	    ref.invoke(this, $method_deleteRole_9, new Object[] {role}, 7714219202619386918L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteRole(String, int)
    public void deleteRole(String roleName, int roleType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // A null roleName is not rejected here; RMI marshals it as a null reference and the server
	    // decides what it means.
	    ref.invoke(this, $method_deleteRole_10, new Object[] {roleName, new Integer(roleType)}, -5392187544145778153L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getRowCount(String)
    public int getRowCount(String where)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The server's int comes back boxed, so it is cast to Integer and unboxed. For example, a
	    // remote count of 12 arrives as Integer 12 and is returned as 12. The where string is
	    // forwarded unchanged, with no checks here.
	    Object $result = ref.invoke(this, $method_getRowCount_11, new Object[] {where}, 2521237050886696170L);
	    return ((Integer) $result).intValue();
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getUsers(int)
    public List getUsers(int roleId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The result is cast to the raw List type only, so the element types are not checked at
	    // this point.
	    Object $result = ref.invoke(this, $method_getUsers_12, new Object[] {new Integer(roleId)}, -6583426564479429082L);
	    return ((List) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readAssignMOD(int)
    public int readAssignMOD(int roleId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // As in getRowCount, the boxed Integer result is unboxed back to the declared int return
	    // type.
	    Object $result = ref.invoke(this, $method_readAssignMOD_13, new Object[] {new Integer(roleId)}, -1092311537709853041L);
	    return ((Integer) $result).intValue();
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readPrivilege(int)
    public Privilege[] readPrivilege(int roleId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The cast succeeds only if the runtime array type is Privilege[] or an array of a
	    // Privilege subtype; any other result raises ClassCastException, which passes through the
	    // first catch.
	    Object $result = ref.invoke(this, $method_readPrivilege_14, new Object[] {new Integer(roleId)}, -2487721354611100553L);
	    return ((Privilege[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readPrivilege(int, int, int)
    public Privilege[] readPrivilege(int modId, int srcType, int privilegeType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // All three ints are boxed in declared order. For example, readPrivilege(4, 1, 0) sends
	    // {Integer 4, Integer 1, Integer 0}.
	    Object $result = ref.invoke(this, $method_readPrivilege_15, new Object[] {new Integer(modId), new Integer(srcType), new Integer(privilegeType)}, -5077312811681123150L);
	    return ((Privilege[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readPrivilege(Role)
    public Privilege[] readPrivilege(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This sends the full Role rather than an id; the server's Privilege array is deserialized
	    // into new objects on this side.
	    Object $result = ref.invoke(this, $method_readPrivilege_16, new Object[] {role}, -5620177064322335997L);
	    return ((Privilege[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readPrivilege(Role, int, int)
    public Privilege[] readPrivilege(Role role, int moduleId, int privilegeType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The Role goes first and the two boxed ints follow, matching the (Role, int, int)
	    // parameter array looked up for this handle.
	    Object $result = ref.invoke(this, $method_readPrivilege_17, new Object[] {role, new Integer(moduleId), new Integer(privilegeType)}, -7741017315842196131L);
	    return ((Privilege[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readRole(int)
    public Role readRole(int roleId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The int overload returns a single Role, while the String overloads below return Role
	    // arrays, so the casts differ.
	    Object $result = ref.invoke(this, $method_readRole_18, new Object[] {new Integer(roleId)}, 2128468656853040436L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readRole(String)
    public Role[] readRole(String roleName)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This sends one String and casts the reply to a Role array rather than a single Role.
	    Object $result = ref.invoke(this, $method_readRole_19, new Object[] {roleName}, 8948233089769943865L);
	    return ((Role[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readRole(String, int, int)
    public Role[] readRole(String roleName, int modId, int privilegeType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The arguments are packed as {roleName, Integer modId, Integer privilegeType}. For
	    // example, ("admin", 3, 1) sends {"admin", Integer 3, Integer 1}.
	    Object $result = ref.invoke(this, $method_readRole_20, new Object[] {roleName, new Integer(modId), new Integer(privilegeType)}, -638162185142443989L);
	    return ((Role[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readRoleInfo(String, int)
    public RoleInfo readRoleInfo(String roleName, int privilegeType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The name goes unchanged and privilegeType is boxed; the result is cast to RoleInfo.
	    Object $result = ref.invoke(this, $method_readRoleInfo_21, new Object[] {roleName, new Integer(privilegeType)}, 4707332057128592374L);
	    return ((RoleInfo) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readRoleInfos(String, String, boolean)
    public List readRoleInfos(String roleName, String description, boolean removed)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The boolean is boxed by choosing one of the shared constants. For example, removed =
	    // false sends Boolean.FALSE, and the reply is cast to a raw List.
	    Object $result = ref.invoke(this, $method_readRoleInfos_22, new Object[] {roleName, description, removed ? Boolean.TRUE : Boolean.FALSE}, 2026119995888084463L);
	    return ((List) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUserGroup(int)
    public UserGroup[] readUserGroup(int modId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // readUserGroup(int) and readUsers(int) share the (int) parameter shape; only their
	    // handles and hashes keep the two server calls apart.
	    Object $result = ref.invoke(this, $method_readUserGroup_23, new Object[] {new Integer(modId)}, -107778224830086778L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUserGroup(int, int, int)
    public UserGroup[] readUserGroup(int modId, int srcType, int dstType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // modId, srcType and dstType are boxed in that order; the reply is cast to a UserGroup
	    // array.
	    Object $result = ref.invoke(this, $method_readUserGroup_24, new Object[] {new Integer(modId), new Integer(srcType), new Integer(dstType)}, 4941021950191183650L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUserGroup(Role)
    public UserGroup[] readUserGroup(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The Role is serialized and sent, and the returned array is made of fresh deserialized
	    // UserGroup objects.
	    Object $result = ref.invoke(this, $method_readUserGroup_25, new Object[] {role}, 2075400652399381261L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUserGroup(Role, int, int)
    public UserGroup[] readUserGroup(Role role, int srcType, int dstType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The Role comes first, followed by the boxed srcType and dstType, matching the (Role,
	    // int, int) lookup.
	    Object $result = ref.invoke(this, $method_readUserGroup_26, new Object[] {role, new Integer(srcType), new Integer(dstType)}, 3872640559705190277L);
	    return ((UserGroup[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUsers(int)
    public Users[] readUsers(int modId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The same single-int shape as readUserGroup(int), but the reply is cast to a Users array.
	    Object $result = ref.invoke(this, $method_readUsers_27, new Object[] {new Integer(modId)}, -6981758016952401121L);
	    return ((Users[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUsers(int, int, int)
    public Users[] readUsers(int modId, int srcType, int dstType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // For example, readUsers(6, 1, 2) sends {Integer 6, Integer 1, Integer 2} and expects a
	    // Users array back.
	    Object $result = ref.invoke(this, $method_readUsers_28, new Object[] {new Integer(modId), new Integer(srcType), new Integer(dstType)}, 5177139069962538751L);
	    return ((Users[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUsers(Role)
    public Users[] readUsers(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The whole Role is sent, rather than an id, and the reply is cast to a Users array.
	    Object $result = ref.invoke(this, $method_readUsers_29, new Object[] {role}, -1056128910871826864L);
	    return ((Users[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of readUsers(Role, int, int)
    public Users[] readUsers(Role role, int srcType, int dstType)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The argument order here matches readUserGroup(Role, int, int); the handle and hash
	    // decide which of the two runs.
	    Object $result = ref.invoke(this, $method_readUsers_30, new Object[] {role, new Integer(srcType), new Integer(dstType)}, -4598133321117939835L);
	    return ((Users[]) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of removePrivilege(int, int)
    public void removePrivilege(int roleId, int privilegeId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This has the same (int, int) shape as assignPrivilege(int, int). For example,
	    // removePrivilege(2, 11) sends {Integer 2, Integer 11} under a different hash.
	    ref.invoke(this, $method_removePrivilege_31, new Object[] {new Integer(roleId), new Integer(privilegeId)}, -8241604486818279964L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of removePrivilege(Privilege, Role)
    public void removePrivilege(Privilege privilege, Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // Both objects are serialized copies, so the server cannot change the caller's Privilege
	    // or Role through them.
	    ref.invoke(this, $method_removePrivilege_32, new Object[] {privilege, role}, 6011740929230365128L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of updateAssignMOD(int, int, int)
    public void updateAssignMOD(int roleId, int oldModId, int newModId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The three ints keep their declared order. For example, updateAssignMOD(4, 1, 9) sends
	    // {Integer 4, Integer 1, Integer 9}, and the server reads them by position.
	    ref.invoke(this, $method_updateAssignMOD_33, new Object[] {new Integer(roleId), new Integer(oldModId), new Integer(newModId)}, 4970646574939010135L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of updateRole(int, int, String, String, int)
    public void updateRole(int oldModId, int roleId, String name, String description, int newModId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The parameter names put oldModId first and roleId second. The server binds by position,
	    // so the array order is what counts. For example, updateRole(1, 4, "n", "d", 9) sends
	    // {Integer 1, Integer 4, "n", "d", Integer 9}.
	    ref.invoke(this, $method_updateRole_34, new Object[] {new Integer(oldModId), new Integer(roleId), name, description, new Integer(newModId)}, -4941091474561992493L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of updateRole(Role)
    public void updateRole(Role role)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This void overload sends the whole Role and returns nothing, so any values the server
	    // changes are not sent back.
	    ref.invoke(this, $method_updateRole_35, new Object[] {role}, -6134419842723400647L);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of updateRole(String, Role, int, List)
    public Role updateRole(String oldRoleName, Role newRole, int newAssignMOD, List lstAssignUserId)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // This overload takes the same shape as createRole(String, Role, int, List) but returns
	    // the Role the server produces. newAssignMOD is boxed, and the List is serialized with all
	    // of its elements.
	    Object $result = ref.invoke(this, $method_updateRole_36, new Object[] {oldRoleName, newRole, new Integer(newAssignMOD), lstAssignUserId}, -8785100452248314988L);
	    return ((Role) $result);
	} catch (RuntimeException | RemoteException | SQLException  e) {
	    throw e;
	} catch (Exception e) {
	    // As in every other method, a checked exception outside the declared pair is wrapped, so
	    // callers only ever see RemoteException or SQLException as checked failures.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
