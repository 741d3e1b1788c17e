/*
 * Client-side proxy for UTaskObserver: update forwards the event type and task to the RemoteRef
 * from the constructor, using an update descriptor resolved once in the static initializer.
 */
package com.fenterix.nfms.client.callback.impl;

final public class TaskObserverCallBack_Stub extends java.rmi.server.RemoteStub implements com.fenterix.nms.taskapi.UTaskObserver {
    // Constructors
    public TaskObserverCallBack_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // Implementation of methods from remote interfaces
    public void update(int type, com.fenterix.nms.taskapi.UTask task) throws java.rmi.RemoteException {
        try {
            // The int type is boxed into an Integer so it fits the Object argument array; checked
            // exceptions other than RemoteException are wrapped in UnexpectedException.
            this.ref.invoke(this, this.updateMethod, new Object[]{new Integer(type), task}, -674690202467270460L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    // Stub class code
    // Method descriptors for remote methods
    private static java.lang.reflect.Method updateMethod;

    static Class taskObserverClass;

    static Class uTaskClass;

    // Static initializer for the remote method descriptors
    static {
        try {
            // Integer.TYPE denotes the primitive int parameter, and the UTaskObserver and UTask
            // classes are loaded lazily into the cached fields.
            updateMethod = (taskObserverClass != null ? taskObserverClass : (taskObserverClass = lookupClass("com.fenterix.nms.taskapi.UTaskObserver"))).getMethod("update", new java.lang.Class[]{java.lang.Integer.TYPE, uTaskClass != null ? uTaskClass : (uTaskClass = lookupClass("com.fenterix.nms.taskapi.UTask"))});
        } catch (java.lang.NoSuchMethodException e) {
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    private static final long serialVersionUID = 2;

}
