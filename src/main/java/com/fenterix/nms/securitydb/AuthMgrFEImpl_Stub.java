/*
 * RMI client-side proxy for AuthMgr: each of the three getters forwards the call through the
 * RemoteRef to the remote object and casts what comes back. The Method objects are looked up once
 * in the static initializer. If the interface class is missing, class loading fails with
 * NoClassDefFoundError, and if a method is missing, it fails with NoSuchMethodError.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class AuthMgrFEImpl_Stub extends RemoteStub implements AuthMgr {
    private static final long serialVersionUID = 2;

    private static Method $method_getAuthenticationMgrAPI_0;

    private static Method $method_getAuthorizationMgrAPI_1;

    private static Method $method_getLoginMgrAPI_2;

    static Class authMgrClass;

    static {
        // Each lookup reuses authMgrClass once the first one has loaded it, so Class.forName runs
        // only once.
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

    public AuthMgrFEImpl_Stub(RemoteRef ref) {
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
            // The null argument array matches a method with no parameters, and the long constant
            // is the method-hash argument that RemoteRef.invoke uses to identify the remote
            // method.
            Object $result = ref.invoke(this, $method_getAuthenticationMgrAPI_0,
                    null, 4179559076771638205L);

            // A result of another type throws ClassCastException, a RuntimeException, which the
            // first catch rethrows unchanged.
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
            // Same invocation pattern as above, with this method's own Method object and hash
            // constant.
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
            // Same invocation pattern again, for the login sub-API.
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
