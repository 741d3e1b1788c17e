/*
 * Client-side proxy for ISaveConsoleCallBack together with the inherited IConsoleCallBack calls.
 * Every method packs its arguments into an Object array, forwards them with a reflected Method
 * descriptor and a fixed long key to the RemoteRef supplied at construction, and maps exceptions
 * so only unchecked ones or RemoteException escape. The static initializer resolves the five
 * descriptors once, loading each interface and String lazily into the cached Class fields.
 */
package com.fenterix.nfms.client.callback.impl;

final public class SaveConsoleCallBack_Stub extends java.rmi.server.RemoteStub implements com.fenterix.nfms.client.callback.ISaveConsoleCallBack, com.fenterix.nfms.client.callback.IConsoleCallBack, java.rmi.Remote {
    // Constructors
    public SaveConsoleCallBack_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    // Implementation of methods from remote interfaces
    public void beginSaveNE(String neName) throws java.rmi.RemoteException {
        try {
            // Runtime and remote exceptions are rethrown as they are; any other checked exception
            // becomes UnexpectedException, the only form the declared throws clause allows besides
            // RemoteException.
            this.ref.invoke(this, this.beginSaveNEMethod, new Object[]{neName}, -5340411410136915420L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the static initializer can fail
     * without a checked exception.
     */
    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    public void end() throws java.rmi.RemoteException {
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

    public void endSaveNE(String neName, boolean isSuccess) throws java.rmi.RemoteException {
        try {
            // The primitive flag is boxed through the shared Boolean constants, so true becomes
            // Boolean.TRUE, and the array holds neName then the flag, matching the parameter order
            // of endSaveNE.
            this.ref.invoke(this, this.endSaveNEMethod, new Object[]{neName, isSuccess ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE}, 6295841744609586463L);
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
            // The reply is cast to Boolean and unboxed; a null or other result surfaces as a
            // RuntimeException that the first catch rethrows.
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
    private static java.lang.reflect.Method beginSaveNEMethod;

    private static java.lang.reflect.Method endMethod;

    private static java.lang.reflect.Method endSaveNEMethod;

    private static java.lang.reflect.Method isCanceledMethod;

    private static java.lang.reflect.Method startMethod;

    static Class consoleCallBackClass;

    static Class stringClass;

    /**
     * Each cached Class field starts null and is filled the first time the initializer needs it,
     * so later lookups reuse the same Class.
     */
    static Class saveConsoleCallBackClass;

    static {
        try {
            // beginSaveNE and endSaveNE are resolved on ISaveConsoleCallBack, while end,
            // isCanceled and start are resolved on IConsoleCallBack, where they are declared.
            beginSaveNEMethod = (saveConsoleCallBackClass != null ? saveConsoleCallBackClass : (saveConsoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.ISaveConsoleCallBack"))).getMethod("beginSaveNE", new java.lang.Class[]{stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String"))});
            endMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("end");
            // Boolean.TYPE selects the primitive boolean parameter; the wrapper class would not
            // match the declared signature and getMethod would throw NoSuchMethodException.
            endSaveNEMethod = (saveConsoleCallBackClass != null ? saveConsoleCallBackClass : (saveConsoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.ISaveConsoleCallBack"))).getMethod("endSaveNE", new java.lang.Class[]{stringClass != null ? stringClass : (stringClass = lookupClass("java.lang.String")), java.lang.Boolean.TYPE});
            isCanceledMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("isCanceled");
            startMethod = (consoleCallBackClass != null ? consoleCallBackClass : (consoleCallBackClass = lookupClass("com.fenterix.nfms.client.callback.IConsoleCallBack"))).getMethod("start");
        } catch (java.lang.NoSuchMethodException e) {
            // Any descriptor that cannot be resolved aborts class initialization with
            // NoSuchMethodError.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    private static final long serialVersionUID = 2;
}
