/*
 * Forwards each UserGroupMgr call made on the client to a remote implementation through Java RMI,
 * acting as the client-side proxy for it. A static initializer runs once per class load and
 * resolves a reflected Method for each of the 34 remote operations, loading the Class objects it
 * needs on demand through class$ and caching them in the class$ fields. Each public method packs
 * its arguments into an Object array, boxing int values, and passes that array, the matching
 * Method and a fixed per-method hash to the RemoteRef in the inherited ref field, which performs
 * the call. The returned Object is cast to the declared result type. Runtime exceptions,
 * RemoteException and SQLException propagate unchanged, and any other checked exception is wrapped
 * in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;

/**
 * Final and bound to UserGroupMgr, so callers use it through the interface. RemoteStub, through
 * RemoteObject, supplies the protected ref field that every method below delegates to, and that
 * RemoteRef is the only per-instance state.
 */
public final class UserGroupMgrBEImpl_Stub
    extends RemoteStub
    implements UserGroupMgr
{
    
    /**
     * One reflected Method per remote operation. The numeric suffix runs from 0 to 33 and
     * separates overloads of the same name: assignMODomain_0 is the (int, int) form and
     * assignMODomain_1 the (MODomain, UserGroup) form. Each field is assigned once in the static
     * block and read by exactly one stub method.
     */
    private static Method $method_assignMODomain_0;
    private static Method $method_assignMODomain_1;
    private static Method $method_assignRole_2;
    private static Method $method_assignRole_3;
    private static Method $method_assignUser_4;
    private static Method $method_assignUser_5;
    private static Method $method_createUserGroup_6;
    private static Method $method_createUserGroup_7;
    private static Method $method_deleteUserGroup_8;
    private static Method $method_deleteUserGroup_9;
    /**
     * getRowNum has a single overload, so it has only one Method field. It takes a String and its
     * int result comes back boxed.
     */
    private static Method $method_getRowNum_10;
    /**
     * readMODomain has four overloads: (int), (int, int, int), (UserGroup) and (UserGroup, int,
     * int). readRole and readUser below follow the same four-way pattern in the same order.
     */
    private static Method $method_readMODomain_11;
    private static Method $method_readMODomain_12;
    private static Method $method_readMODomain_13;
    private static Method $method_readMODomain_14;
    private static Method $method_readRole_15;
    private static Method $method_readRole_16;
    private static Method $method_readRole_17;
    private static Method $method_readRole_18;
    private static Method $method_readUser_19;
    private static Method $method_readUser_20;
    private static Method $method_readUser_21;
    private static Method $method_readUser_22;
    /**
     * readUserGroup breaks that pattern: _23 takes an int and returns one UserGroup, while _24 and
     * _25 take a String and return arrays.
     */
    private static Method $method_readUserGroup_23;
    private static Method $method_readUserGroup_24;
    private static Method $method_readUserGroup_25;
    private static Method $method_removeMODomain_26;
    private static Method $method_removeMODomain_27;
    private static Method $method_removeRole_28;
    private static Method $method_removeRole_29;
    private static Method $method_removeUser_30;
    private static Method $method_removeUser_31;
    /**
     * _32 is the (int, int, String, String) form and _33 takes a whole UserGroup.
     */
    private static Method $method_updateUserGroup_32;
    private static Method $method_updateUserGroup_33;
    /**
     * Fixes the serialization version of the stub class. Changing it makes streams written with
     * the old value fail with InvalidClassException when they are read.
     */
    private static final long serialVersionUID = 2;
    /**
     * Caches of Class objects, read only while the static initializer builds the Method table.
     * Each stays null until its first use, when class$ loads the class by name and the result is
     * stored here for later lookups.
     */
    static Class class$com$fenterix$nms$securitydb$UserGroupMgr;
    static Class class$com$fenterix$nms$securitydb$MODomain;
    static Class class$com$fenterix$nms$securitydb$UserGroup;
    static Class class$com$fenterix$nms$securitydb$Role;
    static Class class$com$fenterix$nms$securitydb$Users;
    /**
     * String is cached as well, because createUserGroup, getRowNum, readUserGroup and
     * updateUserGroup all declare String parameters.
     */
    static Class class$java$lang$String;
    
    static {
        // All 34 lookups share one try, so a single missing method aborts initialization of the
        // whole class rather than leaving some Method fields null.
        try {
            // This ternary is the caching pattern used throughout: reuse the cached Class if it is
            // non-null, otherwise load it through class$ and store it in the same expression. The
            // interface class is loaded on this first lookup and reused by the other 33.
            $method_assignMODomain_0 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignMODomain", new Class[] { Integer.TYPE, Integer.TYPE });
            // The parameter classes must appear in declaration order, MODomain then UserGroup.
            // Swapping them would look up a different signature and throw NoSuchMethodException if
            // none exists.
            $method_assignMODomain_1 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignMODomain", new Class[] {
                            (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain
                                    : (class$com$fenterix$nms$securitydb$MODomain = class$("com.fenterix.nms.securitydb.MODomain"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            // assignRole mirrors assignMODomain, with one overload taking two ints and one taking
            // a pair of objects.
            $method_assignRole_2 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignRole", new Class[] { Integer.TYPE, Integer.TYPE });
            $method_assignRole_3 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignRole", new Class[] {
                            (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role
                                    : (class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_assignUser_4 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignUser", new Class[] { Integer.TYPE, Integer.TYPE });
            // The object overload uses Users, the class name exactly as the interface declares it.
            $method_assignUser_5 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("assignUser", new Class[] {
                            (class$com$fenterix$nms$securitydb$Users != null ? class$com$fenterix$nms$securitydb$Users
                                    : (class$com$fenterix$nms$securitydb$Users = class$("com.fenterix.nms.securitydb.Users"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            // The String Class is loaded on its first use here and the cached value fills the
            // second String slot in the same array.
            $method_createUserGroup_6 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("createUserGroup", new Class[] {
                            Integer.TYPE,
                            (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
                            (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
            $method_createUserGroup_7 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("createUserGroup", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_deleteUserGroup_8 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("deleteUserGroup", new Class[] { Integer.TYPE });
            $method_deleteUserGroup_9 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("deleteUserGroup", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            // getRowNum is looked up by its one String parameter.
            $method_getRowNum_10 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("getRowNum", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
            $method_readMODomain_11 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readMODomain", new Class[] { Integer.TYPE });
            // Three primitive ints distinguish this overload from the single-int readMODomain
            // above, since getMethod matches on the full parameter list.
            $method_readMODomain_12 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readMODomain", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
            $method_readMODomain_13 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readMODomain", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            // UserGroup first, then two ints. The order must match the declaration for getMethod
            // to succeed.
            $method_readMODomain_14 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readMODomain", new Class[] {
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))),
                            Integer.TYPE, Integer.TYPE });
            $method_readRole_15 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readRole", new Class[] { Integer.TYPE });
            $method_readRole_16 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readRole", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
            $method_readRole_17 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readRole", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_readRole_18 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readRole", new Class[] {
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))),
                            Integer.TYPE, Integer.TYPE });
            $method_readUser_19 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUser", new Class[] { Integer.TYPE });
            $method_readUser_20 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUser", new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
            $method_readUser_21 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUser", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_readUser_22 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUser", new Class[] {
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))),
                            Integer.TYPE, Integer.TYPE });
            $method_readUserGroup_23 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUserGroup", new Class[] { Integer.TYPE });
            // This String-keyed overload must be looked up separately from the int one above,
            // because the two differ in both parameter and return type.
            $method_readUserGroup_24 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUserGroup", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
            $method_readUserGroup_25 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("readUserGroup", new Class[] {
                            (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
                            Integer.TYPE, Integer.TYPE });
            // removeMODomain, removeRole and removeUser repeat the assign methods' shapes: an
            // (int, int) form and an object-pair form.
            $method_removeMODomain_26 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeMODomain", new Class[] { Integer.TYPE, Integer.TYPE });
            $method_removeMODomain_27 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeMODomain", new Class[] {
                            (class$com$fenterix$nms$securitydb$MODomain != null ? class$com$fenterix$nms$securitydb$MODomain
                                    : (class$com$fenterix$nms$securitydb$MODomain = class$("com.fenterix.nms.securitydb.MODomain"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_removeRole_28 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeRole", new Class[] { Integer.TYPE, Integer.TYPE });
            $method_removeRole_29 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeRole", new Class[] {
                            (class$com$fenterix$nms$securitydb$Role != null ? class$com$fenterix$nms$securitydb$Role
                                    : (class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            $method_removeUser_30 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeUser", new Class[] { Integer.TYPE, Integer.TYPE });
            $method_removeUser_31 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("removeUser", new Class[] {
                            (class$com$fenterix$nms$securitydb$Users != null ? class$com$fenterix$nms$securitydb$Users
                                    : (class$com$fenterix$nms$securitydb$Users = class$("com.fenterix.nms.securitydb.Users"))),
                            (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                                    : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
            // The four entries follow the declared order int, int, String, String, and the two
            // Strings reuse the same cached Class.
            $method_updateUserGroup_32 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("updateUserGroup", new Class[] {
                            Integer.TYPE,
                            Integer.TYPE,
                            (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
                            (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
            $method_updateUserGroup_33 = (class$com$fenterix$nms$securitydb$UserGroupMgr != null ? class$com$fenterix$nms$securitydb$UserGroupMgr
                    : (class$com$fenterix$nms$securitydb$UserGroupMgr = class$("com.fenterix.nms.securitydb.UserGroupMgr")))
                    .getMethod("updateUserGroup", new Class[] { (class$com$fenterix$nms$securitydb$UserGroup != null ? class$com$fenterix$nms$securitydb$UserGroup
                            : (class$com$fenterix$nms$securitydb$UserGroup = class$("com.fenterix.nms.securitydb.UserGroup"))) });
        } catch (NoSuchMethodException e) {
            // Because NoSuchMethodError is an Error, the JVM propagates it from the static
            // initializer as is and marks the class as failed. Any later use of the class then
            // gets NoClassDefFoundError, so no stub with an incomplete Method table can be
            // created.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * The RemoteStub constructor stores the given RemoteRef in the inherited ref field, and every
     * remote method delegates to that reference.
     */
    public UserGroupMgrBEImpl_Stub(RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Sends two int arguments to the remote assignMODomain and returns nothing. The call completes
     * only when ref.invoke returns.
     */
    public void assignMODomain(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            // The ints are boxed because invoke takes an Object array. The long is the method hash
            // that RemoteRef.invoke takes to represent this overload, so it stays paired with
            // $method_assignMODomain_0.
            ref.invoke(this, $method_assignMODomain_0, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, -1594361909844961L);
        } catch (RuntimeException e) {
            // This clause comes before the catch-all for Exception. Without it, unchecked
            // exceptions would be wrapped in UnexpectedException instead of reaching the caller
            // unchanged.
            throw e;
        } catch (RemoteException e) {
            // Passed through untouched. UnexpectedException is itself a RemoteException subclass,
            // so a caller that catches RemoteException sees both.
            throw e;
        } catch (SQLException e) {
            // SQLException is declared by the interface method, and when the remote side raises it
            // here it reaches the caller as itself.
            throw e;
        } catch (Exception e) {
            // invoke is declared to throw Exception, so any checked exception this method does not
            // declare is wrapped with the original as its cause. This keeps the method within its
            // throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * The object-pair overload passes its arguments as references, without boxing. RMI marshals
     * them, so their classes must be serializable or remote for the call to succeed.
     */
    public void assignMODomain(MODomain $param_MODomain_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            // The array order, MODomain then UserGroup, follows the parameter order used for
            // $method_assignMODomain_1 in the static block.
            ref.invoke(this, $method_assignMODomain_1, new Object[] { $param_MODomain_1, $param_UserGroup_2 },
                    -5918906866568849925L);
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
    
    /**
     * The two ints are forwarded in the order given. The stub attaches no meaning to them and
     * performs no check before sending.
     */
    public void assignRole(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            // The hash literal belongs to this overload only; the (Role, UserGroup) form below
            // uses its own value.
            ref.invoke(this, $method_assignRole_2, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, 7784824474257131658L);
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
    
    /**
     * Role and UserGroup are placed in the array in declared order and sent without conversion.
     */
    public void assignRole(Role $param_Role_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_assignRole_3, new Object[] { $param_Role_1, $param_UserGroup_2 }, -5400989860311193235L);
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
    
    /**
     * Same shape as assignRole(int, int): both ints are boxed and the call returns nothing.
     */
    public void assignUser(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_assignUser_4, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, -8025190170819053339L);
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
    
    /**
     * Takes a Users object rather than an id. The order Users then UserGroup matches the lookup
     * for $method_assignUser_5.
     */
    public void assignUser(Users $param_Users_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_assignUser_5, new Object[] { $param_Users_1, $param_UserGroup_2 }, 2347644939674342517L);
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
    
    /**
     * Loads a class by name with Class.forName, which also initializes it. The checked
     * ClassNotFoundException becomes NoClassDefFoundError so that class$ can be called inside the
     * static block's expressions without a throws clause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of ClassNotFoundException is carried into the new error; the
            // exception itself is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Returns the UserGroup produced by the remote createUserGroup from one int and two Strings.
     * The Strings are passed as they are, with no boxing needed.
     */
    public UserGroup createUserGroup(int $param_int_1, String $param_String_2, String $param_String_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_createUserGroup_6,
                    new Object[] { new Integer($param_int_1), $param_String_2, $param_String_3 }, 5891251997604903829L);
            // The cast is inside the try, so a wrong result type raises ClassCastException, which
            // the first catch rethrows unchanged. A null result casts to null and is returned as
            // null.
            return ((UserGroup) ($result));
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
    
    /**
     * The whole UserGroup is sent, and the remote method's result is returned after the same cast.
     */
    public UserGroup createUserGroup(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_createUserGroup_7, new Object[] { $param_UserGroup_1 }, 7134418399517317653L);
            return ((UserGroup) ($result));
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
    
    /**
     * Deletes by an int argument. The Integer wrapper is the only array element.
     */
    public void deleteUserGroup(int $param_int_1) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_deleteUserGroup_8, new Object[] { new Integer($param_int_1) }, 7471808070907895506L);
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
    
    /**
     * The UserGroup overload of delete sends the object itself and returns nothing.
     */
    public void deleteUserGroup(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_deleteUserGroup_9, new Object[] { $param_UserGroup_1 }, -3281460685032105066L);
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
    
    /**
     * invoke returns Object, so the remote int arrives boxed and is unboxed here. For example, a
     * remote result of 42 arrives as Integer 42 and intValue gives 42.
     */
    public int getRowNum(String $param_String_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_getRowNum_10, new Object[] { $param_String_1 }, -143808705412337781L);
            // A null result would raise NullPointerException on intValue, and a non-Integer result
            // would raise ClassCastException. Both are runtime exceptions and are rethrown
            // unchanged by the next catch.
            return ((Integer) ($result)).intValue();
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
    
    /**
     * Returns the MODomain array for a single int argument. The cast to MODomain[] accepts null,
     * and any other type fails with ClassCastException.
     */
    public MODomain[] readMODomain(int $param_int_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_11, new Object[] { new Integer($param_int_1) }, 1149912668225643949L);
            return ((MODomain[]) ($result));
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
    
    /**
     * All three ints are boxed in order into one array. The stub does not interpret or range-check
     * them.
     */
    public MODomain[] readMODomain(int $param_int_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_12,
                    new Object[] { new Integer($param_int_1), new Integer($param_int_2), new Integer($param_int_3) }, -1646374925444385273L);
            return ((MODomain[]) ($result));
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
    
    /**
     * Sends a UserGroup and expects an array of MODomain back.
     */
    public MODomain[] readMODomain(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_13, new Object[] { $param_UserGroup_1 }, 1831015486657083253L);
            return ((MODomain[]) ($result));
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
    
    /**
     * The UserGroup goes first, followed by the two boxed ints, matching $method_readMODomain_14.
     */
    public MODomain[] readMODomain(UserGroup $param_UserGroup_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_14,
                    new Object[] { $param_UserGroup_1, new Integer($param_int_2), new Integer($param_int_3) }, 5786933221595564970L);
            return ((MODomain[]) ($result));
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
    
    /**
     * Same single-int shape as readMODomain(int), but the result is cast to Role[].
     */
    public Role[] readRole(int $param_int_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRole_15, new Object[] { new Integer($param_int_1) }, -431690305584522375L);
            return ((Role[]) ($result));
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
    
    /**
     * Three boxed ints, returning Role[]. This parallels readMODomain(int, int, int) with its own
     * Method and hash.
     */
    public Role[] readRole(int $param_int_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRole_16,
                    new Object[] { new Integer($param_int_1), new Integer($param_int_2), new Integer($param_int_3) }, -4797452797633136473L);
            return ((Role[]) ($result));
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
    
    /**
     * Sends the UserGroup unchanged and casts the reply to Role[].
     */
    public Role[] readRole(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRole_17, new Object[] { $param_UserGroup_1 }, 1285725160540536891L);
            return ((Role[]) ($result));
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
    
    /**
     * UserGroup plus two ints. The reply must be a Role array or null to survive the cast.
     */
    public Role[] readRole(UserGroup $param_UserGroup_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRole_18,
                    new Object[] { $param_UserGroup_1, new Integer($param_int_2), new Integer($param_int_3) }, 9147813774876035746L);
            return ((Role[]) ($result));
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
    
    /**
     * The readUser overloads return Users arrays. This one takes a single boxed int.
     */
    public Users[] readUser(int $param_int_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_19, new Object[] { new Integer($param_int_1) }, 1763405670534521784L);
            return ((Users[]) ($result));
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
    
    /**
     * Three ints boxed in order; the hash and Method both belong to the _20 overload.
     */
    public Users[] readUser(int $param_int_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_20,
                    new Object[] { new Integer($param_int_1), new Integer($param_int_2), new Integer($param_int_3) }, -8908873615933191320L);
            return ((Users[]) ($result));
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
    
    /**
     * Sends a UserGroup and casts the reply to Users[].
     */
    public Users[] readUser(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_21, new Object[] { $param_UserGroup_1 }, -4024210144717056850L);
            return ((Users[]) ($result));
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
    
    /**
     * UserGroup followed by two boxed ints, the last of the four readUser forms.
     */
    public Users[] readUser(UserGroup $param_UserGroup_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_22,
                    new Object[] { $param_UserGroup_1, new Integer($param_int_2), new Integer($param_int_3) }, -4632808150407585565L);
            return ((Users[]) ($result));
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
    
    /**
     * Unlike the other readUserGroup overloads, this one returns a single UserGroup, not an array,
     * so the cast target differs.
     */
    public UserGroup readUserGroup(int $param_int_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_23, new Object[] { new Integer($param_int_1) }, 2436042481706253959L);
            return ((UserGroup) ($result));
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
    
    /**
     * A String argument yields a UserGroup array. The String is sent as it is.
     */
    public UserGroup[] readUserGroup(String $param_String_1) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_24, new Object[] { $param_String_1 }, 5889204863822435644L);
            return ((UserGroup[]) ($result));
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
    
    /**
     * The String comes first, followed by two boxed ints, and the reply is cast to UserGroup[].
     */
    public UserGroup[] readUserGroup(String $param_String_1, int $param_int_2, int $param_int_3) throws RemoteException, SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_25,
                    new Object[] { $param_String_1, new Integer($param_int_2), new Integer($param_int_3) }, -7163870058517165871L);
            return ((UserGroup[]) ($result));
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
    
    /**
     * Mirror of assignMODomain(int, int) for removal: two boxed ints, with no result.
     */
    public void removeMODomain(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeMODomain_26, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, -8475145822068500521L);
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
    
    /**
     * The object pair is sent as MODomain then UserGroup, with no result returned.
     */
    public void removeMODomain(MODomain $param_MODomain_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeMODomain_27, new Object[] { $param_MODomain_1, $param_UserGroup_2 }, -2832033668953947021L);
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
    
    /**
     * Two boxed ints sent to the remote removeRole. Nothing is returned.
     */
    public void removeRole(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeRole_28, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, 3910646357935550668L);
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
    
    /**
     * Role and UserGroup are forwarded in declared order.
     */
    public void removeRole(Role $param_Role_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeRole_29, new Object[] { $param_Role_1, $param_UserGroup_2 }, -7412721274752522782L);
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
    
    /**
     * Two boxed ints sent to the remote removeUser.
     */
    public void removeUser(int $param_int_1, int $param_int_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeUser_30, new Object[] { new Integer($param_int_1), new Integer($param_int_2) }, -4167644467354063791L);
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
    
    /**
     * Sends a Users object and a UserGroup. Any failure reaches the caller through the same four
     * catch clauses.
     */
    public void removeUser(Users $param_Users_1, UserGroup $param_UserGroup_2) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_removeUser_31, new Object[] { $param_Users_1, $param_UserGroup_2 }, -351576645901680888L);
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
    
    /**
     * Four arguments: the two ints are boxed and the two Strings pass as they are, in declared
     * order.
     */
    public void updateUserGroup(int $param_int_1, int $param_int_2, String $param_String_3, String $param_String_4) throws RemoteException, SQLException {
        try {
            // The array holds four elements, in the same order as the parameter classes given to
            // getMethod for $method_updateUserGroup_32.
            ref.invoke(this, $method_updateUserGroup_32, new Object[] { new Integer($param_int_1), new Integer($param_int_2), $param_String_3, $param_String_4 },
                    -5624577736106572799L);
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
    
    /**
     * Sends the whole UserGroup to the remote updateUserGroup. It returns nothing and shares the
     * exception handling of every other method here.
     */
    public void updateUserGroup(UserGroup $param_UserGroup_1) throws RemoteException, SQLException {
        try {
            ref.invoke(this, $method_updateUserGroup_33, new Object[] { $param_UserGroup_1 }, 2180488304908648276L);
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
}
