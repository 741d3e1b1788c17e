/*
 * Turns each UsersMgr call on the client side into a remote call. A static block resolves one
 * java.lang.reflect.Method for each interface overload. Each method puts its arguments into an
 * Object array and passes them, with that Method and a fixed long hash, to invoke on the RemoteRef
 * inherited from RemoteStub, then casts or unboxes the reply. Unchecked exceptions and errors pass
 * through unchanged, declared checked exceptions are rethrown as their own type, and any other
 * checked exception is wrapped in UnexpectedException. The only shared state is the set of Method
 * fields, written once, and the reference given at construction.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for UsersMgrBEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class UsersMgrBEImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.UsersMgr {
    /**
     * The stub reaches clients by serialization, so the client's copy and the server's copy of
     * this class must carry this same value; otherwise deserializing the stub fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * One Method per UsersMgr overload, filled once by the static block and only read afterwards.
     * The trailing number just tells apart overloads that share a name, so each stub method must
     * pass the field whose parameter types match its own signature.
     */
    private static Method $method_assignMODomain_0;
    /**
     * Paired with the (int, int) signature, unlike the object pair above. The Method passed to
     * invoke must match the hash passed with it, so swapping the two fields would describe one
     * overload while naming another.
     */
    private static Method $method_assignMODomain_1;
    private static Method $method_assignRole_2;
    private static Method $method_assignRole_3;
    private static Method $method_changeLastActiveTime_4;
    private static Method $method_changeUserPwdByAdmin_5;
    private static Method $method_changeUserPwd_6;
    private static Method $method_createAccessTime_7;
    private static Method $method_createHomeScr_8;
    private static Method $method_createIPAddress_9;
    /**
     * createNewUser is its own interface method, separate from the three createUser overloads
     * below even though it takes the same parameters as the second one.
     */
    private static Method $method_createNewUser_10;
    private static Method $method_createUser_11;
    private static Method $method_createUser_12;
    private static Method $method_createUser_13;
    private static Method $method_deleteAccessTime_14;
    private static Method $method_deleteAccessTime_15;
    private static Method $method_deleteHomeScr_16;
    private static Method $method_deleteIPAddress_17;
    private static Method $method_deleteIPAddress_18;
    private static Method $method_deleteUser_19;
    private static Method $method_deleteUser_20;
    private static Method $method_deleteUser_21;
    private static Method $method_freezeUser_22;
    private static Method $method_getAccessTime_23;
    private static Method $method_getAccessTime_24;
    private static Method $method_getHomeDirectory_25;
    private static Method $method_getHomeScr_26;
    private static Method $method_getHomemapLabelByKey_27;
    private static Method $method_getIPAddress_28;
    private static Method $method_getIPAddress_29;
    private static Method $method_getPrivilegeList_30;
    private static Method $method_getPwdExpireInfo_31;
    private static Method $method_getRowCount_32;
    private static Method $method_getTheAccessTime_33;
    private static Method $method_getTheIPAddress_34;
    private static Method $method_getUserInfo_35;
    private static Method $method_getUserSessionTime_36;
    private static Method $method_getUserTopoView_37;
    private static Method $method_getUser_38;
    private static Method $method_getViewData_39;
    private static Method $method_hasGlobeDomain_40;
    private static Method $method_isOnline_41;
    private static Method $method_isSuperUser_42;
    private static Method $method_isSuperUser_43;
    private static Method $method_isSuperUser_44;
    /**
     * The only lookup whose parameter list ends in a primitive boolean, matched as boolean.class
     * rather than Boolean.class.
     */
    private static Method $method_lockUser_45;
    private static Method $method_readMODomain_46;
    private static Method $method_readMODomain_47;
    private static Method $method_readMODomain_48;
    private static Method $method_readMODomain_49;
    private static Method $method_readRoles_50;
    private static Method $method_readRoles_51;
    private static Method $method_readRoles_52;
    private static Method $method_readRoles_53;
    private static Method $method_readUserGroup_54;
    private static Method $method_readUserGroup_55;
    private static Method $method_readUserGroup_56;
    private static Method $method_readUserGroup_57;
    private static Method $method_readUserInfo_58;
    private static Method $method_readUserInfo_59;
    private static Method $method_readUser_60;
    private static Method $method_readUser_61;
    private static Method $method_readUser_62;
    private static Method $method_removeMODomain_63;
    private static Method $method_removeMODomain_64;
    private static Method $method_removeRole_65;
    private static Method $method_removeRole_66;
    private static Method $method_setUserExtInfo_67;
    /**
     * setUserSessionTime and setUserTopoView have identical (String, int) signatures, so only
     * their names and hashes keep the two calls apart.
     */
    private static Method $method_setUserSessionTime_68;
    private static Method $method_setUserTopoView_69;
    private static Method $method_unfreezeUser_70;
    private static Method $method_updateAccessTime_71;
    private static Method $method_updateIPAddress_72;
    private static Method $method_updateUser_73;
    private static Method $method_updateUser_74;
    private static Method $method_updateUser_75;

    static {
        // Runs once, when the class is initialized. Each lookup matches by name and by the exact
        // sequence of parameter classes, with int.class and boolean.class for primitives, so any
        // change to a signature in UsersMgr has to be repeated here and in the matching stub
        // method.
        try {
            $method_assignMODomain_0 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("assignMODomain", new Class[] {com.fenterix.nms.securitydb.MODomain.class, com.fenterix.nms.securitydb.Users.class});
            // Found only through int.class twice; asking for Integer.class would throw
            // NoSuchMethodException, because getMethod does no boxing when it matches parameter
            // types.
            $method_assignMODomain_1 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("assignMODomain", new Class[] {int.class, int.class});
            $method_assignRole_2 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("assignRole", new Class[] {com.fenterix.nms.securitydb.Role.class, com.fenterix.nms.securitydb.Users.class});
            $method_assignRole_3 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("assignRole", new Class[] {int.class, int.class});
            $method_changeLastActiveTime_4 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("changeLastActiveTime", new Class[] {java.lang.String.class});
            $method_changeUserPwdByAdmin_5 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("changeUserPwdByAdmin", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_changeUserPwd_6 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("changeUserPwd", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_createAccessTime_7 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createAccessTime", new Class[] {com.fenterix.nms.securitydb.AccessTime.class});
            $method_createHomeScr_8 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createHomeScr", new Class[] {int.class, java.lang.String.class, java.lang.String.class});
            $method_createIPAddress_9 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createIPAddress", new Class[] {com.fenterix.nms.securitydb.IPAddress.class});
            $method_createNewUser_10 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createNewUser", new Class[] {java.lang.String.class, com.fenterix.nms.securitydb.UserInfo.class});
            $method_createUser_11 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createUser", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_createUser_12 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createUser", new Class[] {java.lang.String.class, com.fenterix.nms.securitydb.UserInfo.class});
            // Six Strings followed by two ints, in that order; getMethod compares the exact
            // sequence, so reordering these parameters in the interface makes this lookup fail.
            $method_createUser_13 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("createUser", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, int.class});
            $method_deleteAccessTime_14 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteAccessTime", new Class[] {com.fenterix.nms.securitydb.AccessTime.class});
            $method_deleteAccessTime_15 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteAccessTime", new Class[] {int.class});
            $method_deleteHomeScr_16 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteHomeScr", new Class[] {int.class});
            $method_deleteIPAddress_17 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteIPAddress", new Class[] {com.fenterix.nms.securitydb.IPAddress.class});
            $method_deleteIPAddress_18 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteIPAddress", new Class[] {int.class});
            $method_deleteUser_19 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteUser", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_deleteUser_20 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteUser", new Class[] {java.lang.String.class, int.class});
            $method_deleteUser_21 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("deleteUser", new Class[] {int.class});
            $method_freezeUser_22 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("freezeUser", new Class[] {java.lang.String.class});
            $method_getAccessTime_23 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getAccessTime", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_getAccessTime_24 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getAccessTime", new Class[] {int.class});
            $method_getHomeDirectory_25 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getHomeDirectory", new Class[] {java.lang.String.class});
            $method_getHomeScr_26 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getHomeScr", new Class[] {int.class});
            $method_getHomemapLabelByKey_27 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getHomemapLabelByKey", new Class[] {java.lang.String.class});
            $method_getIPAddress_28 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getIPAddress", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_getIPAddress_29 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getIPAddress", new Class[] {int.class});
            $method_getPrivilegeList_30 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getPrivilegeList", new Class[] {java.lang.String.class});
            $method_getPwdExpireInfo_31 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getPwdExpireInfo", new Class[] {java.lang.String.class});
            $method_getRowCount_32 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getRowCount", new Class[] {java.lang.String.class});
            $method_getTheAccessTime_33 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getTheAccessTime", new Class[] {int.class});
            $method_getTheIPAddress_34 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getTheIPAddress", new Class[] {int.class});
            $method_getUserInfo_35 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getUserInfo", new Class[] {java.lang.String.class});
            $method_getUserSessionTime_36 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getUserSessionTime", new Class[] {java.lang.String.class});
            $method_getUserTopoView_37 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getUserTopoView", new Class[] {java.lang.String.class});
            $method_getUser_38 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getUser", new Class[] {java.lang.String.class});
            $method_getViewData_39 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("getViewData", new Class[] {java.lang.String.class});
            $method_hasGlobeDomain_40 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("hasGlobeDomain", new Class[] {java.lang.String.class});
            $method_isOnline_41 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("isOnline", new Class[] {int.class});
            $method_isSuperUser_42 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("isSuperUser", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_isSuperUser_43 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("isSuperUser", new Class[] {java.lang.String.class});
            $method_isSuperUser_44 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("isSuperUser", new Class[] {int.class});
            // String, String, then a primitive boolean: boolean.class must be used for the
            // boolean, not Boolean.class.
            $method_lockUser_45 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("lockUser", new Class[] {java.lang.String.class, java.lang.String.class, boolean.class});
            $method_readMODomain_46 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readMODomain", new Class[] {com.fenterix.nms.securitydb.Users.class, int.class, int.class});
            $method_readMODomain_47 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readMODomain", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_readMODomain_48 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readMODomain", new Class[] {int.class, int.class, int.class});
            $method_readMODomain_49 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readMODomain", new Class[] {int.class});
            $method_readRoles_50 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readRoles", new Class[] {com.fenterix.nms.securitydb.Users.class, int.class, int.class});
            $method_readRoles_51 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readRoles", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_readRoles_52 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readRoles", new Class[] {int.class, int.class, int.class});
            $method_readRoles_53 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readRoles", new Class[] {int.class});
            $method_readUserGroup_54 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserGroup", new Class[] {com.fenterix.nms.securitydb.Users.class, int.class, int.class});
            $method_readUserGroup_55 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserGroup", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_readUserGroup_56 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserGroup", new Class[] {int.class, int.class, int.class});
            $method_readUserGroup_57 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserGroup", new Class[] {int.class});
            // readUserInfo has two overloads whose parameter lists both start with String,
            // (String, String, boolean) and (String, int), so each is resolved by its full list.
            $method_readUserInfo_58 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserInfo", new Class[] {java.lang.String.class, java.lang.String.class, boolean.class});
            $method_readUserInfo_59 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUserInfo", new Class[] {java.lang.String.class, int.class});
            $method_readUser_60 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUser", new Class[] {java.lang.String.class, int.class, int.class});
            $method_readUser_61 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUser", new Class[] {java.lang.String.class});
            $method_readUser_62 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("readUser", new Class[] {int.class});
            $method_removeMODomain_63 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("removeMODomain", new Class[] {com.fenterix.nms.securitydb.MODomain.class, com.fenterix.nms.securitydb.Users.class});
            $method_removeMODomain_64 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("removeMODomain", new Class[] {int.class, int.class});
            $method_removeRole_65 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("removeRole", new Class[] {com.fenterix.nms.securitydb.Role.class, com.fenterix.nms.securitydb.Users.class});
            $method_removeRole_66 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("removeRole", new Class[] {int.class, int.class});
            $method_setUserExtInfo_67 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("setUserExtInfo", new Class[] {com.fenterix.nms.securitydb.UserInfo.class});
            $method_setUserSessionTime_68 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("setUserSessionTime", new Class[] {java.lang.String.class, int.class});
            $method_setUserTopoView_69 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("setUserTopoView", new Class[] {java.lang.String.class, int.class});
            $method_unfreezeUser_70 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("unfreezeUser", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_updateAccessTime_71 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("updateAccessTime", new Class[] {com.fenterix.nms.securitydb.AccessTime.class});
            $method_updateIPAddress_72 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("updateIPAddress", new Class[] {com.fenterix.nms.securitydb.IPAddress.class});
            $method_updateUser_73 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("updateUser", new Class[] {com.fenterix.nms.securitydb.Users.class});
            $method_updateUser_74 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("updateUser", new Class[] {java.lang.String.class, com.fenterix.nms.securitydb.UserInfo.class});
            // The longest signature: one int, six Strings and two ints. It must stay in step with
            // the last updateUser method of this class, which builds a nine-element argument
            // array.
            $method_updateUser_75 = com.fenterix.nms.securitydb.UsersMgr.class.getMethod("updateUser", new Class[] {int.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, int.class, int.class});
        } catch (NoSuchMethodException e) {
            // A NoSuchMethodError thrown from a static initializer reaches the code that first
            // used the class, and every later use fails with NoClassDefFoundError. So a single
            // missing or renamed interface method disables the whole stub, not just that method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RMI runtime builds stubs through a constructor that takes one RemoteRef, so this
     * signature has to stay. RemoteStub keeps the reference in the protected field ref that every
     * method below calls invoke on.
     */
    public UsersMgrBEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Sends the MODomain and the Users in parameter order and ignores the return value of invoke,
     * because the interface method is void; the only sign of failure is an exception.
     */
    public void assignMODomain(com.fenterix.nms.securitydb.MODomain $param_0, com.fenterix.nms.securitydb.Users $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // The long literal is the RMI method hash for this exact signature and must equal the
            // hash the server side works out for the same method. It is a constant, not computed
            // at run time, so it no longer matches once the signature changes.
            ref.invoke(this, $method_assignMODomain_0, new Object[] {$param_0, $param_1}, -545921413123827369L);
        } catch (RuntimeException | Error e) {
            // Caught first so that a RuntimeException or Error reaches the caller unchanged,
            // including one the server threw and RMI carried back, instead of being wrapped by the
            // generic branch.
            throw e;
        } catch (Exception e) {
            // Only checked exceptions reach this block. Each declared type is tested and rethrown
            // as itself, so callers can catch RemoteException and SQLException separately.
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            // A checked exception that the interface method does not declare is wrapped here.
            // UnexpectedException is a subclass of RemoteException, so a caller that catches
            // RemoteException also catches this case.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The two ints are autoboxed to Integer for the argument array; for example, assignMODomain(3,
     * 7) sends {3, 7} with the (int, int) Method field and its own hash, not the field of the
     * object overload.
     */
    public void assignMODomain(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_assignMODomain_1, new Object[] {$param_0, $param_1}, -1594361909844961L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same shape as the first assignMODomain: the Role and the Users go into the array in
     * parameter order. The stub does not check either argument for null and forwards whatever it
     * is given.
     */
    public void assignRole(com.fenterix.nms.securitydb.Role $param_0, com.fenterix.nms.securitydb.Users $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_assignRole_2, new Object[] {$param_0, $param_1}, -4214453723241608649L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of assignRole. Swapping the two ints still compiles and is sent as given,
     * because the stub checks nothing about argument values.
     */
    public void assignRole(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_assignRole_3, new Object[] {$param_0, $param_1}, 7784824474257131658L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * One String goes out and nothing comes back. A null argument is forwarded unchanged, and the
     * caller learns the outcome only as a normal return or an exception.
     */
    public void changeLastActiveTime(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_changeLastActiveTime_4, new Object[] {$param_0}, 8609743290427376805L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Four Strings go out in parameter order. The reply is cast straight to String, so a null
     * reply returns null, while a reply of another type would throw ClassCastException on the
     * client.
     */
    public java.lang.String changeUserPwdByAdmin(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_changeUserPwdByAdmin_5, new Object[] {$param_0, $param_1, $param_2, $param_3}, 8926852202887802204L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The throws clause lists SQLException before RemoteException, and the checks below follow
     * that order. Neither type extends the other, so the order does not change which branch an
     * exception takes.
     */
    public java.lang.String changeUserPwd(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.sql.SQLException, java.rmi.RemoteException {
        try {
            // Three Strings in the same positions as the parameters; the server reads the
            // arguments back by position, so reordering the array would pass each value to the
            // wrong parameter without any error.
            Object $result = ref.invoke(this, $method_changeUserPwd_6, new Object[] {$param_0, $param_1, $param_2}, 8110246174415344384L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the AccessTime from the reply, cast as a whole. Casting null never fails, so a null
     * reply comes back as null, and the caller should use the returned object rather than assume
     * the argument holds the result.
     */
    public com.fenterix.nms.securitydb.AccessTime createAccessTime(com.fenterix.nms.securitydb.AccessTime $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createAccessTime_7, new Object[] {$param_0}, 4814471582431632953L);
            return (com.fenterix.nms.securitydb.AccessTime) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Mixed arguments: the int is boxed alongside two Strings. The reply arrives as a Boolean and
     * is unboxed with booleanValue() before it is returned.
     */
    public boolean createHomeScr(int $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createHomeScr_8, new Object[] {$param_0, $param_1, $param_2}, 6506816507374654102L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same path as createAccessTime but typed for IPAddress: one object goes out and the cast
     * reply comes back, with the same exception mapping.
     */
    public com.fenterix.nms.securitydb.IPAddress createIPAddress(com.fenterix.nms.securitydb.IPAddress $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createIPAddress_9, new Object[] {$param_0}, 9154765745104815401L);
            return (com.fenterix.nms.securitydb.IPAddress) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns an int by unboxing the Integer reply with intValue(). Its parameters match the
     * second createUser overload, but it has its own Method field and hash, so the server can tell
     * the two calls apart.
     */
    public int createNewUser(java.lang.String $param_0, com.fenterix.nms.securitydb.UserInfo $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createNewUser_10, new Object[] {$param_0, $param_1}, -1496740845441535097L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * First of three createUser overloads, told apart only by their Method fields and hashes; each
     * returns a different type, and this one casts the reply to Users.
     */
    public com.fenterix.nms.securitydb.Users createUser(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createUser_11, new Object[] {$param_0}, -722953526481148491L);
            return (com.fenterix.nms.securitydb.Users) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same (String, UserInfo) parameters as createNewUser, but the reply is a Boolean unboxed to
     * boolean rather than an Integer, so using the wrong method on the caller's side still
     * compiles and returns a different kind of answer.
     */
    public boolean createUser(java.lang.String $param_0, com.fenterix.nms.securitydb.UserInfo $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createUser_12, new Object[] {$param_0, $param_1}, -5187281112779423249L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Eight arguments: six Strings, then two ints that are autoboxed at the end of the array. The
     * reply is cast to Users, the same return type as the object overload of createUser.
     */
    public com.fenterix.nms.securitydb.Users createUser(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, int $param_6, int $param_7) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_createUser_13, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7}, 1803736058616985281L);
            return (com.fenterix.nms.securitydb.Users) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Object form of deleteAccessTime; void, so only an exception signals failure. Which object
     * the server removes is not decided here.
     */
    public void deleteAccessTime(com.fenterix.nms.securitydb.AccessTime $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteAccessTime_14, new Object[] {$param_0}, -5938059978978089967L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form: the int is boxed, for example 12 to Integer.valueOf(12), and sent with this
     * overload's Method and hash, which differ from those of the object form above.
     */
    public void deleteAccessTime(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteAccessTime_15, new Object[] {$param_0}, 5360340435804255569L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes one int, unlike createHomeScr's three arguments, and returns the unboxed Boolean
     * reply. Exceptions follow the same mapping as every other method.
     */
    public boolean deleteHomeScr(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_deleteHomeScr_16, new Object[] {$param_0}, 8011741451433279661L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Object form of deleteIPAddress. The argument goes out in a one-element array, and a null
     * argument is forwarded rather than rejected on the client.
     */
    public void deleteIPAddress(com.fenterix.nms.securitydb.IPAddress $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteIPAddress_17, new Object[] {$param_0}, -7088488405688082423L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of deleteIPAddress. The single int is boxed before sending, and the void result
     * means the return value of invoke is discarded.
     */
    public void deleteIPAddress(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteIPAddress_18, new Object[] {$param_0}, 7054192136868218950L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * First of three deleteUser overloads (Users; String and int; int), each with its own Method
     * field and hash.
     */
    public void deleteUser(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteUser_19, new Object[] {$param_0}, -5638425194366731948L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * A String and an int, boxed in that order. Calling deleteUser with one int instead reaches
     * the third overload, which is a different remote method with its own hash.
     */
    public void deleteUser(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteUser_20, new Object[] {$param_0, $param_1}, 8336827742226553926L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single-int overload of deleteUser. The only client-side work is boxing the int and mapping
     * exceptions.
     */
    public void deleteUser(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_deleteUser_21, new Object[] {$param_0}, -6557420434786712684L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes one String and returns nothing. As with the other void methods, a RemoteException here
     * leaves the caller unable to tell from the stub alone whether the server finished the work.
     */
    public void freezeUser(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_freezeUser_22, new Object[] {$param_0}, -8200349050675341459L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The reply is cast to AccessTime[] as a whole. An array with another component type would
     * throw ClassCastException here, while a null reply returns null, so callers should handle
     * null as well as an empty array.
     */
    public com.fenterix.nms.securitydb.AccessTime[] getAccessTime(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAccessTime_23, new Object[] {$param_0}, -7621145413567760308L);
            return (com.fenterix.nms.securitydb.AccessTime[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of getAccessTime, with the same array cast. For example, getAccessTime(4) boxes
     * 4 and uses its own Method field and hash rather than those of the Users overload.
     */
    public com.fenterix.nms.securitydb.AccessTime[] getAccessTime(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAccessTime_24, new Object[] {$param_0}, -8047380428661400942L);
            return (com.fenterix.nms.securitydb.AccessTime[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * One String in, one String out, cast directly; like every String-returning method here, it
     * can pass a null reply back to the caller.
     */
    public java.lang.String getHomeDirectory(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getHomeDirectory_25, new Object[] {$param_0}, 6150700173878480948L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer argument and String reply, the read counterpart of the (int, String, String)
     * arguments sent by createHomeScr.
     */
    public java.lang.String getHomeScr(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getHomeScr_26, new Object[] {$param_0}, 1044092946444448996L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Declares only RemoteException, so the SQLException check found in most methods is absent.
     */
    public java.lang.String getHomemapLabelByKey(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getHomemapLabelByKey_27, new Object[] {$param_0}, -2414810623424332011L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // A checked exception other than RemoteException, a SQLException included, arrives
            // here and is wrapped, so callers of this method see it only as a RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Array reply cast to IPAddress[], following the same null and type rules as getAccessTime.
     */
    public com.fenterix.nms.securitydb.IPAddress[] getIPAddress(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getIPAddress_28, new Object[] {$param_0}, 4803823173404467719L);
            return (com.fenterix.nms.securitydb.IPAddress[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of getIPAddress. The two getIPAddress overloads differ in their hashes just as
     * the two getAccessTime overloads do.
     */
    public com.fenterix.nms.securitydb.IPAddress[] getIPAddress(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getIPAddress_29, new Object[] {$param_0}, -735490545473545631L);
            return (com.fenterix.nms.securitydb.IPAddress[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The reply is cast to the raw Vector type, so element types are not checked here; a wrong
     * element type shows up only where the caller casts an element.
     */
    public java.util.Vector getPrivilegeList(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getPrivilegeList_30, new Object[] {$param_0}, -3344241580435411204L);
            return (java.util.Vector) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Declares only RemoteException, and the Integer reply is unboxed to int. A server-side
     * SQLException reaches the caller wrapped in UnexpectedException.
     */
    public int getPwdExpireInfo(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getPwdExpireInfo_31, new Object[] {$param_0}, -1278605913207902060L);
            // intValue() runs on the deserialized Integer; a reply of any other type throws
            // ClassCastException at this cast, before any unboxing.
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * String in, unboxed int out; this one also declares SQLException, unlike getPwdExpireInfo
     * just above.
     */
    public int getRowCount(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getRowCount_32, new Object[] {$param_0}, 2521237050886696170L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns a single AccessTime, not an array as getAccessTime does; the cast of a null reply
     * yields null.
     */
    public com.fenterix.nms.securitydb.AccessTime getTheAccessTime(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getTheAccessTime_33, new Object[] {$param_0}, -7311455760587006450L);
            return (com.fenterix.nms.securitydb.AccessTime) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single IPAddress counterpart of getTheAccessTime, with the same cast and the same exception
     * mapping.
     */
    public com.fenterix.nms.securitydb.IPAddress getTheIPAddress(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getTheIPAddress_34, new Object[] {$param_0}, 7164869767521271452L);
            return (com.fenterix.nms.securitydb.IPAddress) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Casts the reply to UserInfo. The two readUserInfo overloads further down are separate remote
     * methods with their own hashes.
     */
    public com.fenterix.nms.securitydb.UserInfo getUserInfo(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getUserInfo_35, new Object[] {$param_0}, 5103142996698594544L);
            return (com.fenterix.nms.securitydb.UserInfo) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unboxes the Integer reply. It pairs with setUserSessionTime, which sends a String and an int
     * but returns nothing.
     */
    public int getUserSessionTime(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getUserSessionTime_36, new Object[] {$param_0}, -3907715523043889729L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same String-to-int shape as getUserSessionTime; the two differ only in name, Method field
     * and hash.
     */
    public int getUserTopoView(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getUserTopoView_37, new Object[] {$param_0}, 7153180329604566095L);
            return ((Integer) $result).intValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns a single Users cast from the reply, while readUser(String) returns an array; the two
     * are distinct remote methods.
     */
    public com.fenterix.nms.securitydb.Users getUser(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getUser_38, new Object[] {$param_0}, -9111081157512836712L);
            return (com.fenterix.nms.securitydb.Users) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The reply is cast to a Swing DefaultMutableTreeNode, so the client gets the whole tree in
     * one reply. Only RemoteException is declared.
     */
    public javax.swing.tree.DefaultMutableTreeNode getViewData(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getViewData_39, new Object[] {$param_0}, -8997157340417609825L);
            return (javax.swing.tree.DefaultMutableTreeNode) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * One String in, unboxed Boolean out, with both RemoteException and SQLException declared.
     */
    public boolean hasGlobeDomain(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_hasGlobeDomain_40, new Object[] {$param_0}, -2418299719588327640L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Declares only RemoteException. The int is boxed for the call and the Boolean reply is
     * unboxed.
     */
    public boolean isOnline(int $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isOnline_41, new Object[] {$param_0}, 2741267440575489974L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * First of three isSuperUser overloads, keyed by Users, String and int; each has its own field
     * and hash, and all three return an unboxed Boolean.
     */
    public boolean isSuperUser(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isSuperUser_42, new Object[] {$param_0}, 935507011039692077L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * String form of isSuperUser. Overload resolution happens at compile time on the caller's
     * side, so the argument's declared type decides which remote method is reached.
     */
    public boolean isSuperUser(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isSuperUser_43, new Object[] {$param_0}, 5428372841332985789L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of isSuperUser; for example, isSuperUser(1) boxes 1 and uses the int Method
     * field, not the String or Users one.
     */
    public boolean isSuperUser(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isSuperUser_44, new Object[] {$param_0}, 7624003848024509745L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The boolean is autoboxed to Boolean and placed third, after the two Strings; the call
     * returns nothing.
     */
    public void lockUser(java.lang.String $param_0, java.lang.String $param_1, boolean $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_lockUser_45, new Object[] {$param_0, $param_1, $param_2}, 2614988584033418736L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes a Users and two ints and returns a MODomain array. readMODomain has four overloads
     * with different argument lists, each with its own Method field and hash.
     */
    public com.fenterix.nms.securitydb.MODomain[] readMODomain(com.fenterix.nms.securitydb.Users $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_46, new Object[] {$param_0, $param_1, $param_2}, 7034488357720486044L);
            return (com.fenterix.nms.securitydb.MODomain[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Users-only form of readMODomain, returning the same array type as the three-argument form.
     */
    public com.fenterix.nms.securitydb.MODomain[] readMODomain(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_47, new Object[] {$param_0}, -994649511364637103L);
            return (com.fenterix.nms.securitydb.MODomain[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Three ints, all boxed; for example, readMODomain(2, 0, 50) sends {2, 0, 50} in that order,
     * and the stub checks none of the values.
     */
    public com.fenterix.nms.securitydb.MODomain[] readMODomain(int $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_48, new Object[] {$param_0, $param_1, $param_2}, 4300445085008340212L);
            return (com.fenterix.nms.securitydb.MODomain[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single-int form, the last of the four readMODomain overloads; the array cast and exception
     * mapping are the same as in the other three.
     */
    public com.fenterix.nms.securitydb.MODomain[] readMODomain(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readMODomain_49, new Object[] {$param_0}, -8645572355438148719L);
            return (com.fenterix.nms.securitydb.MODomain[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * readRoles has the same four argument lists as readMODomain, with Role[] replies. The two
     * families use separate Method fields and hashes.
     */
    public com.fenterix.nms.securitydb.Role[] readRoles(com.fenterix.nms.securitydb.Users $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRoles_50, new Object[] {$param_0, $param_1, $param_2}, 4275653310597791849L);
            return (com.fenterix.nms.securitydb.Role[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Users-only form of readRoles; a null reply passes through the array cast as null.
     */
    public com.fenterix.nms.securitydb.Role[] readRoles(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRoles_51, new Object[] {$param_0}, 804377436204134584L);
            return (com.fenterix.nms.securitydb.Role[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Three boxed ints, sent in parameter order; the server reads them back by position.
     */
    public com.fenterix.nms.securitydb.Role[] readRoles(int $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRoles_52, new Object[] {$param_0, $param_1, $param_2}, -4448499761461957083L);
            return (com.fenterix.nms.securitydb.Role[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single-int form of readRoles, the last of its four overloads.
     */
    public com.fenterix.nms.securitydb.Role[] readRoles(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readRoles_53, new Object[] {$param_0}, 7154567615697954413L);
            return (com.fenterix.nms.securitydb.Role[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * readUserGroup follows the same four-overload pattern as readRoles, here returning
     * UserGroup[]. This is the Users-and-two-ints form.
     */
    public com.fenterix.nms.securitydb.UserGroup[] readUserGroup(com.fenterix.nms.securitydb.Users $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_54, new Object[] {$param_0, $param_1, $param_2}, -8339203020799234931L);
            return (com.fenterix.nms.securitydb.UserGroup[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Users-only form of readUserGroup, with the same cast to UserGroup[].
     */
    public com.fenterix.nms.securitydb.UserGroup[] readUserGroup(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_55, new Object[] {$param_0}, -7422185943611437007L);
            return (com.fenterix.nms.securitydb.UserGroup[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Three-int form of readUserGroup; every int is boxed before the call.
     */
    public com.fenterix.nms.securitydb.UserGroup[] readUserGroup(int $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_56, new Object[] {$param_0, $param_1, $param_2}, 3117784901522609671L);
            return (com.fenterix.nms.securitydb.UserGroup[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single-int form of readUserGroup. Its hash tells it apart from the single-int forms of
     * readRoles and readMODomain, which share the parameter list.
     */
    public com.fenterix.nms.securitydb.UserGroup[] readUserGroup(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserGroup_57, new Object[] {$param_0}, -7583953027823743022L);
            return (com.fenterix.nms.securitydb.UserGroup[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The reply is cast to the raw List type, so nothing checks its elements. The other
     * readUserInfo overload returns a single UserInfo, so the two cannot be swapped without
     * changing the caller's code.
     */
    public java.util.List readUserInfo(java.lang.String $param_0, java.lang.String $param_1, boolean $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserInfo_58, new Object[] {$param_0, $param_1, $param_2}, -5296671040339831418L);
            return (java.util.List) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * String and int, with the int boxed; the reply is one UserInfo rather than a List.
     */
    public com.fenterix.nms.securitydb.UserInfo readUserInfo(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUserInfo_59, new Object[] {$param_0, $param_1}, 705884896592969551L);
            return (com.fenterix.nms.securitydb.UserInfo) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * A String and two ints, returning a Users array. The single-String form below also returns an
     * array, but the int form returns a single Users.
     */
    public com.fenterix.nms.securitydb.Users[] readUser(java.lang.String $param_0, int $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_60, new Object[] {$param_0, $param_1, $param_2}, 5328635558718278088L);
            return (com.fenterix.nms.securitydb.Users[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Single-String form of readUser, with the same array cast as the three-argument form.
     */
    public com.fenterix.nms.securitydb.Users[] readUser(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_61, new Object[] {$param_0}, 7066443014622839246L);
            return (com.fenterix.nms.securitydb.Users[]) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Integer form of readUser, returning a single Users and not an array, so callers must not
     * treat its result like the other two overloads.
     */
    public com.fenterix.nms.securitydb.Users readUser(int $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_readUser_62, new Object[] {$param_0}, 8775542883916126874L);
            return (com.fenterix.nms.securitydb.Users) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Counterpart of the object form of assignMODomain: same argument order (MODomain, then Users)
     * and no return value.
     */
    public void removeMODomain(com.fenterix.nms.securitydb.MODomain $param_0, com.fenterix.nms.securitydb.Users $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_removeMODomain_63, new Object[] {$param_0, $param_1}, 5452390138962179807L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Counterpart of the (int, int) assignMODomain, with the same boxing; the values are not
     * checked before sending.
     */
    public void removeMODomain(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_removeMODomain_64, new Object[] {$param_0, $param_1}, -8475145822068500521L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Counterpart of the object form of assignRole, with the Role first and the Users second in
     * the array.
     */
    public void removeRole(com.fenterix.nms.securitydb.Role $param_0, com.fenterix.nms.securitydb.Users $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_removeRole_65, new Object[] {$param_0, $param_1}, 1615702749490134295L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Two boxed ints, void; it mirrors assignRole(int, int) and uses its own hash.
     */
    public void removeRole(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_removeRole_66, new Object[] {$param_0, $param_1}, 3910646357935550668L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends one UserInfo and returns nothing; the caller sees no updated copy, only success or an
     * exception.
     */
    public void setUserExtInfo(com.fenterix.nms.securitydb.UserInfo $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_setUserExtInfo_67, new Object[] {$param_0}, -8281710983505577150L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * String and boxed int; the same signature as setUserTopoView, but a different Method field
     * and hash pick a different remote method.
     */
    public void setUserSessionTime(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_setUserSessionTime_68, new Object[] {$param_0, $param_1}, 5141517339175100828L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same (String, int) form as setUserSessionTime. The two are told apart only by their field
     * and hash, so mixing up either would reach the wrong method.
     */
    public void setUserTopoView(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_setUserTopoView_69, new Object[] {$param_0, $param_1}, 3047112417492406932L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes two Strings, while freezeUser takes one; the calls are not symmetric in their
     * arguments.
     */
    public void unfreezeUser(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_unfreezeUser_70, new Object[] {$param_0, $param_1}, 3673401102719845827L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends one AccessTime and returns nothing, unlike createAccessTime, which returns an
     * AccessTime.
     */
    public void updateAccessTime(com.fenterix.nms.securitydb.AccessTime $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_updateAccessTime_71, new Object[] {$param_0}, -6742991557225934961L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The IPAddress counterpart of updateAccessTime, with the same void result and the same
     * exception mapping.
     */
    public void updateIPAddress(com.fenterix.nms.securitydb.IPAddress $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_updateIPAddress_72, new Object[] {$param_0}, 1245203547847478495L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * First of three updateUser overloads, each returning a different type; this one is void and
     * takes a Users.
     */
    public void updateUser(com.fenterix.nms.securitydb.Users $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_updateUser_73, new Object[] {$param_0}, -605179850516246100L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * (String, UserInfo) form of updateUser, which unboxes a Boolean reply; it matches the
     * createUser overload of the same parameters.
     */
    public boolean updateUser(java.lang.String $param_0, com.fenterix.nms.securitydb.UserInfo $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_updateUser_74, new Object[] {$param_0, $param_1}, -7285614167941692132L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Nine arguments: an int, six Strings and two ints, boxed in that order into the array. Any
     * change here must match the static lookup of the same signature.
     */
    public void updateUser(int $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3, java.lang.String $param_4, java.lang.String $param_5, java.lang.String $param_6, int $param_7, int $param_8) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            ref.invoke(this, $method_updateUser_75, new Object[] {$param_0, $param_1, $param_2, $param_3, $param_4, $param_5, $param_6, $param_7, $param_8}, -758254407128966772L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            // As in every other method, an undeclared checked exception is wrapped here; callers
            // see only RemoteException or SQLException as checked types.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
