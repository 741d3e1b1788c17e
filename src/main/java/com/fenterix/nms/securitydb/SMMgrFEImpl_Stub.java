/*
 * Client-side proxy for a remote SMMgr: each interface method sends its call through the RemoteRef
 * supplied at construction and casts the returned object to the declared type. The static
 * initializer resolves the twelve SMMgr Method objects once, caching the interface class in
 * smMgrClass. Every method passes its cached Method, no arguments and a fixed long to
 * RemoteRef.invoke. Each one rethrows RuntimeException and RemoteException unchanged and wraps any
 * other exception in UnexpectedException, since SMMgr declares only RemoteException. There is no
 * state besides the inherited ref and these static lookups.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.motree.MOTreeMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.UserSessionManager;

import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI stub implementation class.
 *
 */
public final class SMMgrFEImpl_Stub
    extends RemoteStub
    implements SMMgr {
  /**
   * Stubs are serialized when passed between JVMs; this fixed value lets both ends agree on the
   * class version.
   */
  private static final long serialVersionUID = 2;

  /**
   * Each of these holds the SMMgr method that one stub method invokes; all are filled once in the
   * static initializer and passed to RemoteRef.invoke to name the remote method.
   */
  private static java.lang.reflect.Method $method_getClientInfoMgr_0;

  private static java.lang.reflect.Method $method_getHomeScrTitle_1;

  private static java.lang.reflect.Method $method_getMODomainMgrAPI_2;

  private static java.lang.reflect.Method $method_getMOTreeMgrAPI_3;

  private static java.lang.reflect.Method $method_getMapUtilsAPI_4;

  private static java.lang.reflect.Method $method_getPrivilegeMgrAPI_5;

  private static java.lang.reflect.Method $method_getRoleMgrAPI_6;

  private static java.lang.reflect.Method $method_getSMListenerMgrAPI_7;

  private static java.lang.reflect.Method $method_getSessionInfoManager_8;

  private static java.lang.reflect.Method $method_getUserGroupMgrAPI_9;

  private static java.lang.reflect.Method $method_getUserSessionMgr_10;

  private static java.lang.reflect.Method $method_getUsersMgrAPI_11;

  // lazily resolved SMMgr interface class
  static Class smMgrClass;

  static {
    // smMgrClass starts null, so the first statement loads SMMgr through classByName and stores
    // it, and every later statement takes the cached class through the conditional. All lookups
    // use empty parameter arrays because every SMMgr method here takes no arguments.
    try {
      $method_getClientInfoMgr_0 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                                                          classByName(
          "com.fenterix.nms.securitydb.SMMgr"))).getMethod("getClientInfoMgr", new java.lang.
          Class[] {});

      $method_getHomeScrTitle_1 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                      classByName("com.fenterix.nms.securitydb.SMMgr"))).getMethod(
          "getHomeScrTitle", new java.lang.Class[] {});

      $method_getMODomainMgrAPI_2 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                        classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getMODomainMgrAPI", new java.lang.Class[] {});

      $method_getMOTreeMgrAPI_3 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                      classByName("com.fenterix.nms.securitydb.SMMgr"))).getMethod(
          "getMOTreeMgrAPI", new java.lang.Class[] {});

      $method_getMapUtilsAPI_4 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                     classByName("com.fenterix.nms.securitydb.SMMgr"))).getMethod(
          "getMapUtilsAPI", new java.lang.Class[] {});

      $method_getPrivilegeMgrAPI_5 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                         classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getPrivilegeMgrAPI", new java.lang.Class[] {});

      $method_getRoleMgrAPI_6 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                    classByName("com.fenterix.nms.securitydb.SMMgr"))).getMethod(
          "getRoleMgrAPI", new java.lang.Class[] {});

      $method_getSMListenerMgrAPI_7 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                          classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getSMListenerMgrAPI", new java.lang.Class[] {});

      $method_getSessionInfoManager_8 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                            classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getSessionInfoManager", new java.lang.Class[] {});

      $method_getUserGroupMgrAPI_9 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                         classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getUserGroupMgrAPI", new java.lang.Class[] {});

      $method_getUserSessionMgr_10 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                         classByName("com.fenterix.nms.securitydb.SMMgr"))).
          getMethod("getUserSessionMgr", new java.lang.Class[] {});

      $method_getUsersMgrAPI_11 = ( (smMgrClass != null) ? smMgrClass : (smMgrClass =
                                      classByName("com.fenterix.nms.securitydb.SMMgr"))).getMethod(
          "getUsersMgrAPI", new java.lang.Class[] {});

    } catch (java.lang.NoSuchMethodException e) {
      // A missing method means SMMgr and this class disagree; throwing an Error from the static
      // initializer makes class initialization fail, and later attempts to use the class get
      // NoClassDefFoundError. A missing SMMgr class already arrives as NoClassDefFoundError from
      // classByName and is not caught here.
      throw new java.lang.NoSuchMethodError(
          "stub class initialization failed");
    }
  }

  // constructors
  public SMMgrFEImpl_Stub(RemoteRef ref) {
    // The RemoteRef becomes the inherited ref field that every method below invokes through.
    super(ref);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the static initializer needs no
   * handler for it.
   */
  static Class classByName(String cln) {
    try {
      return Class.forName(cln);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // implementation of getClientInfoMgr()
  public ClientInfoMgr getClientInfoMgr() throws java.rmi.RemoteException {
    try {
      // The null argument array stands for no parameters; the long is the method hash that invoke
      // takes to name this method to the server, so it has to stay paired with getClientInfoMgr.
      Object $result = ref.invoke(this,
                                  $method_getClientInfoMgr_0,
                                  null,
                                  8394076343785583447L);
      // The cast is unchecked until runtime; when the server is an SMMgrFEImpl, its exported
      // wrapper arrives as a remote reference, so calls on the result go back over RMI.
      return (ClientInfoMgr) $result;
    } catch (java.lang.RuntimeException e) {
      // Caught ahead of the broad Exception handler so runtime failures are not wrapped in
      // UnexpectedException.
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      // Reached only by checked exceptions other than RemoteException, which SMMgr does not
      // declare.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getHomeScrTitle()
  public java.util.Hashtable getHomeScrTitle() throws java.rmi.RemoteException {
    try {
      // Hashtable is not a remote object, so the result is a serialized copy; changing it does not
      // change the server's table.
      Object $result = ref.invoke(this,
                                  $method_getHomeScrTitle_1,
                                  null,
                                  -92527104645782749L);
      return (java.util.Hashtable) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getMODomainMgrAPI()
  public MODomainMgr getMODomainMgrAPI() throws java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this,
                                  $method_getMODomainMgrAPI_2,
                                  null,
                                  -8275095325216386943L);
      return (MODomainMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getMOTreeMgrAPI()
  public MOTreeMgr getMOTreeMgrAPI() throws java.rmi.RemoteException {
    try {
      // SMMgrFEImpl's own getMOTreeMgrAPI declares no RemoteException, but this call can still
      // throw one when the transport fails.
      Object $result = ref.invoke(this,
                                  $method_getMOTreeMgrAPI_3,
                                  null,
                                  -8960617633789018056L);
      return (MOTreeMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getMapUtilsAPI()
  public MapUtilsIntf getMapUtilsAPI() throws java.rmi.RemoteException {
    try {
      // The server returns null when it has no MapUtils; null passes through the cast and reaches
      // the caller unchanged.
      Object $result = ref.invoke(this,
                                  $method_getMapUtilsAPI_4,
                                  null,
                                  -2245898162611908608L);
      return (MapUtilsIntf) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getPrivilegeMgrAPI()
  public PrivilegeMgr getPrivilegeMgrAPI() throws
      java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this,
                                  $method_getPrivilegeMgrAPI_5,
                                  null,
                                  -5143893150368866132L);
      return (PrivilegeMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getRoleMgrAPI()
  public RoleMgr getRoleMgrAPI() throws java.rmi.RemoteException {
    try {
      // Nothing is cached here: every call is a separate remote invocation, even though the server
      // side keeps handing out the same wrapper.
      Object $result = ref.invoke(this,
                                  $method_getRoleMgrAPI_6,
                                  null,
                                  -3597630621260580092L);
      return (RoleMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getSMListenerMgrAPI()
  public SMListenerMgr getSMListenerMgrAPI() throws
      java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this,
                                  $method_getSMListenerMgrAPI_7,
                                  null,
                                  -7431782237561886404L);
      return (SMListenerMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getSessionInfoManager()
  public SessionInfoManager getSessionInfoManager() throws
      java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this,
                                  $method_getSessionInfoManager_8,
                                  null,
                                  4208656569579178731L);
      // A result of the wrong type fails this cast with ClassCastException, a RuntimeException, so
      // it passes through the first handler unwrapped.
      return (SessionInfoManager) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getUserGroupMgrAPI()
  public UserGroupMgr getUserGroupMgrAPI() throws
      java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this,
                                  $method_getUserGroupMgrAPI_9,
                                  null,
                                  4606816935689291766L);
      return (UserGroupMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getUserSessionMgr()
  public UserSessionManager getUserSessionMgr() throws
      java.rmi.RemoteException {
    try {
      // UserSessionManager comes from the session package; its class must be loadable in this JVM
      // for the result to be unmarshalled and cast.
      Object $result = ref.invoke(this,
                                  $method_getUserSessionMgr_10,
                                  null,
                                  675910659658689682L);
      return (UserSessionManager) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getUsersMgrAPI()
  public UsersMgr getUsersMgrAPI() throws java.rmi.RemoteException {
    try {
      // A RemoteException raised by the server's getUsersMgrAPI and one raised by the transport
      // both reach the caller through the same handler.
      Object $result = ref.invoke(this,
                                  $method_getUsersMgrAPI_11,
                                  null,
                                  7258280106871109784L);
      return (UsersMgr) $result;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
}
