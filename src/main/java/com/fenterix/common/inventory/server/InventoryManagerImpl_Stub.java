/*
 * Forwards every InventoryManager call to a remote server over Java RMI. Each public method puts
 * its arguments in an Object array, or passes null when it has none, and hands them to
 * RemoteRef.invoke together with a cached Method and a fixed long hash. It then casts the returned
 * Object to the declared return type. The static initializer has to succeed before any of this
 * works: it looks up all thirteen Method objects on the InventoryManager interface, loading the
 * Class objects it needs into static fields on first use. Exceptions are normalized, so callers
 * see unchecked exceptions, errors or RemoteException, and never any other checked exception.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.api.InventoryManager;
import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.util.TextIDValuePair;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Client-side proxy: every call goes through the RemoteRef given to the constructor, and the
 * Method and hash sent with each call must match what the server expects for that exact signature.
 */
public final class InventoryManagerImpl_Stub extends RemoteStub implements InventoryManager {
   /**
    * Class objects for the interface and parameter types, null until the static initializer first
    * loads them, then reused by every later lookup.
    */
   static Class inventoryManagerClass;
   static Class stringClass;
   static Class filterCriteriaClass;
   static Class statCriteriaClass;
   /**
    * Resolved once in the static initializer and passed to RemoteRef.invoke so the server can tell
    * which interface method, including which overload, is being called.
    */
   private static Method getAllFieldScopeMethod;
   private static Method getAllGroupsMethod;
   private static Method getAllLocationsMethod;
   private static Method getAllNEsMethod;
   private static Method getAllNEsAndGroupsMethod;
   private static Method getAllNEsAndGroupsByStringMethod;
   private static Method getBoardVersionMethod;
   private static Method getFileterPortResultCountMethod;
   private static Method getFilterResultMethod;
   private static Method getInventoryConfigMethod;
   private static Method getNEVersionMethod;
   private static Method getStatisticsResultMethod;
   private static Method getSupportedCatalogsMethod;
   /**
    * Stub instances are serialized when sent to clients, so this value must match between the
    * classes on both sides.
    */
   private static final long serialVersionUID = 2L;

   /**
    * The reference is supplied by the RMI runtime and carries the connection details; every method
    * below delegates to it through the inherited ref field.
    */
   public InventoryManagerImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so the static initializer can call it
    * inline; only the message of the original exception is kept.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public Hashtable getAllFieldScope() throws RemoteException {
      try {
         // Methods without parameters pass a null argument array; the long is the method hash
         // RemoteRef uses to identify the operation, so it must be kept in step with the method's
         // name and parameter types.
         Object result = this.ref.invoke(this, getAllFieldScopeMethod, (Object[])null, 769952494245643501L);
         return (Hashtable)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public ISubMap getAllGroups() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllGroupsMethod, (Object[])null, -2923566882769990040L);
         return (ISubMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Hashtable getAllLocations() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllLocationsMethod, (Object[])null, -7750909827276187279L);
         return (Hashtable)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Hashtable getAllNEs() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllNEsMethod, (Object[])null, 8796960843596941544L);
         return (Hashtable)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public ISubMap getAllNEsAndGroups() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllNEsAndGroupsMethod, (Object[])null, 6444371765440412568L);
         return (ISubMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Overload of getAllNEsAndGroups with its own Method object and hash, so the server dispatches
    * to the String version rather than the no-argument one.
    */
   public ISubMap getAllNEsAndGroups(String param) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getAllNEsAndGroupsByStringMethod, new Object[]{param}, -6865888213877345766L);
         return (ISubMap)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public TextIDValuePair getBoardVersion(String param1, String param2) throws RemoteException {
      try {
         // Arguments travel in declaration order; swapping them in the array would deliver them
         // swapped on the server.
         Object result = this.ref.invoke(this, getBoardVersionMethod, new Object[]{param1, param2}, -4333545065755074657L);
         return (TextIDValuePair)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public int getFileterPortResultCount(FilterCriteria criteria) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getFileterPortResultCountMethod, new Object[]{criteria}, -2504478107311503334L);
         // The int result comes back boxed as an Integer and is unboxed by the cast on return.
         return (Integer)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Vector getFilterResult(FilterCriteria criteria) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getFilterResultMethod, new Object[]{criteria}, 4354748190837391244L);
         return (Vector)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public InventoryConfig getInventoryConfig() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getInventoryConfigMethod, (Object[])null, 4292351468392114209L);
         return (InventoryConfig)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public TextIDValuePair getNEVersion(String param1, String param2) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getNEVersionMethod, new Object[]{param1, param2}, 8150772016522610538L);
         return (TextIDValuePair)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Vector getStatisticsResult(StatCriteria criteria) throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getStatisticsResultMethod, new Object[]{criteria}, 5727809012614572739L);
         return (Vector)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public Vector getSupportedCatalogs() throws RemoteException {
      try {
         Object result = this.ref.invoke(this, getSupportedCatalogsMethod, (Object[])null, 2652893950336728589L);
         return (Vector)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   static {
      // Each ternary loads a Class only on first need and stores it in the static field, so later
      // lookups reuse it. If any method named here is missing from InventoryManager with these
      // exact parameter types, class initialization fails and every later use of this stub class
      // throws.
      try {
         getAllFieldScopeMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllFieldScope");
         getAllGroupsMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllGroups");
         getAllLocationsMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllLocations");
         getAllNEsMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllNEs");
         getAllNEsAndGroupsMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllNEsAndGroups");
         // Passing the String class selects the one-argument overload; without it getMethod would
         // return the no-argument version.
         getAllNEsAndGroupsByStringMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getAllNEsAndGroups", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
         // Both parameters reuse the same String class object, which is loaded at most once.
         getBoardVersionMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getBoardVersion", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
         getFileterPortResultCountMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getFileterPortResultCount", new Class[]{filterCriteriaClass != null ? filterCriteriaClass : (filterCriteriaClass = loadClass("com.fenterix.common.inventory.model.FilterCriteria"))});
         getFilterResultMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getFilterResult", new Class[]{filterCriteriaClass != null ? filterCriteriaClass : (filterCriteriaClass = loadClass("com.fenterix.common.inventory.model.FilterCriteria"))});
         getInventoryConfigMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getInventoryConfig");
         getNEVersionMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getNEVersion", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))});
         getStatisticsResultMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getStatisticsResult", new Class[]{statCriteriaClass != null ? statCriteriaClass : (statCriteriaClass = loadClass("com.fenterix.common.inventory.model.StatCriteria"))});
         getSupportedCatalogsMethod = (inventoryManagerClass != null ? inventoryManagerClass : (inventoryManagerClass = loadClass("com.fenterix.common.inventory.api.InventoryManager"))).getMethod("getSupportedCatalogs");
      } catch (NoSuchMethodException e) {
         // The message is fixed, so which lookup failed is not reported.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }
}
