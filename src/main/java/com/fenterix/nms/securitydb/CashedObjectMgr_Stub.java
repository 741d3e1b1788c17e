/*
 * RMI client stub for SMListener: update sends the event through the remote reference, using a
 * Method object that is looked up once when the class is initialized. RuntimeException and
 * RemoteException reach the caller unchanged, and any other exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.securitydb;

/* *
 *Security module
 *
 ***/
public final class CashedObjectMgr_Stub extends java.rmi.server.RemoteStub implements com.fenterix.nms.securitydb.SMListener {
    
    // constructors
    public CashedObjectMgr_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    // methods from remote interfaces
    public void update(com.fenterix.nms.securitydb.SMEvent smEvent)
        throws java.rmi.RemoteException
    {
        try {
            ref.invoke(this, $method_update_0, new java.lang.Object[] {smEvent}, 2417880718076204826L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    // static fields
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_update_0;

    //-------------------------------------------------------
    //["update"] Class and field "cache" for new reflection
    //-------------------------------------------------------

    static java.lang.Class smListenerClass;
    static java.lang.Class smEventClass;
    
    static {
        try
	{
	    // The class fields are filled on first use and reused afterwards. If SMListener has no
	    // update(SMEvent), class initialization fails with NoSuchMethodError.
	    $method_update_0 = (smListenerClass != null ? smListenerClass : (smListenerClass = loadClass("com.fenterix.nms.securitydb.SMListener"))).getMethod("update", new java.lang.Class[] {smEventClass != null ? smEventClass : (smEventClass = loadClass("com.fenterix.nms.securitydb.SMEvent"))});
	}
	catch (java.lang.NoSuchMethodException e)
	{
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, which carries the same message.
     */
    static java.lang.Class loadClass(java.lang.String className) {
	try
	{
	    return java.lang.Class.forName(className);
	}
	catch (java.lang.ClassNotFoundException e)
	{
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
