/*
 * Forwards AuthenticationMgr calls to a remote object over Java RMI. Each method wraps its
 * arguments in an Object array and passes them to the RemoteRef held by RemoteStub, together with
 * a cached reflective Method and a fixed long constant, then unboxes the Boolean that comes back.
 * The static initializer must succeed before any call can run: it resolves all five Method objects
 * once, loading the interface, String and Date classes through loadClass and caching them in
 * static fields. Runtime errors, RemoteException and SQLException pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Date;

/**
 * RMI client stub for AuthenticationMgr.
 */
public final class AuthenticationMgrFEImpl_Stub
    extends RemoteStub
    implements AuthenticationMgr {
    /**
     * Fixed serial version, so the stub keeps the same serialized class identity wherever it is
     * sent.
     */
    private static final long serialVersionUID = 2;

    /**
     * Reflective handles to the interface methods, one per remote operation with each
     * checkPassword overload kept separate; they are set once in the static block and reused on
     * every invoke.
     */
    private static Method $method_checkAccessTime_0;
    private static Method $method_checkIPAddress_1;
    private static Method $method_checkPassword_2;
    private static Method $method_checkPassword_3;
    private static Method $method_checkPwdExpired_4;

    /**
     * Class objects for the interface and the parameter types, each loaded on its first use in the
     * static block and reused by the later lookups.
     */
    static Class class$com$fenterix$nms$securitydb$AuthenticationMgr;
    static Class class$java$lang$String;
    static Class class$java$util$Date;

    static {
	try {
	    // Each lookup names the interface method by its exact parameter types, so any change to an
	    // AuthenticationMgr signature must be matched here or class initialization fails.
	    $method_checkAccessTime_0 = ((class$com$fenterix$nms$securitydb$AuthenticationMgr != null) ? class$com$fenterix$nms$securitydb$AuthenticationMgr : (class$com$fenterix$nms$securitydb$AuthenticationMgr = loadClass("com.fenterix.nms.securitydb.AuthenticationMgr"))).getMethod("checkAccessTime", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$util$Date != null ? class$java$util$Date : (class$java$util$Date = loadClass("java.util.Date")))});
	    $method_checkIPAddress_1 = ((class$com$fenterix$nms$securitydb$AuthenticationMgr != null) ? class$com$fenterix$nms$securitydb$AuthenticationMgr : (class$com$fenterix$nms$securitydb$AuthenticationMgr = loadClass("com.fenterix.nms.securitydb.AuthenticationMgr"))).getMethod("checkIPAddress", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
	    $method_checkPassword_2 = ((class$com$fenterix$nms$securitydb$AuthenticationMgr != null) ? class$com$fenterix$nms$securitydb$AuthenticationMgr : (class$com$fenterix$nms$securitydb$AuthenticationMgr = loadClass("com.fenterix.nms.securitydb.AuthenticationMgr"))).getMethod("checkPassword", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
	    // The three-String overload is looked up on its own because getMethod matches on parameter
	    // types, not just on the name.
	    $method_checkPassword_3 = ((class$com$fenterix$nms$securitydb$AuthenticationMgr != null) ? class$com$fenterix$nms$securitydb$AuthenticationMgr : (class$com$fenterix$nms$securitydb$AuthenticationMgr = loadClass("com.fenterix.nms.securitydb.AuthenticationMgr"))).getMethod("checkPassword", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
	    $method_checkPwdExpired_4 = ((class$com$fenterix$nms$securitydb$AuthenticationMgr != null) ? class$com$fenterix$nms$securitydb$AuthenticationMgr : (class$com$fenterix$nms$securitydb$AuthenticationMgr = loadClass("com.fenterix.nms.securitydb.AuthenticationMgr"))).getMethod("checkPwdExpired", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String")))});
	} catch (NoSuchMethodException e) {
	    // A method that cannot be found becomes an Error, so the class fails to initialize instead
	    // of leaving null Method fields for later calls.
	    throw new NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    /**
     * Constructor
     */
    public AuthenticationMgrFEImpl_Stub(RemoteRef ref) {
	// The RemoteRef kept by RemoteStub is the only channel that every call below goes through.
	super(ref);
    }

    public boolean checkAccessTime(String $param_String_1, Date $param_Date_2)
	throws RemoteException, SQLException
    {
	try {
	    // The long constant identifies this method to the remote side alongside the Method object,
	    // so it must stay paired with this exact signature.
	    Object $result = ref.invoke(this, $method_checkAccessTime_0, new Object[] {$param_String_1, $param_Date_2}, -6612536241178434592L);
	    // The reply is cast to Boolean and unboxed; a null reply throws NullPointerException here,
	    // and the RuntimeException branch rethrows it unchanged.
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    // Runtime failures and the two declared checked types are rethrown as they are, so callers
	    // see only what the interface declares.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception lies outside the throws clause, so it is wrapped in
	    // UnexpectedException, which is itself a RemoteException.
	    throw new UnexpectedException(
		"undeclared checked exception", e);
	}
    }

    public boolean checkIPAddress(String $param_String_1, String $param_String_2)
	throws RemoteException, SQLException
    {
	try {
	    // Both Strings are sent in declaration order. Reply handling and exception mapping are the
	    // same as in checkAccessTime.
	    Object $result = ref.invoke(this, $method_checkIPAddress_1, new Object[] {$param_String_1, $param_String_2}, -260463968636271501L);
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
		"undeclared checked exception", e);
	}
    }

    public boolean checkPassword(String $param_String_1, String $param_String_2)
	throws RemoteException, SQLException
    {
	try {
	    // This two-argument overload has its own Method object and constant, distinct from the
	    // three-argument form, so the remote side runs the matching overload.
	    Object $result = ref.invoke(this, $method_checkPassword_2, new Object[] {$param_String_1, $param_String_2}, 4936670289672616821L);
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
		"undeclared checked exception", e);
	}
    }

    public boolean checkPassword(String $param_String_1, String $param_String_2, String $param_String_3)
	throws RemoteException, SQLException
    {
	try {
	    // The three Strings travel in declaration order under the three-argument Method and its
	    // own constant.
	    Object $result = ref.invoke(this, $method_checkPassword_3, new Object[] {$param_String_1, $param_String_2, $param_String_3}, 2987594992914110690L);
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
		"undeclared checked exception", e);
	}
    }

    public boolean checkPwdExpired(String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    // This single-argument call uses the same unboxing and exception mapping as the other
	    // methods.
	    Object $result = ref.invoke(this, $method_checkPwdExpired_4, new Object[] {$param_String_1}, -2025021713863336798L);
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
		"undeclared checked exception", e);
	}
    }

    /* classes cached for the method lookups above */

    static Class loadClass(String name) {
	try {
	    // Class.forName resolves the name through the stub's own class loader. A missing class
	    // becomes NoClassDefFoundError, which makes the static initializer fail.
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
