/*
 * Forwards each user-view operation to a remote object over Java RMI. Every public method packs
 * its arguments into an Object array and hands them to the inherited RemoteRef, together with a
 * reflective Method and a fixed long hash, then casts whatever comes back. The static initializer
 * resolves all Method handles once, each looked up on ServerUserViewAPI, and caches the Class
 * objects it needs in the class$ fields through the class$ helper. Apart from the RemoteRef given
 * to the constructor there is no instance state, so concurrent callers share only the static
 * Method table, which is written during class initialization and only read afterwards. Unchecked
 * exceptions, RemoteException and each operation's declared checked exception pass through
 * unchanged; any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.exp.MaxMonitorExceedException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

/**
 * Nothing is cached locally, so every interface call here costs one ref.invoke round trip. The
 * class has no per-instance fields of its own, so a stub carries nothing beyond the remote
 * reference it was built with.
 */
public final class HistoryAlarmUserViewAPIProxyImpl_Stub extends RemoteStub implements HistoryUserViewAPI, ServerUserViewAPI, Remote {
	/**
	 * RemoteStub is Serializable through RemoteObject, so stub instances can travel between JVMs.
	 * Both ends must agree on this value for deserialization to succeed, and changing it breaks
	 * compatibility with peers that hold the other value.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Each $method_ field holds the reflective handle that a public method passes as the second
	 * argument of ref.invoke. The handle and the long hash used in the same call must describe the
	 * same signature. The seven addView handles, suffixes 0 to 6, each match a different parameter
	 * list, so swapping two of them would marshal arguments against the wrong overload.
	 */
	private static java.lang.reflect.Method $method_addView_0;

	private static java.lang.reflect.Method $method_addView_1;

	private static java.lang.reflect.Method $method_addView_2;

	private static java.lang.reflect.Method $method_addView_3;

	private static java.lang.reflect.Method $method_addView_4;

	private static java.lang.reflect.Method $method_addView_5;

	private static java.lang.reflect.Method $method_addView_6;

	/**
	 * Handle for deleteView(String, String); it is filled once in the static initializer and read
	 * only by deleteView.
	 */
	private static java.lang.reflect.Method $method_deleteView_7;

	/**
	 * Handle for endSession(String), the single-argument operation that declares no application
	 * exception.
	 */
	private static java.lang.reflect.Method $method_endSession_8;

	/**
	 * The getAllProperties, getCriteriaProperties, getObjectProperties and getViewProperties
	 * handles (9, 11, 14, 17) all take two Strings and differ only by method name, so the name
	 * given to getMethod is what tells them apart.
	 */
	private static java.lang.reflect.Method $method_getAllProperties_9;

	private static java.lang.reflect.Method $method_getAllUserViewNames_10;

	private static java.lang.reflect.Method $method_getCriteriaProperties_11;

	/**
	 * The two getData handles differ only by a trailing ViewCounterUpdater parameter in handle 13.
	 */
	private static java.lang.reflect.Method $method_getData_12;

	private static java.lang.reflect.Method $method_getData_13;

	private static java.lang.reflect.Method $method_getObjectProperties_14;

	private static java.lang.reflect.Method $method_getSessionId_15;

	private static java.lang.reflect.Method $method_getView_16;

	private static java.lang.reflect.Method $method_getViewProperties_17;

	/**
	 * Handle for initForUser(String); like the others it is resolved before any instance exists.
	 */
	private static java.lang.reflect.Method $method_initForUser_18;

	/**
	 * Handle for the only operation with no parameters; its call passes null instead of an
	 * argument array.
	 */
	private static java.lang.reflect.Method $method_loadCurrentAlarmFromServer_19;

	/**
	 * The three registerForUpdates handles (20 to 22) differ in their third parameter:
	 * UpdateListener, ViewCriteria or String. Handles 21 and 22 belong to the overloads that
	 * declare MaxMonitorExceedException.
	 */
	private static java.lang.reflect.Method $method_registerForUpdates_20;

	private static java.lang.reflect.Method $method_registerForUpdates_21;

	private static java.lang.reflect.Method $method_registerForUpdates_22;

	private static java.lang.reflect.Method $method_renameView_23;

	/**
	 * The three unRegisterForUpdates handles (24 to 26) take, after the first String, either just
	 * an UpdateListener, a ViewCriteria plus listener, or a String plus listener.
	 */
	private static java.lang.reflect.Method $method_unRegisterForUpdates_24;

