/*
 * Client-side proxy for IInventoryLogMgr that turns each interface call into a RemoteRef.invoke
 * through the reference held by RemoteStub. A static initializer resolves the Method objects for
 * all five remote methods once, when the class loads. It loads the interface and argument classes
 * by name and caches them in static fields. Each method passes its Method, its arguments and a
 * fixed per-method long to invoke, then casts the returned object to the declared type. Only
 * runtime and remote exceptions reach the caller unchanged; other checked exceptions are wrapped.
 */
package com.fenterix.nms.logdb.inventory;

import java.rmi.server.RemoteStub;

public final class InventoryMgrFEImpl_Stub
    extends RemoteStub
    implements IInventoryLogMgr
{
    private static final long serialVersionUID = 2L;
    /**
     * Class caches filled by the ternaries in the static block, so each class name is resolved by
     * loadClass only on first use.
     */
    static java.lang.Class inventoryLogMgrClass;
    /**
     * Method handles resolved once in the static block and passed to every invoke call as the
     * identity of the remote method.
     */
    static private java.lang.reflect.Method objectLevelPropertisMethod;
    static java.lang.Class inventoryLogFilterClass;
    static private java.lang.reflect.Method getActionTypePropertisMethod;
    static java.lang.Class inventoryLogClass;
    static private java.lang.reflect.Method getCountMethod;
    static private java.lang.reflect.Method logMethod;
    static private java.lang.reflect.Method queryMethod;
    static {
        try {
            // Each lookup names the method and its parameter types as declared on the interface; a
            // missing or renamed method throws NoSuchMethodException and aborts class
            // initialization.
            objectLevelPropertisMethod = (((inventoryLogMgrClass != null) ? inventoryLogMgrClass : (inventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))).getMethod("ObjectLevelPropertis", new java.lang.Class[] {
                });
            getActionTypePropertisMethod = (((inventoryLogMgrClass != null) ? inventoryLogMgrClass : (inventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))).getMethod("getActionTypePropertis", new java.lang.Class[] {
                });
            getCountMethod = (((inventoryLogMgrClass != null) ? inventoryLogMgrClass : (inventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))).getMethod("getCount", new java.lang.Class[] {
                ((inventoryLogFilterClass != null) ? inventoryLogFilterClass : (inventoryLogFilterClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLogFilter")))
            });
            logMethod = (((inventoryLogMgrClass != null) ? inventoryLogMgrClass : (inventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))).getMethod("log", new java.lang.Class[] {
                ((inventoryLogClass != null) ? inventoryLogClass : (inventoryLogClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLog")))
            });
            queryMethod = (((inventoryLogMgrClass != null) ? inventoryLogMgrClass : (inventoryLogMgrClass = loadClass("com.fenterix.nms.logdb.inventory.IInventoryLogMgr")))).getMethod("query", new java.lang.Class[] {
                ((inventoryLogFilterClass != null) ? inventoryLogFilterClass : (inventoryLogFilterClass = loadClass("com.fenterix.nms.logdb.inventory.InventoryLogFilter")))
            });
        }
        catch (java.lang.NoSuchMethodException e) {
            // Lookup failure becomes an Error, so the stub class fails to initialize instead of
            // running with a null Method.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    /**
     * RemoteStub keeps this RemoteRef as ref, and every call to the remote object goes through it.
     */
    public InventoryMgrFEImpl_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    public java.util.Properties ObjectLevelPropertis()
        throws java.rmi.RemoteException
    {
        try {
            // No arguments, so the argument array is null; the long is the method hash argument of
            // RemoteRef.invoke and stays paired with this method.
            java.lang.Object $result = ref.invoke(this, objectLevelPropertisMethod, null, 7564657019309640307L);
            return ((java.util.Properties) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            // Any other checked exception is not declared by the interface method, so it is
            // wrapped in UnexpectedException, which is a RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    /**
     * Resolves a class with Class.forName and turns ClassNotFoundException into
     * NoClassDefFoundError, so the static block can call it without handling a checked exception.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    public java.util.Properties getActionTypePropertis()
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object $result = ref.invoke(this, getActionTypePropertisMethod, null, -2829822676556665180L);
            return ((java.util.Properties) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    public int getCount(com.fenterix.nms.logdb.inventory.InventoryLogFilter filter)
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object $result = ref.invoke(this, getCountMethod, new java.lang.Object[] {
                filter
            }, -381436491415695949L);
            // The remote int comes back boxed as an Integer and is unboxed here.
            return ((java.lang.Integer) $result).intValue();
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    public void log(com.fenterix.nms.logdb.inventory.InventoryLog inventoryLog)
        throws java.rmi.RemoteException
    {
        try {
            // The returned value is ignored because log is void; only an exception reports
            // failure.
            ref.invoke(this, logMethod, new java.lang.Object[] {
                inventoryLog
            }, 1987836954490981411L);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    public java.util.List query(com.fenterix.nms.logdb.inventory.InventoryLogFilter filter)
        throws java.rmi.RemoteException
    {
        try {
            java.lang.Object $result = ref.invoke(this, queryMethod, new java.lang.Object[] {
                filter
            }, 2038051688333860149L);
            // The result is cast to a raw List; its element type is not checked here.
            return ((java.util.List) $result);
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.rmi.RemoteException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
