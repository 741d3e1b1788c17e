/*
 * A client-side proxy for the InventoryAPI interface that forwards each call over Java RMI through
 * the RemoteRef held by the RemoteStub superclass, instead of running it locally. The static
 * initializer runs first: it resolves one reflective Method per interface operation, using class$
 * and the cached Class fields to name the parameter types. Each public method then boxes its
 * arguments into an Object array and passes that array, its Method and a per-operation long to
 * ref.invoke. It then casts or unboxes the reply. Unchecked exceptions and RemoteException reach
 * the caller unchanged, and any other checked exception arrives wrapped in UnexpectedException.
 */
package com.fenterix.common.inventory.server;

import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

/**
 * Declared final. Each instance wraps one RemoteRef and has no other per-instance state, so its
 * behaviour comes from that reference plus the static Method table shared by all instances.
 */
public final class InventoryAPIImpl_Stub extends RemoteStub implements com.fenterix.common.inventory.api.InventoryAPI 
{
   /**
    * These 24 Method fields are set once by the static initializer and shared by every stub
    * instance. The numeric suffix keeps overloaded names such as getByDN and getObjectsByType
    * distinct, and each field must stay paired with the long its method passes to invoke.
    */
   private static java.lang.reflect.Method $method_addInventoryEvent_0;
   private static java.lang.reflect.Method $method_addObject_1;
   private static java.lang.reflect.Method $method_addObjectsBatch_2;
   private static java.lang.reflect.Method $method_deleteObject_3;
   private static java.lang.reflect.Method $method_deleteObjectByNodeName_4;
   private static java.lang.reflect.Method $method_deleteObjectsByParentDN_5;
   /**
    * _6 and _7 are both getByDN, resolved against different parameter lists (AbstractMO for _6,
    * String for _7). Swapping them would marshal arguments against the wrong signature.
    */
   private static java.lang.reflect.Method $method_getByDN_6;
   private static java.lang.reflect.Method $method_getByDN_7;
   private static java.lang.reflect.Method $method_getChildrenDNByParentKey_8;
   private static java.lang.reflect.Method $method_getInvObjectsByProperties_9;
   private static java.lang.reflect.Method $method_getInventoryManagerAPI_10;
   private static java.lang.reflect.Method $method_getInventoryObjects_11;
   private static java.lang.reflect.Method $method_getObjectByDN_12;
   private static java.lang.reflect.Method $method_getObjectsByMEID_13;
   private static java.lang.reflect.Method $method_getObjectsByParentDN_14;
   private static java.lang.reflect.Method $method_getObjectsByParentKey_15;
   /**
    * Same split as getByDN: _16 is the one-String overload, and _17 adds two int parameters.
    */
   private static java.lang.reflect.Method $method_getObjectsByType_16;
   private static java.lang.reflect.Method $method_getObjectsByType_17;
   private static java.lang.reflect.Method $method_getObjectsCountByParentDN_18;
   private static java.lang.reflect.Method $method_getObjectsSizeByType_19;
   private static java.lang.reflect.Method $method_registerObserver_20;
   private static java.lang.reflect.Method $method_unregisterObserver_21;
   private static java.lang.reflect.Method $method_updateObject_22;
   private static java.lang.reflect.Method $method_updateObjectsBatch_23;
   /**
    * This fixed value is the serialized-form version of the stub class. Serialized stubs read back
    * in another JVM need the same value there.
    */
   private static final long serialVersionUID = 2;

   // Class objects cached on first use through class$
   static Class class$com$fenterix$common$inventory$api$InventoryAPI;
   /**
    * A null field means that class has not been looked up yet. The fields are non-final so the
    * static initializer can store each result the first time it is needed.
    */
   static Class class$com$fenterix$common$inventory$model$InventoryEvent;
   static Class class$com$fenterix$common$inventory$model$AbstractMO;
   /**
    * List is the parameter type for both batch operations, and String is the most widely used
    * parameter type in the table below.
    */
   static Class class$java$util$List;
   static Class class$java$lang$String;
   static Class class$java$util$Properties;
   static Class class$com$fenterix$common$inventory$api$InventoryObserver;
   
