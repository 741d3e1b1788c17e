/*
 * Client-side RMI proxy for the SnmpTarget remote interface. Each interface method packs its
 * arguments into an Object array, boxing primitives, and hands that array to the inherited
 * RemoteRef together with a reflective Method handle and a long operation hash. The RemoteRef
 * carries the call to the server object and returns its result. The static initializer resolves
 * all forty Method handles once, when the class loads, and caches the Class objects of the
 * parameter types in static fields along the way. Each remote method then casts or unboxes the
 * returned Object and sorts failures into three branches: runtime exceptions and RemoteExceptions
 * pass through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.snmp.rmi;

import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Instances stand in for a remote SnmpTarget and only marshal calls. Any change to a SnmpTarget
 * signature must therefore be mirrored here, both in the getMethod lookups and in the method
 * bodies; a lookup that no longer matches stops the class from loading at all.
 */
public final class SnmpTargetImpl_Stub extends RemoteStub implements SnmpTarget, Remote {
  /**
   * Serialization version of the stub, which is itself serialized when passed across RMI. A stream
   * written with a different value is rejected with InvalidClassException when read back.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Reflective handles for the SnmpTarget methods, one per remote operation, set once by the
   * static initializer and passed to ref.invoke on every call. The trailing number gives each
   * field a unique name, which the overloaded snmpGet and snmpGetList need.
   */
  private static Method $method_addObjectID_0;
  private static Method $method_addSnmpOID_1;
  private static Method $method_getCommunity_2;
  private static Method $method_getErrorCode_3;
  private static Method $method_getErrorString_4;
  private static Method $method_getMaxRepetitions_5;
  private static Method $method_getObjectID_6;
  private static Method $method_getObjectIDList_7;
  private static Method $method_getSnmpOID_8;
  private static Method $method_getSnmpOIDList_9;
  private static Method $method_getSnmpVersion_10;
  private static Method $method_getTargetHost_11;
  private static Method $method_setCommunity_12;
  private static Method $method_setDebug_13;
  private static Method $method_setMaxRepetitions_14;
  private static Method $method_setNonRepeaters_15;
  private static Method $method_setObjectID_16;
  private static Method $method_setObjectIDList_17;
  private static Method $method_setRetries_18;
  private static Method $method_setSnmpOIDList_19;
  private static Method $method_setSnmpVersion_20;
  private static Method $method_setTargetHost_21;
  private static Method $method_setTargetPort_22;
  private static Method $method_setTimeout_23;
  private static Method $method_setWriteCommunity_24;
  /**
   * The first of the two snmpGet handles takes no parameters; the one after it takes an SnmpOID.
   * Mixing them up would make the server run the other overload.
   */
  private static Method $method_snmpGet_25;
  private static Method $method_snmpGet_26;
  private static Method $method_snmpGetAllVariableBindings_27;
  private static Method $method_snmpGetBulkVariableBindings_28;
  /**
   * Like snmpGet, snmpGetList has two overloads: this handle has no parameters, and the next takes
   * an SnmpOID array.
   */
  private static Method $method_snmpGetList_29;
  private static Method $method_snmpGetList_30;
  private static Method $method_snmpGetNextVariable_31;
  private static Method $method_snmpGetNextVariableBinding_32;
  private static Method $method_snmpGetNextVariables_33;
  private static Method $method_snmpGetVariable_34;
  private static Method $method_snmpGetVariableBindings_35;
  private static Method $method_snmpGetVariables_36;
  private static Method $method_snmpSet_37;
  private static Method $method_snmpSetVariable_38;
  private static Method $method_snmpSetVariables_39;
  
  /**
   * Class variables to hold classes of method parameter types, if any.
   */
  
  static Class $class$com$fenterix$snmp$rmi$SnmpTarget;
  /**
   * Cached Class objects for the interface and for the parameter types that are not primitive.
   * Each starts null and is filled the first time a lookup below needs it, so later lookups reuse
   * it instead of calling Class.forName again.
   */
  static Class $class$java$lang$String;
  static Class $class$com$fenterix$snmp$snmp2$SnmpOID;
  /**
   * The array classes are loaded by their JVM binary names, such as [Ljava.lang.String;, because
   * Class.forName expects that form for arrays rather than the source form String[].
   */
  static Class $class$$Ljava$lang$String;
  static Class $class$$Lcom$fenterix$snmp$snmp2$SnmpOID;
  static Class $class$com$fenterix$snmp$snmp2$SnmpVar;
  static Class $class$$Lcom$fenterix$snmp$snmp2$SnmpVar;
  
