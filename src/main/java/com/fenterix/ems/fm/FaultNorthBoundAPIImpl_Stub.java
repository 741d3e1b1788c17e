/*
 * Forwards each FaultNorthBoundAPI call to the server through the RemoteRef it was built with. A
 * static initializer resolves one reflective Method per interface method at class load. Each call
 * then passes that Method, the boxed arguments and a per-method hash to ref.invoke, and unboxes
 * the Boolean result. Exceptions that the interface declares are rethrown as they are, and any
 * other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm;

/**
 * RMI client stub for FaultNorthBoundAPIImpl.
 */
public final class FaultNorthBoundAPIImpl_Stub
    extends java.rmi.server.RemoteStub
    implements com.fenterix.ems.fm.inf.FaultNorthBoundAPI, java.rmi.Remote {

  /**
   * Serialization version id; changing it makes stubs serialized under the old value incompatible
   * with this class.
   */
  private final static long serialVersionUID = 2L;
  /**
   * Set once by the static initializer; clearAlarm_1 and deleteAlarm_3 are the two-argument
   * overloads, while clearAlarm_2 and deleteAlarm_4 take the extra boolean.
   */
  private static java.lang.reflect.Method $method_ackAlarm_0;
  private static java.lang.reflect.Method $method_clearAlarm_1;
  private static java.lang.reflect.Method $method_clearAlarm_2;
  private static java.lang.reflect.Method $method_deleteAlarm_3;
  private static java.lang.reflect.Method $method_deleteAlarm_4;
  private static java.lang.reflect.Method $method_unAckAlarm_5;

  /**
   * Class objects cached during static initialization so each is loaded through loadClass at most
   * once; all three start null.
   */
  static java.lang.Class apiClass;

  static java.lang.Class alarmClass;

  static java.lang.Class stringClass;

  static {
    try {
      // Each lookup reuses a cached class when it is set and otherwise loads and caches it, so
      // only this first lookup actually loads the interface, Alarm and String.
      $method_ackAlarm_0 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "ackAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String")))
      });
      $method_clearAlarm_1 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "clearAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String")))
      });
      // The three-argument overloads use boolean.class, matching the primitive clearInNe parameter
      // of the interface.
      $method_clearAlarm_2 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "clearAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String"))),
          boolean.class
      });
      $method_deleteAlarm_3 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "deleteAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String")))
      });
      $method_deleteAlarm_4 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "deleteAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String"))),
          boolean.class
      });
      $method_unAckAlarm_5 = (apiClass != null
          ? apiClass 
          : (apiClass = loadClass("com.fenterix.ems.fm.inf.FaultNorthBoundAPI")))
          .getMethod(
          "unAckAlarm", 
          new java.lang.Class[] {
          (alarmClass != null
          ? alarmClass
          : (alarmClass = loadClass("com.fenterix.ems.fm.alarmdb.Alarm"))),
          (stringClass != null
          ? stringClass
          : (stringClass = loadClass("java.lang.String")))
      });
    } catch (java.lang.NoSuchMethodException e) {
      // The NoSuchMethodError escapes class initialization, after which the stub class cannot be
      // used at all, instead of single calls failing.
      throw new java.lang.NoSuchMethodError(
          "stub class initialization failed");
    }
  }

  /**
   * RemoteObject keeps this reference in the inherited ref field that every call below uses.
   */
  public FaultNorthBoundAPIImpl_Stub(java.rmi.server.RemoteRef ref) {
    super(ref);
  }

  public boolean ackAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    // Catch order matters: runtime, remote and declared alarm exceptions must be caught before the
    // generic Exception clause, or they would be wrapped.
    try {
      // The long argument is the per-method hash that RemoteRef.invoke takes along with the
      // Method; each method here passes its own.
      Object $result = ref.invoke(this, $method_ackAlarm_0, new java.lang.Object[] {
          abAlert, user
      }, -8257810562658744330L);
      // The boolean comes back boxed; casting to Boolean and unboxing gives the result, e.g.
      // Boolean.TRUE becomes true.
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      // Other checked exceptions are wrapped because this method may only throw the declared
      // types.
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the static
   * initializer can call this without handling a checked exception.
   */
  static java.lang.Class loadClass(java.lang.String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  public boolean clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    try {
      // Same pattern as ackAlarm, using the two-argument clearAlarm Method.
      Object $result = ref.invoke(this, $method_clearAlarm_1, new java.lang.Object[] {
          abAlert, user
      }, 2953261287962031476L);
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }

  public boolean clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user, boolean clearInNe)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    try {
      // clearInNe is boxed to the shared Boolean constants because invoke takes an Object array.
      Object $result = ref.invoke(this, $method_clearAlarm_2, new java.lang.Object[] {
          abAlert, user, clearInNe ? Boolean.TRUE : Boolean.FALSE
      }, 4436013061406948006L);
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }

  public boolean deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    try {
      // Two-argument deleteAlarm; exceptions follow the same rules as in ackAlarm.
      Object $result = ref.invoke(this, $method_deleteAlarm_3, new java.lang.Object[] {
          abAlert, user
      }, 4211094156440101154L);
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }

  public boolean deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user, boolean clearInNe)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    try {
      // Three-argument deleteAlarm, boxing clearInNe as clearAlarm does.
      Object $result = ref.invoke(this, $method_deleteAlarm_4, new java.lang.Object[] {
          abAlert, user, clearInNe ? Boolean.TRUE : Boolean.FALSE
      }, 3313557735037798257L);
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }

  public boolean unAckAlarm(com.fenterix.ems.fm.alarmdb.Alarm abAlert, java.lang.String
      user)
      throws com.fenterix.ems.fm.exp.AlarmOperationException,
      java.rmi.RemoteException {
    try {
      // If the server returned null, the unboxing below throws NullPointerException; any
      // non-Boolean result throws ClassCastException.
      Object $result = ref.invoke(this, $method_unAckAlarm_5, new java.lang.Object[] {
          abAlert, user
      }, -2643981288135656630L);
      return ((Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException(
          "undeclared checked exception", e);
    }
  }
}
