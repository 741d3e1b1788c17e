/*
 * Client-side RMI proxy for PMCollectorHeartBeatCheck: each interface call is forwarded through
 * the RemoteRef given to the constructor to the remote object. A static initializer resolves the
 * three remote Method objects once. Each forwarding method passes its arguments, that Method and a
 * fixed long hash to ref.invoke, then casts the returned object back. RuntimeException,
 * RemoteException and PmException pass through unchanged, and any other checked exception is
 * wrapped.
 */
package com.fenterix.inms.upm.server.collectorManager.hbm;

import com.fenterix.inms.upm.server.exceptions.PmException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.HashMap;
import java.util.List;

public final class HeartBeatCheckImpl_Stub
    extends RemoteStub
    implements PMCollectorHeartBeatCheck, Remote {
  private static final long serialVersionUID = 2L;

  private static Method $method_getParameters_0;

  private static Method $method_keepAlive_1;

  private static Method $method_registerPMcollector_2;

  /**
   * These Class fields are filled lazily by the initializer below, so each class name is loaded
   * once and reused by the later lookups.
   */
  static Class $class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck;

  static Class $class$java$lang$String;

  static Class $class$java$util$List;

  static {
    try {
      // Each Method is looked up by the same name and parameter types as in
      // PMCollectorHeartBeatCheck. A mismatch raises NoSuchMethodException, which becomes
      // NoSuchMethodError so that the stub class fails to load.
      $method_getParameters_0 = ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck == null ?
                                 ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck =
                                  _class$(
                                      "com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck")) :
                                 $class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck).getMethod(
          "getParameters",
          new Class[]{});

      $method_keepAlive_1 = ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck == null ?
                             ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck =
                              _class$(
                                  "com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck")) :
                             $class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck).getMethod(
          "keepAlive",
          new Class[]{
          $class$java$lang$String == null ?
          ($class$java$lang$String = _class$("java.lang.String")) :
          $class$java$lang$String});

      $method_registerPMcollector_2 = ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck ==
                                       null ?
                                       ($class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck =
                                        _class$(
                                            "com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck")) :
                                       $class$com$fenterix$inms$upm$server$collectorManager$hbm$PMCollectorHeartBeatCheck).getMethod(
          "registerPMcollector",
          new Class[]{
          $class$java$lang$String == null ?
          ($class$java$lang$String = _class$("java.lang.String")) :
          $class$java$lang$String,
          $class$java$lang$String == null ?
          ($class$java$lang$String = _class$("java.lang.String")) :
          $class$java$lang$String, Integer.TYPE,
          $class$java$util$List == null ?
          ($class$java$util$List = _class$("java.util.List")) :
          $class$java$util$List});
    }
    catch (NoSuchMethodException __e) {
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  // constructors
  public HeartBeatCheckImpl_Stub(RemoteRef ref) {
    // All calls go through the inherited ref field set here.
    super(ref);
  }

  // remote method implementations
  public HashMap getParameters() throws PmException, RemoteException {
    try {
      // A no-argument remote call passes null as the argument array. The long is the method hash
      // that RemoteRef.invoke uses to select the method on the server, and it must stay paired
      // with its Method.
      Object $result = ref.invoke(this, $method_getParameters_0, null,
      8535174439880283151L);
      return (HashMap)$result;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (PmException e) {
      throw e;
    }
    catch (Exception e) {
      // Any other checked exception is not declared by the interface, so it is wrapped in
      // UnexpectedException, a RemoteException subclass, to satisfy the throws clause.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public int keepAlive(String ipAddr) throws PmException, RemoteException {
    try {
      Object $result = ref.invoke(this, $method_keepAlive_1,
                           new Object[]{ipAddr},
                           -4602151553175620189L);
      return ( (Integer) $result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (PmException e) {
      throw e;
    }
    catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public int registerPMcollector(String ipAddr, String port,
                                 int nodeCapacity, List nodesAssigned) throws
      PmException, RemoteException {
    try {
      Object $result = ref.invoke(this, $method_registerPMcollector_2,
                           new Object[] {
                           ipAddr, port, new Integer(nodeCapacity), nodesAssigned},
                           -7820859623577155634L);
      // The int result comes back boxed as an Integer and is unboxed here.
      return ( (Integer) $result).intValue();
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (PmException e) {
      throw e;
    }
    catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so it can leave the static
   * initializer, which only catches NoSuchMethodException.
   */
  static Class _class$(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