	private static java.lang.reflect.Method $method_unRegisterForUpdates_25;

	private static java.lang.reflect.Method $method_unRegisterForUpdates_26;

	/**
	 * The three updateView handles (27 to 29) take four, three or two Strings before a final
	 * Properties; each returns boolean.
	 */
	private static java.lang.reflect.Method $method_updateView_27;

	private static java.lang.reflect.Method $method_updateView_28;

	private static java.lang.reflect.Method $method_updateView_29;

	/**
	 * The class$ fields cache Class objects used to build the parameter-type arrays. Each starts
	 * null and is set by class$ the first time the initializer needs it, so every later ternary
	 * reuses the stored Class without another Class.forName call. Only this field is used as the
	 * receiver of getMethod.
	 */
	static java.lang.Class class$com$fenterix$ems$fm$fe$ServerUserViewAPI;

	/**
	 * Needed by almost every lookup; once it is filled by the first addView lookup, all remaining
	 * String slots reuse it.
	 */
	static java.lang.Class class$java$lang$String;

	/**
	 * Used by the addView and updateView lookups, which are the only ones taking Properties
	 * arguments.
	 */
	static java.lang.Class class$java$util$Properties;

	/**
	 * Used by both getData lookups and by the criteria-based registerForUpdates and
	 * unRegisterForUpdates overloads.
	 */
	static java.lang.Class class$com$fenterix$ems$fm$view$ViewCriteria;

	static java.lang.Class class$com$fenterix$ems$fm$fe$ViewCounterUpdater;

	/**
	 * Used by every registerForUpdates and unRegisterForUpdates lookup.
	 */
	static java.lang.Class class$com$fenterix$ems$fm$fe$UpdateListener;

