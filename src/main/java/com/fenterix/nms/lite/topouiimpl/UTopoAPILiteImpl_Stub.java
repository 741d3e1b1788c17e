/*
 * Client-side proxy that sends UTopoAPI calls over Java RMI to a remote object. A static
 * initializer looks up the reflective Method for each of the nine operations once, when the class
 * loads. Each public method packs its arguments into an Object array and passes them to the
 * RemoteRef given to the constructor, together with the matching Method and a fixed hash. The
 * result comes back as Object and is cast or unboxed to the declared return type. Runtime and
 * remote exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.nms.lite.topouiimpl;

final public class UTopoAPILiteImpl_Stub extends java.rmi.server.RemoteStub
   implements com.fenterix.common.topo.api.UTopoAPI,
              java.rmi.Remote
{
   /**
    * Instances of this stub are serialized when sent to clients, so this value has to stay the
    * same for serialized stubs to deserialize.
    */
   private static final long serialVersionUID = 2;
   
   /**
    * Each of these nine Method handles is set exactly once by the static initializer and then only
    * read by the matching public method below.
    */
   private static java.lang.reflect.Method $method_addObject_0;
   private static java.lang.reflect.Method $method_deleteObject_1;
   private static java.lang.reflect.Method $method_getObject_2;
   private static java.lang.reflect.Method $method_getObjectNames_3;
   private static java.lang.reflect.Method $method_getObjects_4;
   private static java.lang.reflect.Method $method_getServerTime_5;
   private static java.lang.reflect.Method $method_getUMEOrMEByObjectId_6;
   private static java.lang.reflect.Method $method_getUnmanagedObjects_7;
   private static java.lang.reflect.Method $method_modifyObject_8;
   
   // lazily resolved classes used by the method lookups below
   static java.lang.Class uTopoAPIClass;
   /**
    * These three share the null-check-then-assign caching used for the interface class, so each
    * class name is resolved at most once during initialization.
    */
   static java.lang.Class managedElementClass;
   static java.lang.Class stringClass;
   static java.lang.Class vectorClass;
   
   static {
      // Every lookup names its parameter types exactly, so a parameter type or method name that no
      // longer matches the interface makes getMethod fail here, before any call is attempted.
      try {
         $method_addObject_0 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("addObject", new java.lang.Class[] {(managedElementClass != null ? managedElementClass : (managedElementClass = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))});
         $method_deleteObject_1 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("deleteObject", new java.lang.Class[] {int.class, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
         $method_getObject_2 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getObject", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
         $method_getObjectNames_3 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getObjectNames", new java.lang.Class[] {});
         $method_getObjects_4 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getObjects", new java.lang.Class[] {(vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector")))});
         $method_getServerTime_5 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getServerTime", new java.lang.Class[] {});
         $method_getUMEOrMEByObjectId_6 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getUMEOrMEByObjectId", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
         $method_getUnmanagedObjects_7 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("getUnmanagedObjects", new java.lang.Class[] {(vectorClass != null ? vectorClass : (vectorClass = classForName("java.util.Vector")))});
         $method_modifyObject_8 = (uTopoAPIClass != null ? uTopoAPIClass : (uTopoAPIClass = classForName("com.fenterix.common.topo.api.UTopoAPI"))).getMethod("modifyObject", new java.lang.Class[] {(managedElementClass != null ? managedElementClass : (managedElementClass = classForName("com.fenterix.nms.lite.momodel.ManagedElement")))});
      }
      catch (java.lang.NoSuchMethodException e) {
         // Converting to an Error makes class initialization fail, so any later attempt to use
         // this stub class fails too, instead of giving a stub with null Method fields.
         throw new java.lang.NoSuchMethodError(
            "stub class initialization failed");
      }
   }
   
   /**
    * The superclass keeps this reference in the protected field ref, which every remote call below
    * goes through, so it must not be null.
    */
   public UTopoAPILiteImpl_Stub(java.rmi.server.RemoteRef ref) {
      super(ref);
   }
   
   public com.fenterix.nms.lite.momodel.ManagedElement addObject(com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_1) throws java.rmi.RemoteException
   {
      try {
         // The long argument is the hash the RMI runtime sends so the server can pick the target
         // method; it has to stay paired with this Method or the server cannot match the call.
         java.lang.Object $result = ref.invoke(this, $method_addObject_0, new java.lang.Object[] {$param_ManagedElement_1}, 8373299973734740913L);
         return ((com.fenterix.nms.lite.momodel.ManagedElement) $result);
      }
      catch (java.lang.RuntimeException e) {
         // RuntimeException is caught before Exception so that unchecked failures, including a
         // failed cast of the result, reach the caller unwrapped.
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         // The interface methods declare only RemoteException, so any other checked exception from
         // invoke is wrapped here to satisfy that signature.
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be thrown from
    * the static initializer, which cannot throw checked exceptions.
    */
   static java.lang.Class classForName(java.lang.String name) {
      try {
         return java.lang.Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }
   
   public java.lang.String deleteObject(int $param_int_1, java.lang.String $param_String_2) throws java.rmi.RemoteException
   {
      try {
         // The argument array holds Objects, so the int is boxed into an Integer before it is
         // sent; the String goes in as given, null included.
         java.lang.Object $result = ref.invoke(this, $method_deleteObject_1, new java.lang.Object[] {new java.lang.Integer($param_int_1), $param_String_2}, -2066058818019525986L);
         // The cast throws ClassCastException if the server returns something other than a String,
         // and that exception propagates through the first catch.
         return ((java.lang.String) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.ManagedElement getObject(java.lang.String $param_String_1) throws java.rmi.RemoteException
   {
      try {
         java.lang.Object $result = ref.invoke(this, $method_getObject_2, new java.lang.Object[] {$param_String_1}, 1337530119005972783L);
         return ((com.fenterix.nms.lite.momodel.ManagedElement) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public java.util.Vector getObjectNames() throws java.rmi.RemoteException
   {
      try {
         // No-argument operations pass null instead of an empty array as the parameter list.
         java.lang.Object $result = ref.invoke(this, $method_getObjectNames_3, null, -1622908552030545537L);
         return ((java.util.Vector) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public java.util.Vector getObjects(java.util.Vector $param_Vector_1) throws java.rmi.RemoteException
   {
      try {
         java.lang.Object $result = ref.invoke(this, $method_getObjects_4, new java.lang.Object[] {$param_Vector_1}, 1768877686148765271L);
         return ((java.util.Vector) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public long getServerTime() throws java.rmi.RemoteException
   {
      try {
         java.lang.Object $result = ref.invoke(this, $method_getServerTime_5, null, 7800110265884817733L);
         // The primitive long comes back boxed as a Long and is unboxed here.
         return ((java.lang.Long) $result).longValue();
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public com.fenterix.nms.lite.momodel.ManagedElement getUMEOrMEByObjectId(java.lang.String $param_String_1) throws java.rmi.RemoteException
   {
      try {
         // Works the same as getObject: one String argument and a ManagedElement result, with only
         // the Method handle and hash differing.
         java.lang.Object $result = ref.invoke(this, $method_getUMEOrMEByObjectId_6, new java.lang.Object[] {$param_String_1}, 7458364071626620596L);
         return ((com.fenterix.nms.lite.momodel.ManagedElement) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public java.util.Vector getUnmanagedObjects(java.util.Vector $param_Vector_1) throws java.rmi.RemoteException
   {
      try {
         // The Vector argument is sent as it is and the returned Vector is a separate copy built
         // on the client, so changes to either one are not seen on the other side.
         java.lang.Object $result = ref.invoke(this, $method_getUnmanagedObjects_7, new java.lang.Object[] {$param_Vector_1}, 5791042857411769010L);
         return ((java.util.Vector) $result);
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
   
   public boolean modifyObject(com.fenterix.nms.lite.momodel.ManagedElement $param_ManagedElement_1) throws java.rmi.RemoteException
   {
      try {
         java.lang.Object $result = ref.invoke(this, $method_modifyObject_8, new java.lang.Object[] {$param_ManagedElement_1}, 4111042100617978325L);
         // The boolean result comes back boxed as a Boolean and is unboxed to match the
         // interface's primitive return type.
         return ((java.lang.Boolean) $result).booleanValue();
      }
      catch (java.lang.RuntimeException e) {
         throw e;
      }
      catch (java.rmi.RemoteException e) {
         throw e;
      }
      catch (java.lang.Exception e) {
         // Same wrapping as in the other methods, keeping RemoteException the only checked
         // exception this method can throw.
         throw new java.rmi.UnexpectedException(
            "undeclared checked exception", e);
      }
   }
}