  static {
    // All lookups share one try, so the first missing method skips every lookup after it.
    // NoSuchMethodException is the only checked exception getMethod declares. A class that cannot
    // be loaded escapes separately, as the NoClassDefFoundError thrown by $class.
    try {
      
    // Each lookup reads as: take the cached SnmpTarget Class, or load and cache it, then ask it
    // for the public method with exactly these parameter types. This first statement loads both
    // SnmpTarget and String, so every later use of either finds it already cached.
    $method_addObjectID_0 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("addObjectID", new Class[] {($class$java$lang$String != null )?$class$java$lang$String:($class$java$lang$String = $class("java.lang.String"))});
      
    // First use of the SnmpOID cache; the snmpGet lookup further down finds SnmpOID already loaded
    // because of this line.
    $method_addSnmpOID_1 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("addSnmpOID", new Class[] {($class$com$fenterix$snmp$snmp2$SnmpOID != null)?$class$com$fenterix$snmp$snmp2$SnmpOID:($class$com$fenterix$snmp$snmp2$SnmpOID = $class("com.fenterix.snmp.snmp2.SnmpOID"))});
      
    // Methods without parameters are looked up with an empty Class array. This handle and the nine
    // after it, through getTargetHost, take no arguments.
    $method_getCommunity_2 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getCommunity", new Class[] {});
      
    $method_getErrorCode_3 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getErrorCode", new Class[] {});
      
    $method_getErrorString_4 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getErrorString", new Class[] {});
      
    $method_getMaxRepetitions_5 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getMaxRepetitions", new Class[] {});
      
    $method_getObjectID_6 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getObjectID", new Class[] {});
      
    $method_getObjectIDList_7 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getObjectIDList", new Class[] {});
      
    $method_getSnmpOID_8 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getSnmpOID", new Class[] {});
      
    $method_getSnmpOIDList_9 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getSnmpOIDList", new Class[] {});
      
    $method_getSnmpVersion_10 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getSnmpVersion", new Class[] {});
      
    $method_getTargetHost_11 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("getTargetHost", new Class[] {});
      
    $method_setCommunity_12 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setCommunity", new Class[] {($class$java$lang$String != null )?$class$java$lang$String:($class$java$lang$String = $class("java.lang.String"))});
      
    // Primitive parameters use boolean.class and int.class directly, so these entries never touch
    // the Class caches.
    $method_setDebug_13 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setDebug", new Class[] {boolean.class});
      
    $method_setMaxRepetitions_14 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setMaxRepetitions", new Class[] {int.class});
      
    $method_setNonRepeaters_15 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setNonRepeaters", new Class[] {int.class});
      
    $method_setObjectID_16 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setObjectID", new Class[] {($class$java$lang$String != null )?$class$java$lang$String:($class$java$lang$String = $class("java.lang.String"))});
      
    // First use of the String[] cache. setObjectIDList is looked up with the array class rather
    // than String, matching its single array parameter.
    $method_setObjectIDList_17 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setObjectIDList", new Class[] {($class$$Ljava$lang$String != null )?$class$$Ljava$lang$String:($class$$Ljava$lang$String = $class("[Ljava.lang.String;"))});
      
    $method_setRetries_18 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setRetries", new Class[] {int.class});
      
    // Loads and caches SnmpOID[]; the second snmpGetList lookup reuses it without another
    // Class.forName call.
    $method_setSnmpOIDList_19 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setSnmpOIDList", new Class[] {($class$$Lcom$fenterix$snmp$snmp2$SnmpOID != null)?$class$$Lcom$fenterix$snmp$snmp2$SnmpOID:($class$$Lcom$fenterix$snmp$snmp2$SnmpOID = $class("[Lcom.fenterix.snmp.snmp2.SnmpOID;"))});
      
    $method_setSnmpVersion_20 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setSnmpVersion", new Class[] {int.class});
      
    $method_setTargetHost_21 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setTargetHost", new Class[] {($class$java$lang$String != null )?$class$java$lang$String:($class$java$lang$String = $class("java.lang.String"))});
      
    $method_setTargetPort_22 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setTargetPort", new Class[] {int.class});
      
    $method_setTimeout_23 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setTimeout", new Class[] {int.class});
      
    $method_setWriteCommunity_24 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("setWriteCommunity", new Class[] {($class$java$lang$String != null )?$class$java$lang$String:($class$java$lang$String = $class("java.lang.String"))});
      
    // The two snmpGet overloads differ here only in their parameter arrays: empty for this one and
    // SnmpOID for the next.
    $method_snmpGet_25 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGet", new Class[] {});
      
    $method_snmpGet_26 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGet", new Class[] {($class$com$fenterix$snmp$snmp2$SnmpOID != null)?$class$com$fenterix$snmp$snmp2$SnmpOID:($class$com$fenterix$snmp$snmp2$SnmpOID = $class("com.fenterix.snmp.snmp2.SnmpOID"))});
      
    $method_snmpGetAllVariableBindings_27 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetAllVariableBindings", new Class[] {});
      
    $method_snmpGetBulkVariableBindings_28 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetBulkVariableBindings", new Class[] {});
      
    $method_snmpGetList_29 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetList", new Class[] {});
      
    $method_snmpGetList_30 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetList", new Class[] {($class$$Lcom$fenterix$snmp$snmp2$SnmpOID != null)?$class$$Lcom$fenterix$snmp$snmp2$SnmpOID:($class$$Lcom$fenterix$snmp$snmp2$SnmpOID = $class("[Lcom.fenterix.snmp.snmp2.SnmpOID;"))});
      
    $method_snmpGetNextVariable_31 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetNextVariable", new Class[] {});
      
    $method_snmpGetNextVariableBinding_32 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetNextVariableBinding", new Class[] {});
      
    $method_snmpGetNextVariables_33 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetNextVariables", new Class[] {});
      
    $method_snmpGetVariable_34 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetVariable", new Class[] {});
      
    $method_snmpGetVariableBindings_35 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetVariableBindings", new Class[] {});
      
    $method_snmpGetVariables_36 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpGetVariables", new Class[] {});
      
    // snmpSet is the only lookup with two parameter types, a String then a primitive byte. Their
    // order must match the interface declaration exactly or getMethod finds nothing.
    $method_snmpSet_37 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).
      getMethod("snmpSet", 
                new Class[] {($class$java$lang$String != null )?
                             $class$java$lang$String:($class$java$lang$String
                               = $class("java.lang.String")),
                byte.class});
      
    // SnmpVar and SnmpVar[] are loaded only by these last two lookups; no earlier entry needs
    // them.
    $method_snmpSetVariable_38 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpSetVariable", new Class[] {($class$com$fenterix$snmp$snmp2$SnmpVar != null)?$class$com$fenterix$snmp$snmp2$SnmpVar:($class$com$fenterix$snmp$snmp2$SnmpVar = $class("com.fenterix.snmp.snmp2.SnmpVar"))});
      
    $method_snmpSetVariables_39 = (($class$com$fenterix$snmp$rmi$SnmpTarget != null)?$class$com$fenterix$snmp$rmi$SnmpTarget:($class$com$fenterix$snmp$rmi$SnmpTarget = $class("com.fenterix.snmp.rmi.SnmpTarget"))).getMethod("snmpSetVariables", new Class[] {($class$$Lcom$fenterix$snmp$snmp2$SnmpVar != null)?$class$$Lcom$fenterix$snmp$snmp2$SnmpVar:($class$$Lcom$fenterix$snmp$snmp2$SnmpVar = $class("[Lcom.fenterix.snmp.snmp2.SnmpVar;"))});
      
    } catch (NoSuchMethodException ex) {
      // Turning the checked NoSuchMethodException into an Error lets it leave the static
      // initializer. The JVM rethrows an Error from class initialization as it is and marks the
      // class erroneous, so later attempts to use the stub fail with NoClassDefFoundError.
      throw new NoSuchMethodError(
        "stub class initialization failed");
    }
  }
  
  /**
   * Class constructor.
   */
  public SnmpTargetImpl_Stub(RemoteRef ref) {
    // The superclass stores the reference as the protected ref field, which every remote method
    // below calls. It refers to the server object this stub forwards to.
    super(ref);
  }
  
  /**
   * ref.invoke sends the method handle, the argument array and the long hash, waits for the
   * server's reply and returns the result as an Object. The long identifies the operation to the
   * server, so it must stay paired with this handle. The int result arrives boxed as an Integer
   * and is unboxed here; a null reply would surface as a NullPointerException through the
   * RuntimeException branch.
   */
  public int addObjectID(String objectID) throws RemoteException{
    try {
      Object $result = ref.invoke(this, $method_addObjectID_0, new Object[] {objectID}, -1969695130167918372L);
      return ((java.lang.Integer) $result).intValue();
   
    } catch (RuntimeException e) {
      // Unchecked exceptions, including those raised by the server method and delivered back by
      // RMI, are rethrown unchanged. This clause comes first so they are not wrapped below.
      throw e;
   
    } catch (RemoteException e) {
      // RemoteException is a checked Exception, so it must be caught before the general branch
      // below. Otherwise it would be wrapped a second time.
      throw e;
    
    } catch (Exception e) {
      // Any other checked exception is not declared by this method, so it is wrapped in
      // UnexpectedException. That class is itself a RemoteException, which callers already have to
      // handle.
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  /**
   * Same pattern as addObjectID with an SnmpOID argument. RMI serializes each non-remote argument,
   * so the call can only succeed if SnmpOID can be serialized.
   */
  public int addSnmpOID(com.fenterix.snmp.snmp2.SnmpOID snmpOID) throws RemoteException{
    try {
      Object $result = ref.invoke(this, $method_addSnmpOID_1, new Object[] {snmpOID}, 5808252863064455003L);
      return ((java.lang.Integer) $result).intValue();
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  /** 
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  
  static Class $class(String class_name) {
    try {
      // Class.forName resolves the name through the caller's class loader and initializes the
      // class. A missing class becomes NoClassDefFoundError, an unchecked Error, so the lookups in
      // the static initializer need no extra catch clause for it.
      return Class.forName(class_name);
    } catch (ClassNotFoundException e) {
      // Only the message of the ClassNotFoundException is carried over; the exception itself is
      // not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * No-argument calls pass null in place of an argument array. The returned Object is cast
   * straight to String; a reply of another type would raise ClassCastException, which leaves
   * through the RuntimeException branch.
   */
  public String getCommunity() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getCommunity_2, null, -1312636962352745388L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Like addObjectID, the int reply arrives as an Integer and is unboxed before returning.
   */
  public int getErrorCode() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getErrorCode_3, null, 278116748247717677L);
      return ((java.lang.Integer)$result).intValue();
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * A null String from the server passes through the cast unchanged and reaches the caller as
   * null.
   */
  public String getErrorString() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getErrorString_4, null, 2395507786653291906L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Reads the remote value without sending arguments. The result is unboxed from Integer just as
   * in getErrorCode.
   */
  public int getMaxRepetitions() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getMaxRepetitions_5, null, -7919158848823049420L);
      return ((java.lang.Integer) $result).intValue();
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Same shape as getCommunity: a null argument array and a String cast, each with its own handle
   * and hash.
   */
  public String getObjectID() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getObjectID_6, null, 5851564211268320932L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The array result is deserialized into a new String[] on this side. Writing into the returned
   * array does not change the server's data.
   */
  public String[] getObjectIDList() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getObjectIDList_7, null, 4843636884418804361L);
      return (String[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The SnmpOID comes back as a serialized copy and is cast from Object. A null reply stays null.
   */
  public SnmpOID getSnmpOID() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getSnmpOID_8, null, 7524418564836597980L);
      return (SnmpOID) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Returns a deserialized SnmpOID array. Its length is whatever the server sent, including zero.
   */
  public SnmpOID[] getSnmpOIDList() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getSnmpOIDList_9, null, -3215237052345754097L);
      return (SnmpOID[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The returned Integer is unboxed to int, as in the other int getters.
   */
  public int getSnmpVersion() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getSnmpVersion_10, null, -4571535390983901065L);
      return ((java.lang.Integer) $result).intValue();
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * A String reply is cast without conversion, exactly as getObjectID does.
   */
  public String getTargetHost() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getTargetHost_11, null, 1630042152773205418L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Void calls still go through invoke but ignore its return value. The String is sent as the
   * single element of the argument array, and a null community travels as a null element.
   */
  public void setCommunity(String community) throws RemoteException {
    try {
      ref.invoke(this, $method_setCommunity_12, new Object[] {community}, 6683880528969262837L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The boolean is boxed into one of the two shared Boolean constants, because invoke takes only
   * Objects. The server unboxes it to match the boolean.class parameter of the handle.
   */
  public void setDebug(boolean debug) throws RemoteException {
    try {
      ref.invoke(this, $method_setDebug_13, new Object[] {debug ? Boolean.TRUE : Boolean.FALSE}, -3195502464907809318L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * new Integer boxes the int for the argument array. The server unboxes it to match the int.class
   * parameter used in the lookup.
   */
  public void setMaxRepetitions(int maxRepletions) throws RemoteException {
    try {
      ref.invoke(this, $method_setMaxRepetitions_14, new Object[] {new java.lang.Integer(maxRepletions)}, -272167157904332534L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Boxes its int argument the same way as setMaxRepetitions, under its own handle and hash.
   */
  public void setNonRepeaters(int nonRepeaters) throws RemoteException {
    try {
      ref.invoke(this, $method_setNonRepeaters_15, new Object[] {new java.lang.Integer(nonRepeaters)}, 5422438165142347915L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Sends one String argument; apart from the handle and hash it is identical to setCommunity.
   */
  public void setObjectID(String objectID) throws RemoteException {
    try {
      ref.invoke(this, $method_setObjectID_16, new Object[] {objectID}, -4538051885414505616L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The whole String[] is the single element of the argument array, not spread out as separate
   * arguments. This matches the one array parameter given to getMethod.
   */
  public void setObjectIDList(String[] objectIDList) throws RemoteException {
    try {
      ref.invoke(this, $method_setObjectIDList_17, new Object[] {objectIDList}, -6682438079335647599L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Boxes the int into an Integer before sending, like the other int setters.
   */
  public void setRetries(int retries) throws RemoteException {
    try {
      ref.invoke(this, $method_setRetries_18, new Object[] {new java.lang.Integer(retries)}, 6729080880222961959L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The SnmpOID array travels as one serialized argument. A null array arrives at the server as
   * null.
   */
  public void setSnmpOIDList(SnmpOID[] snmpOIDList) throws RemoteException {
    try {
      ref.invoke(this, $method_setSnmpOIDList_19, new Object[] {snmpOIDList}, 7903627377353544184L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The version int is boxed, sent, and unboxed on the server side to match the int.class lookup.
   */
  public void setSnmpVersion(int version) throws RemoteException {
    try {
      ref.invoke(this, $method_setSnmpVersion_20, new Object[] {new java.lang.Integer(version)}, -9077237405854345987L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Sends the String as the sole argument under the setTargetHost handle.
   */
  public void setTargetHost(String target) throws RemoteException {
    try {
      ref.invoke(this, $method_setTargetHost_21, new Object[] {target}, 784800125311831371L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Boxes the port into an Integer. Any range check on the value is left to the server side.
   */
  public void setTargetPort(int port) throws RemoteException {
    try {
      ref.invoke(this, $method_setTargetPort_22, new Object[] {new java.lang.Integer(port)}, -9082473582852289254L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The int is boxed and sent unchanged; this stub does not convert its units.
   */
  public void setTimeout(int seconds) throws RemoteException {
    try {
      ref.invoke(this, $method_setTimeout_23, new Object[] {new java.lang.Integer(seconds)}, 492242819486562172L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Same wiring as setCommunity, but with its own handle and hash, so the server runs
   * setWriteCommunity.
   */
  public void setWriteCommunity(String community) throws RemoteException {
    try {
      ref.invoke(this, $method_setWriteCommunity_24, new Object[] {community}, 8331002140669814818L);
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The no-argument snmpGet returns a String, while the SnmpOID overload below returns SnmpVar.
   * Each uses its own handle and hash, so the server runs the matching overload.
   */
  public String snmpGet() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGet_25, null, -4843997490058572627L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Sends the SnmpOID and casts the reply to SnmpVar. The handle was looked up with the SnmpOID
   * parameter type, which is how the server picks this overload over the one above.
   */
  public SnmpVar snmpGet(SnmpOID oid) throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGet_26, new Object[] {oid}, 7889410314821740857L);
      return (SnmpVar) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The two-dimensional SnmpVarBind array arrives as one serialized object and is cast in a single
   * step. Its rows may differ in length, since Java nested arrays need not be rectangular.
   */
  public SnmpVarBind[][] snmpGetAllVariableBindings() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetAllVariableBindings_27, null, 3208436069802575049L);
      return (SnmpVarBind[][])$result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Returns a nested SnmpVarBind array like snmpGetAllVariableBindings, under a different handle
   * and hash.
   */
  public SnmpVarBind[][] snmpGetBulkVariableBindings() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetBulkVariableBindings_28, null, 5719091533668994539L);
      return (SnmpVarBind[][])$result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The no-argument snmpGetList returns String[], while the overload below takes an SnmpOID array
   * and returns SnmpVar[].
   */
  public String[] snmpGetList() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetList_29, null, 6140482805764986300L);
      return (String[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The SnmpOID array is passed as one element of the argument array; the reply is cast to
   * SnmpVar[].
   */
  public SnmpVar[] snmpGetList(SnmpOID[] oid) throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetList_30, new Object[] {oid}, 7253236032324197636L);
      return (SnmpVar[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Sends no arguments and casts the reply to a single SnmpVar; a null reply stays null.
   */
  public SnmpVar snmpGetNextVariable() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetNextVariable_31, null, 6802886768619954545L);
      return (SnmpVar) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The reply is cast to a single SnmpVarBind rather than an SnmpVar.
   */
  public SnmpVarBind snmpGetNextVariableBinding() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetNextVariableBinding_32, null, -4119909560955803657L);
      return (SnmpVarBind) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Returns the server's SnmpVar array as a deserialized copy.
   */
  public SnmpVar[] snmpGetNextVariables() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetNextVariables_33, null, -4472917745574045775L);
      return (SnmpVar[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Like snmpGetNextVariable, it sends no arguments and expects one SnmpVar back.
   */
  public SnmpVar snmpGetVariable() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetVariable_34, null, 6370195969870227780L);
      return (SnmpVar) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Casts the reply to a one-dimensional SnmpVarBind array, unlike the nested arrays returned by
   * the two methods above.
   */
  public SnmpVarBind[] snmpGetVariableBindings() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetVariableBindings_35, null, -2029745097097873552L);
      return (SnmpVarBind[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * No-argument call whose reply is cast to SnmpVar[].
   */
  public SnmpVar[] snmpGetVariables() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpGetVariables_36, null, 4740646706502545945L);
      return (SnmpVar[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Both arguments go into the array in declaration order: the String first, then the byte boxed
   * as a Byte. Swapping them would not match the String-then-byte parameter list of the handle.
   */
  public String snmpSet(String value, byte snmpType) throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpSet_37, new Object[] {value, new java.lang.Byte(snmpType)}, -2101415025550446250L);
      return (String) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * Sends one SnmpVar and receives an SnmpVar back. Both cross the connection as serialized
   * copies.
   */
  public SnmpVar snmpSetVariable(SnmpVar snmpVar) throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpSetVariable_38, new Object[] {snmpVar}, -4610233760123387878L);
      return (SnmpVar) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
  
  /**
   * The SnmpVar array is sent as a single argument and the reply is cast to SnmpVar[]. Exceptions
   * are sorted into the same three branches as every other remote method here.
   */
  public SnmpVar[] snmpSetVariables(SnmpVar[] snmpVars) throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_snmpSetVariables_39, new Object[] {snmpVars}, 6499077132610160895L);
      return (SnmpVar[]) $result;
   
    } catch (RuntimeException e) {
      throw e;
   
    } catch (RemoteException e) {
      throw e;
    
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    
    }
  }
  
}
