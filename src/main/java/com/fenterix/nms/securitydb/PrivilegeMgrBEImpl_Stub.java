/*
 * Client-side proxy for the PrivilegeMgr remote interface. Each interface method packs its
 * arguments into an Object array, boxing every int as an Integer, and hands them to the inherited
 * RemoteRef's invoke, together with a reflective Method and a fixed long hash that identify the
 * remote operation. The Object that comes back is cast to the declared return type. Runtime
 * exceptions, RemoteException and declared SQLException pass through unchanged, while any other
 * checked exception is wrapped in UnexpectedException. The only shared state is the static Method
 * and Class fields, which the static initializer fills before any instance exists; calls keep no
 * state between them.
 */
package com.fenterix.nms.securitydb;

/**
 * Implementing PrivilegeMgr lets callers hold this object wherever the interface is expected.
 * RemoteStub supplies the protected ref field that every method forwards through.
 */
public final class PrivilegeMgrBEImpl_Stub extends java.rmi.server.RemoteStub
    implements PrivilegeMgr
{
    /**
     * The fixed serial version keeps the stub's serialized form stable across builds of this
     * class, so a deserialized stub matches its class without a computed-UID mismatch.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each Method field pairs with exactly one forwarding method and one hash literal. The numeric
     * suffix tells overloads apart, so createPrivilege_0 and createPrivilege_1 differ only in
     * parameter types. The Method, the hash and the argument array passed beside them must all
     * describe the same operation.
     */
    private static java.lang.reflect.Method $method_createPrivilege_0;
    private static java.lang.reflect.Method $method_createPrivilege_1;
    private static java.lang.reflect.Method $method_deletePrivilege_2;
    private static java.lang.reflect.Method $method_deletePrivilege_3;
    private static java.lang.reflect.Method $method_getPriviegeMapping_4;
    private static java.lang.reflect.Method $method_getPrivilegeRelation_5;
    private static java.lang.reflect.Method $method_getPrivilegeTree_6;
    private static java.lang.reflect.Method $method_getPrivilegeType_7;
    private static java.lang.reflect.Method $method_getRowCount_8;
    private static java.lang.reflect.Method $method_readPrivilege_9;
    private static java.lang.reflect.Method $method_readPrivilege_10;
    private static java.lang.reflect.Method $method_readPrivilege_11;
    private static java.lang.reflect.Method $method_readRoles_12;
    private static java.lang.reflect.Method $method_readRoles_13;
    private static java.lang.reflect.Method $method_readRoles_14;
    private static java.lang.reflect.Method $method_readRoles_15;
    private static java.lang.reflect.Method $method_updatePrivilege_16;
    private static java.lang.reflect.Method $method_updatePrivilege_17;

    /**
     * Cached Class objects start as null. The ternaries in the static initializer fill each one on
     * first use, so each class is looked up by name only once.
     */
    static java.lang.Class $class$com$fenterix$nms$securitydb$PrivilegeMgr;

    /**
     * Filled on first use by the same null-check-then-assign pattern as the PrivilegeMgr field.
     */
    static java.lang.Class $class$com$fenterix$nms$securitydb$Privilege;

    /**
     * Filled on first use in the same way. It is reused for every String parameter slot.
     */
    static java.lang.Class $class$java$lang$String;

    // Resolves the remote interface methods once; each is passed to ref.invoke together with its method hash.
    static {
	// getMethod throws NoSuchMethodException unless PrivilegeMgr declares a public method with
	// exactly this name and these parameter types. The method name strings must therefore match
	// the interface spelling character for character.
	try {
	    // Trace: the PrivilegeMgr field is still null here, so $class$ loads the interface and
	    // assigns it. Every later line finds it non-null and reuses it. The Privilege field is
	    // filled the same way inside the parameter array.
	    $method_createPrivilege_0 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("createPrivilege", new java.lang.Class[] {($class$com$fenterix$nms$securitydb$Privilege != null ? $class$com$fenterix$nms$securitydb$Privilege : ($class$com$fenterix$nms$securitydb$Privilege = $class$("com.fenterix.nms.securitydb.Privilege")))});
	    // Integer.TYPE is the primitive int class. This selects the (String, String, String, int,
	    // int) overload, not one taking Integer objects.
	    $method_createPrivilege_1 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("createPrivilege", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), ($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), ($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), Integer.TYPE, Integer.TYPE});
	    $method_deletePrivilege_2 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("deletePrivilege", new java.lang.Class[] {Integer.TYPE});
	    $method_deletePrivilege_3 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("deletePrivilege", new java.lang.Class[] {($class$com$fenterix$nms$securitydb$Privilege != null ? $class$com$fenterix$nms$securitydb$Privilege : ($class$com$fenterix$nms$securitydb$Privilege = $class$("com.fenterix.nms.securitydb.Privilege")))});
	    $method_getPriviegeMapping_4 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPriviegeMapping", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String")))});
	    // An empty parameter array selects the no-argument overload.
	    $method_getPrivilegeRelation_5 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeRelation", new java.lang.Class[] {});
	    $method_getPrivilegeTree_6 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeTree", new java.lang.Class[] {});
	    $method_getPrivilegeType_7 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getPrivilegeType", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String")))});
	    $method_getRowCount_8 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("getRowCount", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String")))});
	    // The int, String and (String, int, int) lookups on this and the next two lines are
	    // distinct overloads. Each is stored separately so that every forwarding method names its
	    // own signature.
	    $method_readPrivilege_9 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readPrivilege", new java.lang.Class[] {Integer.TYPE});
	    $method_readPrivilege_10 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readPrivilege", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String")))});
	    $method_readPrivilege_11 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readPrivilege", new java.lang.Class[] {($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), Integer.TYPE, Integer.TYPE});
	    $method_readRoles_12 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles", new java.lang.Class[] {Integer.TYPE});
	    $method_readRoles_13 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles", new java.lang.Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    $method_readRoles_14 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles", new java.lang.Class[] {($class$com$fenterix$nms$securitydb$Privilege != null ? $class$com$fenterix$nms$securitydb$Privilege : ($class$com$fenterix$nms$securitydb$Privilege = $class$("com.fenterix.nms.securitydb.Privilege")))});
	    $method_readRoles_15 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("readRoles", new java.lang.Class[] {($class$com$fenterix$nms$securitydb$Privilege != null ? $class$com$fenterix$nms$securitydb$Privilege : ($class$com$fenterix$nms$securitydb$Privilege = $class$("com.fenterix.nms.securitydb.Privilege"))), Integer.TYPE, Integer.TYPE});
	    $method_updatePrivilege_16 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("updatePrivilege", new java.lang.Class[] {Integer.TYPE, ($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), ($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), ($class$java$lang$String != null ? $class$java$lang$String : ($class$java$lang$String = $class$("java.lang.String"))), Integer.TYPE, Integer.TYPE});
	    $method_updatePrivilege_17 = ($class$com$fenterix$nms$securitydb$PrivilegeMgr != null ? $class$com$fenterix$nms$securitydb$PrivilegeMgr : ($class$com$fenterix$nms$securitydb$PrivilegeMgr = $class$("com.fenterix.nms.securitydb.PrivilegeMgr"))).getMethod("updatePrivilege", new java.lang.Class[] {($class$com$fenterix$nms$securitydb$Privilege != null ? $class$com$fenterix$nms$securitydb$Privilege : ($class$com$fenterix$nms$securitydb$Privilege = $class$("com.fenterix.nms.securitydb.Privilege")))});
	} catch (java.lang.NoSuchMethodException e) {
	    // NoSuchMethodError is an Error, so the JVM rethrows it from class initialization as it
	    // is. After that, any later attempt to use this class fails with NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    // Loads a class by name, turning a missing class into a linkage error.
    static java.lang.Class $class$(java.lang.String s) {
	try {
	    // forName resolves the name through the class loader that defined this stub.
	    return java.lang.Class.forName(s); 
	} catch (java.lang.ClassNotFoundException cnf) {
	    // Only the message carries over; the ClassNotFoundException is not attached as a cause.
	    throw new java.lang.NoClassDefFoundError(cnf.getMessage());
	}
    }

    /**
     * RemoteStub keeps the reference in its ref field. A null ref would make every later call fail
     * at ref.invoke with a NullPointerException.
     */
    public PrivilegeMgrBEImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * The server's result comes back as Object. If it were not a Privilege, the cast would throw
     * ClassCastException, which leaves through the RuntimeException clause.
     */
    public Privilege createPrivilege(Privilege param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The long literal is the operation hash that tells the server which method to run. It
	    // belongs to this exact signature and must move with it if the signature changes.
	    Object result = ref.invoke(this, $method_createPrivilege_0, new java.lang.Object[] {param1}, -2515970005526210399L);
	    return ((Privilege) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // UnexpectedException is itself a RemoteException, so callers that catch RemoteException
	    // also receive these wrapped failures, with the original exception as the cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Privilege createPrivilege(java.lang.String param1, java.lang.String param2, java.lang.String param3, int param4, int param5)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The array order matches the looked-up parameter list: three Strings, then the two ints
	    // boxed as Integer, since invoke accepts only Objects.
	    Object result = ref.invoke(this, $method_createPrivilege_1, new java.lang.Object[] {param1, param2, param3, new java.lang.Integer(param4), new java.lang.Integer(param5)}, -5414920517225498940L);
	    return ((Privilege) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deletePrivilege(int param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The operation returns nothing, so the result of invoke is ignored.
	    ref.invoke(this, $method_deletePrivilege_2, new java.lang.Object[] {new java.lang.Integer(param1)}, -5948512993340420922L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void deletePrivilege(Privilege param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The whole Privilege is sent as the argument, in contrast to the int overload above,
	    // which sends only a number.
	    ref.invoke(this, $method_deletePrivilege_3, new java.lang.Object[] {param1}, 5045858338861973717L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public PrivilegeMapping getPriviegeMapping(java.lang.String param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The single String argument is forwarded unchanged, including when it is null.
	    Object result = ref.invoke(this, $method_getPriviegeMapping_4, new java.lang.Object[] {param1}, 8042749744454271447L);
	    return ((PrivilegeMapping) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Only RemoteException is declared here, so there is no SQLException clause. An SQLException
     * raised remotely would reach the final Exception clause and be wrapped in
     * UnexpectedException.
     */
    public PrivilegeRelation getPrivilegeRelation()
	throws java.rmi.RemoteException
    {
	try {
	    // A null argument array is passed for operations that take no parameters.
	    Object result = ref.invoke(this, $method_getPrivilegeRelation_5, null, -1767210605037676277L);
	    return ((PrivilegeRelation) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.util.List getPrivilegeTree()
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_getPrivilegeTree_6, null, 8104317577477069842L);
	    // The List is raw, so its elements are not type-checked here. Callers must cast each
	    // element themselves.
	    return ((java.util.List) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.String[][] getPrivilegeType(java.lang.String param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_getPrivilegeType_7, new java.lang.Object[] {param1}, -1300385144348051648L);
	    // The cast checks the array's runtime class. An Object[][] would fail even if every
	    // element were a String.
	    return ((java.lang.String[][]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getRowCount(java.lang.String param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_getRowCount_8, new java.lang.Object[] {param1}, 2521237050886696170L);
	    // The int result arrives boxed as an Integer. If invoke returned null, intValue would
	    // throw NullPointerException through the RuntimeException clause.
	    return ((java.lang.Integer) result).intValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Looking up by int returns a single Privilege, while the String overloads below return
     * arrays.
     */
    public Privilege readPrivilege(int param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_readPrivilege_9, new java.lang.Object[] {new java.lang.Integer(param1)}, 4058515142150747353L);
	    return ((Privilege) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Privilege[] readPrivilege(java.lang.String param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_readPrivilege_10, new java.lang.Object[] {param1}, -4804498040132679738L);
	    return ((Privilege[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Privilege[] readPrivilege(java.lang.String param1, int param2, int param3)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The String comes first, then the two ints boxed in parameter order. Swapping the
	    // Integers would send them to the wrong parameters on the server.
	    Object result = ref.invoke(this, $method_readPrivilege_11, new java.lang.Object[] {param1, new java.lang.Integer(param2), new java.lang.Integer(param3)}, -4953902143005326537L);
	    return ((Privilege[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Role[] readRoles(int param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // Four readRoles overloads follow. Each uses its own Method field and hash, so copying one
	    // body into another without changing both would call the wrong server operation.
	    Object result = ref.invoke(this, $method_readRoles_12, new java.lang.Object[] {new java.lang.Integer(param1)}, 1821448292016979020L);
	    return ((Role[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Role[] readRoles(int param1, int param2, int param3)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The three ints are boxed in the order they were declared.
	    Object result = ref.invoke(this, $method_readRoles_13, new java.lang.Object[] {new java.lang.Integer(param1), new java.lang.Integer(param2), new java.lang.Integer(param3)}, -8949889634552810017L);
	    return ((Role[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Role[] readRoles(Privilege param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    Object result = ref.invoke(this, $method_readRoles_14, new java.lang.Object[] {param1}, -6047521316001459691L);
	    return ((Role[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public Role[] readRoles(Privilege param1, int param2, int param3)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The Privilege is sent first, then the two ints, matching the (Privilege, int, int)
	    // lookup in the static initializer.
	    Object result = ref.invoke(this, $method_readRoles_15, new java.lang.Object[] {param1, new java.lang.Integer(param2), new java.lang.Integer(param3)}, -6720703361265386812L);
	    return ((Role[]) result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void updatePrivilege(int param1, java.lang.String param2, java.lang.String param3, java.lang.String param4, int param5, int param6)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // Six arguments are sent: the leading int, three Strings, then two ints. This mirrors the
	    // updatePrivilege_16 parameter list exactly.
	    ref.invoke(this, $method_updatePrivilege_16, new java.lang.Object[] {new java.lang.Integer(param1), param2, param3, param4, new java.lang.Integer(param5), new java.lang.Integer(param6)}, 3203368301963717556L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void updatePrivilege(Privilege param1)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    // The whole Privilege object is sent. No result is expected, and failures surface only
	    // through the catch clauses below.
	    ref.invoke(this, $method_updatePrivilege_17, new java.lang.Object[] {param1}, -4462566850607025169L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
