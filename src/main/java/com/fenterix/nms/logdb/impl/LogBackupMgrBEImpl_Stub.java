/*
 * Client-side RMI proxy for LogBackupMgr. Each interface method forwards to the remote object
 * through the RemoteRef that RemoteStub holds, sending no arguments and a fixed long of its own.
 * The Method objects are resolved once in the static initializer and reused by every call.
 * RuntimeException, RemoteException and LogException reach the caller unchanged, and any other
 * checked exception is wrapped in UnexpectedException. The two getCanBackup methods unbox the
 * returned Boolean.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class LogBackupMgrBEImpl_Stub extends RemoteStub implements LogBackupMgr {
   // cached lookup of the LogBackupMgr interface class
   static Class logBackupMgrClass;

   public LogBackupMgrBEImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   public void backupCmdLog() throws LogException, RemoteException {
      // Catch order matters: RuntimeException and RemoteException must be caught before the final
      // Exception clause, or unchecked errors and connection failures would be wrapped in
      // UnexpectedException instead of reaching the caller as themselves.
      try {
         // A null argument array sends a call with no arguments. The long is the method-hash
         // argument of RemoteRef.invoke, and each of the seven methods passes its own value.
         this.ref.invoke(this, $method_backupCmdLog_0, (Object[])null, 5389177010351263246L);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         // Reached only for a checked exception other than RemoteException or LogException, which
         // the signature cannot declare, so it is wrapped with the cause kept.
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   public void backupDBAccessLog() throws LogException, RemoteException {
      try {
         this.ref.invoke(this, $method_backupDBAccessLog_1, (Object[])null, 7685676432708796748L);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   public void backupSysLog() throws LogException, RemoteException {
      try {
         this.ref.invoke(this, $method_backupSysLog_2, (Object[])null, 7827629375200106286L);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   public void backupTrapLog() throws LogException, RemoteException {
      try {
         this.ref.invoke(this, $method_backupTrapLog_3, (Object[])null, -3938126323028761461L);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   public void backupUserOPLog() throws LogException, RemoteException {
      try {
         this.ref.invoke(this, $method_backupUserOPLog_4, (Object[])null, 8536597637982163897L);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so the static initializer can use it.
    * Only the message of the original exception is kept, not the exception as a cause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public boolean getCanBackupSyslog() throws LogException, RemoteException {
      try {
         Object result = this.ref.invoke(this, $method_getCanBackupSyslog_5, (Object[])null, 8737508665905120378L);
         // invoke returns the remote boolean boxed as a Boolean. A result of any other type raises
         // ClassCastException, which passes through the RuntimeException clause unwrapped.
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   public boolean getCanBackupUserOPLog() throws LogException, RemoteException {
      try {
         Object result = this.ref.invoke(this, $method_getCanBackupUserOPLog_6, (Object[])null, -1689863894613105190L);
         return ((Boolean)result).booleanValue();
      } catch (RuntimeException ex) {
         throw ex;
      } catch (RemoteException ex) {
         throw ex;
      } catch (LogException ex) {
         throw ex;
      } catch (Exception ex) {
         throw new UnexpectedException("undeclared checked exception", ex);
      }
   }

   private static Method $method_backupCmdLog_0;
   private static Method $method_backupDBAccessLog_1;
   private static Method $method_backupSysLog_2;
   private static Method $method_backupTrapLog_3;
   private static Method $method_backupUserOPLog_4;
   private static Method $method_getCanBackupSyslog_5;
   private static Method $method_getCanBackupUserOPLog_6;

   static {
      // The first lookup loads LogBackupMgr through classForName and caches it in
      // logBackupMgrClass, and the other six reuse it. Each lookup asks for a public method with
      // no parameters, matching the null argument arrays sent by invoke.
      try {
         $method_backupCmdLog_0 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupCmdLog", new Class[0]);
         $method_backupDBAccessLog_1 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupDBAccessLog", new Class[0]);
         $method_backupSysLog_2 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupSysLog", new Class[0]);
         $method_backupTrapLog_3 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupTrapLog", new Class[0]);
         $method_backupUserOPLog_4 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("backupUserOPLog", new Class[0]);
         $method_getCanBackupSyslog_5 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("getCanBackupSyslog", new Class[0]);
         $method_getCanBackupUserOPLog_6 = (logBackupMgrClass != null ? logBackupMgrClass : (logBackupMgrClass = classForName("com.fenterix.nms.logdb.LogBackupMgr"))).getMethod("getCanBackupUserOPLog", new Class[0]);
      } catch (NoSuchMethodException e) {
         // Thrown as an Error from the static initializer, so the stub class fails to initialise
         // if the interface lacks any of the seven methods.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }

   /**
    * RemoteStub is Serializable, so the stub pins the serialVersionUID of its serialized form.
    */
   private static final long serialVersionUID = 2L;
}
