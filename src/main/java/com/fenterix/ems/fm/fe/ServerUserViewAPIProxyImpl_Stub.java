/*
 * Acts as the client-side proxy for ServerUserViewAPI: every interface method packs its arguments
 * into an Object array and forwards it through the inherited RemoteRef field ref, together with a
 * reflected Method and a long hash, and casts whatever comes back to the declared return type. The
 * static initializer resolves all thirty Method objects once, at class initialization, so each
 * call site only reads a ready field. Class objects needed for those lookups are loaded on demand
 * through $class$ and cached in static fields, so each named class is loaded at most once. The
 * only per-instance state is the RemoteRef handed to the constructor, and every method relies on
 * it being set. Exceptions coming back are either rethrown unchanged, when they are unchecked, a
 * RemoteException or a declared checked type, or wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm.fe;

public final class ServerUserViewAPIProxyImpl_Stub extends java.rmi.server.RemoteStub implements ServerUserViewAPI, java.rmi.Remote
{
  /**
   * Instances of this class are serialized when passed between JVMs, so the receiving side must
   * see the same serialVersionUID; changing this constant makes stubs serialized with the old
   * value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Each of these static Method fields holds one interface method, numbered 0 to 29 across all
   * overloads in the order the static initializer assigns them; they are written only there and
   * read by the matching proxy method, which passes its own field to ref.invoke. Pointing a proxy
   * method at the wrong field would send a call for a different remote method with an argument
   * array that does not fit its signature.
   */
  private static java.lang.reflect.Method $method_addView_0;
  private static java.lang.reflect.Method $method_addView_1;
  private static java.lang.reflect.Method $method_addView_2;
  private static java.lang.reflect.Method $method_addView_3;
  private static java.lang.reflect.Method $method_addView_4;
  private static java.lang.reflect.Method $method_addView_5;
  private static java.lang.reflect.Method $method_addView_6;
  private static java.lang.reflect.Method $method_deleteView_7;
  private static java.lang.reflect.Method $method_endSession_8;
  private static java.lang.reflect.Method $method_getAllProperties_9;
  private static java.lang.reflect.Method $method_getAllUserViewNames_10;
  private static java.lang.reflect.Method $method_getCriteriaProperties_11;
  private static java.lang.reflect.Method $method_getData_12;
  private static java.lang.reflect.Method $method_getData_13;
  private static java.lang.reflect.Method $method_getObjectProperties_14;
  private static java.lang.reflect.Method $method_getSessionId_15;
  private static java.lang.reflect.Method $method_getView_16;
  private static java.lang.reflect.Method $method_getViewProperties_17;
  private static java.lang.reflect.Method $method_initForUser_18;
  private static java.lang.reflect.Method $method_loadCurrentAlarmFromServer_19;
  private static java.lang.reflect.Method $method_registerForUpdates_20;
  private static java.lang.reflect.Method $method_registerForUpdates_21;
  private static java.lang.reflect.Method $method_registerForUpdates_22;
  private static java.lang.reflect.Method $method_renameView_23;
  private static java.lang.reflect.Method $method_unRegisterForUpdates_24;
  private static java.lang.reflect.Method $method_unRegisterForUpdates_25;
  private static java.lang.reflect.Method $method_unRegisterForUpdates_26;
  private static java.lang.reflect.Method $method_updateView_27;
  private static java.lang.reflect.Method $method_updateView_28;
  private static java.lang.reflect.Method $method_updateView_29;
  
  // cached class references
  
  static java.lang.Class $class$com$fenterix$ems$fm$fe$ServerUserViewAPI;
  /**
   * These Class fields, together with the ServerUserViewAPI one above, start out null and are
   * filled by the conditional expressions in the static initializer the first time each type is
   * needed; they are not final because they are assigned inside those expressions rather than in
   * one statement.
   */
  static java.lang.Class $class$java$lang$String;
  static java.lang.Class $class$java$util$Properties;
  static java.lang.Class $class$com$fenterix$ems$fm$view$ViewCriteria;
  static java.lang.Class $class$com$fenterix$ems$fm$fe$ViewCounterUpdater;
  static java.lang.Class $class$com$fenterix$ems$fm$fe$UpdateListener;
  
  static {
    // Every lookup below runs getMethod on the ServerUserViewAPI interface with the exact
    // parameter types of one overload, so the order and types in each Class array must match the
    // interface declaration precisely; one mismatch raises NoSuchMethodException and aborts
    // initialization of this whole class.
    try {
      // Each conditional loads the class through $class$ only while its cache field is still null
      // and then stores it, so in this first lookup String is loaded once and the second String
      // slot reuses the cached value; java.lang.Integer.TYPE is the primitive int class, which is
      // what an int parameter requires, whereas Integer.class would not match.
      $method_addView_0 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
      $method_addView_1 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_addView_2 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_addView_3 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
      $method_addView_4 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_addView_5 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE, ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      // This overload has no int parameter, only two Strings and two Properties, and its Class
      // array must stay distinct from the five-parameter form above or getMethod would find a
      // different overload.
      $method_addView_6 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("addView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
      $method_deleteView_7 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("deleteView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_endSession_8 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("endSession", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_getAllProperties_9 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getAllProperties", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_getAllUserViewNames_10 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getAllUserViewNames", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), java.lang.Integer.TYPE});
      $method_getCriteriaProperties_11 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getCriteriaProperties", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      // The two getData lookups differ only in the trailing ViewCounterUpdater parameter;
      // ViewCriteria is loaded here for the first time and reused by the later lookups.
      $method_getData_12 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getData", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$view$ViewCriteria == null ? $class$com$fenterix$ems$fm$view$ViewCriteria = $class$("com.fenterix.ems.fm.view.ViewCriteria") : $class$com$fenterix$ems$fm$view$ViewCriteria)});
      $method_getData_13 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getData", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$view$ViewCriteria == null ? $class$com$fenterix$ems$fm$view$ViewCriteria = $class$("com.fenterix.ems.fm.view.ViewCriteria") : $class$com$fenterix$ems$fm$view$ViewCriteria), ($class$com$fenterix$ems$fm$fe$ViewCounterUpdater == null ? $class$com$fenterix$ems$fm$fe$ViewCounterUpdater = $class$("com.fenterix.ems.fm.fe.ViewCounterUpdater") : $class$com$fenterix$ems$fm$fe$ViewCounterUpdater)});
      $method_getObjectProperties_14 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getObjectProperties", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_getSessionId_15 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getSessionId", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_getView_16 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_getViewProperties_17 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("getViewProperties", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_initForUser_18 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("initForUser", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      // An empty Class array selects the parameterless method; the matching proxy method later
      // passes null instead of an argument array.
      $method_loadCurrentAlarmFromServer_19 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("loadCurrentAlarmFromServer", new java.lang.Class[] {});
      // The three registerForUpdates overloads take the same leading two Strings and a final
      // UpdateListener and differ only in the third slot, which is absent, a ViewCriteria or a
      // String; the unRegisterForUpdates lookups below vary in the same way around their listener
      // argument.
      $method_registerForUpdates_20 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("registerForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      $method_registerForUpdates_21 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("registerForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$view$ViewCriteria == null ? $class$com$fenterix$ems$fm$view$ViewCriteria = $class$("com.fenterix.ems.fm.view.ViewCriteria") : $class$com$fenterix$ems$fm$view$ViewCriteria), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      $method_registerForUpdates_22 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("registerForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      $method_renameView_23 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("renameView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String)});
      $method_unRegisterForUpdates_24 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("unRegisterForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      $method_unRegisterForUpdates_25 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("unRegisterForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$view$ViewCriteria == null ? $class$com$fenterix$ems$fm$view$ViewCriteria = $class$("com.fenterix.ems.fm.view.ViewCriteria") : $class$com$fenterix$ems$fm$view$ViewCriteria), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      $method_unRegisterForUpdates_26 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("unRegisterForUpdates", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$com$fenterix$ems$fm$fe$UpdateListener == null ? $class$com$fenterix$ems$fm$fe$UpdateListener = $class$("com.fenterix.ems.fm.fe.UpdateListener") : $class$com$fenterix$ems$fm$fe$UpdateListener)});
      // The three updateView lookups take five, four and three parameters; each ends in a
      // Properties argument and is preceded by four, three or two Strings respectively.
      $method_updateView_27 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("updateView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
      $method_updateView_28 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("updateView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
      $method_updateView_29 = ($class$com$fenterix$ems$fm$fe$ServerUserViewAPI == null ? $class$com$fenterix$ems$fm$fe$ServerUserViewAPI = $class$("com.fenterix.ems.fm.fe.ServerUserViewAPI") : $class$com$fenterix$ems$fm$fe$ServerUserViewAPI).getMethod("updateView", new java.lang.Class[] {($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$lang$String == null ? $class$java$lang$String = $class$("java.lang.String") : $class$java$lang$String), ($class$java$util$Properties == null ? $class$java$util$Properties = $class$("java.util.Properties") : $class$java$util$Properties)});
    } catch (java.lang.NoSuchMethodException e) {
      // NoSuchMethodError is an Error, so it leaves the static initializer as itself rather than
      // being wrapped in ExceptionInInitializerError; the class is then marked as failed, and any
      // later attempt to use it gets NoClassDefFoundError instead of a retry.
      throw new java.lang.NoSuchMethodError("stub class initialization failed");
    }
  }
  
  /**
   * The RemoteRef is passed to RemoteStub, which keeps it in the protected field ref that every
   * proxy method below calls invoke on; nothing else is stored per instance, so two stubs built
   * from the same reference behave identically.
   */
  public ServerUserViewAPIProxyImpl_Stub(java.rmi.server.RemoteRef ref) {
    super(ref);
  }
  
  /**
   * Packs the five arguments in declaration order, boxing the int into an Integer because the
   * argument array only holds objects, and ignores the return value of invoke since the method is
   * void. The catch order matters: RuntimeException and RemoteException are let through first,
   * then the declared UserViewException, and the final catch of Exception must come last because
   * Java rejects a catch that follows a broader one.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, int $param_int_3, java.util.Properties $param_Properties_4, java.util.Properties $param_Properties_5) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_0, new java.lang.Object[] {$param_String_1, $param_String_2, new java.lang.Integer($param_int_3), $param_Properties_4, $param_Properties_5}, 8917378478536929395L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      // Any checked exception that is neither a RemoteException nor declared by this method cannot
      // be thrown as-is, so it is wrapped in UnexpectedException, a RemoteException subclass that
      // keeps the original as its cause and therefore fits the throws clause.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same shape as the five-argument addView, with one extra String appended after the two
   * Properties; it uses the $method_addView_1 field and its own hash so the call reaches the
   * six-parameter overload rather than the five-parameter one.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, int $param_int_3, java.util.Properties $param_Properties_4, java.util.Properties $param_Properties_5, java.lang.String $param_String_6) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_1, new java.lang.Object[] {$param_String_1, $param_String_2, new java.lang.Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6}, -7495092887751556686L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Adds a second trailing String to the six-argument form; the argument array must list all seven
   * values in the order of the Class array built for $method_addView_2, with the int boxed in
   * third position.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, int $param_int_3, java.util.Properties $param_Properties_4, java.util.Properties $param_Properties_5, java.lang.String $param_String_6, java.lang.String $param_String_7) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_2, new java.lang.Object[] {$param_String_1, $param_String_2, new java.lang.Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6, $param_String_7}, -5401715484524966352L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * This family places three Strings before the int, so the boxed Integer goes in the fourth slot
   * of the argument array rather than the third, matching the Class array built for
   * $method_addView_3.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, int $param_int_4, java.util.Properties $param_Properties_5, java.util.Properties $param_Properties_6) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_3, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, new java.lang.Integer($param_int_4), $param_Properties_5, $param_Properties_6}, -6843580290059366492L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Extends the three-String form with one trailing String after the Properties pair and
   * dispatches through $method_addView_4; the exception handling is the same as for every other
   * addView overload.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, int $param_int_4, java.util.Properties $param_Properties_5, java.util.Properties $param_Properties_6, java.lang.String $param_String_7) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_4, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, new java.lang.Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7}, 3777115346190087927L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The longest addView overload, with eight arguments: three Strings, a boxed int, two Properties
   * and two more Strings, in that order, matching $method_addView_5.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, int $param_int_4, java.util.Properties $param_Properties_5, java.util.Properties $param_Properties_6, java.lang.String $param_String_7, java.lang.String $param_String_8) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_5, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, new java.lang.Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7, $param_String_8}, -2981913141900217229L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The only addView overload without an int, so no boxing is needed and the four arguments go
   * straight into the array for $method_addView_6.
   */
  public void addView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.util.Properties $param_Properties_3, java.util.Properties $param_Properties_4) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_addView_6, new java.lang.Object[] {$param_String_1, $param_String_2, $param_Properties_3, $param_Properties_4}, 6710769890780302461L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Forwards both Strings in order through $method_deleteView_7; as a void call its invoke result
   * is discarded, and only UserViewException is rethrown as a declared checked type.
   */
  public void deleteView(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_deleteView_7, new java.lang.Object[] {$param_String_1, $param_String_2}, 7167659500507440294L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * This method declares only RemoteException, so the catch chain has no branch for an application
   * exception and any other checked exception arriving from invoke is wrapped in
   * UnexpectedException.
   */
  public void endSession(java.lang.String $param_String_1) throws java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_endSession_8, new java.lang.Object[] {$param_String_1}, -1448944208297218095L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The value from invoke is cast to Properties; a null result casts to null and is returned as
   * is, while a result of another type raises ClassCastException, which the first catch rethrows
   * unchanged as a RuntimeException.
   */
  public java.util.Properties getAllProperties(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getAllProperties_9, new java.lang.Object[] {$param_String_1, $param_String_2}, -654321839783890996L);
      return ((java.util.Properties) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The int argument is boxed into an Integer for the array, and the result is cast to String[];
   * as with the other casts, null passes through and a value of another type raises
   * ClassCastException.
   */
  public java.lang.String[] getAllUserViewNames(java.lang.String $param_String_1, int $param_int_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getAllUserViewNames_10, new java.lang.Object[] {$param_String_1, new java.lang.Integer($param_int_2)}, -6130202183159530031L);
      return ((java.lang.String[]) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same two-String shape and handling as getAllProperties, but it dispatches through
   * $method_getCriteriaProperties_11 with its own hash, so the two must not be swapped even though
   * their signatures are identical.
   */
  public java.util.Properties getCriteriaProperties(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getCriteriaProperties_11, new java.lang.Object[] {$param_String_1, $param_String_2}, -4102686953965308002L);
      return ((java.util.Properties) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Sends two Strings and a ViewCriteria and casts the reply to ViewData; the ViewCriteria object
   * goes into the array as given, and whatever invoke does with it is up to the remote reference.
   */
  public com.fenterix.ems.fm.view.ViewData getData(java.lang.String $param_String_1, java.lang.String $param_String_2, com.fenterix.ems.fm.view.ViewCriteria $param_ViewCriteria_3) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getData_12, new java.lang.Object[] {$param_String_1, $param_String_2, $param_ViewCriteria_3}, -8486237916864236259L);
      return ((com.fenterix.ems.fm.view.ViewData) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Differs from the three-argument getData only by the ViewCounterUpdater appended last; it uses
   * $method_getData_13, so the server-side method picked depends on which Method field is passed,
   * not on the runtime types of the arguments.
   */
  public com.fenterix.ems.fm.view.ViewData getData(java.lang.String $param_String_1, java.lang.String $param_String_2, com.fenterix.ems.fm.view.ViewCriteria $param_ViewCriteria_3, com.fenterix.ems.fm.fe.ViewCounterUpdater $param_ViewCounterUpdater_4) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getData_13, new java.lang.Object[] {$param_String_1, $param_String_2, $param_ViewCriteria_3, $param_ViewCounterUpdater_4}, -4974939708085792406L);
      return ((com.fenterix.ems.fm.view.ViewData) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Another two-String call returning Properties, distinguished from getAllProperties,
   * getCriteriaProperties and getViewProperties only by its Method field and hash.
   */
  public java.util.Properties getObjectProperties(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getObjectProperties_14, new java.lang.Object[] {$param_String_1, $param_String_2}, 8674858522984634447L);
      return ((java.util.Properties) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns the result cast to String; only RemoteException is declared, so every other checked
   * exception is wrapped as UnexpectedException.
   */
  public java.lang.String getSessionId(java.lang.String $param_String_1, java.lang.String $param_String_2) throws java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getSessionId_15, new java.lang.Object[] {$param_String_1, $param_String_2}, 5339288144461010297L);
      return ((java.lang.String) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Casts the reply to UserView; a null reply is returned as null, and a mismatched type surfaces
   * as ClassCastException through the RuntimeException branch.
   */
  public com.fenterix.ems.fm.view.UserView getView(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getView_16, new java.lang.Object[] {$param_String_1, $param_String_2}, 1676772323502006760L);
      return ((com.fenterix.ems.fm.view.UserView) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same pattern as the other Properties getters, dispatched through $method_getViewProperties_17.
   */
  public java.util.Properties getViewProperties(java.lang.String $param_String_1, java.lang.String $param_String_2) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getViewProperties_17, new java.lang.Object[] {$param_String_1, $param_String_2}, 2318804641733049747L);
      return ((java.util.Properties) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * A void call with a single String that can still fail with the declared UserViewException,
   * which the third catch lets through unchanged rather than wrapping.
   */
  public void initForUser(java.lang.String $param_String_1) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_initForUser_18, new java.lang.Object[] {$param_String_1}, 4937642921838285646L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Passes null instead of an empty argument array because the method has no parameters, and casts
   * the reply to a raw Vector, so element types are not checked here and any mismatch shows up
   * only where callers read the elements.
   */
  public java.util.Vector loadCurrentAlarmFromServer() throws java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_loadCurrentAlarmFromServer_19, null, -112672631398990579L);
      return ((java.util.Vector) $result);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The shortest registerForUpdates overload; it declares only RemoteException, so unlike the two
   * longer overloads it has no branch for MaxMonitorExceedException and such an exception would
   * reach the caller wrapped in UnexpectedException.
   */
  public void registerForUpdates(java.lang.String $param_String_1, java.lang.String $param_String_2, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_3) throws java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_registerForUpdates_20, new java.lang.Object[] {$param_String_1, $param_String_2, $param_UpdateListener_3}, 617193729185820966L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The declared checked type here is MaxMonitorExceedException rather than UserViewException, so
   * the third catch differs from the addView family; the ViewCriteria goes in third position and
   * the listener last.
   */
  public void registerForUpdates(java.lang.String $param_String_1, java.lang.String $param_String_2, com.fenterix.ems.fm.view.ViewCriteria $param_ViewCriteria_3, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_4) throws com.fenterix.ems.fm.exp.MaxMonitorExceedException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_registerForUpdates_21, new java.lang.Object[] {$param_String_1, $param_String_2, $param_ViewCriteria_3, $param_UpdateListener_4}, 6340223235082371793L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.MaxMonitorExceedException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Like the ViewCriteria overload but with a String in the third slot; it shares the
   * MaxMonitorExceedException branch and is told apart from it only by
   * $method_registerForUpdates_22 and its hash.
   */
  public void registerForUpdates(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_4) throws com.fenterix.ems.fm.exp.MaxMonitorExceedException, java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_registerForUpdates_22, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, $param_UpdateListener_4}, -2790226949477683095L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.MaxMonitorExceedException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The reply is cast to Boolean and unboxed with booleanValue; a null reply would throw
   * NullPointerException at the unboxing, which, being a RuntimeException, the first catch
   * rethrows unchanged.
   */
  public boolean renameView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_renameView_23, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, 8706019379385741183L);
      return ((java.lang.Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Sends a String and the listener through $method_unRegisterForUpdates_24; being void with only
   * RemoteException declared, every other checked exception is wrapped.
   */
  public void unRegisterForUpdates(java.lang.String $param_String_1, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_2) throws java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_unRegisterForUpdates_24, new java.lang.Object[] {$param_String_1, $param_UpdateListener_2}, -7624488128079608875L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Takes a ViewCriteria between the String and the listener, mirroring the registerForUpdates
   * overload with the same middle argument, but declares no MaxMonitorExceedException.
   */
  public void unRegisterForUpdates(java.lang.String $param_String_1, com.fenterix.ems.fm.view.ViewCriteria $param_ViewCriteria_2, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_3) throws java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_unRegisterForUpdates_25, new java.lang.Object[] {$param_String_1, $param_ViewCriteria_2, $param_UpdateListener_3}, -6701170001657787797L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Mirrors the three-argument registerForUpdates with two Strings and the listener, but the
   * register side takes three Strings, so the matching register and unregister calls do not share
   * an argument list.
   */
  public void unRegisterForUpdates(java.lang.String $param_String_1, java.lang.String $param_String_2, com.fenterix.ems.fm.fe.UpdateListener $param_UpdateListener_3) throws java.rmi.RemoteException {
    try {
      ref.invoke(this, $method_unRegisterForUpdates_26, new java.lang.Object[] {$param_String_1, $param_String_2, $param_UpdateListener_3}, -4958526964080281958L);
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The longest updateView form, with four Strings and a Properties; the Boolean reply is unboxed
   * the same way as in renameView, so a null reply ends in NullPointerException.
   */
  public boolean updateView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, java.lang.String $param_String_4, java.util.Properties $param_Properties_5) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_updateView_27, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, $param_String_4, $param_Properties_5}, -4112633473613710370L);
      return ((java.lang.Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Three Strings and a Properties, sent through $method_updateView_28; apart from the argument
   * count its handling is the same as the five-argument form.
   */
  public boolean updateView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, java.util.Properties $param_Properties_4) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_updateView_28, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3, $param_Properties_4}, 5430864311017252566L);
      return ((java.lang.Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Two Strings and a Properties, sent through $method_updateView_29, with the same Boolean
   * unboxing and the same exception branches as the other two updateView forms.
   */
  public boolean updateView(java.lang.String $param_String_1, java.lang.String $param_String_2, java.util.Properties $param_Properties_3) throws com.fenterix.ems.fm.exp.UserViewException, java.rmi.RemoteException {
    try {
      Object $result = ref.invoke(this, $method_updateView_29, new java.lang.Object[] {$param_String_1, $param_String_2, $param_Properties_3}, -7511880360908640294L);
      return ((java.lang.Boolean) $result).booleanValue();
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (com.fenterix.ems.fm.exp.UserViewException e) {
      throw e;
    } catch (java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  // class lookup utility
  
  static java.lang.Class $class$(java.lang.String className) {
    try {
      // Class.forName here loads with the defining loader of this class and initializes the named
      // class; a ClassNotFoundException is turned into NoClassDefFoundError carrying the same
      // message, an Error that leaves the static initializer directly and leaves this class
      // unusable.
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
