/*
 * Client-side RMI proxy that forwards each view, session and alarm call to a remote server. Each
 * method packs its arguments into an Object array and calls invoke on the inherited RemoteRef,
 * passing a cached reflective Method and a long operation hash. It then casts the reply to the
 * declared return type. Declared exceptions are rethrown unchanged, and any other checked
 * exception is wrapped in UnexpectedException. The static initializer must complete first, because
 * it resolves every Method once and caches the parameter Class objects in shared static fields.
 * The class declares no instance fields; per-instance state is only the inherited ref.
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
 * Implements both AlarmUserViewAPI and ServerUserViewAPI, yet every Method below is looked up on
 * ServerUserViewAPI, so each call is identified to the remote side as a ServerUserViewAPI
 * operation. As a RemoteStub the class is serializable, so an instance can itself be sent over
 * RMI, carrying its RemoteRef to the receiving side.
 */
public final class AlarmUserViewAPIProxyImpl_Stub extends RemoteStub implements
        AlarmUserViewAPI, ServerUserViewAPI, Remote {

    /**
     * Fixed serialization version for stub instances. Both ends must load a class declaring the
     * same value, or deserializing a stub sent from the other side fails with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2L;

    /**
     * One Method handle per remote operation and overload, each handed to ref.invoke to say which
     * operation and parameter list the argument array matches. The seven addView overloads differ
     * only in parameter lists. Method0 is (String, String, int, Properties, Properties), and
     * Method1 and Method2 add one or two trailing Strings. Method3 puts a third String before the
     * int, Method4 and Method5 extend that with one or two trailing Strings, and Method6 drops the
     * int entirely.
     */
    private static Method addViewMethod0;
    private static Method addViewMethod1;
    private static Method addViewMethod2;
    private static Method addViewMethod3;
    private static Method addViewMethod4;
    private static Method addViewMethod5;
    private static Method addViewMethod6;
    /**
     * The single-overload operations below each get one field. Several share the same (String,
     * String) parameter shape and are told apart only by the method name passed to getMethod.
     */
    private static Method deleteViewMethod;
    private static Method endSessionMethod;
    private static Method getAllPropertiesMethod;
    private static Method getAllUserViewNamesMethod;
    private static Method getCriteriaPropertiesMethod;
    /**
     * Two getData overloads: Method0 takes (String, String, ViewCriteria), and Method1 adds a
     * trailing ViewCounterUpdater.
     */
    private static Method getDataMethod0;
    private static Method getDataMethod1;
    private static Method getObjectPropertiesMethod;
    private static Method getSessionIdMethod;
    private static Method getViewMethod;
    private static Method getViewPropertiesMethod;
    private static Method initForUserMethod;
    private static Method loadCurrentAlarmFromServerMethod;
    /**
     * Three registerForUpdates overloads, all ending in UpdateListener. The third parameter is
     * absent in Method0, a ViewCriteria in Method1 and a String in Method2. Method1 and Method2
     * are also the only ones whose stub methods let MaxMonitorExceedException through.
     */
    private static Method registerForUpdatesMethod0;
    private static Method registerForUpdatesMethod1;
    private static Method registerForUpdatesMethod2;
    private static Method renameViewMethod;
    /**
     * Three unRegisterForUpdates overloads: (String, UpdateListener), (String, ViewCriteria,
     * UpdateListener) and (String, String, UpdateListener).
     */
    private static Method unRegisterForUpdatesMethod0;
    private static Method unRegisterForUpdatesMethod1;
    private static Method unRegisterForUpdatesMethod2;
    /**
     * Three updateView overloads with five, four and three parameters, each ending in Properties.
     * Method0 is (String, String, String, String, Properties), Method1 drops one String and
     * Method2 drops two.
     */
    private static Method updateViewMethod0;
    private static Method updateViewMethod1;
    private static Method updateViewMethod2;
    /**
     * Lazily filled Class cache used only while the static block builds its parameter arrays. Each
     * field starts null and is assigned the first time a ternary needs it. Because classForName
     * either returns a Class or throws, every later ternary for the same type reuses the stored
     * value instead of loading it again.
     */
    static Class serverUserViewAPIClass;
    /**
     * Needed by every lookup except loadCurrentAlarmFromServer, which takes no parameters.
     */
    static Class stringClass;
    static Class propertiesClass;
    /**
     * Used by four lookups: both getData overloads, registerForUpdatesMethod1 and
     * unRegisterForUpdatesMethod1.
     */
    static Class viewCriteriaClass;
    static Class viewCounterUpdaterClass;
    /**
     * First loaded by the registerForUpdatesMethod0 lookup and reused by the other five register
     * and unregister lookups.
     */
    static Class updateListenerClass;

    static {
        // Runs once when the class initializes, before any constructor or method can execute, so
        // every method below can use its Method field without a null check. Each name and
        // parameter list here must match a method declared in ServerUserViewAPI, otherwise class
        // initialization fails in the handler at the end.
        try {
            // As the first lookup, this finds every cache field still null, so evaluating it loads
            // ServerUserViewAPI, String and Properties. Integer.TYPE denotes the primitive int the
            // interface declares; Integer.class in that slot would match no method and end in
            // NoSuchMethodException.
            addViewMethod0 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
            // Same list as addViewMethod0 plus one trailing String. All Class fields are already
            // cached, so none of these ternaries call classForName.
            addViewMethod1 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // Two trailing Strings after the Properties pair make this the seven-parameter
            // overload without a leading third String.
            addViewMethod2 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // Also six parameters, like addViewMethod1, but the extra String sits before the int
            // instead of after the Properties pair. getMethod matches on exact type order, so
            // (String, String, String, int, Properties, Properties) selects a different overload
            // from (String, String, int, Properties, Properties, String).
            addViewMethod3 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
            // The Method3 list followed by one trailing String.
            addViewMethod4 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // The Method3 list followed by two trailing Strings, giving the longest addView
            // signature at eight parameters.
            addViewMethod5 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE,
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // The only addView lookup without the primitive int, matching the four-argument stub
            // method that passes no strategy.
            addViewMethod6 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "addView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
            // Two Strings, the same shape as the getAllProperties, getCriteriaProperties,
            // getObjectProperties, getSessionId, getView and getViewProperties lookups. Only the
            // name string distinguishes these seven Methods.
            deleteViewMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "deleteView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // Single String parameter, the same shape initForUser uses under a different name.
            endSessionMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "endSession",
                            new Class[] { stringClass != null ? stringClass
                                    : (stringClass = classForName("java.lang.String")) });
            getAllPropertiesMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getAllProperties",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // Second slot is Integer.TYPE for a primitive int, so the stub method boxes strategy
            // before sending it.
            getAllUserViewNamesMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getAllUserViewNames",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    Integer.TYPE });
            getCriteriaPropertiesMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getCriteriaProperties",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            // First lookup mentioning ViewCriteria, so it loads and caches that class.
            getDataMethod0 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getData",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    viewCriteriaClass != null ? viewCriteriaClass
                                            : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria")) });
            // Appends ViewCounterUpdater, which this lookup alone loads into
            // viewCounterUpdaterClass.
            getDataMethod1 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getData",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    viewCriteriaClass != null ? viewCriteriaClass
                                            : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria")),
                                    viewCounterUpdaterClass != null ? viewCounterUpdaterClass
                                            : (viewCounterUpdaterClass = classForName("com.fenterix.ems.fm.fe.ViewCounterUpdater")) });
            getObjectPropertiesMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getObjectProperties",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            getSessionIdMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getSessionId",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            getViewMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            getViewPropertiesMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "getViewProperties",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            initForUserMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "initForUser",
                            new Class[] { stringClass != null ? stringClass
                                    : (stringClass = classForName("java.lang.String")) });
            // An empty Class array selects the no-argument overload; getMethod fails if the
            // interface declares this name only with parameters.
            loadCurrentAlarmFromServerMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod("loadCurrentAlarmFromServer", new Class[] {});
            // First lookup mentioning UpdateListener, so updateListenerClass is loaded here.
            registerForUpdatesMethod0 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "registerForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            registerForUpdatesMethod1 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "registerForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    viewCriteriaClass != null ? viewCriteriaClass
                                            : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            // Three Strings before the listener distinguish this from registerForUpdatesMethod1,
            // which has a ViewCriteria in the third slot.
            registerForUpdatesMethod2 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "registerForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            // Three Strings. The stub method reads the reply as a Boolean, matching a boolean
            // return in the interface.
            renameViewMethod = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "renameView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")) });
            unRegisterForUpdatesMethod0 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "unRegisterForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            // The ViewCriteria in the middle distinguishes this from unRegisterForUpdatesMethod2,
            // which has a String in that position.
            unRegisterForUpdatesMethod1 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "unRegisterForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    viewCriteriaClass != null ? viewCriteriaClass
                                            : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            unRegisterForUpdatesMethod2 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "unRegisterForUpdates",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    updateListenerClass != null ? updateListenerClass
                                            : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")) });
            // Four Strings then Properties; updateViewMethod1 and updateViewMethod2 drop one and
            // two of those Strings.
            updateViewMethod0 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "updateView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
            updateViewMethod1 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "updateView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
            updateViewMethod2 = (serverUserViewAPIClass != null ? serverUserViewAPIClass
                    : (serverUserViewAPIClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI")))
                    .getMethod(
                            "updateView",
                            new Class[] {
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    stringClass != null ? stringClass
                                            : (stringClass = classForName("java.lang.String")),
                                    propertiesClass != null ? propertiesClass
                                            : (propertiesClass = classForName("java.util.Properties")) });
        } catch (final NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so the JVM propagates it from the static initializer
            // as is rather than wrapping it in ExceptionInInitializerError, and the class is
            // marked unusable. Later attempts to use the class get NoClassDefFoundError. A missing
            // class needs no handler here, because classForName already turned
            // ClassNotFoundException into an Error.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public AlarmUserViewAPIProxyImpl_Stub(final RemoteRef ref) {
        // Stores the RemoteRef in the inherited field that every method reads as this.ref. The
        // stub does no transport work itself; all marshalling and network I/O happen inside that
        // reference's invoke.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of addView(String, String, int, Properties,
    // Properties)
    public void addView(final String user, final String baseName,
                        final int strategy, final Properties props,
                        final Properties crit) throws UserViewException, RemoteException {
        // Catch order keeps the declared contract. RuntimeException and RemoteException are
        // rethrown untouched, and UserViewException, declared by this method, passes through. Any
        // other checked exception becomes UnexpectedException, itself a RemoteException, so
        // callers only ever see the throws clause. The catch of Exception must stay last, since
        // Java rejects handlers that an earlier, broader one makes unreachable.
        try {
            // invoke takes Object[], so the primitive strategy is boxed. For example, strategy 2
            // travels as Integer 2 in the third slot, where addViewMethod0 declared Integer.TYPE.
            // Array order must match that Method's parameter order exactly, and the trailing long
            // is the operation hash invoke takes to identify this overload.
            this.ref.invoke(
                    this,
                    addViewMethod0,
                    new Object[] { user, baseName, new Integer(strategy),
                            props, crit }, 8917378478536929395L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            // Reached only for a checked exception that is neither RemoteException nor
            // UserViewException. The original is kept as the cause, so its type and stack trace
            // stay available to the caller.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, int, Properties,
    // Properties, String)
    public void addView(final String user, final String baseName,
                        final int strategy, final Properties props,
                        final Properties crit, final String desc) throws UserViewException,
            RemoteException {
        try {
            // The array order follows addViewMethod1, with desc appended as the sixth element
            // after crit.
            this.ref.invoke(
                    this,
                    addViewMethod1,
                    new Object[] { user, baseName, new Integer(strategy),
                            props, crit, desc }, -7495092887751556686L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, int, Properties,
    // Properties, String, String)
    public void addView(final String user, final String baseName,
                        final int strategy, final Properties props,
                        final Properties crit, final String desc,
                        final String subFolder) throws UserViewException, RemoteException {
        try {
            // Seven elements in addViewMethod2's order: desc and then subFolder follow crit.
            this.ref.invoke(
                    this,
                    addViewMethod2,
                    new Object[] { user, baseName, new Integer(strategy),
                            props, crit, desc, subFolder },
                    -5401715484524966352L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, String, int, Properties,
    // Properties)
    public void addView(final String user, final String baseName,
                        final String oldName, final int strategy,
                        final Properties props, final Properties crit)
            throws UserViewException, RemoteException {
        try {
            // oldName occupies the third slot and the boxed strategy moves to the fourth, matching
            // addViewMethod3's type order. Swapping these two entries would misalign the arguments
            // with the declared parameter types.
            this.ref.invoke(
                    this,
                    addViewMethod3,
                    new Object[] { user, baseName, oldName,
                            new Integer(strategy), props, crit },
                    -6843580290059366492L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, String, int, Properties,
    // Properties, String)
    public void addView(final String user, final String baseName,
                        final String oldName, final int strategy,
                        final Properties props, final Properties crit,
                        final String desc) throws UserViewException, RemoteException {
        try {
            // Same layout as addViewMethod3 with desc appended; both this overload and the one at
            // addViewMethod1 take desc, but they differ in where the int sits.
            this.ref.invoke(
                    this,
                    addViewMethod4,
                    new Object[] { user, baseName, oldName,
                            new Integer(strategy), props, crit, desc },
                    3777115346190087927L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, String, int, Properties,
    // Properties, String, String)
    public void addView(final String user, final String baseName,
                        final String oldName, final int strategy,
                        final Properties props, final Properties crit,
                        final String desc, final String subFolder)
            throws UserViewException, RemoteException {
        try {
            // Eight elements: the addViewMethod3 layout followed by desc and subFolder.
            this.ref.invoke(this, addViewMethod5,
                    new Object[] { user, baseName, oldName,
                            new Integer(strategy), props, crit, desc,
                            subFolder }, -2981913141900217229L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addView(String, String, Properties,
    // Properties)
    public void addView(final String user, final String oldName,
                        final Properties props, final Properties crit) throws UserViewException,
            RemoteException {
        try {
            // Four elements and no boxing, since this overload has no int parameter.
            this.ref.invoke(this, addViewMethod6, new Object[] { user, oldName,
                            props, crit }, 6710769890780302461L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
     * lookups can call it inside expressions in the static block without their own handlers. The
     * new error carries only the message, not the original exception as its cause.
     * Class.forName(String) uses the loader that defined this class, so every named type must be
     * visible to that loader.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // implementation of deleteView(String, String)
    public void deleteView(final String user, final String viewName) throws UserViewException,
            RemoteException {
        try {
            // Two plain String arguments; nothing is returned, so the reply from invoke is
            // ignored.
            this.ref.invoke(this, deleteViewMethod, new Object[] { user,
                            viewName }, 7167659500507440294L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of endSession(String)
    public void endSession(final String sessionId) throws RemoteException {
        // This method declares only RemoteException, so unlike the addView stubs there is no
        // UserViewException handler. Any checked exception other than RemoteException that reaches
        // here is wrapped in UnexpectedException.
        try {
            this.ref.invoke(this, endSessionMethod,
                    new Object[] { sessionId }, -1448944208297218095L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAllProperties(String, String)
    public Properties getAllProperties(final String user, final String viewName)
            throws UserViewException, RemoteException {
        try {
            // The reply arrives as Object and is cast to Properties. A reply of another type
            // raises ClassCastException, which the RuntimeException handler rethrows unchanged,
            // while a null reply passes the cast and is returned as null.
            final Object $result = this.ref.invoke(this, getAllPropertiesMethod,
                    new Object[] { user, viewName }, -654321839783890996L);
            return (Properties) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAllUserViewNames(String, int)
    public String[] getAllUserViewNames(final String user, final int strategy)
            throws UserViewException, RemoteException {
        try {
            // strategy is boxed into an Integer, matching the Integer.TYPE slot of
            // getAllUserViewNamesMethod.
            final Object $result = this.ref.invoke(this,
                    getAllUserViewNamesMethod, new Object[] { user,
                    new Integer(strategy) }, -6130202183159530031L);
            // Cast to String[]; the contents are returned as received, with no check on the
            // elements.
            return (String[]) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCriteriaProperties(String, String)
    public Properties getCriteriaProperties(final String user, final String viewName)
            throws UserViewException, RemoteException {
        try {
            // Same two-argument shape as getAllProperties, but a different Method and hash, so the
            // remote side runs getCriteriaProperties.
            final Object $result = this.ref.invoke(this,
                    getCriteriaPropertiesMethod, new Object[] { user, viewName },
                    -4102686953965308002L);
            return (Properties) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getData(String, String, ViewCriteria)
    public ViewData getData(final String user, final String viewName,
                            final ViewCriteria criteria) throws UserViewException, RemoteException {
        try {
            // criteria is marshalled by RMI like any argument, as a serialized copy unless it is
            // an exported remote object. Changes the server makes to it are therefore not seen in
            // the caller's object.
            final Object $result = this.ref.invoke(this, getDataMethod0,
                    new Object[] { user, viewName, criteria },
                    -8486237916864236259L);
            return (ViewData) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getData(String, String, ViewCriteria,
    // ViewCounterUpdater)
    public ViewData getData(final String user, final String viewName,
                            final ViewCriteria criteria, final ViewCounterUpdater cu)
            throws UserViewException, RemoteException {
        try {
            // Adds cu as a fourth argument. If cu is an exported remote object, the server
            // receives a stub it can call back through; otherwise it receives a serialized copy.
            final Object $result = this.ref.invoke(this, getDataMethod1,
                    new Object[] { user, viewName, criteria, cu },
                    -4974939708085792406L);
            return (ViewData) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getObjectProperties(String, String)
    public Properties getObjectProperties(final String user, final String viewName)
            throws UserViewException, RemoteException {
        try {
            // Two Strings and the getObjectProperties hash; the reply is cast to Properties like
            // the other property getters.
            final Object $result = this.ref.invoke(this,
                    getObjectPropertiesMethod,
                    new Object[] { user, viewName }, 8674858522984634447L);
            return (Properties) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getSessionId(String, String)
    public String getSessionId(final String user, final String clientName)
            throws RemoteException {
        try {
            // Declares only RemoteException, so the handler set is RuntimeException,
            // RemoteException and the UnexpectedException wrap.
            final Object $result = this.ref.invoke(this, getSessionIdMethod,
                    new Object[] { user, clientName }, 5339288144461010297L);
            return (String) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getView(String, String)
    public UserView getView(final String user, final String viewName)
            throws UserViewException, RemoteException {
        try {
            // Cast to UserView; the object returned is whatever RMI unmarshals, a copy or a stub
            // depending on how the server's value is exported.
            final Object $result = this.ref.invoke(this, getViewMethod,
                    new Object[] { user, viewName }, 1676772323502006760L);
            return (UserView) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getViewProperties(String, String)
    public Properties getViewProperties(final String user, final String viewName)
            throws UserViewException, RemoteException {
        try {
            // Same shape and cast as getAllProperties, distinguished only by
            // getViewPropertiesMethod and its hash.
            final Object $result = this.ref.invoke(this, getViewPropertiesMethod,
                    new Object[] { user, viewName }, 2318804641733049747L);
            return (Properties) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of initForUser(String)
    public void initForUser(final String user) throws UserViewException,
            RemoteException {
        try {
            // Single argument and no return value; UserViewException passes through because this
            // method declares it.
            this.ref.invoke(this, initForUserMethod, new Object[] { user },
                    4937642921838285646L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of loadCurrentAlarmFromServer()
    public Vector loadCurrentAlarmFromServer() throws RemoteException {
        try {
            // null is passed instead of an argument array because the looked-up method has no
            // parameters, so there is nothing to marshal. The raw Vector is returned without
            // checking its elements.
            final Object $result = this.ref.invoke(this,
                    loadCurrentAlarmFromServerMethod, null, -112672631398990579L);
            return (Vector) $result;
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of registerForUpdates(String, String,
    // UpdateListener)
    public void registerForUpdates(final String user, final String viewName,
                                   final UpdateListener listener) throws RemoteException {
        try {
            // listener is marshalled like any argument: an exported remote listener reaches the
            // server as a stub it can call back through, while a serializable one is copied.
            this.ref.invoke(this, registerForUpdatesMethod0, new Object[] { user,
                            viewName, listener }, 617193729185820966L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of registerForUpdates(String, String,
    // ViewCriteria, UpdateListener)
    public void registerForUpdates(final String user, final String viewName,
                                   final ViewCriteria criteria, final UpdateListener listener)
            throws MaxMonitorExceedException, RemoteException {
        try {
            // MaxMonitorExceedException, declared by this overload, gets its own pass-through
            // handler in place of the UserViewException handler the addView stubs use.
            this.ref.invoke(this, registerForUpdatesMethod1,
                    new Object[] { user, viewName, criteria, listener },
                    6340223235082371793L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final MaxMonitorExceedException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of registerForUpdates(String, String, String,
    // UpdateListener)
    public void registerForUpdates(final String user, final String viewName,
                                   final String criteriaName, final UpdateListener listener)
            throws MaxMonitorExceedException, RemoteException {
        try {
            // criteriaName goes as a String, which routes the call to registerForUpdatesMethod2
            // rather than the ViewCriteria overload.
            this.ref.invoke(this, registerForUpdatesMethod2, new Object[] { user,
                            viewName, criteriaName, listener }, -2790226949477683095L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final MaxMonitorExceedException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of renameView(String, String, String)
    public boolean renameView(final String user, final String viewName,
                              final String newName) throws UserViewException, RemoteException {
        try {
            // The primitive boolean comes back boxed as a Boolean and is unboxed with booleanValue
            // before returning.
            final Object $result = this.ref.invoke(this, renameViewMethod,
                    new Object[] { user, viewName, newName },
                    8706019379385741183L);
            return ((Boolean) $result).booleanValue();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of unRegisterForUpdates(String, UpdateListener)
    public void unRegisterForUpdates(final String user, final UpdateListener listener)
            throws RemoteException {
        try {
            // Two arguments; this overload has no view or criteria selector, only user and
            // listener.
            this.ref.invoke(this, unRegisterForUpdatesMethod0, new Object[] { user,
                            listener }, -7624488128079608875L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of unRegisterForUpdates(String, ViewCriteria,
    // UpdateListener)
    public void unRegisterForUpdates(final String user,
                                     final ViewCriteria criteria, final UpdateListener listener)
            throws RemoteException {
        try {
            // Sends the ViewCriteria between user and listener, matching
            // unRegisterForUpdatesMethod1's parameter order.
            this.ref.invoke(this, unRegisterForUpdatesMethod1, new Object[] {
                    user, criteria, listener }, -6701170001657787797L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of unRegisterForUpdates(String, String,
    // UpdateListener)
    public void unRegisterForUpdates(final String user, final String viewName,
                                     final UpdateListener listener) throws RemoteException {
        try {
            // viewName as a String in the middle slot selects unRegisterForUpdatesMethod2 over the
            // ViewCriteria overload.
            this.ref.invoke(this, unRegisterForUpdatesMethod2, new Object[] { user,
                            viewName, listener }, -4958526964080281958L);
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of updateView(String, String, String, String,
    // Properties)
    public boolean updateView(final String user, final String viewName,
                              final String newViewName, final String desc,
                              final Properties criteria) throws UserViewException, RemoteException {
        try {
            // Five elements in updateViewMethod0's order; the Boolean reply is unboxed like
            // renameView's.
            final Object $result = this.ref.invoke(this, updateViewMethod0,
                    new Object[] { user, viewName, newViewName, desc, criteria },
                    -4112633473613710370L);
            return ((Boolean) $result).booleanValue();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of updateView(String, String, String,
    // Properties)
    public boolean updateView(final String user, final String viewName,
                              final String newViewName, final Properties criteria)
            throws UserViewException, RemoteException {
        try {
            // Drops desc compared with the five-argument overload, so the array must follow
            // updateViewMethod1's four-slot order.
            final Object $result = this.ref.invoke(this, updateViewMethod1,
                    new Object[] { user, viewName, newViewName, criteria },
                    5430864311017252566L);
            return ((Boolean) $result).booleanValue();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of updateView(String, String, Properties)
    public boolean updateView(final String user, final String newViewName,
                              final Properties criteria) throws UserViewException, RemoteException {
        try {
            // Only user, newViewName and criteria are sent, matching the three-parameter
            // updateViewMethod2. The reply is unboxed from a Boolean like the other updateView
            // stubs.
            final Object $result = this.ref.invoke(this, updateViewMethod2,
                    new Object[] { user, newViewName, criteria },
                    -7511880360908640294L);
            return ((Boolean) $result).booleanValue();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final RemoteException e) {
            throw e;
        } catch (final UserViewException e) {
            throw e;
        } catch (final Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
