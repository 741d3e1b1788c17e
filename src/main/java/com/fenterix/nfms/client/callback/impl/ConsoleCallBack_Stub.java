/*
 * Client-side proxy for IConsoleCallBack: each method hands the call to the RemoteRef given to the
 * constructor, passing a reflected Method descriptor and a fixed long key, and returns or rethrows
 * what comes back. The descriptors are resolved once in the static initializer by loading the
 * interface through lookupClass and caching it in consoleCallBackClass. Exceptions are mapped so
 * that callers only see unchecked exceptions or RemoteException.
 */
package com.fenterix.nfms.client.callback.impl;

final public class ConsoleCallBack_Stub extends java.rmi.server.RemoteStub implements com.fenterix.nfms.client.callback.IConsoleCallBack, java.rmi.Remote {
    // Constructors
    public ConsoleCallBack_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    // Implementation of methods from remote interfaces
    public void end() throws java.rmi.RemoteException {
        // Runtime and remote exceptions pass through unchanged; any other checked exception is
        // wrapped in UnexpectedException because end declares only RemoteException.
        try {
            this.ref.invoke(this, this.endMethod, null, 8955468713592660910L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isCanceled() throws java.rmi.RemoteException {
        try {
            Object result = this.ref.invoke(this, this.isCanceledMethod, null, 5196039533456196293L);
            // The remote result arrives boxed, so it is cast to Boolean and unboxed; a non-Boolean
            // result fails with ClassCastException, which the RuntimeException clause rethrows.
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public void start() throws java.rmi.RemoteException {
        try {
            this.ref.invoke(this, this.startMethod, null, -8025343665958530775L);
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
    private static java.lang.reflect.Method endMethod;

    private static java.lang.reflect.Method isCanceledMethod;

    private static java.lang.reflect.Method startMethod;

    static Class consoleCallBackClass;

    // Static initializer for the remote method descriptors
    static {
        try {
            // The conditional loads the interface only while consoleCallBackClass is still null,
            // so the three lookups share one Class.forName call.
            endMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("end");
            isCanceledMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("isCanceled");
            startMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("start");
        } catch (java.lang.NoSuchMethodException e) {
            // A missing method becomes an error during class initialization, so the stub class
            // cannot be used at all rather than failing per call.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so it can be thrown
     * from the static initializer.
     */
    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static final long serialVersionUID = 2;

}
