/*
 * Client-side proxy for the RoleMgr remote interface, built on Java RMI's RemoteStub. Each
 * interface method packs its arguments into an Object array, boxing int and boolean values, and
 * passes that array to the RemoteRef given at construction. With the array it passes a Method
 * object resolved once in the static initializer and a fixed long hash that the remote side uses
 * to pick the method. When the call returns, the method casts or unboxes the result to its
 * declared type. Runtime, remote and SQL exceptions are rethrown as they arrive, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nms.securitydb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.List;

/**
 * Final class whose only per-instance state is the inherited ref field. Every public method below
 * goes through that field, so a stub is only usable once constructed with a live RemoteRef.
 */
public final class RoleMgrFEImpl_Stub extends RemoteStub implements RoleMgr {
   /**
    * Fixes the serialized form's version, since RemoteStub instances are Serializable and stubs
    * are commonly passed between JVMs; changing it makes stubs serialized under the old value fail
    * to deserialize.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Each Method field is assigned exactly once in the static block and read only by its matching
    * public method. The numeric suffix only tells overloads apart; the method hash passed to
    * invoke, not the suffix, identifies the call on the wire.
    */
   private static Method $method_assignMOD_0;
   private static Method $method_assignPrivilege_1;
   private static Method $method_assignPrivilege_2;
   private static Method $method_copyRole_3;
   private static Method $method_createRole_4;
   private static Method $method_createRole_5;
   private static Method $method_createRole_6;
   private static Method $method_deleteAssignMOD_7;
   private static Method $method_deleteRole_8;
   private static Method $method_deleteRole_9;
   private static Method $method_deleteRole_10;
   private static Method $method_getRowCount_11;
   private static Method $method_getUsers_12;
   private static Method $method_readAssignMOD_13;
   private static Method $method_readPrivilege_14;
   private static Method $method_readPrivilege_15;
   private static Method $method_readPrivilege_16;
   private static Method $method_readPrivilege_17;
   private static Method $method_readRole_18;
   private static Method $method_readRole_19;
   private static Method $method_readRole_20;
   private static Method $method_readRoleInfo_21;
   private static Method $method_readRoleInfos_22;
   private static Method $method_readUserGroup_23;
   private static Method $method_readUserGroup_24;
   private static Method $method_readUserGroup_25;
   private static Method $method_readUserGroup_26;
   private static Method $method_readUsers_27;
   private static Method $method_readUsers_28;
   private static Method $method_readUsers_29;
   private static Method $method_readUsers_30;
   private static Method $method_removePrivilege_31;
   private static Method $method_removePrivilege_32;
   private static Method $method_updateAssignMOD_33;
   private static Method $method_updateRole_34;
   private static Method $method_updateRole_35;
   private static Method $method_updateRole_36;
   // Lazily resolved Class objects used for the method lookups below
   static Class class$com$fenterix$nms$securitydb$RoleMgr;
   /**
    * Like the RoleMgr field, these caches start null and are filled by the first lookup that needs
    * them. Later lookups reuse the stored Class, so each class is loaded through class$ at most
    * once during initialization.
    */
   static Class class$com$fenterix$nms$securitydb$Privilege;
   static Class class$com$fenterix$nms$securitydb$Role;
   /**
    * String and List appear in many signatures below. Caching them means the repeated ternary
    * expressions load each class only on its first use.
    */
   static Class class$java$lang$String;
   static Class class$java$util$List;


