/*
 * Client-side RMI proxy for IBindLogicalPortManager: each interface method is turned into a
 * RemoteRef.invoke call carrying a reflected Method, the boxed arguments and a per-method hash.
 * The hash must match the one the server computes for the same signature, or dispatch fails. A
 * static initializer resolves all eight Method handles once. Every call then shares the same
 * pattern: box int arguments as Integer, invoke, cast or unbox the returned Object, and rethrow
 * errors unchanged unless they are checked exceptions outside RemoteException.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Final and built around a RemoteRef passed to the constructor; it has no state of its own beyond
 * the static method handles.
 */
public final class BindLogicalPortManager_Stub extends RemoteStub implements IBindLogicalPortManager, Remote {

    private static final long serialVersionUID = 2L;
    
    /**
     * Each handle is resolved once in the static block and used as the target method for its
     * remote call.
     */
    private static Method $method_addOrUpdateBindLogicalPortFrmValidOnuMacTable_0;
    private static Method $method_addUniPortToDB_1;
    private static Method $method_delBindLogicalPort_2;
    private static Method $method_getCount_3;
    private static Method $method_getLogicalPortAssignInfo_4;
    private static Method $method_getLogicalPortInfo_5;
    private static Method $method_getUniFrmLogicalPortId_6;
    private static Method $method_refreshSymbolFullPath_7;
    /**
     * Class objects cached by the class$ helper, so each class name is looked up with
     * Class.forName at most once.
     */
    static Class class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager;
    static Class class$com$fenterix$em$onuprofilemgmt$common$model$OnuProfileAssignInfoModel;
    static Class class$java$lang$String;
    static Class class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition;

