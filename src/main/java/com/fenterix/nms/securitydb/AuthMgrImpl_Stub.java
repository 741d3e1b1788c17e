/*
 * RMI client-side proxy for AuthMgr that turns each getter into a remote invocation through the
 * RemoteRef and casts the returned reference. The three Method objects are resolved once when the
 * class loads. A missing interface or method makes that class loading fail with
 * NoClassDefFoundError or NoSuchMethodError, so no call can run with an unresolved method.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AuthMgrImpl_Stub extends RemoteStub implements AuthMgr {
    private static final long serialVersionUID = 2;

    private static Method $method_getAuthenticationMgrAPI_0;

    private static Method $method_getAuthorizationMgrAPI_1;

    private static Method $method_getLoginMgrAPI_2;

    static Class authMgrClass;

    static {
        // authMgrClass is loaded on the first lookup and reused by the next two.
        try {
            $method_getAuthenticationMgrAPI_0 = ((authMgrClass != null) ? authMgrClass
                    : (authMgrClass = loadClass("com.fenterix.nms.securitydb.AuthMgr")))
                    .getMethod("getAuthenticationMgrAPI");

            $method_getAuthorizationMgrAPI_1 = ((authMgrClass != null) ? authMgrClass
                    : (authMgrClass = loadClass("com.fenterix.nms.securitydb.AuthMgr")))
                    .getMethod("getAuthorizationMgrAPI");

            $method_getLoginMgrAPI_2 = ((authMgrClass != null) ? authMgrClass
                    : (authMgrClass = loadClass("com.fenterix.nms.securitydb.AuthMgr")))
                    .getMethod("getLoginMgrAPI");

        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public AuthMgrImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public AuthenticationMgr getAuthenticationMgrAPI() throws RemoteException {
        try {
            // No arguments are sent, and the long constant is the method-hash argument of
            // RemoteRef.invoke that identifies the remote method.
            Object $result = ref.invoke(this, $method_getAuthenticationMgrAPI_0,
                    null, 4179559076771638205L);

            // A wrong result type throws ClassCastException, which is a RuntimeException and so is
            // rethrown unchanged by the first catch.
            return ((AuthenticationMgr) $result);

        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public AuthorizationMgr getAuthorizationMgrAPI() throws RemoteException {
        try {
            // Same pattern, with the authorization method and its hash.
            Object $result = ref.invoke(this, $method_getAuthorizationMgrAPI_1,
                    null, -8342470904739086300L);

            return ((AuthorizationMgr) $result);

        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public LoginMgr getLoginMgrAPI() throws RemoteException {
        try {
            // Same pattern, with the login method and its hash.
            Object $result = ref.invoke(this, $method_getLoginMgrAPI_2, null,
                    7869639601793657336L);

            return ((LoginMgr) $result);

        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
}
