/*
 * Client-side RMI stub for SMListenerMgr. Each method sends its call through RemoteRef.invoke with
 * the reflected interface Method, an argument array and a fixed long hash that names the operation
 * to the server side. The three Method objects are looked up once in the static initializer.
 * RuntimeException and RemoteException pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException, so callers only ever see the declared RemoteException or
 * unchecked errors.
 */
package com.fenterix.nms.securitydb;

public final class SMListenerMgrFEImpl_Stub
    extends java.rmi.server.RemoteStub
    implements com.fenterix.nms.securitydb.SMListenerMgr {
    /**
     * A fixed version marker for serializing the stub; a different value on the two ends would
     * break deserialization.
     */
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_deregisterListener_0;
    private static java.lang.reflect.Method $method_getListenerList_1;
    private static java.lang.reflect.Method $method_registerListener_2;
    
    static {
	try {
	    // Looked up on the interface, not on the implementation, so the names and parameter types
	    // here must match SMListenerMgr exactly.
	    $method_deregisterListener_0 = com.fenterix.nms.securitydb.SMListenerMgr.class.getMethod("deregisterListener", new java.lang.Class[] {com.fenterix.nms.securitydb.SMListener.class});
	    $method_getListenerList_1 = com.fenterix.nms.securitydb.SMListenerMgr.class.getMethod("getListenerList", new java.lang.Class[] {});
	    $method_registerListener_2 = com.fenterix.nms.securitydb.SMListenerMgr.class.getMethod("registerListener", new java.lang.Class[] {com.fenterix.nms.securitydb.SMListener.class});
	} catch (java.lang.NoSuchMethodException e) {
	    // Turns a missing method into an Error at class initialization, so the stub class cannot
	    // be used at all.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public SMListenerMgrFEImpl_Stub(java.rmi.server.RemoteRef ref) {
	// RemoteStub keeps this reference as ref, and every method below invokes through it.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of deregisterListener(SMListener)
    public void deregisterListener(com.fenterix.nms.securitydb.SMListener $param_SMListener_1)
	throws java.rmi.RemoteException
    {
	try {
	    // The long value is the operation hash the server side uses to pick the method; it must
	    // change together with the method signature.
	    ref.invoke(this, $method_deregisterListener_0, new java.lang.Object[] {$param_SMListener_1}, -2107882388429878534L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // Wraps any checked exception other than RemoteException, since only RemoteException is
	    // declared.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getListenerList()
    public java.util.Vector getListenerList()
	throws java.rmi.RemoteException
    {
	try {
	    // A no-argument call passes null instead of an empty array, and the result is cast to
	    // Vector.
	    java.lang.Object $result = ref.invoke(this, $method_getListenerList_1, null, -8904161475270738487L);
	    return ((java.util.Vector) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of registerListener(SMListener)
    public void registerListener(com.fenterix.nms.securitydb.SMListener $param_SMListener_1)
	throws java.rmi.RemoteException
    {
	try {
	    ref.invoke(this, $method_registerListener_2, new java.lang.Object[] {$param_SMListener_1}, 1132000743171790671L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }


 }