   static 
   {
      // Runs once when the class is initialized, before any instance method can run. As a result,
      // every $method field is non-null by the time a call reaches ref.invoke.
      try
      {
         // The first statement fills the InventoryAPI Class field through class$. Every later
         // statement finds it non-null and reuses it through the same conditional expression.
         $method_addInventoryEvent_0 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("addInventoryEvent", new Class[] { class$com$fenterix$common$inventory$model$InventoryEvent != null ? class$com$fenterix$common$inventory$model$InventoryEvent : (class$com$fenterix$common$inventory$model$InventoryEvent = class$("com.fenterix.common.inventory.model.InventoryEvent")) });
         $method_addObject_1 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("addObject", new Class[] { class$com$fenterix$common$inventory$model$AbstractMO != null ? class$com$fenterix$common$inventory$model$AbstractMO : (class$com$fenterix$common$inventory$model$AbstractMO = class$("com.fenterix.common.inventory.model.AbstractMO")) });
         $method_addObjectsBatch_2 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("addObjectsBatch", new Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
         $method_deleteObject_3 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("deleteObject", new Class[] { class$com$fenterix$common$inventory$model$AbstractMO != null ? class$com$fenterix$common$inventory$model$AbstractMO : (class$com$fenterix$common$inventory$model$AbstractMO = class$("com.fenterix.common.inventory.model.AbstractMO")) });
         $method_deleteObjectByNodeName_4 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("deleteObjectByNodeName", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         // int parameters are named with Integer.TYPE rather than Integer.class because getMethod
         // matches declared parameter types exactly. Asking for the wrapper class here would throw
         // NoSuchMethodException.
         $method_deleteObjectsByParentDN_5 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("deleteObjectsByParentDN", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE });
         $method_getByDN_6 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getByDN", new Class[] { class$com$fenterix$common$inventory$model$AbstractMO != null ? class$com$fenterix$common$inventory$model$AbstractMO : (class$com$fenterix$common$inventory$model$AbstractMO = class$("com.fenterix.common.inventory.model.AbstractMO")) });
         // getMethod picks the overload from the Class array, so this line differs from the
         // previous one only in asking for String instead of AbstractMO.
         $method_getByDN_7 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getByDN", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         $method_getChildrenDNByParentKey_8 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getChildrenDNByParentKey", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         // Two parameters: the Class array lists String then Properties, the same order in which
         // getInvObjectsByProperties later packs type and props.
         $method_getInvObjectsByProperties_9 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getInvObjectsByProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")) });
         // An empty Class array selects the no-argument getInventoryManagerAPI.
         $method_getInventoryManagerAPI_10 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getInventoryManagerAPI", new Class[] {});
         // The order int, String, int must follow the interface declaration. Reordering it would
         // either fail the lookup or find a different overload.
         $method_getInventoryObjects_11 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getInventoryObjects", new Class[] { Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE });
         $method_getObjectByDN_12 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectByDN", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         $method_getObjectsByMEID_13 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsByMEID", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         $method_getObjectsByParentDN_14 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsByParentDN", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE });
         $method_getObjectsByParentKey_15 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsByParentKey", new Class[] { class$com$fenterix$common$inventory$model$AbstractMO != null ? class$com$fenterix$common$inventory$model$AbstractMO : (class$com$fenterix$common$inventory$model$AbstractMO = class$("com.fenterix.common.inventory.model.AbstractMO")) });
         $method_getObjectsByType_16 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsByType", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         // The three-parameter overload (String, int, int) is the one the ranged getObjectsByType
         // below calls.
         $method_getObjectsByType_17 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsByType", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, Integer.TYPE });
         $method_getObjectsCountByParentDN_18 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsCountByParentDN", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE });
         $method_getObjectsSizeByType_19 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("getObjectsSizeByType", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")) });
         // registerObserver and unregisterObserver are both looked up with InventoryObserver as
         // their single parameter.
         $method_registerObserver_20 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("registerObserver", new Class[] { class$com$fenterix$common$inventory$api$InventoryObserver != null ? class$com$fenterix$common$inventory$api$InventoryObserver : (class$com$fenterix$common$inventory$api$InventoryObserver = class$("com.fenterix.common.inventory.api.InventoryObserver")) });
         $method_unregisterObserver_21 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("unregisterObserver", new Class[] { class$com$fenterix$common$inventory$api$InventoryObserver != null ? class$com$fenterix$common$inventory$api$InventoryObserver : (class$com$fenterix$common$inventory$api$InventoryObserver = class$("com.fenterix.common.inventory.api.InventoryObserver")) });
         $method_updateObject_22 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("updateObject", new Class[] { class$com$fenterix$common$inventory$model$AbstractMO != null ? class$com$fenterix$common$inventory$model$AbstractMO : (class$com$fenterix$common$inventory$model$AbstractMO = class$("com.fenterix.common.inventory.model.AbstractMO")) });
         $method_updateObjectsBatch_23 = (class$com$fenterix$common$inventory$api$InventoryAPI != null ? class$com$fenterix$common$inventory$api$InventoryAPI : (class$com$fenterix$common$inventory$api$InventoryAPI = class$("com.fenterix.common.inventory.api.InventoryAPI"))).getMethod("updateObjectsBatch", new Class[] { class$java$util$List != null ? class$java$util$List : (class$java$util$List = class$("java.util.List")) });
      }
      catch (NoSuchMethodException ex)
      {
         // A missing interface method becomes NoSuchMethodError, an Error, so class initialization
         // fails and no stub can run with null Method fields. Under standard JVM rules, later uses
         // of the class then fail with NoClassDefFoundError.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }
   
   public InventoryAPIImpl_Stub(java.rmi.server.RemoteRef r)
   {
      // The superclass keeps the RemoteRef as the protected field ref, which every remote method
      // below uses. The stub adds no state of its own.
      super(r);
   }
   
   /**
    * A void operation, so the reply from invoke is never read. Success means invoke returned
    * without throwing.
    */
   public void addInventoryEvent(com.fenterix.common.inventory.model.InventoryEvent invEvent) throws java.rmi.RemoteException 
   {
      try 
      {
         // Arguments travel as an Object array in declaration order. The long identifies this
         // operation to the remote side and has to stay paired with $method_addInventoryEvent_0.
         ref.invoke(this, $method_addInventoryEvent_0, new java.lang.Object[] { invEvent }, 7462126127382166462L);
      }
      catch (RuntimeException e)
      {
         // Unchecked exceptions, whether raised locally inside invoke or reported back from the
         // remote side, are rethrown untouched.
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         // RemoteException is the one checked exception this method declares, so it can pass
         // through as is.
         throw e;
      }
      catch (Exception e)
      {
         // Any other checked exception cannot be thrown from a method that declares only
         // RemoteException. It is therefore wrapped in UnexpectedException, a RemoteException
         // subclass, with the original kept as its cause. This catch must stay last, since placing
         // it earlier would make the RemoteException catch unreachable and the class would not
         // compile.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.lang.String addObject(com.fenterix.common.inventory.model.AbstractMO obj) throws java.rmi.RemoteException 
   {
      try
      {
         // The reply comes back as a plain Object, and the declared return type is restored by the
         // cast below.
         java.lang.Object result = ref.invoke(this, $method_addObject_1, new java.lang.Object[] { obj }, -5347608768200206834L);
         
         // A null reply casts to null. A reply of another type throws ClassCastException inside
         // the try, so it leaves through the RuntimeException catch unchanged.
         return ((java.lang.String)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Returns a primitive boolean, so the reply has to be unboxed instead of just cast.
    */
   public boolean addObjectsBatch(java.util.List objs) throws java.rmi.RemoteException 
   {
      try
      {
         // The whole List is sent as one argument, making a single remote round trip for the
         // batch.
         java.lang.Object result = ref.invoke(this, $method_addObjectsBatch_2, new java.lang.Object[] { objs }, -1346341569867172127L);
         
         // If the reply is null, the unboxing throws NullPointerException. Like a
         // ClassCastException, it escapes through the RuntimeException catch unchanged.
         return ((java.lang.Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Loads a class by its fully qualified name for the static initializer's lookups. Class.forName
    * uses the loader that defined this stub class and initializes the named class.
    */
   static java.lang.Class class$(String name) 
   {
      try 
      {
         return (Class.forName(name));
      } 
      catch (ClassNotFoundException e) 
      {
         // ClassNotFoundException is turned into NoClassDefFoundError with the same message. Being
         // an Error, it is not caught by the initializer's NoSuchMethodException handler, so class
         // initialization fails.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   public java.lang.String deleteObject(com.fenterix.common.inventory.model.AbstractMO obj) throws java.rmi.RemoteException 
   {
      try
      {
         // ref.invoke marshals the AbstractMO argument. The meaning of the String returned is
         // decided by the remote implementation, and this stub passes it back unchanged.
         java.lang.Object result = ref.invoke(this, $method_deleteObject_3, new java.lang.Object[] { obj }, -737603124705388538L);
         
         return ((java.lang.String)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Deletes by a plain String key rather than an object, but follows the same invoke, cast and
    * exception path as deleteObject.
    */
   public java.lang.String deleteObjectByNodeName(java.lang.String nodeName) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_deleteObjectByNodeName_4, new java.lang.Object[] { nodeName }, 2000117228144858611L);
         
            return ((java.lang.String)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.lang.String deleteObjectsByParentDN(java.lang.String parentDN, int startIndex) throws java.rmi.RemoteException 
   {
      try
      {
         // The argument array holds objects, so startIndex is boxed with new Integer. The Method's
         // declared parameter type, Integer.TYPE, is what tells the call that an int is meant.
         java.lang.Object result = ref.invoke(this, $method_deleteObjectsByParentDN_5, new java.lang.Object[] { parentDN, new Integer(startIndex)  }, -8481659475127644763L);
         
         return ((java.lang.String)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Overload that takes an AbstractMO and dispatches through $method_getByDN_6.
    */
   public com.fenterix.common.inventory.model.AbstractMO getByDN(com.fenterix.common.inventory.model.AbstractMO obj) throws java.rmi.RemoteException 
   {
      try
      {
         // Must use _6 and its long. Using _7 here would describe a String parameter while an
         // AbstractMO is sent.
         java.lang.Object result = ref.invoke(this, $method_getByDN_6, new java.lang.Object[] { obj }, -7041658196094250466L);
         
         return ((com.fenterix.common.inventory.model.AbstractMO)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Overload that takes a String and dispatches through $method_getByDN_7.
    */
   public com.fenterix.common.inventory.model.AbstractMO getByDN(java.lang.String DN) throws java.rmi.RemoteException 
   {
      try
      {
         // A null DN is placed into the argument array like any other value, and what follows is
         // up to invoke and the remote side.
         java.lang.Object result = ref.invoke(this, $method_getByDN_7, new java.lang.Object[] { DN }, 4235998759011229395L);
         
         return ((com.fenterix.common.inventory.model.AbstractMO)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Returns a Vector, not a List. The cast below fails with ClassCastException if the reply is
    * some other collection type.
    */
   public java.util.Vector getChildrenDNByParentKey(java.lang.String parentKey) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getChildrenDNByParentKey_8, new java.lang.Object[] {parentKey }, 2494523622281634589L);
         
         return ((java.util.Vector)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getInvObjectsByProperties(java.lang.String type, java.util.Properties props) throws java.rmi.RemoteException 
   {
      try
      {
         // type and props are packed in the same order as the Class array used to resolve
         // $method_getInvObjectsByProperties_9.
         java.lang.Object result = ref.invoke(this, $method_getInvObjectsByProperties_9, new java.lang.Object[] { type, props }, 8081471839038215558L);
         
         return ((java.util.List)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Takes no arguments and returns an InventoryManager produced by the remote call.
    */
   public com.fenterix.common.inventory.api.InventoryManager getInventoryManagerAPI() throws java.rmi.RemoteException 
   {
      try
      {
         // null is passed in place of an argument array because the method has no parameters,
         // matching the empty Class array it was resolved with.
         java.lang.Object result = ref.invoke(this, $method_getInventoryManagerAPI_10, null, -6982048910602027695L);
         
         return ((com.fenterix.common.inventory.api.InventoryManager)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public java.util.List getInventoryObjects(int startAt, java.lang.String typeStr, int size) throws java.rmi.RemoteException 
   {
      try
      {
         // Two ints are boxed here and sent around typeStr. For example, startAt 0, typeStr and
         // size 50 become {Integer(0), typeStr, Integer(50)}, in the order int, String, int.
         java.lang.Object result = ref.invoke(this, $method_getInventoryObjects_11, new java.lang.Object[] { new Integer(startAt), typeStr, new Integer(size) }, 9084345495116804797L);
         return ((java.util.List)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Looks up by a String dn through its own Method and long, separate from both getByDN overloads
    * even though the parameter type matches _7.
    */
   public com.fenterix.common.inventory.model.AbstractMO getObjectByDN(java.lang.String dn) throws java.rmi.RemoteException 
   {
      try
      {
         // The single String argument is wrapped in a one-element array.
         java.lang.Object result = ref.invoke(this, $method_getObjectByDN_12, new java.lang.Object[] { dn }, -7895572846663662138L);
         
         return ((com.fenterix.common.inventory.model.AbstractMO)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Like getChildrenDNByParentKey, the reply is cast to Vector, so a null reply comes back to the
    * caller as null.
    */
   public java.util.Vector getObjectsByMEID(java.lang.String meId) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getObjectsByMEID_13, new java.lang.Object[] { meId }, 4258695130583094897L);
         
         return ((java.util.Vector)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Like deleteObjectsByParentDN, this takes a parent DN and an int start index, but it reads a
    * Vector reply instead of a String.
    */
   public java.util.Vector getObjectsByParentDN(java.lang.String parentDN, int startIndex) throws java.rmi.RemoteException 
   {
      try
      {
         // parentDN goes first and the boxed startIndex second, matching the String, int order
         // used to resolve $method_getObjectsByParentDN_14.
         java.lang.Object result = ref.invoke(this, $method_getObjectsByParentDN_14, new java.lang.Object[] {parentDN, new Integer(startIndex)  }, 8231768162012796097L);
         
         return ((java.util.Vector)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * The parent is passed as a whole AbstractMO rather than a String key. The Vector it returns is
    * cast, not copied.
    */
   public java.util.Vector getObjectsByParentKey(com.fenterix.common.inventory.model.AbstractMO obj) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getObjectsByParentKey_15, new java.lang.Object[] { obj }, -6927326133169406642L);
         
         return ((java.util.Vector)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * The one-argument getObjectsByType, bound to $method_getObjectsByType_16.
    */
   public java.util.List getObjectsByType(java.lang.String type) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getObjectsByType_16, new java.lang.Object[] { type }, -3103097873160012921L);
         
         return ((java.util.List)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * The ranged overload, bound to $method_getObjectsByType_17. start and end are forwarded as
    * given, and the stub does not check them.
    */
   public java.util.List getObjectsByType(java.lang.String type, int start, int end) throws java.rmi.RemoteException 
   {
      try
      {
         // Both bounds are boxed in order after type, giving {type, Integer(start), Integer(end)}.
         java.lang.Object result = ref.invoke(this, $method_getObjectsByType_17, new java.lang.Object[] { type, new Integer(start), new Integer(end)  }, -8829684687392228294L);
         
         return ((java.util.List)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Returns a primitive int, so the Integer reply is unboxed below.
    */
   public int getObjectsCountByParentDN(java.lang.String parentDN, int startIndex) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getObjectsCountByParentDN_18, new java.lang.Object[] { parentDN, new Integer(startIndex) }, -5971369329073958733L);
         
         // A null reply throws NullPointerException on intValue, and a non-Integer reply throws
         // ClassCastException. Both leave through the RuntimeException catch.
         return ((java.lang.Integer)result).intValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Same Integer unboxing path as getObjectsCountByParentDN, with a single String argument.
    */
   public int getObjectsSizeByType(java.lang.String type) throws java.rmi.RemoteException 
   {
      try
      {
         java.lang.Object result = ref.invoke(this, $method_getObjectsSizeByType_19, new java.lang.Object[] {type }, -8330421918122499553L);
         
         return ((java.lang.Integer)result).intValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * The observer is handed to ref.invoke like any other argument. No reply is read.
    */
   public void registerObserver(com.fenterix.common.inventory.api.InventoryObserver obs) throws java.rmi.RemoteException 
   {
      try 
      {
         // Completes without a value, so any failure shows up only as an exception from invoke.
         ref.invoke(this, $method_registerObserver_20, new java.lang.Object[] { obs }, 5718163836544946829L);

      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Counterpart to registerObserver. It is resolved with the same InventoryObserver parameter
    * type but uses its own Method and long.
    */
   public void unregisterObserver(com.fenterix.common.inventory.api.InventoryObserver obs) throws java.rmi.RemoteException 
   {
      try
      {
         // Only the exception path reports failure, because the result is discarded.
         ref.invoke(this, $method_unregisterObserver_21, new java.lang.Object[] {obs}, 8973344033947655125L);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   /**
    * Returns a String produced remotely, handled with the same cast-or-null rule as addObject.
    */
   public java.lang.String updateObject(com.fenterix.common.inventory.model.AbstractMO obj) throws java.rmi.RemoteException 
   {
      try
      {
         // Sends the whole AbstractMO as the single argument.
         java.lang.Object result = ref.invoke(this, $method_updateObject_22, new java.lang.Object[] { obj }, 8375409412393585442L);
         
         return ((java.lang.String)result);
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public boolean updateObjectsBatch(java.util.List objs) throws java.rmi.RemoteException 
   {
      try
      {
         // Sends the List as one argument, like addObjectsBatch, but through its own Method and
         // long.
         java.lang.Object result = ref.invoke(this, $method_updateObjectsBatch_23, new java.lang.Object[] { objs }, 5542493074728086905L);
         // Unboxing the Boolean reply throws NullPointerException if the remote side returns null,
         // and that exception leaves through the RuntimeException catch.
         return ((java.lang.Boolean)result).booleanValue();
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (java.rmi.RemoteException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
}
