/*
 * Client-side RMI stub for FeServerDetails. Each method hands the call to the RemoteRef given to
 * the constructor, naming the target by a reflected Method and a fixed method hash, and casts the
 * result to the declared type. The Method objects are resolved once in the static initializer, so
 * a missing method or class fails when the stub loads, not on the first call. RuntimeException and
 * RemoteException pass through, while other checked exceptions are wrapped in UnexpectedException.
 */
package com.fenterix.nms.tools.monitor.feMngr.server;

import com.fenterix.nms.tools.monitor.feMngr.common.FeServer;

/**
 *
 * RMI client stub for FeServerDetails.java
 *
 */
public final class FeServerDetailsImpl_Stub extends java.rmi.server.RemoteStub implements com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails, 
                                                                                                                            java.rmi.Remote {
  /**
   * Changing this value makes stubs serialized with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 2;

  /**
   * Each static Method below names one FeServerDetails method and is passed to RemoteRef.invoke.
   */
  private static java.lang.reflect.Method $method_getLocalTime_0;

  private static java.lang.reflect.Method $method_getMode_1;

  private static java.lang.reflect.Method $method_getServerDetails_2;

  private static java.lang.reflect.Method $method_setMode_3;

  /**
   * Class caches, filled on first use in the static block.
   */
  static java.lang.Class class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails;

  static java.lang.Class class$java$lang$String;

  static {
    try {
      // The conditional loads the interface Class only when the cache field is null and then
      // stores it, so one load serves all four lookups.
      FeServerDetailsImpl_Stub.$method_getLocalTime_0 = ((class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails != null) ? class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails : (class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails = FeServerDetailsImpl_Stub.loadClass("com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails"))).getMethod("getLocalTime", new Class[] { });
      FeServerDetailsImpl_Stub.$method_getMode_1 = ((class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails != null) ? class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails : (class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails = FeServerDetailsImpl_Stub.loadClass("com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails"))).getMethod("getMode", new Class[] { });
      FeServerDetailsImpl_Stub.$method_getServerDetails_2 = ((class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails != null) ? class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails : (class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails = FeServerDetailsImpl_Stub.loadClass("com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails"))).getMethod("getServerDetails", new Class[] { });
      // setMode is the one lookup with a parameter type, String, which must match the interface
      // signature exactly.
      FeServerDetailsImpl_Stub.$method_setMode_3 = ((class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails != null) ? class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails : (class$com$fenterix$nms$tools$monitor$feMngr$server$FeServerDetails = FeServerDetailsImpl_Stub.loadClass("com.fenterix.nms.tools.monitor.feMngr.server.FeServerDetails"))).getMethod("setMode", new Class[] { ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = FeServerDetailsImpl_Stub.loadClass("java.lang.String"))) });
    } catch (final java.lang.NoSuchMethodException e) {
      // Rethrown as an Error so that a missing method stops class initialization.
      throw new java.lang.NoSuchMethodError("stub class initialization failed");
    }
  }

  // constructors
  public FeServerDetailsImpl_Stub(final java.rmi.server.RemoteRef ref) {
    super(ref);
  }

  /**
   * ClassNotFoundException becomes NoClassDefFoundError, an unchecked error that can leave the
   * static initializer.
   */
  private static java.lang.Class loadClass(final java.lang.String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (final java.lang.ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // methods from remote interfaces
  // implementation of getLocalTime()
  public String getLocalTime() throws java.rmi.RemoteException {
    try {
      // The method takes no arguments, so null is passed. The long is the method hash argument of
      // RemoteRef.invoke and belongs with this Method.
      final Object $result = this.ref.invoke(this,FeServerDetailsImpl_Stub.$method_getLocalTime_0,null,2224529674768216376L);
      return ((String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      // The interface declares only RemoteException, so any other checked exception is wrapped.
      throw new java.rmi.UnexpectedException("undeclared checked exception",e);
    }
  }

  // implementation of getMode()
  public String getMode() throws java.rmi.RemoteException {
    try {
      final Object $result = this.ref.invoke(this,FeServerDetailsImpl_Stub.$method_getMode_1,null,-8987199487812869312L);
      return ((String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception",e);
    }
  }

  // implementation of getServerDetails()
  public FeServer getServerDetails() throws java.rmi.RemoteException {
    try {
      final Object $result = this.ref.invoke(this,FeServerDetailsImpl_Stub.$method_getServerDetails_2,null,17378929006046567L);
      // FeServer is Serializable, so the caller gets a copy and changes to it stay on the client.
      return ((FeServer) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception",e);
    }
  }

  // implementation of setMode(String)
  public void setMode(final String $param_0) throws java.rmi.RemoteException {
    try {
      // The single String argument travels in an Object array, and there is no result to return.
      this.ref.invoke(this,FeServerDetailsImpl_Stub.$method_setMode_3,new Object[] { $param_0 },8609017777554098530L);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception",e);
    }
  }
}