	static {
		// All lookups share one try, so a single missing method aborts the whole initializer and
		// leaves every handle after it unset. The assignments are independent of each other; their
		// order only decides which class$ field gets filled first.
		try {
			// The pattern "X != null ? X : (X = class$(name))" loads each Class at most once.
			// Integer.TYPE is the Class for primitive int, so getMethod matches an int parameter;
			// Integer.class would not match and would end in NoSuchMethodException. Parameters:
			// String, String, int, Properties, Properties.
			$method_addView_0 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE, (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
			// getMethod needs the exact full parameter list, so this overload repeats the five
			// types of addView_0 and appends one String.
			$method_addView_1 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE, (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// Seven parameters: the addView_1 list plus a second trailing String.
			$method_addView_2 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE,
						(class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))),
						(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// Three leading Strings, so the primitive int moves to the fourth slot; the matching
			// call boxes it at array index 3.
			$method_addView_3 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE, (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))),
						(class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
			// The addView_3 list with one trailing String, seven parameters in all.
			$method_addView_4 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE, (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))),
						(class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// The longest signature here, eight parameters: three Strings, int, two Properties,
			// two Strings.
			$method_addView_5 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE, (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))),
						(class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// The only addView overload without an int; its parameters are two Strings and two
			// Properties.
			$method_addView_6 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
			// deleteView and the next four lookups each fit on one line; the shape is the same,
			// only the name and the array change.
			$method_deleteView_7 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			$method_endSession_8 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			$method_getAllProperties_9 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// Mixes a String with primitive int, so Integer.TYPE is again required for the match.
			$method_getAllUserViewNames_10 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), Integer.TYPE });
			$method_getCriteriaProperties_11 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// The ViewCriteria Class is first resolved here and then reused by the criteria-based
			// register and unregister lookups.
			$method_getData_12 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria"))) });
			// Same as getData_12 plus ViewCounterUpdater; this is the only place that class gets
			// loaded.
			$method_getData_13 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria"))), (class$com$fenterix$ems$fm$fe$ViewCounterUpdater != null ? class$com$fenterix$ems$fm$fe$ViewCounterUpdater : (class$com$fenterix$ems$fm$fe$ViewCounterUpdater = class$("com.fenterix.ems.fm.fe.ViewCounterUpdater"))) });
			$method_getObjectProperties_14 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			$method_getSessionId_15 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			$method_getView_16 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			$method_getViewProperties_17 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// Single String parameter, like endSession.
			$method_initForUser_18 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// An empty Class array selects the no-argument method; passing null would also select
			// it under getMethod's rules.
			$method_loadCurrentAlarmFromServer_19 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", new java.lang.Class[] {});
			// Parameters String, String, UpdateListener; this is where the UpdateListener Class is
			// first loaded.
			$method_registerForUpdates_20 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
						: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),
						(class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// ViewCriteria in the third slot; reuses the cached ViewCriteria and UpdateListener
			// Classes.
			$method_registerForUpdates_21 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria"))), (class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// Three Strings then UpdateListener; this must stay distinct from the ViewCriteria
			// variant because getMethod matches by declared type.
			$method_registerForUpdates_22 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// Three Strings; the matching stub method unboxes a Boolean reply.
			$method_renameView_23 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
			// The two-parameter unregister variant: String then UpdateListener.
			$method_unRegisterForUpdates_24 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// String, ViewCriteria, UpdateListener.
			$method_unRegisterForUpdates_25 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = class$("com.fenterix.ems.fm.view.ViewCriteria"))), (class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// String, String, UpdateListener.
			$method_unRegisterForUpdates_26 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = class$("com.fenterix.ems.fm.fe.UpdateListener"))) });
			// Four Strings then Properties.
			$method_updateView_27 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
			// Three Strings then Properties.
			$method_updateView_28 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
			// Two Strings then Properties, the shortest updateView form.
			$method_updateView_29 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? class$com$fenterix$ems$fm$fe$ServerUserViewAPI
				: (class$com$fenterix$ems$fm$fe$ServerUserViewAPI = class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView",new java.lang.Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = class$("java.util.Properties"))) });
		} catch (NoSuchMethodException e) {
			// A static initializer cannot throw a checked exception, so the failure is raised as
			// an Error. It propagates unchanged and the class fails to initialize; under JVM
			// rules, later attempts to use the class get NoClassDefFoundError.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public HistoryAlarmUserViewAPIProxyImpl_Stub(RemoteRef ref) {
		// The reference is kept in the inherited protected ref field that every method below
		// calls. With a null reference, each call would throw NullPointerException, which the
		// RuntimeException branches pass on unchanged.
		super(ref);
	}

	// methods from remote interfaces
	// implementation of addView(String, String, int, Properties, Properties)
	public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5) throws UserViewException, RemoteException {
		// The catch order below is required: each subclass branch must come before the Exception
		// branch, because Java rejects a catch that an earlier, broader catch makes unreachable.
		try {
			// The int is boxed because the arguments travel in an Object array; the Method's
			// parameter types tell the reference how to marshal each slot. For this void method
			// the returned Object is discarded.
			ref.invoke(this, $method_addView_0, new java.lang.Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5 }, 8917378478536929395L);
		} catch (RuntimeException e) {
			// Unchecked failures, for example a ClassCastException or NullPointerException, are
			// rethrown as they are instead of being wrapped by the final branch.
			throw e;
		} catch (RemoteException e) {
			// Transport and marshalling failures arrive as RemoteException or a subclass and reach
			// the caller unchanged.
			throw e;
		} catch (UserViewException e) {
			// An exception thrown by the remote implementation is rethrown by ref.invoke on this
			// side. Passing the declared UserViewException straight through keeps the caller's
			// existing catch blocks working.
			throw e;
		} catch (Exception e) {
			// Any other checked exception is not declared by this method, so it is wrapped.
			// UnexpectedException extends RemoteException, so the caller sees a RemoteException
			// whose cause is the original exception.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of addView(String, String, int, Properties, Properties, String)
	public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5, String $param_String_6) throws UserViewException, RemoteException {
		try {
			// The array order must match the handle's parameter order: the extra String goes last,
			// at index 5.
			ref.invoke(this, $method_addView_1, new java.lang.Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6 }, -7495092887751556686L);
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

	// implementation of addView(String, String, int, Properties, Properties, String, String)
	public void addView(String $param_String_1, String $param_String_2, int $param_int_3, Properties $param_Properties_4, Properties $param_Properties_5, String $param_String_6, String $param_String_7) throws UserViewException, RemoteException {
		try {
			// Two trailing Strings at indexes 5 and 6; the hash differs from every other addView
			// call, which is what lets the remote side tell the overloads apart.
			ref.invoke(this, $method_addView_2, new java.lang.Object[] { $param_String_1, $param_String_2, new Integer($param_int_3), $param_Properties_4, $param_Properties_5, $param_String_6, $param_String_7 }, -5401715484524966352L);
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

	// implementation of addView(String, String, String, int, Properties, Properties)
	public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6) throws UserViewException, RemoteException {
		try {
			// Here the int is the fourth argument, so the boxing happens at index 3 rather than
			// index 2.
			ref.invoke(this, $method_addView_3, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6 }, -6843580290059366492L);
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

	// implementation of addView(String, String, String, int, Properties, Properties, String)
	public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6, String $param_String_7) throws UserViewException, RemoteException {
		try {
			// Seven arguments; the exception handling is the same as in the other addView
			// overloads.
			ref.invoke(this, $method_addView_4, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7 }, 3777115346190087927L);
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

	// implementation of addView(String, String, String, int, Properties, Properties, String,
	// String)
	public void addView(String $param_String_1, String $param_String_2, String $param_String_3, int $param_int_4, Properties $param_Properties_5, Properties $param_Properties_6, String $param_String_7, String $param_String_8) throws UserViewException, RemoteException {
		try {
			// All eight parameters are forwarded in declaration order, with only the int boxed.
			ref.invoke(this, $method_addView_5, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, new Integer($param_int_4), $param_Properties_5, $param_Properties_6, $param_String_7, $param_String_8 }, -2981913141900217229L);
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

	// implementation of addView(String, String, Properties, Properties)
	public void addView(String $param_String_1, String $param_String_2, Properties $param_Properties_3, Properties $param_Properties_4) throws UserViewException, RemoteException {
		try {
			// No primitive argument, so every value goes into the array unboxed.
			ref.invoke(this, $method_addView_6, new java.lang.Object[] { $param_String_1, $param_String_2, $param_Properties_3, $param_Properties_4 }, 6710769890780302461L);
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
	 * Loads a class by name using Class.forName. A missing class becomes NoClassDefFoundError, an
	 * Error, so the initializer's NoSuchMethodException catch does not intercept it and class
	 * initialization fails with that error.
	 */
	static java.lang.Class class$(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	// implementation of deleteView(String, String)
	public void deleteView(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// Two String arguments; a UserViewException raised remotely comes back through the
			// third catch.
			ref.invoke(this, $method_deleteView_7, new java.lang.Object[] { $param_String_1, $param_String_2 }, 7167659500507440294L);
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

	// implementation of endSession(String)
	public void endSession(String $param_String_1) throws RemoteException {
		// endSession declares only RemoteException, so there is no application-exception branch.
		// Any checked exception other than RemoteException, including a UserViewException, would
		// end up wrapped in UnexpectedException.
		try {
			ref.invoke(this, $method_endSession_8, new java.lang.Object[] { $param_String_1 }, -1448944208297218095L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getAllProperties(String, String)
	public Properties getAllProperties(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// The reply comes back as Object and is cast to Properties. A null reply is returned
			// as null, and a reply of another type throws ClassCastException, which the
			// RuntimeException branch passes on.
			java.lang.Object $result = ref.invoke(this, $method_getAllProperties_9, new java.lang.Object[] { $param_String_1, $param_String_2 }, -654321839783890996L);
			return ((Properties) $result);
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

	// implementation of getAllUserViewNames(String, int)
	public String[] getAllUserViewNames(String $param_String_1, int $param_int_2) throws UserViewException, RemoteException {
		try {
			// The int is boxed at index 1 and the reply is cast to a String array; a null reply is
			// returned as null.
			java.lang.Object $result = ref.invoke(this, $method_getAllUserViewNames_10, new java.lang.Object[] { $param_String_1, new Integer($param_int_2) }, -6130202183159530031L);
			return ((String[]) $result);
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

	// implementation of getCriteriaProperties(String, String)
	public Properties getCriteriaProperties(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// Same two-String call shape and Properties cast as getAllProperties, with a different
			// handle and hash.
			java.lang.Object $result = ref.invoke(this, $method_getCriteriaProperties_11, new java.lang.Object[] { $param_String_1, $param_String_2 }, -4102686953965308002L);
			return ((Properties) $result);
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

	// implementation of getData(String, String, ViewCriteria)
	public ViewData getData(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3) throws UserViewException, RemoteException {
		try {
			// The ViewCriteria argument is marshalled with the call, so it must be serializable or
			// a remote object; otherwise ref.invoke fails with a RemoteException subclass.
			java.lang.Object $result = ref.invoke(this, $method_getData_12, new java.lang.Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3 }, -8486237916864236259L);
			return ((ViewData) $result);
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

	// implementation of getData(String, String, ViewCriteria, ViewCounterUpdater)
	public ViewData getData(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3, ViewCounterUpdater $param_ViewCounterUpdater_4) throws UserViewException, RemoteException {
		try {
			// Same rule for the extra ViewCounterUpdater argument: it is marshalled like any other
			// argument. The reply is cast to ViewData.
			java.lang.Object $result = ref.invoke(this, $method_getData_13, new java.lang.Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3, $param_ViewCounterUpdater_4 }, -4974939708085792406L);
			return ((ViewData) $result);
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

	// implementation of getObjectProperties(String, String)
	public Properties getObjectProperties(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// Returns the remote Properties object; the cast fails only if the reply is not
			// Properties or a subclass of it.
			java.lang.Object $result = ref.invoke(this, $method_getObjectProperties_14, new java.lang.Object[] { $param_String_1, $param_String_2 }, 8674858522984634447L);
			return ((Properties) $result);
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

	// implementation of getSessionId(String, String)
	public String getSessionId(String $param_String_1, String $param_String_2) throws RemoteException {
		// Declares only RemoteException, so any other checked exception is wrapped in
		// UnexpectedException below.
		try {
			// The reply is cast to String; null is returned as null.
			java.lang.Object $result = ref.invoke(this, $method_getSessionId_15, new java.lang.Object[] { $param_String_1, $param_String_2 }, 5339288144461010297L);
			return ((String) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getView(String, String)
	public UserView getView(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// The reply is cast to UserView; errors from the remote implementation surface as
			// UserViewException.
			java.lang.Object $result = ref.invoke(this, $method_getView_16, new java.lang.Object[] { $param_String_1, $param_String_2 }, 1676772323502006760L);
			return ((UserView) $result);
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

	// implementation of getViewProperties(String, String)
	public Properties getViewProperties(String $param_String_1, String $param_String_2) throws UserViewException, RemoteException {
		try {
			// Same shape as getView, with a Properties reply.
			java.lang.Object $result = ref.invoke(this, $method_getViewProperties_17, new java.lang.Object[] { $param_String_1, $param_String_2 }, 2318804641733049747L);
			return ((Properties) $result);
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

	// implementation of initForUser(String)
	public void initForUser(String $param_String_1) throws UserViewException, RemoteException {
		try {
			// A void call with one argument; only the exception path carries information back.
			ref.invoke(this, $method_initForUser_18, new java.lang.Object[] { $param_String_1 }, 4937642921838285646L);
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

	// implementation of loadCurrentAlarmFromServer()
	public Vector loadCurrentAlarmFromServer() throws RemoteException {
		try {
			// Passing null for the parameters matches the handle's empty parameter list. The reply
			// is cast to a raw Vector, so the element types are not checked here.
			java.lang.Object $result = ref.invoke(this, $method_loadCurrentAlarmFromServer_19, null, -112672631398990579L);
			return ((Vector) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of registerForUpdates(String, String, UpdateListener)
	public void registerForUpdates(String $param_String_1, String $param_String_2, UpdateListener $param_UpdateListener_3) throws RemoteException {
		try {
			// The listener is marshalled like any other argument. This overload declares no
			// application exception, so any other checked exception is wrapped.
			ref.invoke(this, $method_registerForUpdates_20, new java.lang.Object[] { $param_String_1, $param_String_2, $param_UpdateListener_3 }, 617193729185820966L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of registerForUpdates(String, String, ViewCriteria, UpdateListener)
	public void registerForUpdates(String $param_String_1, String $param_String_2, ViewCriteria $param_ViewCriteria_3, UpdateListener $param_UpdateListener_4) throws MaxMonitorExceedException, RemoteException {
		// This overload declares MaxMonitorExceedException instead of UserViewException, so the
		// catch chain below tests for that type.
		try {
			ref.invoke(this, $method_registerForUpdates_21, new java.lang.Object[] { $param_String_1, $param_String_2, $param_ViewCriteria_3, $param_UpdateListener_4 }, 6340223235082371793L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (MaxMonitorExceedException e) {
			// MaxMonitorExceedException raised by the remote implementation reaches the caller as
			// is, not wrapped.
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of registerForUpdates(String, String, String, UpdateListener)
	public void registerForUpdates(String $param_String_1, String $param_String_2, String $param_String_3, UpdateListener $param_UpdateListener_4) throws MaxMonitorExceedException, RemoteException {
		try {
			// A String takes the place of the ViewCriteria of the previous overload; the handling
			// is otherwise the same.
			ref.invoke(this, $method_registerForUpdates_22, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, $param_UpdateListener_4 }, -2790226949477683095L);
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

	// implementation of renameView(String, String, String)
	public boolean renameView(String $param_String_1, String $param_String_2, String $param_String_3) throws UserViewException, RemoteException {
		// Returns boolean, so the reply must arrive as a Boolean object.
		try {
			java.lang.Object $result = ref.invoke(this, $method_renameView_23, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3 }, 8706019379385741183L);
			// The Boolean reply is unboxed. A null reply would throw NullPointerException here,
			// which the RuntimeException branch rethrows unchanged.
			return ((Boolean) $result).booleanValue();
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

	// implementation of unRegisterForUpdates(String, UpdateListener)
	public void unRegisterForUpdates(String $param_String_1, UpdateListener $param_UpdateListener_2) throws RemoteException {
		try {
			// The two-argument unregister call; it declares only RemoteException, as do the other
			// two overloads.
			ref.invoke(this, $method_unRegisterForUpdates_24, new java.lang.Object[] { $param_String_1, $param_UpdateListener_2 }, -7624488128079608875L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of unRegisterForUpdates(String, ViewCriteria, UpdateListener)
	public void unRegisterForUpdates(String $param_String_1, ViewCriteria $param_ViewCriteria_2, UpdateListener $param_UpdateListener_3) throws RemoteException {
		try {
			// The ViewCriteria and listener are marshalled in the same positions as in the
			// handle's parameter list.
			ref.invoke(this, $method_unRegisterForUpdates_25, new java.lang.Object[] { $param_String_1, $param_ViewCriteria_2, $param_UpdateListener_3 }, -6701170001657787797L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of unRegisterForUpdates(String, String, UpdateListener)
	public void unRegisterForUpdates(String $param_String_1, String $param_String_2, UpdateListener $param_UpdateListener_3) throws RemoteException {
		try {
			// The String-keyed unregister; any remote checked exception other than RemoteException
			// is wrapped.
			ref.invoke(this, $method_unRegisterForUpdates_26, new java.lang.Object[] { $param_String_1, $param_String_2, $param_UpdateListener_3 }, -4958526964080281958L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of updateView(String, String, String, String, Properties)
	public boolean updateView(String $param_String_1, String $param_String_2, String $param_String_3, String $param_String_4, Properties $param_Properties_5) throws UserViewException, RemoteException {
		// This and the next two overloads return boolean, unboxed from the Boolean reply.
		try {
			// Five arguments in declaration order: four Strings, then the Properties.
			java.lang.Object $result = ref.invoke(this, $method_updateView_27, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, $param_String_4, $param_Properties_5 }, -4112633473613710370L);
			return ((Boolean) $result).booleanValue();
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

	// implementation of updateView(String, String, String, Properties)
	public boolean updateView(String $param_String_1, String $param_String_2, String $param_String_3, Properties $param_Properties_4) throws UserViewException, RemoteException {
		try {
			// Four arguments; same Boolean unboxing as the five-argument form.
			java.lang.Object $result = ref.invoke(this, $method_updateView_28, new java.lang.Object[] { $param_String_1, $param_String_2, $param_String_3, $param_Properties_4 }, 5430864311017252566L);
			return ((Boolean) $result).booleanValue();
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

	// implementation of updateView(String, String, Properties)
	public boolean updateView(String $param_String_1, String $param_String_2, Properties $param_Properties_3) throws UserViewException, RemoteException {
		try {
			// Three arguments. A null reply would throw NullPointerException during unboxing and
			// reach the caller through the RuntimeException branch.
			java.lang.Object $result = ref.invoke(this, $method_updateView_29, new java.lang.Object[] { $param_String_1, $param_String_2, $param_Properties_3 }, -7511880360908640294L);
			return ((Boolean) $result).booleanValue();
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
