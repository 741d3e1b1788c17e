/*
 * Client-side Java RMI proxy for a TL1 session. Each interface method forwards its call through
 * the inherited RemoteRef to the remote session object and returns the result cast to the declared
 * type. A static initializer resolves the reflective Method for all nine operations once, when the
 * class loads. destroy, getClientHostIp, getClientHostName, getUser and sendRequest are looked up
 * on ISession, while isAuth, login, logout and setAuth are looked up on IAuthSession. Every method
 * follows the same exception policy: runtime and remote exceptions pass through, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The only per-instance state is the RemoteRef given to the constructor, so all instances share
 * the static Method table.
 */
public final class TL1Session_Stub
    extends RemoteStub
    implements IAuthSession {

    /**
     * RemoteStub is Serializable, so this value must match on the writing and reading sides, or
     * deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Each Method field is set once in the static block and then passed to RemoteRef.invoke, which
     * uses it to select the remote operation.
     */
    private static Method $method_destroy_0;

    private static Method $method_getClientHostIp_1;

    private static Method $method_getClientHostName_2;

    private static Method $method_getUser_3;

    private static Method $method_isAuth_4;

    private static Method $method_login_5;

    private static Method $method_logout_6;

    private static Method $method_sendRequest_7;

    private static Method $method_setAuth_8;

    static {
        // Each lookup reuses a cached Class if it is already set, and otherwise loads it through
        // classForName and stores it. The cache fields are declared below this block, so they are
        // reached by qualified name, because a simple-name read before the declaration would be an
        // illegal forward reference.
        try {
            $method_destroy_0 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.core.ISession"))).getMethod("destroy", new Class[] {

            });
            $method_getClientHostIp_1 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.core.ISession"))).getMethod("getClientHostIp", new Class[] {

            });
            $method_getClientHostName_2 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.core.ISession"))).getMethod("getClientHostName", new Class[] {

            });
            $method_getUser_3 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.core.ISession"))).getMethod("getUser", new Class[] {

            });
            $method_isAuth_4 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.tl1.protocol.IAuthSession"))).getMethod("isAuth", new Class[] {

            });
            // login is resolved with two String parameter types, because getMethod needs the exact
            // parameter list or it throws NoSuchMethodException.
            $method_login_5 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.tl1.protocol.IAuthSession"))).getMethod("login", new Class[] {
                (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass
                    : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("java.lang.String"))), (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass
                    : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.stringClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("java.lang.String")))
            });
            $method_logout_6 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.tl1.protocol.IAuthSession"))).getMethod("logout", new Class[] {

            });
            $method_sendRequest_7 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.iSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.core.ISession"))).getMethod("sendRequest", new Class[] {
                (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.requestClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.requestClass
                    : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.requestClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.common.Request")))
            });
            // setAuth takes a primitive boolean, so Boolean.TYPE is used, since Boolean.class
            // would not match the signature.
            $method_setAuth_8 = (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass != null ? com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass
                : (com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.authSessionClass = com.fenterix.nms.nbi.tl1.protocol.TL1Session_Stub.classForName("com.fenterix.nms.nbi.tl1.protocol.IAuthSession"))).getMethod("setAuth", new Class[] {
                Boolean.TYPE
            });
        } catch (NoSuchMethodException e) {
            // An Error thrown from a static initializer aborts class initialization, so the stub
            // cannot be used at all rather than failing later on a single call.
            throw new NoSuchMethodError("stub class initialization failed");
        }

    }

    /**
     * These fields have no initializer, so the values assigned in the static block above are kept,
     * whereas an explicit "= null" would run afterwards and reset them.
     */
    static Class iSessionClass;

    static Class authSessionClass;

    static Class stringClass;

    static Class requestClass;

    /**
     * Converts the checked ClassNotFoundException to NoClassDefFoundError so this call can sit
     * inside the field-initializing expressions of the static block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The RemoteStub superclass keeps this reference in its protected ref field, which every
     * forwarding method calls.
     */
    public TL1Session_Stub(RemoteRef ref) {
        super(ref);
    }

    public void destroy()
        throws RemoteException {
        try {
            // The fourth argument is the method hash that RemoteRef.invoke takes together with the
            // Method, and null stands for an empty argument list.
            ref.invoke(this, $method_destroy_0, null, 6818594404755407126L);
        } catch (RuntimeException e) {
            // RuntimeException and RemoteException are caught first and rethrown as they are, so
            // only undeclared checked exceptions reach the wrapper below.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getClientHostIp()
        throws RemoteException {
        try {
            // The remote result arrives as Object and is cast to String, and a null reply passes
            // through as null.
            Object $result = ref.invoke(this, $method_getClientHostIp_1, null, 9104181308058619254L);
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getClientHostName()
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getClientHostName_2, null, -3952756904467912354L);
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getUser()
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getUser_3, null, -5511863242770432035L);
            return ((String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isAuth()
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_isAuth_4, null, 4219928940750473737L);
            // The server returns a boxed Boolean, which is unwrapped here to the primitive the
            // interface declares.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean login(String user, String pass)
        throws RemoteException {
        try {
            // Arguments go in declaration order, user then pass, matching the Class array used to
            // resolve $method_login_5.
            Object $result = ref.invoke(this, $method_login_5, new Object[] {
                user, pass
            }, -3488153054972647034L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean logout()
        throws RemoteException {
        try {
            Object $result = ref.invoke(this, $method_logout_6, null, 7580307029288612433L);
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Response sendRequest(Request request)
        throws RemoteException {
        try {
            // The Request is marshalled as the single argument, so RMI must be able to send it
            // (serializable or remote).
            Object $result = ref.invoke(this, $method_sendRequest_7, new Object[] {
                request
            }, 3174799762190626115L);
            return ((Response) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void setAuth(boolean isAuth)
        throws RemoteException {
        try {
            // invoke takes an Object array, so the flag is boxed to the shared Boolean.TRUE or
            // Boolean.FALSE constant.
            ref.invoke(this, $method_setAuth_8, new Object[] {
                (isAuth ? Boolean.TRUE : Boolean.FALSE)
            }, -4979537126054496063L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // UnexpectedException is itself a RemoteException, so callers only ever see remote or
            // runtime exceptions.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