    static {
        try {
            // Each step reads the cached Class field or loads it on first use, then resolves one
            // method by exact name and parameter types.
            Class iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            Class[] paramTypes = new Class[]{class$com$fenterix$em$onuprofilemgmt$common$model$OnuProfileAssignInfoModel != null ? class$com$fenterix$em$onuprofilemgmt$common$model$OnuProfileAssignInfoModel : (class$com$fenterix$em$onuprofilemgmt$common$model$OnuProfileAssignInfoModel = class$("com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel"))};
            $method_addOrUpdateBindLogicalPortFrmValidOnuMacTable_0 = iface.getMethod("addOrUpdateBindLogicalPortFrmValidOnuMacTable", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            // Integer.TYPE stands for the primitive int, so this matches addUniPortToDB(int,
            // String) rather than an Integer overload.
            paramTypes = new Class[]{Integer.TYPE, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))};
            $method_addUniPortToDB_1 = iface.getMethod("addUniPortToDB", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            paramTypes = new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))};
            $method_delBindLogicalPort_2 = iface.getMethod("delBindLogicalPort", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            paramTypes = new Class[]{class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition != null ? class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition : (class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition = class$("com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition"))};
            $method_getCount_3 = iface.getMethod("getCount", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            paramTypes = new Class[]{class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition != null ? class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition : (class$com$fenterix$em$onuprofilemgmt$common$model$ProfileAssignSearchCondition = class$("com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition")), Integer.TYPE, Integer.TYPE};
            $method_getLogicalPortAssignInfo_4 = iface.getMethod("getLogicalPortAssignInfo", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            paramTypes = new Class[]{Integer.TYPE};
            $method_getLogicalPortInfo_5 = iface.getMethod("getLogicalPortInfo", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            paramTypes = new Class[]{Integer.TYPE};
            $method_getUniFrmLogicalPortId_6 = iface.getMethod("getUniFrmLogicalPortId", paramTypes);
            iface = class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager != null ? class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager : (class$com$fenterix$em$onuprofilemgmt$common$intf$IBindLogicalPortManager = class$("com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager"));
            // An empty parameter array selects the no-argument refreshSymbolFullPath.
            paramTypes = new Class[0];
            $method_refreshSymbolFullPath_7 = iface.getMethod("refreshSymbolFullPath", paramTypes);
        } catch (NoSuchMethodException e) {
            // If the interface lacks any of these exact signatures, class initialization fails
            // with this error and the stub cannot be loaded at all.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RemoteRef carries the server endpoint and object identity; every method below calls
     * invoke on it.
     */
    public BindLogicalPortManager_Stub(RemoteRef ref) {
        super(ref);
    }

   
    public int addOrUpdateBindLogicalPortFrmValidOnuMacTable(OnuProfileAssignInfoModel model) throws RemoteException {
         try {
            // The long is the method hash RemoteRef.invoke uses to name the operation; changing
            // the interface signature means the server no longer matches it.
            Object result = this.ref.invoke(this, $method_addOrUpdateBindLogicalPortFrmValidOnuMacTable_0, new Object[]{model}, 1196618685838616568L);
            // The server's int return arrives boxed; a null result would make intValue throw
            // NullPointerException.
            return ((Integer)result).intValue();
         } catch (RuntimeException e) {
            // Runtime and remote exceptions are rethrown as they are, so callers see the server's
            // own failure types.
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            // Any other checked exception is not declared by the interface, so it is wrapped in
            // UnexpectedException, a RemoteException subclass.
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    public int addUniPortToDB( int logicalPortId, String uniPort) throws RemoteException {
         try {
            // The int id is boxed because invoke takes an Object array of arguments.
            Object result = this.ref.invoke(this, $method_addUniPortToDB_1, new Object[]{new Integer(logicalPortId), uniPort}, 307375259831018060L);
            return ((Integer)result).intValue();
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked
     * error the static block does not catch.
     */
    static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

    public boolean delBindLogicalPort(String oltName, String logicalPort) throws RemoteException {
         try {
            // Both String arguments go in the order the interface declares, matching the (String,
            // String) signature resolved above.
            Object result = this.ref.invoke(this, $method_delBindLogicalPort_2, new Object[]{oltName, logicalPort}, 7737733432462999416L);
            // The boolean result comes back as a Boolean and is unboxed here.
            return ((Boolean)result).booleanValue();
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    public int getCount(ProfileAssignSearchCondition condition) throws RemoteException {
         try {
            // Only the condition object travels; it is serialized, so ProfileAssignSearchCondition
            // must be serializable.
            Object result = this.ref.invoke(this, $method_getCount_3, new Object[]{condition}, -3357882195885732518L);
            return ((Integer)result).intValue();
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    /**
     * Returns a raw Vector; the element type is not checked here, so a wrong element type only
     * shows up when the caller reads an element.
     */
    public Vector getLogicalPortAssignInfo(ProfileAssignSearchCondition condition, int page, int cpp) throws RemoteException {
         try {
            // page and cpp are boxed in that order to match the (condition, int, int) parameter
            // list.
            Object result = this.ref.invoke(this, $method_getLogicalPortAssignInfo_4, new Object[]{condition, new Integer(page), new Integer(cpp)}, -6991092007060821604L);
            return (Vector)result;
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    public OnuProfileAssignInfoModel getLogicalPortInfo(int oltlogicalportid) throws RemoteException {
         try {
            Object result = this.ref.invoke(this, $method_getLogicalPortInfo_5, new Object[]{new Integer(oltlogicalportid)}, 693630637264211901L);
            // The server's model object is cast without any check, so a null return comes through
            // as null.
            return (OnuProfileAssignInfoModel)result;
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    public Vector getUniFrmLogicalPortId( int logicalPortId) throws RemoteException {
         try {
            Object result = this.ref.invoke(this, $method_getUniFrmLogicalPortId_6, new Object[]{new Integer(logicalPortId)}, 205953834635888847L);
            // The returned Vector is cast without any check on its elements.
            return (Vector)result;
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }

    public void refreshSymbolFullPath() throws RemoteException {
         try {
            // Passes null as the argument array because the method takes no parameters, and
            // ignores the result because the method is void.
            this.ref.invoke(this, $method_refreshSymbolFullPath_7, null, -6198752482772846909L);
         } catch (RuntimeException e) {
            throw e;
         } catch (RemoteException e) {
            throw e;
         } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
         }
      }
}
