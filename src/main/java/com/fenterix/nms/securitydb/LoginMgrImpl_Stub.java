/*
 * Implements LoginMgr on the client by sending each call to the remote object through
 * RemoteRef.invoke. A static block resolves the reflected Methods of all seven interface methods
 * once. Each method then packs its arguments in declaration order, passes the Method with its
 * hash, casts the returned Object to the declared type and rethrows exceptions according to its
 * throws clause. No state is kept besides the inherited ref.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy for LoginMgrImpl (the static stub that UnicastRemoteObject.exportObject(Remote)
 * needs). Every method forwards its arguments through the RemoteRef held by RemoteStub, with the
 * method's RMI hash, and returns the remote result.
 */
public final class LoginMgrImpl_Stub extends RemoteStub implements com.fenterix.nms.securitydb.LoginMgr {
    /**
     * Explicit because the stub travels in serialized form whenever a reference to the remote
     * object is handed out, so both ends need matching values.
     */
    private static final long serialVersionUID = 2;

    /**
     * One reflected Method per LoginMgr method. The three login overloads get separate fields
     * because getMethod distinguishes them only by parameter types.
     */
    private static Method $method_add_0;
    private static Method $method_getAuthChecks_1;
    private static Method $method_login_2;
    private static Method $method_login_3;
    private static Method $method_login_4;
    private static Method $method_logout_5;
    private static Method $method_removeAuthCheck_6;

    static {
        try {
            $method_add_0 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("add", new Class[] {com.fenterix.nms.securitydb.IAuthCheck.class});
            $method_getAuthChecks_1 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("getAuthChecks", new Class[] {});
            $method_login_2 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("login", new Class[] {com.fenterix.nms.securitydb.LoginInfo.class});
            $method_login_3 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("login", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_login_4 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("login", new Class[] {java.lang.String.class, java.lang.String.class, java.lang.String.class});
            $method_logout_5 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("logout", new Class[] {java.lang.String.class});
            $method_removeAuthCheck_6 = com.fenterix.nms.securitydb.LoginMgr.class.getMethod("removeAuthCheck", new Class[] {java.lang.String.class});
        } catch (NoSuchMethodException e) {
            // A LoginMgr missing any of these signatures stops class initialization with
            // NoSuchMethodError, so a mismatched interface is caught when the class loads, not on
            // the first call.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RMI runtime hands in the RemoteRef, which holds the link to the exported object used by
     * every call below.
     */
    public LoginMgrImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    public void add(com.fenterix.nms.securitydb.IAuthCheck $param_0) throws java.rmi.RemoteException {
        try {
            // The long literal is the method hash that the server looks up among its LoginMgr
            // methods. It must change along with the method's signature, or the server refuses the
            // call.
            ref.invoke(this, $method_add_0, new Object[] {$param_0}, 6633350059974295524L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            // add declares only RemoteException, so that is rethrown directly. Any other checked
            // exception is wrapped in UnexpectedException, which extends RemoteException, so
            // callers never see an undeclared checked type.
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.util.List getAuthChecks() throws java.rmi.RemoteException {
        try {
            // null stands in for the argument array of a no-argument method. A result that is not
            // a List throws ClassCastException at the cast.
            Object $result = ref.invoke(this, $method_getAuthChecks_1, null, -7006994137528052325L);
            return (java.util.List) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String login(com.fenterix.nms.securitydb.LoginInfo $param_0) throws com.fenterix.nms.securitydb.LoginException, java.rmi.RemoteException {
        try {
            // LoginException is declared here, so it is tested and rethrown ahead of
            // RemoteException.
            Object $result = ref.invoke(this, $method_login_2, new Object[] {$param_0}, -6217327846698721316L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            // A refused login arrives as LoginException, not wrapped, which lets callers tell it
            // apart from a transport failure.
            if (e instanceof com.fenterix.nms.securitydb.LoginException) {
                throw (com.fenterix.nms.securitydb.LoginException) e;
            }
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String login(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2, java.lang.String $param_3) throws com.fenterix.nms.securitydb.LoginException, java.rmi.RemoteException {
        try {
            // Arguments are matched by position on the server, so the four Strings must keep the
            // order of the interface signature.
            Object $result = ref.invoke(this, $method_login_3, new Object[] {$param_0, $param_1, $param_2, $param_3}, 5892946168588990576L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof com.fenterix.nms.securitydb.LoginException) {
                throw (com.fenterix.nms.securitydb.LoginException) e;
            }
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.String login(java.lang.String $param_0, java.lang.String $param_1, java.lang.String $param_2) throws com.fenterix.nms.securitydb.LoginException, java.rmi.RemoteException {
        try {
            // The three-argument overload uses its own hash, distinct from the four-argument one,
            // and that hash is how the server selects between them.
            Object $result = ref.invoke(this, $method_login_4, new Object[] {$param_0, $param_1, $param_2}, -3301064149526445010L);
            return (java.lang.String) $result;
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof com.fenterix.nms.securitydb.LoginException) {
                throw (com.fenterix.nms.securitydb.LoginException) e;
            }
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void logout(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // No value is returned, so whatever invoke yields is ignored.
            ref.invoke(this, $method_logout_5, new Object[] {$param_0}, 1391806347845084822L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void removeAuthCheck(java.lang.String $param_0) throws java.rmi.RemoteException {
        try {
            // Same pattern as add: the name is forwarded, and only RemoteException passes through
            // unwrapped.
            ref.invoke(this, $method_removeAuthCheck_6, new Object[] {$param_0}, -6655565187460198820L);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) e;
            }
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
