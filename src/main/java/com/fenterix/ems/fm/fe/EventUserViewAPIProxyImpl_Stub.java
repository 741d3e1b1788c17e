/*
 * Client-side RMI proxy that turns each call on the user-view interfaces into a remote invocation
 * through the RemoteRef handed to the constructor. A static initializer resolves thirty reflective
 * Method handles on ServerUserViewAPI once per class load. Each forwarding method packs its
 * arguments into an Object array and passes that array, its own Method handle and a fixed long
 * hash to RemoteRef.invoke, then casts any returned object to its declared return type. Returned
 * exceptions are sorted the same way everywhere: unchecked ones, RemoteException and the declared
 * checked exception pass through unchanged, and anything else is wrapped in UnexpectedException.
 * No per-instance state exists besides the inherited reference, so instances share only the static
 * handles.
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
 * Final and marked Remote, so an instance can stand in for the server object on the caller's side.
 * It implements two interfaces but resolves every Method handle only from ServerUserViewAPI, so
 * any method forwarded here must also be declared on that interface, or class initialization
 * fails.
 */
public final class EventUserViewAPIProxyImpl_Stub extends RemoteStub implements EventUserViewAPI, ServerUserViewAPI, Remote {
   /**
    * Pins the serialization version of the stub, so a stub written by one JVM and read by another
    * is accepted only when both classes carry this same value.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Reflective handles for the remote methods, one per overload, numbered in the order the static
    * block fills them. Each handle is read by exactly one forwarding method and handed to
    * RemoteRef.invoke, which uses it to know how to marshal the argument array for that signature
    * and how to read the result.
    */
   private static Method $method_addView_0;
   private static Method $method_addView_1;
   private static Method $method_addView_2;
   private static Method $method_addView_3;
   private static Method $method_addView_4;
   private static Method $method_addView_5;
   private static Method $method_addView_6;
   /**
    * The numeric suffix only keeps the field names distinct across overloads and plays no part at
    * run time; the pairing between a handle and its forwarding method is purely by which field
    * each method reads.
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
    * Lazily filled caches of Class objects used while building the parameter-type arrays. Each
    * starts null and is set on first use through class$, so a type named several times in one
    * signature, such as String, is loaded only once and then reused by every later lookup.
    */
   static Class class$com$fenterix$ems$fm$fe$ServerUserViewAPI;
   static Class class$java$lang$String;
   static Class class$java$util$Properties;
   static Class class$com$fenterix$ems$fm$view$ViewCriteria;
   static Class class$com$fenterix$ems$fm$fe$ViewCounterUpdater;
   static Class class$com$fenterix$ems$fm$fe$UpdateListener;

