/*
 * Forwards calls on the alarm user-view interfaces to a remote object over Java RMI, doing no work
 * of its own beyond marshalling. The static initializer resolves one reflective Method per remote
 * operation, looking each up on ServerUserViewAPI. Each public method packs its arguments into an
 * Object array, boxing int values, and hands that array, the matching Method and a fixed long hash
 * to the inherited RemoteRef. The result comes back as Object and is cast or unboxed to the
 * declared return type. Runtime exceptions, RemoteException and the method's declared checked
 * exceptions pass through unchanged; any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.exp.MaxMonitorExceedException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds no per-call state of its own: each call builds a fresh argument array, and the only
 * instance state is the RemoteRef inherited from RemoteObject, so behaviour depends entirely on
 * that reference and the static Method table.
 */
public final class AlarmUserViewAPIImpl_Stub extends RemoteStub
    implements AlarmUserViewAPI, ServerUserViewAPI, Remote
{
  /**
   * RemoteObject is Serializable, so this stub can be serialized when it is passed between JVMs;
   * both sides must load a class with this same serialVersionUID, or deserialization fails with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 2;

  /**
   * Each of these static fields holds the reflective Method for one remote operation. It is
   * resolved once in the static initializer and passed to RemoteRef.invoke on every call. The
   * numeric suffix separates overloads that share a name, so each method below must use the field
   * whose parameter list matches its own.
   */
  private static Method $method_addView_0;
  private static Method $method_addView_1;
  private static Method $method_addView_2;
  private static Method $method_addView_3;
  private static Method $method_addView_4;
  private static Method $method_addView_5;
  private static Method $method_addView_6;
  private static Method $method_deleteView_7;
  private static Method $method_endSession_8;
  private static Method $method_getAllProperties_9;
  private static Method $method_getAllUserViewNames_10;
  private static Method $method_getCriteriaProperties_11;
  private static Method $method_getData_12;
  private static Method $method_getData_13;
  private static Method $method_getObjectProperties_14;
  private static Method $method_getSessionId_15;
  private static Method $method_getView_16;
  private static Method $method_getViewProperties_17;
  private static Method $method_initForUser_18;
  private static Method $method_loadCurrentAlarmFromServer_19;
  private static Method $method_registerForUpdates_20;
  private static Method $method_registerForUpdates_21;
  private static Method $method_registerForUpdates_22;
  private static Method $method_renameView_23;
  private static Method $method_unRegisterForUpdates_24;
  private static Method $method_unRegisterForUpdates_25;
  private static Method $method_unRegisterForUpdates_26;
  private static Method $method_updateView_27;
  private static Method $method_updateView_28;
  private static Method $method_updateView_29;
  /**
   * Class caches used while the static initializer builds parameter-type arrays. Each one stays
   * null until a lookup first needs it and is then set by loadClass, so a type that recurs, such
   * as String, is resolved by name only once.
   */
  static Class class$com$fenterix$ems$fm$fe$ServerUserViewAPI;
  static Class class$java$lang$String;
  static Class class$java$util$Properties;
  static Class class$com$fenterix$ems$fm$view$ViewCriteria;
  static Class class$com$fenterix$ems$fm$fe$ViewCounterUpdater;
  static Class class$com$fenterix$ems$fm$fe$UpdateListener;

  /**
   * Runs once, when the class is initialized and before any instance can make a call. If any
   * lookup here fails, initialization fails and the stub class cannot be used at all.
   */
  static
  {
    try
    {
      // getMethod needs the exact parameter types in declared order, so the primitive int appears
      // as Integer.TYPE rather than Integer.class. This entry is the five-parameter addView:
      // String, String, int, Properties, Properties.
      $method_addView_0 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
      // The same list with a trailing String, giving the six-parameter addView. If this list
      // disagrees with the interface, getMethod throws NoSuchMethodException and the handler below
      // stops class initialization.
      $method_addView_1 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // The five-parameter list followed by two Strings, giving the seven-parameter addView.
      $method_addView_2 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // Overloads with three leading Strings start here: String, String, String, int, Properties,
      // Properties. getMethod matches position by position, so moving the int to another slot
      // would resolve a different method or none.
      $method_addView_3 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
      // Three Strings, int, two Properties and one trailing String.
      $method_addView_4 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // Three Strings, int, two Properties and two trailing Strings, the longest parameter list in
      // the table at eight entries.
      $method_addView_5 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // The only addView lookup without an int: two Strings followed by two Properties.
      $method_addView_6 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
      // Both deleteView parameters are String, so the array repeats the cached String class.
      $method_deleteView_7 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // endSession takes a single String.
      $method_endSession_8 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      $method_getAllProperties_9 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // The second parameter is the primitive int, so Integer.TYPE is used here as well.
      $method_getAllUserViewNames_10 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), Integer.TYPE });
      $method_getCriteriaProperties_11 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // getData with a ViewCriteria third parameter. The ViewCriteria class is loaded by name the
      // first time any lookup needs it.
      $method_getData_12 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria
          : (class$com$fenterix$ems$fm$view$ViewCriteria = loadClass("com.fenterix.ems.fm.view.ViewCriteria")) });
      // The four-parameter getData adds ViewCounterUpdater after the ViewCriteria, which is the
      // only lookup that loads that class.
      $method_getData_13 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria
          : (class$com$fenterix$ems$fm$view$ViewCriteria = loadClass("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$ViewCounterUpdater != null ? class$com$fenterix$ems$fm$fe$ViewCounterUpdater
          : (class$com$fenterix$ems$fm$fe$ViewCounterUpdater = loadClass("com.fenterix.ems.fm.fe.ViewCounterUpdater")) });
      $method_getObjectProperties_14 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      $method_getSessionId_15 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      $method_getView_16 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      $method_getViewProperties_17 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // initForUser takes one String.
      $method_initForUser_18 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // An empty Class array selects the no-argument method. Its call site passes null in place of
      // an argument array.
      $method_loadCurrentAlarmFromServer_19 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", new Class[0]);
      // The three registerForUpdates lookups differ only in what sits between the two leading
      // Strings and the UpdateListener: nothing, a ViewCriteria, or a third String.
      $method_registerForUpdates_20 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_registerForUpdates_21 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria
          : (class$com$fenterix$ems$fm$view$ViewCriteria = loadClass("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_registerForUpdates_22 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_renameView_23 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")) });
      // The three unRegisterForUpdates lookups all end with UpdateListener, preceded by one
      // String, a String and ViewCriteria, or two Strings.
      $method_unRegisterForUpdates_24 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_unRegisterForUpdates_25 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria
          : (class$com$fenterix$ems$fm$view$ViewCriteria = loadClass("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_unRegisterForUpdates_26 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener
          : (class$com$fenterix$ems$fm$fe$UpdateListener = loadClass("com.fenterix.ems.fm.fe.UpdateListener")) });
      // The three updateView lookups end with Properties, preceded by four, three or two Strings
      // respectively.
      $method_updateView_27 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
      $method_updateView_28 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
      $method_updateView_29 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
          : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = loadClass("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$lang$String != null ? class$java$lang$String
          : (class$java$lang$String = loadClass("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties
          : (class$java$util$Properties = loadClass("java.util.Properties")) });
    }
    catch (NoSuchMethodException e)
    {
      // A static initializer cannot throw a checked exception, so NoSuchMethodException becomes
      // NoSuchMethodError. Being an Error, it propagates unchanged from class initialization, and
      // later attempts to use the class fail with NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * Takes the reference that identifies the remote object and carries the wire protocol.
   * RemoteStub stores it in the inherited ref field, which every method below calls.
   */
  public AlarmUserViewAPIImpl_Stub(RemoteRef ref)
  {
    // Without this reference every call would fail, since the stub has no other route to the
    // server.
    super(ref);
  }

  /**
   * Five-parameter addView. The int is boxed into an Integer because invoke takes an Object array.
   * Array order must match the Method's parameter order, because RMI marshals arguments in
   * parameter order.
   */
  public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5)
      throws UserViewException, RemoteException
  {
    try
    {
      // The long last argument is the method hash that RemoteRef.invoke sends so the server can
      // select the operation. It belongs to this exact signature, so it must change together with
      // the Method it accompanies. The return value is ignored because the method is void.
      this.ref.invoke(this, $method_addView_0, new Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5 }, 8917378478536929395L);
    }
    catch (RuntimeException e)
    {
      // RuntimeException is caught first so that it escapes unwrapped. Otherwise the final
      // Exception clause would catch it and wrap it in UnexpectedException.
      throw e;
    }
    catch (RemoteException e)
    {
      // RemoteException reports communication failures and is declared by this method, so it is
      // rethrown as is.
      throw e;
    }
    catch (UserViewException e)
    {
      // The declared application exception keeps its own type, so callers can tell it apart from
      // transport errors.
      throw e;
    }
    catch (Exception e)
    {
      // Any other checked exception is not allowed by this throws clause. UnexpectedException is
      // itself a RemoteException, so wrapping keeps the signature true and keeps the original
      // exception as the cause.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Adds a sixth String argument, placed last in the array. Boxing and exception handling are the
   * same as in the five-parameter form.
   */
  public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5, String $param_String_6)
      throws UserViewException, RemoteException
  {
    try
    {
      // Pairs $method_addView_1 with its own hash. Mixing one overload's Method with another's
      // hash or argument list would send a request whose arguments do not fit the remote
      // signature.
      this.ref.invoke(this, $method_addView_1, new Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6 }, -7495092887751556686L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Seven-parameter addView: the six-parameter form plus one more String, appended in the same
   * position order as the lookup in the static initializer.
   */
  public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5, String $param_String_6, String $param_String_7)
      throws UserViewException, RemoteException
  {
    try
    {
      // The int is still the third array element here, matching Integer.TYPE at index 2 of the
      // resolved parameter list.
      this.ref.invoke(this, $method_addView_2, new Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6, $param_String_7 }, -5401715484524966352L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * First overload with three leading Strings. The int moves to the fourth position, so it is
   * boxed at array index 3.
   */
  public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6)
      throws UserViewException, RemoteException
  {
    try
    {
      // Uses $method_addView_3. Swapping it with $method_addView_0 would not type-check remotely,
      // even though both carry an int and two Properties.
      this.ref.invoke(this, $method_addView_3, new Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6 }, -6843580290059366492L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Three Strings, int, two Properties and a trailing String, forwarded through $method_addView_4.
   */
  public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6, String $param_String_7)
      throws UserViewException, RemoteException
  {
    try
    {
      // The trailing String is the seventh array element, matching the last entry of this
      // overload's lookup.
      this.ref.invoke(this, $method_addView_4, new Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7 }, 3777115346190087927L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Eight-parameter form, the longest addView. Both trailing Strings are appended after the two
   * Properties.
   */
  public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6, String $param_String_7, String $param_String_8)
      throws UserViewException, RemoteException
  {
    try
    {
      // The array carries eight elements; its length must equal the resolved method's parameter
      // count.
      this.ref.invoke(this, $method_addView_5, new Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7, $param_String_8 }, -2981913141900217229L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Four-parameter addView with no int, so no boxing is needed and the arguments go into the array
   * unchanged.
   */
  public void addView(String $param_String_1, String $param_String_2, Properties $param_Properties_3, Properties $param_Properties_4)
      throws UserViewException, RemoteException
  {
    try
    {
      // Uses $method_addView_6, the only addView lookup whose parameter list has no int.
      this.ref.invoke(this, $method_addView_6, new Object[] { $param_String_1, $param_String_2, $param_Properties_3, $param_Properties_4 }, 6710769890780302461L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  // Resolves a class by name; a missing class is reported as a linkage error.
  static Class loadClass(String $param_String)
  {
    try
    {
      // Class.forName(String) uses the class loader that defined this stub class, so every named
      // type must be visible to that loader.
      return Class.forName($param_String);
    }
    catch (ClassNotFoundException e)
    {
      // NoClassDefFoundError is unchecked, which lets loadClass sit inside the static
      // initializer's expressions with no try block at each use. Only the message of the original
      // exception is kept, not the exception itself.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Sends both Strings in their given order through $method_deleteView_7. The method is void, so
   * whatever invoke returns is dropped.
   */
  public void deleteView(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_deleteView_7, new Object[] { $param_String_1, $param_String_2 }, 7167659500507440294L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Declares only RemoteException. There is no application catch, so any checked exception other
   * than RemoteException that arrives from the call is wrapped in UnexpectedException.
   */
  public void endSession(String $param_String_1)
      throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_endSession_8, new Object[] { $param_String_1 }, -1448944208297218095L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns the invoke result cast to Properties. A null result stays null. A result of another
   * type throws ClassCastException inside the try block, and the RuntimeException clause rethrows
   * it unchanged.
   */
  public Properties getAllProperties(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getAllProperties_9, new Object[] { $param_String_1, $param_String_2 }, -654321839783890996L);
      return (Properties)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The int argument is boxed as the second array element. The result is cast to String[], and a
   * null result passes through as null.
   */
  public String[] getAllUserViewNames(String $param_String_1, int $param_int_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getAllUserViewNames_10, new Object[] { $param_String_1, new Integer($param_int_2) }, -6130202183159530031L);
      return (String[])$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same shape as getAllProperties but forwarded through $method_getCriteriaProperties_11 with its
   * own hash, so the two cannot share a call path.
   */
  public Properties getCriteriaProperties(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getCriteriaProperties_11, new Object[] { $param_String_1, $param_String_2 }, -4102686953965308002L);
      return (Properties)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The ViewCriteria argument is marshalled with the call. RMI sends an exported remote object as
   * its stub and serializes any other object, so a non-remote ViewCriteria must be serializable.
   */
  public ViewData getData(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3)
      throws UserViewException, RemoteException
  {
    try
    {
      // The result is cast to ViewData. A ClassCastException from the cast is a RuntimeException
      // and leaves through the first catch clause.
      Object $result = this.ref.invoke(this, $method_getData_12, new Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3 }, -8486237916864236259L);
      return (ViewData)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Adds a ViewCounterUpdater as the fourth array element. It follows the same marshalling rule as
   * any other argument, so whether the server sees the caller's object or a copy depends on
   * whether that object is an exported remote object.
   */
  public ViewData getData(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3, ViewCounterUpdater $param_ViewCounterUpdater_4)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getData_13, new Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3, $param_ViewCounterUpdater_4 }, -4974939708085792406L);
      return (ViewData)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Forwards two Strings through $method_getObjectProperties_14 and returns the result cast to
   * Properties.
   */
  public Properties getObjectProperties(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getObjectProperties_14, new Object[] { $param_String_1, $param_String_2 }, 8674858522984634447L);
      return (Properties)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Declares only RemoteException. The result is cast to String, and a null result is returned as
   * null.
   */
  public String getSessionId(String $param_String_1, String $param_String_2)
      throws RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getSessionId_15, new Object[] { $param_String_1, $param_String_2 }, 5339288144461010297L);
      return (String)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns the result cast to UserView. As with every non-remote result, the caller receives a
   * deserialized object rather than the server's instance.
   */
  public UserView getView(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getView_16, new Object[] { $param_String_1, $param_String_2 }, 1676772323502006760L);
      return (UserView)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Forwards through $method_getViewProperties_17 and casts the result to Properties.
   * UserViewException passes through with its own type.
   */
  public Properties getViewProperties(String $param_String_1, String $param_String_2)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_getViewProperties_17, new Object[] { $param_String_1, $param_String_2 }, 2318804641733049747L);
      return (Properties)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Single-String void call; the value returned by invoke is not used.
   */
  public void initForUser(String $param_String_1)
      throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_initForUser_18, new Object[] { $param_String_1 }, 4937642921838285646L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Passes null in place of an argument array, matching the empty parameter list resolved for this
   * method. The result is returned as a raw Vector, so its element types are unchecked at this
   * point.
   */
  public Vector loadCurrentAlarmFromServer()
      throws RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_loadCurrentAlarmFromServer_19, null, -112672631398990579L);
      return (Vector)$result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The UpdateListener argument goes last. An exported remote listener is sent as its stub, which
   * is what would let the server call back into the client. This overload declares only
   * RemoteException.
   */
  public void registerForUpdates(String $param_String_1, String $param_String_2, UpdateListener $param_UpdateListener_3)
      throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerForUpdates_20, new Object[] { $param_String_1, $param_String_2, $param_UpdateListener_3 }, 617193729185820966L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Adds a ViewCriteria before the listener and declares MaxMonitorExceedException. That exception
   * is caught after RemoteException and rethrown with its own type.
   */
  public void registerForUpdates(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3, UpdateListener $param_UpdateListener_4)
      throws MaxMonitorExceedException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerForUpdates_21, new Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3, $param_UpdateListener_4 }, 6340223235082371793L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (MaxMonitorExceedException e)
    {
      // Rethrowing here keeps MaxMonitorExceedException from reaching the final clause, which
      // would wrap it in UnexpectedException.
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same exceptions as the ViewCriteria form, but with a third String in that position, resolved
   * through $method_registerForUpdates_22.
   */
  public void registerForUpdates(String $param_String_1, String $param_String_2, String $param_String_3, UpdateListener $param_UpdateListener_4)
      throws MaxMonitorExceedException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerForUpdates_22, new Object[] { $param_String_1, $param_String_2, $param_String_3, $param_UpdateListener_4 }, -2790226949477683095L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (MaxMonitorExceedException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The boolean result arrives boxed as a Boolean and is unboxed with booleanValue after the cast.
   */
  public boolean renameView(String $param_String_1, String $param_String_2, String $param_String_3)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_renameView_23, new Object[] { $param_String_1, $param_String_2, $param_String_3 }, 8706019379385741183L);
      return ((Boolean)$result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Two-argument form: a String and the listener. It declares only RemoteException, so any other
   * checked exception is wrapped.
   */
  public void unRegisterForUpdates(String $param_String_1, UpdateListener $param_UpdateListener_2)
      throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_24, new Object[] { $param_String_1, $param_UpdateListener_2 }, -7624488128079608875L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Puts the ViewCriteria between the String and the listener. The array order must match
   * $method_unRegisterForUpdates_25's parameter list.
   */
  public void unRegisterForUpdates(String $param_String_1, ViewCriteria $param_ViewCriteria_2, UpdateListener $param_UpdateListener_3)
      throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_25, new Object[] { $param_String_1, $param_ViewCriteria_2, $param_UpdateListener_3 }, -6701170001657787797L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Takes two Strings and the listener. It has the same argument count as the ViewCriteria form,
   * but a different Method and hash.
   */
  public void unRegisterForUpdates(String $param_String_1, String $param_String_2, UpdateListener $param_UpdateListener_3)
      throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_26, new Object[] { $param_String_1, $param_String_2, $param_UpdateListener_3 }, -4958526964080281958L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Five-parameter updateView: four Strings, then Properties. The Boolean result is unboxed as in
   * renameView.
   */
  public boolean updateView(String $param_String_1, String $param_String_2, String $param_String_3, String $param_String_4, Properties $param_Properties_5)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_updateView_27, new Object[] { $param_String_1, $param_String_2, $param_String_3, $param_String_4, $param_Properties_5 }, -4112633473613710370L);
      return ((Boolean)$result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Three Strings and Properties, forwarded through $method_updateView_28 with its own hash.
   */
  public boolean updateView(String $param_String_1, String $param_String_2, String $param_String_3, Properties $param_Properties_4)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_updateView_28, new Object[] { $param_String_1, $param_String_2, $param_String_3, $param_Properties_4 }, 5430864311017252566L);
      return ((Boolean)$result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Shortest updateView: two Strings and Properties. The result and exception handling are the
   * same as in the other two overloads.
   */
  public boolean updateView(String $param_String_1, String $param_String_2, Properties $param_Properties_3)
      throws UserViewException, RemoteException
  {
    try
    {
      Object $result = this.ref.invoke(this, $method_updateView_29, new Object[] { $param_String_1, $param_String_2, $param_Properties_3 }, -7511880360908640294L);
      return ((Boolean)$result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (UserViewException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
