/*
 * A client-side proxy for a remote user-view service. Each of the 30 public methods packs its
 * arguments into an Object array and passes them to the RemoteRef given at construction, along
 * with a reflective Method handle and a long method hash; the reference carries the call to the
 * remote object and returns its reply. The Method handles are looked up once, in the static
 * initializer, on the ServerUserViewAPI interface, and every instance shares them. Replies are
 * cast back to the declared return type: int arguments are boxed to Integer and boolean replies
 * are unboxed. Runtime, remote and declared checked exceptions are rethrown unchanged, and any
 * other exception is wrapped in java.rmi.UnexpectedException.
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
 * Declared final and built around RemoteStub, so a caller holding a HistoryUserViewAPI or
 * ServerUserViewAPI reference reaches the remote object only through the ref field that the
 * constructor fills.
 */
public final class HistoryAlarmUserViewAPIImpl_Stub
  extends RemoteStub
  implements HistoryUserViewAPI, ServerUserViewAPI, Remote
{
  /**
   * RemoteStub is Serializable and stubs are passed around as values. Fixing this number keeps
   * serialized forms readable; changing it makes older serialized stubs fail to deserialize with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Each $method_ field holds the reflective handle for one remote operation, set once during
   * class initialization and never reassigned. The numeric suffix only tells overloads apart; the
   * handle is what ref.invoke receives to identify which overload is being called.
   */
  private static Method $method_addView_0;
  private static Method $method_addView_1;
  private static Method $method_addView_2;
  private static Method $method_addView_3;
  private static Method $method_addView_4;
  private static Method $method_addView_5;
  private static Method $method_addView_6;
  /**
   * The handles from here to $method_updateView_29 follow the same pattern: one per interface
   * method or overload, each paired in its calling method with a fixed long hash.
   */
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
   * Lazily filled caches of Class objects used while building the parameter-type arrays below.
   * Each ternary checks the field first, so every class name is resolved through classForName at
   * most once during initialization.
   */
  static Class class$com$fenterix$ems$fm$fe$ServerUserViewAPI;
  static Class class$java$lang$String;
  static Class class$java$util$Properties;
  static Class class$com$fenterix$ems$fm$view$ViewCriteria;
  static Class class$com$fenterix$ems$fm$fe$ViewCounterUpdater;
  static Class class$com$fenterix$ems$fm$fe$UpdateListener;

  // Resolves the remote interface methods invoked through the RemoteRef
  static
  {
    // All 30 lookups share one try. A single missing method aborts the whole initialization, so
    // the class never reaches a state where only some handles are set.
    try
    {
      // Looks up addView(String, String, int, Properties, Properties). Integer.TYPE is the
      // primitive int class; using Integer here would make getMethod fail to match the declared
      // int parameter.
      $method_addView_0 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
      // Same as the previous overload with one extra trailing String parameter, giving six
      // parameters in all.
      $method_addView_1 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // The seven-parameter addView: the five-parameter form followed by two String parameters.
      $method_addView_2 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // This group of addView overloads starts with three Strings before the int, unlike the first
      // three, which start with two.
      $method_addView_3 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
      // Three Strings, int, two Properties, then a trailing String.
      $method_addView_4 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // The longest addView overload, with eight parameters, ending in two Strings.
      $method_addView_5 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // The only addView overload without an int parameter: two Strings and two Properties.
      $method_addView_6 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
      // Each lookup from here on names a different interface method; argument counts and types
      // must match the interface exactly, or NoSuchMethodException ends initialization.
      $method_deleteView_7 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_endSession_8 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_getAllProperties_9 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // getAllUserViewNames takes a String and a primitive int, so Integer.TYPE appears again.
      $method_getAllUserViewNames_10 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE });
      $method_getCriteriaProperties_11 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_getData_12 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = classForName("com.fenterix.ems.fm.view.ViewCriteria")) });
      // The getData overload that adds a ViewCounterUpdater after the ViewCriteria.
      $method_getData_13 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = classForName("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$ViewCounterUpdater != null ? class$com$fenterix$ems$fm$fe$ViewCounterUpdater : (class$com$fenterix$ems$fm$fe$ViewCounterUpdater = classForName("com.fenterix.ems.fm.fe.ViewCounterUpdater")) });
      $method_getObjectProperties_14 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_getSessionId_15 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_getView_16 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_getViewProperties_17 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      $method_initForUser_18 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // An empty Class array selects the no-argument overload of loadCurrentAlarmFromServer.
      $method_loadCurrentAlarmFromServer_19 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", new Class[0]);
      // The three registerForUpdates overloads all end with an UpdateListener; they differ in what
      // comes before it (two Strings, two Strings plus a ViewCriteria, or three Strings).
      $method_registerForUpdates_20 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_registerForUpdates_21 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = classForName("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_registerForUpdates_22 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_renameView_23 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // The three unRegisterForUpdates overloads also end with an UpdateListener: one String, a
      // String plus a ViewCriteria, or two Strings.
      $method_unRegisterForUpdates_24 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_unRegisterForUpdates_25 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = classForName("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      $method_unRegisterForUpdates_26 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
      // updateView with four Strings and Properties. The next two overloads drop one and then two
      // of the Strings.
      $method_updateView_27 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
      $method_updateView_28 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
      $method_updateView_29 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = classForName("java.util.Properties")) });
    }
    catch (NoSuchMethodException _nsme)
    {
      // NoSuchMethodError is an Error, so the JVM propagates it from the static initializer
      // without wrapping it. The class is then marked unusable, and any later use of it fails with
      // NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed"); } 
  }

  /**
   * The RemoteRef identifies the remote object and the transport to it. Every method below relies
   * on it through the inherited ref field, so it has to be non-null by the time a method is
   * called.
   */
  public HistoryAlarmUserViewAPIImpl_Stub(RemoteRef paramRemoteRef)
  {
    super(paramRemoteRef);
  }

  /**
   * The first addView overload; it returns nothing, so the reply from invoke is discarded.
   */
  public void addView(String paramString1, String paramString2, int paramInt, Properties paramProperties1, Properties paramProperties2)
    throws UserViewException, RemoteException
  {
    try
    {
      // The int is boxed into an Integer because the argument array holds only objects. The long
      // literal is the method hash passed to RemoteRef.invoke so the remote side can pick the
      // matching method, and it must stay paired with $method_addView_0.
      this.ref.invoke(this, $method_addView_0, new Object[] { paramString1, paramString2, new Integer(paramInt), paramProperties1, paramProperties2 }, 8917378478536929395L);
    }
    catch (RuntimeException localRuntimeException)
    {
      // RuntimeException is caught first so that unchecked failures, including those reported by
      // the remote side, reach the caller unchanged instead of being wrapped by the final catch.
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException1)
    {
      // RemoteException has to come before the generic Exception catch; otherwise transport
      // failures would be wrapped in UnexpectedException instead of passing through as they are.
      throw localRemoteException1;
    }
    catch (UserViewException localUserViewException)
    {
      // UserViewException is declared by the method, so it is rethrown as is.
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      // Any checked exception that is not declared ends up here. UnexpectedException extends
      // RemoteException, so callers see it through their existing RemoteException handling, with
      // the original exception as its cause.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same call path as the five-parameter addView, with the extra String appended last in the
   * argument array so it matches the order of $method_addView_1.
   */
  public void addView(String paramString1, String paramString2, int paramInt, Properties paramProperties1, Properties paramProperties2, String paramString3)
    throws UserViewException, RemoteException
  {
    try
    {
      // The argument array order must mirror the parameter order of the looked-up Method. Swapping
      // entries would send values to the wrong parameters or fail to unmarshal on the remote side.
      this.ref.invoke(this, $method_addView_1, new Object[] { paramString1, paramString2, new Integer(paramInt), paramProperties1, paramProperties2, paramString3 }, -7495092887751556686L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException1)
    {
      throw localRemoteException1;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Seven-parameter addView, forwarded through $method_addView_2 with its own hash.
   */
  public void addView(String paramString1, String paramString2, int paramInt, Properties paramProperties1, Properties paramProperties2, String paramString3, String paramString4)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_2, new Object[] { paramString1, paramString2, new Integer(paramInt), paramProperties1, paramProperties2, paramString3, paramString4 }, -5401715484524966352L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException1)
    {
      throw localRemoteException1;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * In this overload the int is fourth, after three Strings, so the boxed Integer sits at index 3
   * of the argument array.
   */
  public void addView(String paramString1, String paramString2, String paramString3, int paramInt, Properties paramProperties1, Properties paramProperties2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_3, new Object[] { paramString1, paramString2, paramString3, new Integer(paramInt), paramProperties1, paramProperties2 }, -6843580290059366492L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException1)
    {
      throw localRemoteException1;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Like the previous overload with one trailing String, forwarded through $method_addView_4.
   */
  public void addView(String paramString1, String paramString2, String paramString3, int paramInt, Properties paramProperties1, Properties paramProperties2, String paramString4)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_4, new Object[] { paramString1, paramString2, paramString3, new Integer(paramInt), paramProperties1, paramProperties2, paramString4 }, 3777115346190087927L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException1)
    {
      throw localRemoteException1;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The eight-parameter addView. Its catch blocks follow the same order as the other overloads:
   * runtime, remote, declared, then everything else wrapped.
   */
  public void addView(String paramString1, String paramString2, String paramString3, int paramInt, Properties paramProperties1, Properties paramProperties2, String paramString4, String paramString5)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_5, new Object[] { paramString1, paramString2, paramString3, new Integer(paramInt), paramProperties1, paramProperties2, paramString4, paramString5 }, -2981913141900217229L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The only addView with no int to box: all four arguments go into the array directly.
   */
  public void addView(String paramString1, String paramString2, Properties paramProperties1, Properties paramProperties2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_addView_6, new Object[] { paramString1, paramString2, paramProperties1, paramProperties2 }, 6710769890780302461L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so it can be called
   * inside the field-initializing expressions of the static block, whose only catch handles
   * NoSuchMethodException.
   */
  static Class classForName(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      // Only the message of the original exception is carried into the Error.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Forwards a two-String delete. It returns nothing, so success is signalled only by the absence
   * of an exception.
   */
  public void deleteView(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_deleteView_7, new Object[] { paramString1, paramString2 }, 7167659500507440294L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * endSession declares no UserViewException. Apart from runtime and remote exceptions, any
   * exception from the call reaches the final catch and is wrapped.
   */
  public void endSession(String paramString)
    throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_endSession_8, new Object[] { paramString }, -1448944208297218095L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Returns the Properties reply from the remote call.
   */
  public Properties getAllProperties(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      // invoke returns the reply as a plain Object, which is then cast to the declared type.
      Object localObject = this.ref.invoke(this, $method_getAllProperties_9, new Object[] { paramString1, paramString2 }, -654321839783890996L);
      // The cast is inside the try, so a reply of another type raises ClassCastException, which
      // the RuntimeException catch rethrows unchanged. A null reply passes the cast and is
      // returned as null.
      return (Properties)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The int argument is boxed, and the reply is cast to a String array.
   */
  public String[] getAllUserViewNames(String paramString, int paramInt)
    throws UserViewException, RemoteException
  {
    try
    {
      // The same boxing is needed as in addView, because Object[] cannot hold a primitive int.
      Object localObject = this.ref.invoke(this, $method_getAllUserViewNames_10, new Object[] { paramString, new Integer(paramInt) }, -6130202183159530031L);
      return (String[])localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same shape as getAllProperties, but bound to $method_getCriteriaProperties_11 and its hash.
   */
  public Properties getCriteriaProperties(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getCriteriaProperties_11, new Object[] { paramString1, paramString2 }, -4102686953965308002L);
      return (Properties)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The ViewCriteria object is placed in the argument array as it is, and the reply is cast to
   * ViewData.
   */
  public ViewData getData(String paramString1, String paramString2, ViewCriteria paramViewCriteria)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getData_12, new Object[] { paramString1, paramString2, paramViewCriteria }, -8486237916864236259L);
      return (ViewData)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The getData overload that also passes a ViewCounterUpdater alongside the criteria. Which
   * overload runs on the remote side depends on $method_getData_13 and its hash, not on the
   * argument count alone.
   */
  public ViewData getData(String paramString1, String paramString2, ViewCriteria paramViewCriteria, ViewCounterUpdater paramViewCounterUpdater)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getData_13, new Object[] { paramString1, paramString2, paramViewCriteria, paramViewCounterUpdater }, -4974939708085792406L);
      return (ViewData)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Returns the Properties reply for the two String arguments.
   */
  public Properties getObjectProperties(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getObjectProperties_14, new Object[] { paramString1, paramString2 }, 8674858522984634447L);
      return (Properties)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * getSessionId declares only RemoteException, so the catch chain has no application-exception
   * step before the final wrap.
   */
  public String getSessionId(String paramString1, String paramString2)
    throws RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getSessionId_15, new Object[] { paramString1, paramString2 }, 5339288144461010297L);
      return (String)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The reply is cast to UserView, which is declared in the view package.
   */
  public UserView getView(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getView_16, new Object[] { paramString1, paramString2 }, 1676772323502006760L);
      return (UserView)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same pattern as the other Properties getters, bound to $method_getViewProperties_17.
   */
  public Properties getViewProperties(String paramString1, String paramString2)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_getViewProperties_17, new Object[] { paramString1, paramString2 }, 2318804641733049747L);
      return (Properties)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Takes one String argument and returns nothing; a UserViewException from the remote side
   * reaches the caller unchanged.
   */
  public void initForUser(String paramString)
    throws UserViewException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_initForUser_18, new Object[] { paramString }, 4937642921838285646L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The only no-argument method, whose reply is cast to a raw Vector.
   */
  public Vector loadCurrentAlarmFromServer()
    throws RemoteException
  {
    try
    {
      // null stands in for the argument array because the looked-up method has no parameters.
      Object localObject = this.ref.invoke(this, $method_loadCurrentAlarmFromServer_19, null, -112672631398990579L);
      return (Vector)localObject;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The UpdateListener is placed in the argument array like any other value; how it is marshalled
   * depends on the listener object the caller supplies.
   */
  public void registerForUpdates(String paramString1, String paramString2, UpdateListener paramUpdateListener)
    throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerForUpdates_20, new Object[] { paramString1, paramString2, paramUpdateListener }, 617193729185820966L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * This overload and the next declare MaxMonitorExceedException instead of UserViewException, so
   * their catch chains rethrow that type.
   */
  public void registerForUpdates(String paramString1, String paramString2, ViewCriteria paramViewCriteria, UpdateListener paramUpdateListener)
    throws MaxMonitorExceedException, RemoteException
  {
    try
    {
      // The criteria and listener are sent together under $method_registerForUpdates_21's hash.
      this.ref.invoke(this, $method_registerForUpdates_21, new Object[] { paramString1, paramString2, paramViewCriteria, paramUpdateListener }, 6340223235082371793L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (MaxMonitorExceedException localMaxMonitorExceedException)
    {
      // MaxMonitorExceedException is declared, so it reaches the caller as it is instead of being
      // wrapped.
      throw localMaxMonitorExceedException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The three-String form of registerForUpdates, with the same exception handling as the
   * ViewCriteria form.
   */
  public void registerForUpdates(String paramString1, String paramString2, String paramString3, UpdateListener paramUpdateListener)
    throws MaxMonitorExceedException, RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_registerForUpdates_22, new Object[] { paramString1, paramString2, paramString3, paramUpdateListener }, -2790226949477683095L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (MaxMonitorExceedException localMaxMonitorExceedException)
    {
      throw localMaxMonitorExceedException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The boolean result comes back as a Boolean object and is unboxed before being returned.
   */
  public boolean renameView(String paramString1, String paramString2, String paramString3)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_renameView_23, new Object[] { paramString1, paramString2, paramString3 }, 8706019379385741183L);
      // The reply is cast to Boolean and then unboxed, so a reply of any other type surfaces as
      // ClassCastException through the RuntimeException catch.
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The single-String form of unRegisterForUpdates. Only runtime and remote exceptions pass
   * through unchanged.
   */
  public void unRegisterForUpdates(String paramString, UpdateListener paramUpdateListener)
    throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_24, new Object[] { paramString, paramUpdateListener }, -7624488128079608875L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Sends the String, the criteria and the listener, in that order, under
   * $method_unRegisterForUpdates_25.
   */
  public void unRegisterForUpdates(String paramString, ViewCriteria paramViewCriteria, UpdateListener paramUpdateListener)
    throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_25, new Object[] { paramString, paramViewCriteria, paramUpdateListener }, -6701170001657787797L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The two-String form, which parallels the first registerForUpdates overload in its argument
   * list.
   */
  public void unRegisterForUpdates(String paramString1, String paramString2, UpdateListener paramUpdateListener)
    throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_unRegisterForUpdates_26, new Object[] { paramString1, paramString2, paramUpdateListener }, -4958526964080281958L);
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The four-String updateView. Like renameView, it unboxes a Boolean reply.
   */
  public boolean updateView(String paramString1, String paramString2, String paramString3, String paramString4, Properties paramProperties)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_updateView_27, new Object[] { paramString1, paramString2, paramString3, paramString4, paramProperties }, -4112633473613710370L);
      // The primitive return type means the reply has to be cast to Boolean and then unboxed
      // before it is returned.
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Three Strings and Properties, forwarded through $method_updateView_28.
   */
  public boolean updateView(String paramString1, String paramString2, String paramString3, Properties paramProperties)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_updateView_28, new Object[] { paramString1, paramString2, paramString3, paramProperties }, 5430864311017252566L);
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The shortest updateView overload: two Strings and Properties, bound to $method_updateView_29.
   */
  public boolean updateView(String paramString1, String paramString2, Properties paramProperties)
    throws UserViewException, RemoteException
  {
    try
    {
      Object localObject = this.ref.invoke(this, $method_updateView_29, new Object[] { paramString1, paramString2, paramProperties }, -7511880360908640294L);
      // Unboxed in the same way as the other boolean methods. The catch chain below finishes the
      // stub with the same ordering used throughout.
      return ((Boolean)localObject).booleanValue();
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (UserViewException localUserViewException)
    {
      throw localUserViewException;
    }
    catch (Exception localException)
    {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }
}