   static {
      // If any single lookup fails, the whole static initializer aborts and the class is left
      // uninitialized in this JVM, so no forwarding method can run; the handles are never
      // reassigned after this block.
      try {
         // Five-parameter addView: two Strings, a primitive int matched by Integer.TYPE rather
         // than Integer, then two Properties. getMethod needs the exact parameter list, so a
         // signature change on the interface must be mirrored here and in the matching forwarding
         // method.
         $method_addView_0 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
         // Same parameter list as overload 0 with one extra trailing String, six parameters in
         // total.
         $method_addView_1 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // Same as overload 0 with two trailing Strings, seven parameters in total.
         $method_addView_2 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // Three leading Strings before the int; that extra leading String is what separates
         // overloads 3 to 5 from overloads 0 to 2.
         $method_addView_3 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
         // Overload 3 with one trailing String appended.
         $method_addView_4 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // Overload 3 with two trailing Strings appended, eight parameters, the longest addView
         // form.
         $method_addView_5 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // The only addView form without an int: two Strings followed by two Properties.
         $method_addView_6 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
         // Two-String signature; the same shape is reused below by several property and view
         // lookups, which differ only by method name.
         $method_deleteView_7 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // One-String signature, shared in shape with initForUser below.
         $method_endSession_8 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         $method_getAllProperties_9 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // A String followed by a primitive int, so the forwarding method must box the int before
         // placing it in the argument array.
         $method_getAllUserViewNames_10 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), Integer.TYPE});
         $method_getCriteriaProperties_11 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // getData overload taking two Strings and a ViewCriteria.
         $method_getData_12 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria"))});
         // getData overload that adds a ViewCounterUpdater after the ViewCriteria; the two getData
         // forms differ only in that fourth parameter.
         $method_getData_13 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$ViewCounterUpdater != null ? class$com$fenterix$ems$fm$fe$ViewCounterUpdater : (class$com$fenterix$ems$fm$fe$ViewCounterUpdater = class$("com.fenterix.ems.fm.fe.ViewCounterUpdater"))});
         $method_getObjectProperties_14 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         $method_getSessionId_15 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         $method_getView_16 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         $method_getViewProperties_17 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         $method_initForUser_18 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // An empty Class array selects the no-argument method; the matching forwarding method
         // passes a null argument array to invoke.
         $method_loadCurrentAlarmFromServer_19 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", new Class[0]);
         // First registerForUpdates form: two Strings and an UpdateListener, with no criteria
         // slot.
         $method_registerForUpdates_20 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         // Second form inserts a ViewCriteria between the two Strings and the listener.
         $method_registerForUpdates_21 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         // Third form inserts a third String in that same slot instead of a ViewCriteria, so the
         // two four-parameter overloads differ only in that parameter's type.
         $method_registerForUpdates_22 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         $method_renameView_23 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))});
         // unRegisterForUpdates overloads keep the listener last: this one has one String before
         // it, the next a String and a ViewCriteria, the last two Strings.
         $method_unRegisterForUpdates_24 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         $method_unRegisterForUpdates_25 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         $method_unRegisterForUpdates_26 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))});
         // updateView overloads shrink by one String each: four Strings plus Properties here, then
         // three, then two.
         $method_updateView_27 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
         $method_updateView_28 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
         $method_updateView_29 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))});
      } catch (NoSuchMethodException e) {
         // A static initializer cannot throw a checked exception, so the missing method is
         // reported as an Error, which stops class initialization.
         throw new NoSuchMethodError("stub class initialization failed");
      }
   }

   /**
    * Loads a class by fully qualified name and converts ClassNotFoundException into
    * NoClassDefFoundError, an unchecked Error, so it can be thrown from the static initializer.
    * Callers store the result in the matching cache field.
    */
   static Class class$(String className) {
      try {
         // Class.forName with one argument resolves through the class loader that defined this
         // stub and also initializes the class, so every interface and parameter type named above
         // must be visible from that loader.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The reference passed in is kept by RemoteStub as super.ref and every forwarding method
    * invokes through it; the stub has no other per-instance state.
    */
   public EventUserViewAPIProxyImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * Forwards through $method_addView_0. The int is boxed because the array holds only objects,
    * and the slots must follow the handle's parameter order exactly. The long literal is passed as
    * the method-hash argument of RemoteRef.invoke and must match the value the server side
    * associates with this exact signature. Because the method is void, any object invoke returns
    * is discarded.
    */
   public void addView(String string1, String string2, int number, Properties properties1, Properties properties2) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_0, new Object[]{string1, string2, new Integer(number), properties1, properties2}, 8917378478536929395L);
      } catch (RuntimeException e) {
         // Unchecked exceptions from marshalling or thrown by the server pass through untouched;
         // this catch must precede the final Exception catch or they would be wrapped.
         throw e;
      } catch (RemoteException e) {
         // RemoteException also has to be caught before the general Exception branch, otherwise a
         // plain transport failure would reach callers wrapped in UnexpectedException instead of
         // as itself.
         throw e;
      } catch (UserViewException e) {
         // The interface's declared checked exception is rethrown as is, so callers can handle a
         // server-side failure by its own type.
         throw e;
      } catch (Exception e) {
         // Any other checked exception cannot be declared by this signature, so it is wrapped in
         // UnexpectedException, a RemoteException subclass, and reaches callers through the
         // RemoteException they already handle.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Six-argument form through $method_addView_1: the same slots as the five-argument form plus a
    * trailing String, with its own hash and the same exception sorting.
    */
   public void addView(String string1, String string2, int number, Properties properties1, Properties properties2, String string3) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_1, new Object[]{string1, string2, new Integer(number), properties1, properties2, string3}, -7495092887751556686L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Seven-argument form through $method_addView_2; the two trailing Strings occupy the last two
    * array slots in declaration order.
    */
   public void addView(String string1, String string2, int number, Properties properties1, Properties properties2, String string3, String string4) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_2, new Object[]{string1, string2, new Integer(number), properties1, properties2, string3, string4}, -5401715484524966352L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Through $method_addView_3; here the int is the fourth argument, so it is boxed in the fourth
    * array slot, after three Strings.
    */
   public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_3, new Object[]{string1, string2, string3, new Integer(number), properties1, properties2}, -6843580290059366492L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Through $method_addView_4: overload 3's six arguments followed by one String.
    */
   public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2, String string4) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_4, new Object[]{string1, string2, string3, new Integer(number), properties1, properties2, string4}, 3777115346190087927L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Through $method_addView_5, eight arguments; both trailing Strings follow the two Properties,
    * and swapping any slots would send values to the wrong parameters.
    */
   public void addView(String string1, String string2, String string3, int number, Properties properties1, Properties properties2, String string4, String string5) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_5, new Object[]{string1, string2, string3, new Integer(number), properties1, properties2, string4, string5}, -2981913141900217229L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Through $method_addView_6; no int is involved, so all four arguments go into the array as
    * given.
    */
   public void addView(String string1, String string2, Properties properties1, Properties properties2) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_addView_6, new Object[]{string1, string2, properties1, properties2}, 6710769890780302461L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Forwards two Strings through $method_deleteView_7; returns nothing and keeps the declared
    * UserViewException branch.
    */
   public void deleteView(String string1, String string2) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_deleteView_7, new Object[]{string1, string2}, 7167659500507440294L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Declares only RemoteException, so there is no middle catch: any checked exception other than
    * RemoteException goes through the final branch and is wrapped.
    */
   public void endSession(String string1) throws RemoteException {
      try {
         super.ref.invoke(this, $method_endSession_8, new Object[]{string1}, -1448944208297218095L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * First value-returning method: invoke yields an Object that is cast to Properties. A null
    * result passes the cast as null. A result of another type raises ClassCastException inside the
    * try, which then leaves through the RuntimeException branch unchanged.
    */
   public Properties getAllProperties(String string1, String string2) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getAllProperties_9, new Object[]{string1, string2}, -654321839783890996L);
         return (Properties)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The int is boxed like in addView, and the result is cast to a String array; null stays null.
    */
   public String[] getAllUserViewNames(String string1, int number) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getAllUserViewNames_10, new Object[]{string1, new Integer(number)}, -6130202183159530031L);
         return (String[])result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same two-String shape as getAllProperties, but it goes through its own handle and hash, so
    * the two calls cannot be mixed up on the wire.
    */
   public Properties getCriteriaProperties(String string1, String string2) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getCriteriaProperties_11, new Object[]{string1, string2}, -4102686953965308002L);
         return (Properties)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Forwards the criteria object as the third slot and casts the result to ViewData.
    */
   public ViewData getData(String string1, String string2, ViewCriteria criteria) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getData_12, new Object[]{string1, string2, criteria}, -8486237916864236259L);
         return (ViewData)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same as the three-argument getData, with the updater as a fourth array slot; which overload
    * runs on the server is fixed by the handle and hash, not by whether the updater is null.
    */
   public ViewData getData(String string1, String string2, ViewCriteria criteria, ViewCounterUpdater updater) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getData_13, new Object[]{string1, string2, criteria, updater}, -4974939708085792406L);
         return (ViewData)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two Strings through $method_getObjectProperties_14; result cast to Properties.
    */
   public Properties getObjectProperties(String string1, String string2) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getObjectProperties_14, new Object[]{string1, string2}, 8674858522984634447L);
         return (Properties)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Declares only RemoteException, so a UserViewException from the server would not pass through
    * as itself but end up wrapped in UnexpectedException; the result is cast to String.
    */
   public String getSessionId(String string1, String string2) throws RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getSessionId_15, new Object[]{string1, string2}, 5339288144461010297L);
         return (String)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Result cast to UserView; a null result is returned as null to the caller.
    */
   public UserView getView(String string1, String string2) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getView_16, new Object[]{string1, string2}, 1676772323502006760L);
         return (UserView)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two Strings through $method_getViewProperties_17; the result cast follows the same null and
    * mismatch rules as getAllProperties.
    */
   public Properties getViewProperties(String string1, String string2) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_getViewProperties_17, new Object[]{string1, string2}, 2318804641733049747L);
         return (Properties)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * One-String void call; unlike endSession it declares UserViewException and so keeps that
    * middle catch.
    */
   public void initForUser(String string1) throws UserViewException, RemoteException {
      try {
         super.ref.invoke(this, $method_initForUser_18, new Object[]{string1}, 4937642921838285646L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * A method with no parameters is invoked with a null argument array rather than an empty one,
    * matching the empty Class array used in its lookup.
    */
   public Vector loadCurrentAlarmFromServer() throws RemoteException {
      try {
         // The result is cast to a raw Vector, so the element types are not checked here;
         // mismatches can only surface where the elements are read.
         Object result = super.ref.invoke(this, $method_loadCurrentAlarmFromServer_19, (Object[])null, -112672631398990579L);
         return (Vector)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The only registerForUpdates form that declares no checked exception besides RemoteException,
    * so it has no middle catch.
    */
   public void registerForUpdates(String string1, String string2, UpdateListener listener) throws RemoteException {
      try {
         super.ref.invoke(this, $method_registerForUpdates_20, new Object[]{string1, string2, listener}, 617193729185820966L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Declares MaxMonitorExceedException instead of UserViewException, so that type takes the
    * middle catch and is rethrown unchanged.
    */
   public void registerForUpdates(String string1, String string2, ViewCriteria criteria, UpdateListener listener) throws MaxMonitorExceedException, RemoteException {
      try {
         super.ref.invoke(this, $method_registerForUpdates_21, new Object[]{string1, string2, criteria, listener}, 6340223235082371793L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (MaxMonitorExceedException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Same exception handling as the criteria form; the third String sits where the ViewCriteria
    * would be, and the handle and hash decide which server overload runs.
    */
   public void registerForUpdates(String string1, String string2, String string3, UpdateListener listener) throws MaxMonitorExceedException, RemoteException {
      try {
         super.ref.invoke(this, $method_registerForUpdates_22, new Object[]{string1, string2, string3, listener}, -2790226949477683095L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (MaxMonitorExceedException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * The result is cast to Boolean and unboxed for the boolean return. A null result would raise
    * NullPointerException at the unboxing, which leaves through the RuntimeException branch.
    */
   public boolean renameView(String string1, String string2, String string3) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_renameView_23, new Object[]{string1, string2, string3}, 8706019379385741183L);
         return (Boolean)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Listener-last removal with one String before it; only RemoteException is declared.
    */
   public void unRegisterForUpdates(String string1, UpdateListener listener) throws RemoteException {
      try {
         super.ref.invoke(this, $method_unRegisterForUpdates_24, new Object[]{string1, listener}, -7624488128079608875L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Removal keyed by a ViewCriteria; the criteria object travels in the second slot.
    */
   public void unRegisterForUpdates(String string1, ViewCriteria criteria, UpdateListener listener) throws RemoteException {
      try {
         super.ref.invoke(this, $method_unRegisterForUpdates_25, new Object[]{string1, criteria, listener}, -6701170001657787797L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Two Strings then the listener; distinguished from the ViewCriteria form only by the second
    * parameter's type.
    */
   public void unRegisterForUpdates(String string1, String string2, UpdateListener listener) throws RemoteException {
      try {
         super.ref.invoke(this, $method_unRegisterForUpdates_26, new Object[]{string1, string2, listener}, -4958526964080281958L);
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Four Strings and Properties through $method_updateView_27; the boolean comes from casting and
    * unboxing the result, as in renameView.
    */
   public boolean updateView(String string1, String string2, String string3, String string4, Properties properties1) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_updateView_27, new Object[]{string1, string2, string3, string4, properties1}, -4112633473613710370L);
         return (Boolean)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Three-String form through $method_updateView_28, with the same Boolean unboxing of the
    * result.
    */
   public boolean updateView(String string1, String string2, String string3, Properties properties1) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_updateView_28, new Object[]{string1, string2, string3, properties1}, 5430864311017252566L);
         return (Boolean)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Shortest updateView form, two Strings and Properties, through $method_updateView_29.
    */
   public boolean updateView(String string1, String string2, Properties properties1) throws UserViewException, RemoteException {
      try {
         Object result = super.ref.invoke(this, $method_updateView_29, new Object[]{string1, string2, properties1}, -7511880360908640294L);
         // A Boolean result unboxes to the primitive return; a non-Boolean result fails the cast
         // with ClassCastException, which leaves through the first catch.
         return (Boolean)result;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (UserViewException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

}
