/*
 * Client-side proxy for FaultMISCAPI: each method forwards its call through the RemoteRef given at
 * construction to the remote object and returns the unmarshalled result. The static initializer
 * looks up the four interface Method objects once. Each call passes its Method, its boxed
 * arguments and a fixed method hash to RemoteRef.invoke. Declared exceptions pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultMISCAPI;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class FaultMISCAPIImpl_Stub
   extends RemoteStub
   implements FaultMISCAPI, Remote
{
   /**
    * Kept fixed so that serialized instances of the stub stay compatible.
    */
   private static final long serialVersionUID = 2;

   /**
    * Resolved once in the static initializer and passed to RemoteRef.invoke to name the remote
    * method being called.
    */
   private static Method $method_getFilterSeverity_0;
   private static Method $method_getFilterType_1;
   private static Method $method_setFilterSeverity_2;
   private static Method $method_setFilterType_3;

   /**
    * Class objects cached by the static initializer and filled on first use through loadClass.
    */
   static Class faultMISCAPIClass;
   static Class stringClass;

   static {
      // Each method is found by name and parameter types, String or String plus int; if the
      // interface lacks one, NoSuchMethodError is thrown and the stub class cannot be initialised.
      try {
         $method_getFilterSeverity_0 = (faultMISCAPIClass != null ? faultMISCAPIClass : (faultMISCAPIClass = loadClass ("com.fenterix.ems.fm.inf.FaultMISCAPI"))).getMethod ("getFilterSeverity", new Class[] {stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))});
         $method_getFilterType_1 = (faultMISCAPIClass != null ? faultMISCAPIClass : (faultMISCAPIClass = loadClass ("com.fenterix.ems.fm.inf.FaultMISCAPI"))).getMethod ("getFilterType", new Class[] {stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))});
         $method_setFilterSeverity_2 = (faultMISCAPIClass != null ? faultMISCAPIClass : (faultMISCAPIClass = loadClass ("com.fenterix.ems.fm.inf.FaultMISCAPI"))).getMethod ("setFilterSeverity", new Class[] {stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), Integer.TYPE});
         $method_setFilterType_3 = (faultMISCAPIClass != null ? faultMISCAPIClass : (faultMISCAPIClass = loadClass ("com.fenterix.ems.fm.inf.FaultMISCAPI"))).getMethod ("setFilterType", new Class[] {stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")), Integer.TYPE});
      } catch (NoSuchMethodException e) {
         throw new NoSuchMethodError (
         "stub class initialization failed");
      }
   }

   // constructors
   public FaultMISCAPIImpl_Stub(RemoteRef ref) {
      // ref is the remote reference that every call below goes through.
      super(ref);
   }

   // methods from remote interfaces

   // implementation of getFilterSeverity(String)
   public int getFilterSeverity(String agentIP) throws AlarmOperationException, RemoteException
   {
      // RuntimeException, RemoteException and AlarmOperationException are rethrown as they are;
      // any other checked exception from invoke is wrapped in UnexpectedException.
      try {
         // The long constant is the RMI hash of this method's signature, which the server uses to
         // pick the method; it must stay paired with getFilterSeverity(String).
         Object $result = ref.invoke(this, $method_getFilterSeverity_0, new Object[] {agentIP}, -2989238973607806449L);
         // The int result arrives boxed as an Integer and is unboxed here.
         return ((Integer) $result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (AlarmOperationException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of getFilterType(String)
   public int getFilterType(String agentIP) throws AlarmOperationException, RemoteException
   {
      try {
         Object $result = ref.invoke(this, $method_getFilterType_1, new Object[] {agentIP}, -2651394687721784378L);
         return ((Integer) $result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (AlarmOperationException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of setFilterSeverity(String, int)
   public String setFilterSeverity(String agentIP, int severity) throws AlarmOperationException, RemoteException
   {
      try {
         // The int argument is boxed as an Integer so that it can be marshalled with the other
         // arguments.
         Object $result = ref.invoke(this, $method_setFilterSeverity_2, new Object[] {agentIP, new Integer(severity)}, 6570536519784453816L);
         // May be null, which FaultMISCAPIImpl returns when the set fails.
         return (String) $result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (AlarmOperationException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // implementation of setFilterType(String, int)
   public String setFilterType(String agentIP, int type) throws AlarmOperationException, RemoteException
   {
      try {
         Object $result = ref.invoke(this, $method_setFilterType_3, new Object[] {agentIP, new Integer(type)}, 7086355438909714429L);
         return (String) $result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (AlarmOperationException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   // loads a class by name for the static initializer
   static Class loadClass(String className)
   {
      // Turns ClassNotFoundException into NoClassDefFoundError because a static initializer cannot
      // throw a checked exception.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
