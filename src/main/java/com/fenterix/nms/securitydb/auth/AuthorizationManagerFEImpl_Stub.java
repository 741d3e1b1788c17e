/*
 * Forwards each call on the AuthorizationMgr interface across Java RMI to a remote object and
 * hands the reply back to the caller. A static initializer looks up one reflective Method per
 * interface overload when the class is first used, and those Method objects are passed to
 * RemoteRef.invoke with an argument array and a fixed per-method hash. Each reply comes back as
 * Object and is cast to the declared return type, with Boolean unboxed for the boolean methods.
 * Exceptions are sorted the same way in every method: unchecked ones and the checked ones the
 * method declares pass through, and anything else is wrapped in UnexpectedException. Apart from
 * the static Method table, the only state is the RemoteRef given to the constructor.
 */
package com.fenterix.nms.securitydb.auth;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for AuthorizationManagerFEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class AuthorizationManagerFEImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.AuthorizationMgr {
    /**
     * RemoteStub is Serializable and stub instances travel in serialized form, for example through
     * an RMI registry, so this value must be the same in the class on both the sending and
     * receiving side, or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * One Method per overload of the interface, 32 in all. They are assigned only in the static
     * initializer below and are then shared by every stub instance. The trailing number keeps
     * overloads with the same name apart.
     */
    private static Method $method_canLogin_0;
    private static Method $method_checkDynamicPrivilege_1;
    /**
     * The three checkPrivilege fields differ only in their parameter lists, so each must be paired
     * with the lookup that names exactly those parameter types.
     */
    private static Method $method_checkPrivilege_2;
    private static Method $method_checkPrivilege_3;
    private static Method $method_checkPrivilege_4;
    private static Method $method_createDynamicPrivilege_5;
    private static Method $method_getAuthorizedMO_6;
    private static Method $method_getAuthorizedMO_7;
    /**
     * The four getMOList overloads differ in whether the second parameter is String[] and whether
     * the last one is String or int. The matching lookups must repeat those types exactly, or
     * getMethod finds the wrong overload or none.
     */
    private static Method $method_getMOList_8;
    private static Method $method_getMOList_9;
    private static Method $method_getMOList_10;
    private static Method $method_getMOList_11;
    private static Method $method_getMONameList_12;
    private static Method $method_getMONameList_13;
    private static Method $method_getMONameList_14;
    private static Method $method_getMONameList_15;
    private static Method $method_getMONameList_16;
    private static Method $method_getNePrivileges_17;
    private static Method $method_getPrivilegeParamsList_18;
    private static Method $method_hasAuthorized_19;
    private static Method $method_isAdministrator_20;
    private static Method $method_isAuthorized_21;
    private static Method $method_isAuthorized_22;
    private static Method $method_isAuthorized_23;
    private static Method $method_isAuthorized_24;
    private static Method $method_isAuthorized_25;
    private static Method $method_isMONameAuthorized_26;
    private static Method $method_isMONameAuthorized_27;
    private static Method $method_isMONameAuthorized_28;
    private static Method $method_isMONameAuthorized_29;
    private static Method $method_modifyDynamicPrivilege_30;
    private static Method $method_removeDynamicPrivilege_31;

    static {
        // getMethod matches parameter types exactly. Each Class[] must mirror the interface
        // declaration: int parameters use int.class, not Integer.class, and array parameters use
        // String[].class or String[][].class.
        try {
            // Lookups run against the interface rather than an implementation class, so each
            // Method describes the contract this stub implements.
            $method_canLogin_0 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("canLogin", new Class[] {com.fenterix.nms.securitydb.ClientInfo.class});
            $method_checkDynamicPrivilege_1 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("checkDynamicPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_checkPrivilege_2 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("checkPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_checkPrivilege_3 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("checkPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, int.class});
            $method_checkPrivilege_4 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("checkPrivilege", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_createDynamicPrivilege_5 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("createDynamicPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_getAuthorizedMO_6 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getAuthorizedMO", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String[].class});
            // Differs from the previous lookup only in its third parameter, String[][] instead of
            // String[]. That single difference is what tells the two getAuthorizedMO overloads
            // apart.
            $method_getAuthorizedMO_7 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getAuthorizedMO", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String[][].class});
            $method_getMOList_8 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMOList", new Class[] {java.lang.String.class, java.lang.String[].class, java.lang.String.class});
            $method_getMOList_9 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMOList", new Class[] {java.lang.String.class, java.lang.String[].class, int.class});
            $method_getMOList_10 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMOList", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_getMOList_11 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMOList", new Class[] {java.lang.String.class, int.class});
            $method_getMONameList_12 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMONameList", new Class[] {java.lang.String.class, java.lang.String[].class, java.lang.String.class});
            $method_getMONameList_13 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMONameList", new Class[] {java.lang.String.class, java.lang.String[].class, int.class});
            $method_getMONameList_14 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMONameList", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_getMONameList_15 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMONameList", new Class[] {java.lang.String.class, int.class});
            // The only one-argument getMONameList. It sits beside overloads of two and three
            // parameters, so the Class[] length matters as much as its element types.
            $method_getMONameList_16 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getMONameList", new Class[] {java.lang.String.class});
            $method_getNePrivileges_17 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getNePrivileges", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_getPrivilegeParamsList_18 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("getPrivilegeParamsList", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_hasAuthorized_19 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("hasAuthorized", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_isAdministrator_20 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAdministrator", new Class[] {java.lang.String.class});
            // Naming Users.class and Privilege.class here loads those classes during stub
            // initialization. They must therefore be on the client class path before any method of
            // this stub can be called.
            $method_isAuthorized_21 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAuthorized", new Class[] {com.fenterix.nms.securitydb.Users.class, com.fenterix.nms.securitydb.Privilege.class});
            $method_isAuthorized_22 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAuthorized", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_isAuthorized_23 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAuthorized", new Class[] {java.lang.String.class, java.lang.String.class});
            $method_isAuthorized_24 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAuthorized", new Class[] {int.class, int.class, java.lang.String.class, java.lang.String.class});
            $method_isAuthorized_25 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isAuthorized", new Class[] {int.class, int.class});
            $method_isMONameAuthorized_26 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isMONameAuthorized", new Class[] {com.fenterix.nms.securitydb.Users.class, com.fenterix.nms.securitydb.Privilege.class, java.lang.String.class, java.lang.String.class});
            $method_isMONameAuthorized_27 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isMONameAuthorized", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_isMONameAuthorized_28 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isMONameAuthorized", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_isMONameAuthorized_29 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("isMONameAuthorized", new Class[] {int.class, int.class, java.lang.String.class, java.lang.String.class});
            $method_modifyDynamicPrivilege_30 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("modifyDynamicPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_removeDynamicPrivilege_31 = com.fenterix.nms.securitydb.AuthorizationMgr.class.getMethod("removeDynamicPrivilege", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
        } catch (NoSuchMethodException e) {
            // A static initializer cannot throw a checked exception, so the failed lookup becomes
            // NoSuchMethodError. An Error escapes class initialization unwrapped, and any later
            // attempt to use this class fails with NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * RemoteStub keeps the reference in its protected ref field, which every method below calls
     * invoke on. Construction only stores it.
     */
    public AuthorizationManagerFEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * The String reply is returned after a cast alone, so a null reply from the server reaches the
     * caller as null.
     */
    public java.lang.String canLogin(com.fenterix.nms.securitydb.ClientInfo $param_0) throws java.rmi.RemoteException {
        try {
            // invoke marshals the argument array, sends it with the hash the server uses to pick
            // the same method, and blocks until the reply is unmarshalled. If this number does not
            // match what the server derives for the signature, the call fails on the server side.
            Object $result = ref.invoke(this, $method_canLogin_0, new Object[] {$param_0}, 6273765056884854424L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // UnexpectedException is a subclass of RemoteException, which keeps this throw inside
            // the method's throws clause. The caught exception is attached as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean checkDynamicPrivilege(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException {
        try {
            // Three String arguments go over in declaration order. The server applies them by
            // position, so the array order must follow the parameter order.
            Object $result = ref.invoke(this, $method_checkDynamicPrivilege_1, new Object[] {$param_0, $param_1, $param_2}, -3562127645344937354L);
            // A boolean reply arrives boxed as Boolean and is unboxed here, which needs a non-null
            // reply.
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
     * This method declares SQLException as well, so its catch block has an extra check that lets
     * that exception through with its own type.
     */
    public boolean checkPrivilege(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // Same remote name as the two overloads below, but a different Method and hash, so the
            // server runs only the three-String variant.
            Object $result = ref.invoke(this, $method_checkPrivilege_2, new Object[] {$param_0, $param_1, $param_2}, 4156335895330416846L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // Because SQLException is declared, a database failure thrown by the remote
            // implementation arrives here typed as SQLException and is rethrown as such rather
            // than wrapped.
            if (e instanceof java.sql.SQLException) {
                throw (java.sql.SQLException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Java picks this overload at the caller's compile time when the third argument is an int. A
     * call such as checkPrivilege("u", "p", 3) therefore sends the hash for the int variant.
     */
    public boolean checkPrivilege(java.lang.String $param_0, java.lang.String $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            // $param_2 is autoboxed to an Integer to fit the Object[]. With 3 as the argument, the
            // array holds the two Strings followed by Integer 3.
            Object $result = ref.invoke(this, $method_checkPrivilege_3, new Object[] {$param_0, $param_1, $param_2}, -1908185273165455932L);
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
     * This two-argument variant sends a two-element array. The array length must equal the remote
     * method's parameter count.
     */
    public boolean checkPrivilege(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_checkPrivilege_4, new Object[] {$param_0, $param_1}, -4022112952817496422L);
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
     * No SQLException is declared here, so any checked exception other than RemoteException,
     * SQLException included, leaves this method wrapped in UnexpectedException.
     */
    public boolean createDynamicPrivilege(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException {
        try {
            // Its hash differs from checkDynamicPrivilege even though both take three Strings.
            // Only the hash and Method select which server method runs.
            Object $result = ref.invoke(this, $method_createDynamicPrivilege_5, new Object[] {$param_0, $param_1, $param_2}, 5500478303079632173L);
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
     * The String[] argument goes in as a single element of the Object[], not spread out. The reply
     * is cast back to String[].
     */
    public java.lang.String[] getAuthorizedMO(java.lang.String $param_0, java.lang.String $param_1, java.lang.String[] $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAuthorizedMO_6, new Object[] {$param_0, $param_1, $param_2}, 9115220335870057194L);
            // If the server sent back anything other than a String[], the cast throws
            // ClassCastException, which the first catch passes on unchanged.
            return (java.lang.String[]) $result;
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
     * Chosen when the third argument is a String[][]. The reply is likewise cast to String[][], so
     * the outer and inner arrays both come from the server's reply.
     */
    public java.lang.String[][] getAuthorizedMO(java.lang.String $param_0, java.lang.String $param_1, java.lang.String[][] $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getAuthorizedMO_7, new Object[] {$param_0, $param_1, $param_2}, -8314877436158816767L);
            return (java.lang.String[][]) $result;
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
     * The reply is cast only to the raw Vector type. The types of its elements are not checked
     * here, so callers learn them only when they cast each element.
     */
    public java.util.Vector getMOList(java.lang.String $param_0, java.lang.String[] $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMOList_8, new Object[] {$param_0, $param_1, $param_2}, -1142556321556367305L);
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
     * Same shape as the previous getMOList except for the int third argument, which is boxed
     * before sending.
     */
    public java.util.Vector getMOList(java.lang.String $param_0, java.lang.String[] $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMOList_9, new Object[] {$param_0, $param_1, $param_2}, 666242165174907878L);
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
     * The two-String variant. With no array argument, this call sends a two-element Object[].
     */
    public java.util.Vector getMOList(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMOList_10, new Object[] {$param_0, $param_1}, -395127112088613398L);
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
     * The second argument is an int boxed as Integer. For getMOList("x", 5), the array is {"x",
     * Integer 5}.
     */
    public java.util.Vector getMOList(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMOList_11, new Object[] {$param_0, $param_1}, -8906353446790336013L);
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
     * getMONameList mirrors the four getMOList parameter shapes and adds a fifth, single-String
     * variant below. Each has its own Method and hash.
     */
    public java.util.Vector getMONameList(java.lang.String $param_0, java.lang.String[] $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMONameList_12, new Object[] {$param_0, $param_1, $param_2}, 5808129597491850433L);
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
     * The boxed int third argument separates this call from the String variant above, both in
     * overload choice and in the hash sent.
     */
    public java.util.Vector getMONameList(java.lang.String $param_0, java.lang.String[] $param_1, int $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMONameList_13, new Object[] {$param_0, $param_1, $param_2}, 777805881346453894L);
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
     * Two-String variant. It declares SQLException, so the catch passes that exception through
     * just as the other list methods do.
     */
    public java.util.Vector getMONameList(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMONameList_14, new Object[] {$param_0, $param_1}, -4390063968180457561L);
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
     * The int overload of the two-argument form. The caller's compile-time types pick it over the
     * String form.
     */
    public java.util.Vector getMONameList(java.lang.String $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMONameList_15, new Object[] {$param_0, $param_1}, 8988399163550197753L);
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
     * The one-argument form sends a single-element array. The reply is still cast to Vector.
     */
    public java.util.Vector getMONameList(java.lang.String $param_0) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getMONameList_16, new Object[] {$param_0}, 1726874020724728570L);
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
     * The reply is cast to the List interface, so any concrete List the server returns is
     * accepted. Code that needs a particular implementation cannot assume one from this stub.
     */
    public java.util.List getNePrivileges(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getNePrivileges_17, new Object[] {$param_0, $param_1}, -677379662924838567L);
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
     * Returns a raw Vector like the MO list methods and declares SQLException as well.
     */
    public java.util.Vector getPrivilegeParamsList(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_getPrivilegeParamsList_18, new Object[] {$param_0, $param_1}, -284476333225138057L);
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
     * Declares only RemoteException, so an SQLException or other checked exception from the server
     * reaches the caller as UnexpectedException with that exception as its cause.
     */
    public boolean hasAuthorized(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_hasAuthorized_19, new Object[] {$param_0, $param_1}, 8540010335309259105L);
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
     * The single String argument goes in a one-element array, and the Boolean reply is unboxed.
     */
    public boolean isAdministrator(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isAdministrator_20, new Object[] {$param_0}, -153894779474477656L);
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
     * The Users and Privilege arguments are marshalled rather than referenced. If either cannot be
     * serialized, invoke fails with MarshalException, a RemoteException that the first check in
     * the catch block rethrows.
     */
    public boolean isAuthorized(com.fenterix.nms.securitydb.Users $param_0, com.fenterix.nms.securitydb.Privilege $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isAuthorized_21, new Object[] {$param_0, $param_1}, -4943238481406173926L);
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
     * Four String arguments are sent in declaration order under their own hash. This keeps the
     * call apart from the two-String isAuthorized with the same name.
     */
    public boolean isAuthorized(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isAuthorized_22, new Object[] {$param_0, $param_1, $param_2, $param_3}, -7094073096365580226L);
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
     * Two-String variant. Its reply is unboxed from Boolean like the other isAuthorized overloads.
     */
    public boolean isAuthorized(java.lang.String $param_0, java.lang.String $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isAuthorized_23, new Object[] {$param_0, $param_1}, -4546879238077604488L);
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
     * The two int arguments are boxed to Integer and the two Strings follow. For isAuthorized(1,
     * 2, "a", "b"), the array is {1, 2, "a", "b"}.
     */
    public boolean isAuthorized(int $param_0, int $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isAuthorized_24, new Object[] {$param_0, $param_1, $param_2, $param_3}, -6620241578728166698L);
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
     * The shortest isAuthorized, with two boxed ints. Compile-time types choose it over the
     * two-String overload.
     */
    public boolean isAuthorized(int $param_0, int $param_1) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isAuthorized_25, new Object[] {$param_0, $param_1}, -8107693714776998788L);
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
     * Takes Users and Privilege objects plus two Strings, so the same marshalling rule as
     * isAuthorized(Users, Privilege) applies to the first two arguments.
     */
    public boolean isMONameAuthorized(com.fenterix.nms.securitydb.Users $param_0, com.fenterix.nms.securitydb.Privilege $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isMONameAuthorized_26, new Object[] {$param_0, $param_1, $param_2, $param_3}, -8110239876755038286L);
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
     * The four-String form. It shares its name with three other overloads, and only this Method
     * and hash reach the matching server method.
     */
    public boolean isMONameAuthorized(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isMONameAuthorized_27, new Object[] {$param_0, $param_1, $param_2, $param_3}, 7308123917969359102L);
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
     * The three-String form sends a three-element array. Its hash is distinct from the four-String
     * form's.
     */
    public boolean isMONameAuthorized(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isMONameAuthorized_28, new Object[] {$param_0, $param_1, $param_2}, -8151720919546624293L);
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
     * Two boxed ints followed by two Strings, the same argument shape as the four-argument int
     * isAuthorized but under a different method name and hash.
     */
    public boolean isMONameAuthorized(int $param_0, int $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException, java.sql.SQLException {
        try {
            Object $result = ref.invoke(this, $method_isMONameAuthorized_29, new Object[] {$param_0, $param_1, $param_2, $param_3}, -367550873190810403L);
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
     * Declares only RemoteException, like the other dynamic-privilege calls. Its four String
     * arguments are sent in declaration order.
     */
    public boolean modifyDynamicPrivilege(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_modifyDynamicPrivilege_30, new Object[] {$param_0, $param_1, $param_2, $param_3}, -6705905337873646296L);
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
     * The last dynamic-privilege call. Its reply is unboxed, and any checked exception other than
     * RemoteException is wrapped in UnexpectedException.
     */
    public boolean removeDynamicPrivilege(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_removeDynamicPrivilege_31, new Object[] {$param_0, $param_1, $param_2}, 5641632199948141028L);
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
}