   // Resolves every remote interface method once, for use in ref.invoke
   static {
      // A single try wraps all the lookups, so the first missing method aborts the rest. The
      // stub's class initialization then fails as a whole rather than leaving some Method fields
      // null.
      try {
         // The ternary checks the cached Class field. If it is null, class$ loads the class and
         // stores it in the field. For example, this first line loads RoleMgr, and every following
         // line finds the field already set and reuses it.
         $method_assignMOD_0 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignMOD", new Class[]{Integer.TYPE, Integer.TYPE});
         $method_assignPrivilege_1 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignPrivilege", new Class[]{Integer.TYPE, Integer.TYPE});
         // Parameter types must match the interface signature exactly. For example,
         // assignPrivilege(int, int) and assignPrivilege(Privilege, Role) are distinct overloads
         // and need separate lookups. The first uses Integer.TYPE, because a lookup with
         // Integer.class would not find an int parameter.
         $method_assignPrivilege_2 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("assignPrivilege", new Class[]{class$com$fenterix$nms$securitydb$Privilege != null?class$com$fenterix$nms$securitydb$Privilege:(class$com$fenterix$nms$securitydb$Privilege = class$("com.fenterix.nms.securitydb.Privilege")), class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         // The four parameter types must be given in declaration order (String, Role, int, List).
         // getMethod matches on the ordered list, so a reordering here would throw
         // NoSuchMethodException.
         $method_copyRole_3 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("copyRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, class$java$util$List != null?class$java$util$List:(class$java$util$List = class$("java.util.List"))});
         $method_createRole_4 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[]{Integer.TYPE, class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
         $method_createRole_5 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_createRole_6 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("createRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, class$java$util$List != null?class$java$util$List:(class$java$util$List = class$("java.util.List"))});
         $method_deleteAssignMOD_7 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteAssignMOD", new Class[]{Integer.TYPE, Integer.TYPE});
         $method_deleteRole_8 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[]{Integer.TYPE});
         $method_deleteRole_9 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_deleteRole_10 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("deleteRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
         $method_getRowCount_11 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("getRowCount", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"))});
         $method_getUsers_12 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("getUsers", new Class[]{Integer.TYPE});
         $method_readAssignMOD_13 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readAssignMOD", new Class[]{Integer.TYPE});
         $method_readPrivilege_14 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[]{Integer.TYPE});
         $method_readPrivilege_15 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
         $method_readPrivilege_16 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_readPrivilege_17 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readPrivilege", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, Integer.TYPE});
         $method_readRole_18 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[]{Integer.TYPE});
         $method_readRole_19 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"))});
         $method_readRole_20 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Integer.TYPE, Integer.TYPE});
         $method_readRoleInfo_21 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRoleInfo", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
         // The boolean parameter is looked up as Boolean.TYPE, the primitive type, to match the
         // interface's boolean argument.
         $method_readRoleInfos_22 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readRoleInfos", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Boolean.TYPE});
         $method_readUserGroup_23 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[]{Integer.TYPE});
         $method_readUserGroup_24 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
         $method_readUserGroup_25 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_readUserGroup_26 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUserGroup", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, Integer.TYPE});
         $method_readUsers_27 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[]{Integer.TYPE});
         $method_readUsers_28 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
         $method_readUsers_29 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_readUsers_30 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("readUsers", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, Integer.TYPE});
         $method_removePrivilege_31 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("removePrivilege", new Class[]{Integer.TYPE, Integer.TYPE});
         $method_removePrivilege_32 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("removePrivilege", new Class[]{class$com$fenterix$nms$securitydb$Privilege != null?class$com$fenterix$nms$securitydb$Privilege:(class$com$fenterix$nms$securitydb$Privilege = class$("com.fenterix.nms.securitydb.Privilege")), class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_updateAssignMOD_33 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateAssignMOD", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
         // Five parameters in the order int, int, String, String, int. This must stay in step with
         // the argument array built by the five-argument updateRole further down.
         $method_updateRole_34 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[]{Integer.TYPE, Integer.TYPE, class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
         $method_updateRole_35 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[]{class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role"))});
         $method_updateRole_36 = (class$com$fenterix$nms$securitydb$RoleMgr != null?class$com$fenterix$nms$securitydb$RoleMgr:(class$com$fenterix$nms$securitydb$RoleMgr = class$("com.fenterix.nms.securitydb.RoleMgr"))).getMethod("updateRole", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$com$fenterix$nms$securitydb$Role != null?class$com$fenterix$nms$securitydb$Role:(class$com$fenterix$nms$securitydb$Role = class$("com.fenterix.nms.securitydb.Role")), Integer.TYPE, class$java$util$List != null?class$java$util$List:(class$java$util$List = class$("java.util.List"))});
      } catch (NoSuchMethodException e) {
         // Turning the checked NoSuchMethodException into an Error makes class initialization
         // fail. Under standard JVM rules, any later attempt to use this class then fails with
         // NoClassDefFoundError, so a stub mismatched to RoleMgr can never make calls.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }


   /**
    * The RemoteRef is the handle to the remote object, and every method of this stub routes its
    * call through it.
    */
   public RoleMgrFEImpl_Stub(RemoteRef ref) {
      // RemoteStub's constructor stores the reference in the inherited ref field, which each
      // method reads as this.ref.
      super(ref);
   }


   /**
    * The int arguments are boxed into Integer objects because invoke takes an Object array. For
    * example, assignMOD(5, 7) sends {Integer 5, Integer 7} in that order.
    */
   public void assignMOD(int roleId, int modId) throws RemoteException, SQLException {
      try {
         // Passes this stub as the proxy, along with the resolved Method, the arguments and the
         // method hash. For a void method the return value of invoke is ignored.
         this.ref.invoke(this, $method_assignMOD_0, new Object[]{new Integer(roleId), new Integer(modId)}, -8164166835228136624L);
      } catch (RuntimeException e) {
         // RuntimeException is caught first so that unchecked failures, such as a
         // ClassCastException or NullPointerException, reach the caller unchanged instead of being
         // wrapped by the final catch.
         throw e;
      } catch (RemoteException e) {
         // RemoteException covers transport and marshaling failures and failures reported by the
         // remote side. It is declared by the method, so it is rethrown as is.
         throw e;
      } catch (SQLException e) {
         // SQLException is also declared by RoleMgr, so a database failure raised on the remote
         // side reaches the caller with its own type.
         throw e;
      } catch (Exception e) {
         // Only checked exceptions the interface does not declare reach this clause, and they are
         // wrapped so the method's throws clause still holds. Errors are not Exceptions and pass
         // through uncaught.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends privilegeId first and roleId second. Both are int, so swapped arguments still compile
    * and reach the remote side swapped.
    */
   public void assignPrivilege(int privilegeId, int roleId) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_assignPrivilege_1, new Object[]{new Integer(privilegeId), new Integer(roleId)}, 83839570978504974L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Privilege and Role objects go into the array unchanged. RMI must be able to marshal them
    * (serializable or remote); if it cannot, invoke fails with a RemoteException subtype, which
    * the second catch rethrows.
    */
   public void assignPrivilege(Privilege privilege, Role role) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_assignPrivilege_2, new Object[]{privilege, role}, -1598096120176322663L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Loads a class by its fully qualified name for the static lookups. A missing class becomes
    * NoClassDefFoundError, an Error, so it escapes the NoSuchMethodException catch in the static
    * block and also fails class initialization.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // The new Error carries only the original message text, not the ClassNotFoundException as
         // its cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The int type is boxed and the name, role and list travel as objects. The returned object is
    * cast to Role, and a null result comes back as null because casting null succeeds.
    */
   public Role copyRole(String name, Role role, int type, List list) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_copyRole_3, new Object[]{name, role, new Integer(type), list}, -8042684741396929636L);
         // If the remote side returned an object that is not a Role, this cast throws
         // ClassCastException, which the RuntimeException clause rethrows unwrapped.
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Both int arguments are boxed and the two strings are sent as given, in the order roleId,
    * name, description, type. This must match the lookup for createRole_4 in the static block.
    */
   public Role createRole(int roleId, String name, String description, int type) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_createRole_4, new Object[]{new Integer(roleId), name, description, new Integer(type)}, 6182472814481404762L);
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Single-argument overload: the Role object is the whole payload, and its state is whatever RMI
    * serialization carries across.
    */
   public Role createRole(Role role) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_createRole_5, new Object[]{role}, 2500464579976044423L);
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same parameter list as copyRole and the four-argument updateRole. Only the Method object and
    * the hash select this method, so mixing up those constants would run a different operation
    * with the same arguments.
    */
   public Role createRole(String name, Role role, int type, List list) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_createRole_6, new Object[]{name, role, new Integer(type), list}, -1622880639915126531L);
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Mirrors assignMOD with the same two-int argument layout but a different Method and hash. For
    * example, deleteAssignMOD(5, 7) sends {Integer 5, Integer 7}.
    */
   public void deleteAssignMOD(int roleId, int modId) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_deleteAssignMOD_7, new Object[]{new Integer(roleId), new Integer(modId)}, -1390078555548796080L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Identifies the role by int id. The overload taking a Role object and the one taking a name
    * and type are separate remote methods with their own hashes.
    */
   public void deleteRole(int roleId) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_deleteRole_8, new Object[]{new Integer(roleId)}, -8658822706120000453L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Sends the whole Role object rather than an id. Which fields the remote side reads from it
    * cannot be seen here.
    */
   public void deleteRole(Role role) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_deleteRole_9, new Object[]{role}, 7714219202619386918L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The name string is sent unchanged, including null, and the type is boxed. For example,
    * deleteRole("ops", 2) sends {"ops", Integer 2}.
    */
   public void deleteRole(String name, int type) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_deleteRole_10, new Object[]{name, new Integer(type)}, -5392187544145778153L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns a primitive int, so the remote result comes back as an Integer and is unboxed here.
    */
   public int getRowCount(String condition) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_getRowCount_11, new Object[]{condition}, 2521237050886696170L);
         // A null result makes intValue throw NullPointerException. A non-Integer result throws
         // ClassCastException. Both propagate unchanged through the RuntimeException clause.
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns a raw List, so its element types are not checked here. A wrong element type surfaces
    * only when the caller casts an element.
    */
   public List getUsers(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_getUsers_12, new Object[]{new Integer(roleId)}, -6583426564479429082L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Unboxed just as in getRowCount. For example, a remote Integer 3 returns 3, and a null result
    * throws NullPointerException.
    */
   public int readAssignMOD(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readAssignMOD_13, new Object[]{new Integer(roleId)}, -1092311537709853041L);
         // The unboxing happens inside the try, so a failure here takes the RuntimeException path
         // and is not wrapped.
         return ((Integer)result).intValue();
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The cast requires the deserialized object to be an array whose runtime type is Privilege[]
    * (or a subtype). A plain Object[] holding Privilege elements would still fail with
    * ClassCastException.
    */
   public Privilege[] readPrivilege(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readPrivilege_14, new Object[]{new Integer(roleId)}, -2487721354611100553L);
         return (Privilege[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * start and count are boxed and forwarded without any range check here. For example,
    * readPrivilege(4, 0, 20) sends {Integer 4, Integer 0, Integer 20}, and negative values are
    * sent unchanged.
    */
   public Privilege[] readPrivilege(int roleId, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readPrivilege_15, new Object[]{new Integer(roleId), new Integer(start), new Integer(count)}, -5077312811681123150L);
         return (Privilege[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Role-object counterpart of readPrivilege(int). The overload is chosen at compile time from
    * the argument type, and each overload has its own Method and hash.
    */
   public Privilege[] readPrivilege(Role role) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readPrivilege_16, new Object[]{role}, -5620177064322335997L);
         return (Privilege[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Paged variant that takes a Role. Argument order is role, start, count, matching the lookup
    * for readPrivilege_17.
    */
   public Privilege[] readPrivilege(Role role, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readPrivilege_17, new Object[]{role, new Integer(start), new Integer(count)}, -7741017315842196131L);
         return (Privilege[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Single-role lookup by id that returns one Role. A null from the remote side passes through
    * the cast as null.
    */
   public Role readRole(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readRole_18, new Object[]{new Integer(roleId)}, 2128468656853040436L);
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The string is sent as is, and the result is cast to Role[]. Unlike readRole(int), this
    * overload returns an array.
    */
   public Role[] readRole(String condition) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readRole_19, new Object[]{condition}, 8948233089769943865L);
         return (Role[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Paged form of readRole(String). For example, ("x", 10, 5) sends {"x", Integer 10, Integer 5},
    * and the bounds are not validated on this side.
    */
   public Role[] readRole(String condition, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readRole_20, new Object[]{condition, new Integer(start), new Integer(count)}, -638162185142443989L);
         return (Role[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Takes a name and a type, as deleteRole(String, int) does, but casts the result to RoleInfo
    * rather than returning nothing.
    */
   public RoleInfo readRoleInfo(String name, int type) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readRoleInfo_21, new Object[]{name, new Integer(type)}, 4707332057128592374L);
         return (RoleInfo)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two strings and a boolean are sent in that order, and the result is a raw List.
    */
   public List readRoleInfos(String condition, String order, boolean flag) throws RemoteException, SQLException {
      try {
         // The boolean is boxed through the shared Boolean.TRUE or Boolean.FALSE constants. For
         // example, flag true sends Boolean.TRUE and false sends Boolean.FALSE.
         Object result = this.ref.invoke(this, $method_readRoleInfos_22, new Object[]{condition, order, flag?Boolean.TRUE:Boolean.FALSE}, 2026119995888084463L);
         return (List)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The result is cast to UserGroup[]. The array's runtime type must be UserGroup[], as with the
    * other array-returning methods.
    */
   public UserGroup[] readUserGroup(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUserGroup_23, new Object[]{new Integer(roleId)}, -107778224830086778L);
         return (UserGroup[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Paged by start and count, with all three ints boxed in order roleId, start, count.
    */
   public UserGroup[] readUserGroup(int roleId, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUserGroup_24, new Object[]{new Integer(roleId), new Integer(start), new Integer(count)}, 4941021950191183650L);
         return (UserGroup[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Role-object form. The role is marshaled as an argument, and the array cast rule from
    * readPrivilege applies.
    */
   public UserGroup[] readUserGroup(Role role) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUserGroup_25, new Object[]{role}, 2075400652399381261L);
         return (UserGroup[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Combines a Role with paging bounds. It must stay in step with the readUserGroup_26 lookup
    * (Role, int, int).
    */
   public UserGroup[] readUserGroup(Role role, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUserGroup_26, new Object[]{role, new Integer(start), new Integer(count)}, 3872640559705190277L);
         return (UserGroup[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Returns Users[] for a role id. The shape matches readUserGroup(int), but the Method, hash and
    * result type differ.
    */
   public Users[] readUsers(int roleId) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUsers_27, new Object[]{new Integer(roleId)}, -6981758016952401121L);
         return (Users[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Paged variant. For example, readUsers(9, 20, 10) sends {Integer 9, Integer 20, Integer 10},
    * and the stub itself adds no bounds handling.
    */
   public Users[] readUsers(int roleId, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUsers_28, new Object[]{new Integer(roleId), new Integer(start), new Integer(count)}, 5177139069962538751L);
         return (Users[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Role-object overload of readUsers. A null role is placed in the array as null and sent along.
    */
   public Users[] readUsers(Role role) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUsers_29, new Object[]{role}, -1056128910871826864L);
         return (Users[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Role with paging bounds, in the order role, start, count, matching the readUsers_30 lookup.
    */
   public Users[] readUsers(Role role, int start, int count) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_readUsers_30, new Object[]{role, new Integer(start), new Integer(count)}, -4598133321117939835L);
         return (Users[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same (privilegeId, roleId) layout as assignPrivilege(int, int). The two differ only by Method
    * and hash, so those constants decide whether the remote side adds or removes.
    */
   public void removePrivilege(int privilegeId, int roleId) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_removePrivilege_31, new Object[]{new Integer(privilegeId), new Integer(roleId)}, -8241604486818279964L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Object form, paired with assignPrivilege(Privilege, Role). Both objects must be marshalable
    * by RMI.
    */
   public void removePrivilege(Privilege privilege, Role role) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_removePrivilege_32, new Object[]{privilege, role}, 6011740929230365128L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Three ints are boxed in the order roleId, modId, newModId. For example, (5, 7, 8) sends
    * {Integer 5, Integer 7, Integer 8}.
    */
   public void updateAssignMOD(int roleId, int modId, int newModId) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_updateAssignMOD_33, new Object[]{new Integer(roleId), new Integer(modId), new Integer(newModId)}, 4970646574939010135L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Five-argument update that returns nothing. The argument array order must match the signature
    * resolved for updateRole_34.
    */
   public void updateRole(int roleId, int groupId, String name, String description, int type) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_updateRole_34, new Object[]{new Integer(roleId), new Integer(groupId), name, description, new Integer(type)}, -4941091474561992493L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Single-Role update with a void result, so the return value of invoke is discarded.
    */
   public void updateRole(Role role) throws RemoteException, SQLException {
      try {
         this.ref.invoke(this, $method_updateRole_35, new Object[]{role}, -6134419842723400647L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Unlike the other updateRole overloads, this one returns a Role. It shares its parameter list
    * with copyRole and the four-argument createRole, so only $method_updateRole_36 and its hash
    * make it an update.
    */
   public Role updateRole(String name, Role role, int type, List list) throws RemoteException, SQLException {
      try {
         Object result = this.ref.invoke(this, $method_updateRole_36, new Object[]{name, role, new Integer(type), list}, -8785100452248314988L);
         // The returned object is cast to Role. A mismatch raises ClassCastException, which the
         // first catch clause rethrows.
         return (Role)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (SQLException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }
}
