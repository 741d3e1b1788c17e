/*
 * Client-side RMI proxy for CftCoreFE: a RemoteStub implementing ICftCore whose five no-argument
 * methods each send the call through the inherited RemoteRef and cast the reply to the declared
 * return type. Method handles are resolved once at class initialization. Runtime and remote
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException, because ICftCore declares only RemoteException.
 */
package com.fenterix.broadband.cft.server.impl;

public final class CftCoreFE_Stub
        extends java.rmi.server.RemoteStub
        implements com.fenterix.broadband.cft.server.ICftCore {
  /**
   * Fixed serialization version; peers holding a different value cannot deserialize this stub.
   */
  private static final long serialVersionUID = 2L;

  private static java.lang.reflect.Method $method_getLoadService_0;
  private static java.lang.reflect.Method $method_getMode_1;
  private static java.lang.reflect.Method $method_getMountService_2;
  private static java.lang.reflect.Method $method_getServerFS_3;
  private static java.lang.reflect.Method $method_getTopoMapService_4;

  static {
    // Lookups are by name with empty parameter lists; if ICftCore drops or changes one of these
    // methods, loading this class fails with NoSuchMethodError.
    try {
      $method_getLoadService_0 = com.fenterix.broadband.cft.server.ICftCore.class.getMethod("getLoadService", new java.lang.Class[]{});
      $method_getMode_1 = com.fenterix.broadband.cft.server.ICftCore.class.getMethod("getMode", new java.lang.Class[]{});
      $method_getMountService_2 = com.fenterix.broadband.cft.server.ICftCore.class.getMethod("getMountService", new java.lang.Class[]{});
      $method_getServerFS_3 = com.fenterix.broadband.cft.server.ICftCore.class.getMethod("getServerFS", new java.lang.Class[]{});
      $method_getTopoMapService_4 = com.fenterix.broadband.cft.server.ICftCore.class.getMethod("getTopoMapService", new java.lang.Class[]{});
    } catch (java.lang.NoSuchMethodException e) {
      throw new java.lang.NoSuchMethodError(
              "stub class initialization failed");
    }
  }

  // constructors
  public CftCoreFE_Stub(java.rmi.server.RemoteRef ref) {
    // Keeps the remote reference in the inherited ref field that every call below uses.
    super(ref);
  }

  // methods from remote interfaces

  // implementation of getLoadService()
  public com.fenterix.broadband.cft.server.ILoadService getLoadService()
          throws java.rmi.RemoteException {
    try {
      // No arguments are sent; the long is the method hash RemoteRef.invoke takes to select the
      // method remotely, and CftCore_Stub uses the same value for it.
      Object $result = ref.invoke(this, $method_getLoadService_0, null, -35565451374837262L);
      return ((com.fenterix.broadband.cft.server.ILoadService) $result);
    } catch (java.lang.RuntimeException e) {
      // A ClassCastException from the cast above is a RuntimeException and leaves here unchanged.
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      // This clause must stay last: RemoteException and RuntimeException are also Exceptions and
      // would otherwise be wrapped.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getMode()
  public java.lang.String getMode()
          throws java.rmi.RemoteException {
    try {
      // Same pattern as getLoadService, with this method's own handle and hash; the remaining
      // methods differ only in these and in the cast.
      Object $result = ref.invoke(this, $method_getMode_1, null, -8987199487812869312L);
      return ((java.lang.String) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getMountService()
  public com.fenterix.broadband.cft.server.IMountService getMountService()
          throws java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getMountService_2, null, 4497047999276856194L);
      return ((com.fenterix.broadband.cft.server.IMountService) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getServerFS()
  public com.fenterix.broadband.cft.server.IServerFS getServerFS()
          throws java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getServerFS_3, null, 1534269191157583188L);
      return ((com.fenterix.broadband.cft.server.IServerFS) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  // implementation of getTopoMapService()
  public com.fenterix.broadband.cft.server.ITopoMapService getTopoMapService()
          throws java.rmi.RemoteException {
    try {
      // As with the others, the reply is returned exactly as RMI delivered it, with nothing cached
      // between calls.
      Object $result = ref.invoke(this, $method_getTopoMapService_4, null, 6925804206733958308L);
      return ((com.fenterix.broadband.cft.server.ITopoMapService) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
}
