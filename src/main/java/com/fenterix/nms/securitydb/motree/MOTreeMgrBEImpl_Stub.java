/*
 * Lets a client call getRootMapTree on a remote MOTreeMgr as if it were local. The static block
 * resolves the interface Method once, the constructor takes the RemoteRef supplied by the RMI
 * runtime, and the String argument and the returned tree node travel serialized through that ref.
 */
package com.fenterix.nms.securitydb.motree;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for MOTreeMgrBEImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class MOTreeMgrBEImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.motree.MOTreeMgr {
    private static final long serialVersionUID = 2;

    private static Method $method_getRootMapTree_0;

    static {
        try {
            // getMethod matches the exact parameter list, so any change to getRootMapTree's
            // signature in MOTreeMgr makes class initialization fail with NoSuchMethodError.
            $method_getRootMapTree_0 = com.fenterix.nms.securitydb.motree.MOTreeMgr.class.getMethod("getRootMapTree", new Class[] {java.lang.String.class});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public MOTreeMgrBEImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    public javax.swing.tree.DefaultMutableTreeNode getRootMapTree(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getRootMapTree_0, new Object[] {$param_0}, -1918959051718957828L);
            return (javax.swing.tree.DefaultMutableTreeNode) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            // A checked exception other than RemoteException is wrapped in UnexpectedException,
            // itself a RemoteException, so callers only ever face the declared throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
