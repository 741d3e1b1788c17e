/*
 * Forwards calls on the ServerUserViewAPI interface over Java RMI. Each method puts its arguments
 * into an Object array (loadCurrentAlarmFromServer passes null instead), then calls invoke on the
 * RemoteRef given at construction, passing a cached reflective Method and a fixed long operation
 * hash. It then casts any result to the declared return type. The static initializer must finish
 * before any call, because it finds each Method on the interface by name and exact parameter types
 * and stores it in the static field its method reads. In every method, unchecked exceptions,
 * RemoteException and the declared application exception pass through unchanged, and any other
 * checked exception is wrapped in UnexpectedException.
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
 * Because it extends RemoteStub, an instance is serializable and keeps the remote reference in the
 * inherited ref field that every operation below calls. Because it implements both Remote and
 * ServerUserViewAPI, it can be handed to any code typed against the remote interface.
 */
public final class ServerUserViewAPIImpl_Stub
extends RemoteStub
implements ServerUserViewAPI, Remote {
    /**
     * Fixed serialization version for the stub's serialized form. An instance serialized under one
     * value does not deserialize into a class that declares another; it fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    /**
     * Thirty reflective handles, one per remote operation, are written once by the static
     * initializer and only read afterwards. Overloads such as the seven addView variants each need
     * their own handle because getMethod resolves by exact parameter types, and the numeric suffix
     * follows the order in which the initializer assigns them.
     */
    private static Method $method_addView_0;
    private static Method $method_addView_1;
    private static Method $method_addView_2;
    private static Method $method_addView_3;
    private static Method $method_addView_4;
    private static Method $method_addView_5;
    private static Method $method_addView_6;
    /**
     * From here the handles cover the non-overloaded operations plus the getData,
     * registerForUpdates, unRegisterForUpdates and updateView variants. Each handle is read by
     * exactly one stub method, which pairs it with its own hash literal.
     */
    private static Method $method_deleteView_7;
    private static Method $method_endSession_8;
    private static Method $method_getAllProperties_9;
    private static Method $method_getAllUserViewNames_10;
    private static Method $method_getCriteriaProperties_11;
    /**
     * The two getData handles differ only by the trailing ViewCounterUpdater parameter in the
     * lookup. Each stub method must pass the handle whose parameter list matches the array it
     * builds.
     */
    private static Method $method_getData_12;
    private static Method $method_getData_13;
    private static Method $method_getObjectProperties_14;
    private static Method $method_getSessionId_15;
    private static Method $method_getView_16;
    private static Method $method_getViewProperties_17;
    /**
     * Handle for the single-String initForUser operation. Like endSession and
     * loadCurrentAlarmFromServer, it has no overload, so no other handle shares its name.
     */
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
     * Package-private Class caches used only by the static initializer. Each expression tests its
     * cache for null and, when it is empty, fills it through class$, so each class named here is
     * looked up once even though the initializer mentions it many times.
     */
    static Class class$com$fenterix$ems$fm$fe$ServerUserViewAPI;
    static Class class$java$lang$String;
    static Class class$java$util$Properties;
    static Class class$com$fenterix$ems$fm$view$ViewCriteria;
    /**
     * ViewCounterUpdater and UpdateListener appear only as parameter types, so these caches are
     * read only in the lookups for getData, registerForUpdates and unRegisterForUpdates.
     */
    static Class class$com$fenterix$ems$fm$fe$ViewCounterUpdater;
    static Class class$com$fenterix$ems$fm$fe$UpdateListener;

    /**
     * Hands the remote reference to RemoteStub, which keeps it as the inherited ref field. No
     * other per-instance state exists, so the reference chosen here decides where every call goes.
     */
    public ServerUserViewAPIImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * First addView overload, taking two Strings, an int, then two Properties. The int is boxed
     * into an Integer because the argument array holds only objects, and the array order must
     * match the parameter order of the interface method resolved into $method_addView_0.
     */
    @Override
    public void addView(String string, String string2, int n, Properties properties, Properties properties2) throws UserViewException, RemoteException {
        // The remote call and its failures all happen inside invoke, so one try block is enough,
        // and the order of its catch clauses decides how each kind of failure reaches the caller.
        try {
            // The long literal is the operation hash that RemoteRef.invoke sends to select the
            // server-side method. It belongs to this handle and must move with it if overloads are
            // renumbered. The result is ignored because the operation is void.
            this.ref.invoke(this, $method_addView_0, new Object[]{string, string2, new Integer(n), properties, properties2}, 8917378478536929395L);
        }
        catch (RuntimeException runtimeException) {
            // Unchecked exceptions pass on unchanged. This clause must come before the catch of
            // Exception, which would otherwise wrap them in UnexpectedException.
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            // RemoteException is checked and would otherwise fall into the catch-all.
            // UnexpectedException extends RemoteException, so one already raised by the RMI layer
            // also leaves here without a second wrap.
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            // UserViewException is declared by this operation, so the caller receives it exactly
            // as invoke threw it.
            throw userViewException;
        }
        catch (Exception exception) {
            // A checked exception outside the throws clause cannot be rethrown, so it is wrapped
            // with a fixed message and kept as the cause. Being a RemoteException, the wrapper is
            // handled by the caller's remote-failure path.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same layout as the first addView overload plus a trailing String. The six-element array goes
     * out with $method_addView_1 and its own hash, and the exception handling is unchanged.
     */
    @Override
    public void addView(String string, String string2, int n, Properties properties, Properties properties2, String string3) throws UserViewException, RemoteException {
        try {
            // Argument order is two Strings, boxed int, two Properties, String. Changing it would
            // break the parameter order of the handle resolved in the initializer.
            this.ref.invoke(this, $method_addView_1, new Object[]{string, string2, new Integer(n), properties, properties2, string3}, -7495092887751556686L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Seven-argument addView: the int-third layout followed by two trailing Strings. It is paired
     * with $method_addView_2.
     */
    @Override
    public void addView(String string, String string2, int n, Properties properties, Properties properties2, String string3, String string4) throws UserViewException, RemoteException {
        try {
            // The boxed int is still the third element here. Only the count of trailing Strings
            // sets this overload apart from the previous two.
            this.ref.invoke(this, $method_addView_2, new Object[]{string, string2, new Integer(n), properties, properties2, string3, string4}, -5401715484524966352L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * This overload takes three Strings before the int, so the boxed Integer is the fourth
     * element. The compiler picks the overload from the caller's static argument types, and this
     * stub must send $method_addView_3, not one of the int-third handles.
     */
    @Override
    public void addView(String string, String string2, String string3, int n, Properties properties, Properties properties2) throws UserViewException, RemoteException {
        try {
            // The hash here differs from the int-third variants with the same element count, which
            // is what keeps the two six-argument addView calls apart on the server.
            this.ref.invoke(this, $method_addView_3, new Object[]{string, string2, string3, new Integer(n), properties, properties2}, -6843580290059366492L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Three Strings, int, two Properties, one trailing String: seven elements, paired with
     * $method_addView_4.
     */
    @Override
    public void addView(String string, String string2, String string3, int n, Properties properties, Properties properties2, String string4) throws UserViewException, RemoteException {
        try {
            // Same exception shape as the other addView overloads, with UserViewException as the
            // only application exception passed through.
            this.ref.invoke(this, $method_addView_4, new Object[]{string, string2, string3, new Integer(n), properties, properties2, string4}, 3777115346190087927L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The longest overload: three Strings, int, two Properties, two trailing Strings, giving an
     * eight-element array for $method_addView_5.
     */
    @Override
    public void addView(String string, String string2, String string3, int n, Properties properties, Properties properties2, String string4, String string5) throws UserViewException, RemoteException {
        try {
            // The four Strings around the Properties pair are positional, so swapping two String
            // arguments at the call site still compiles but sends the values in the wrong slots.
            this.ref.invoke(this, $method_addView_5, new Object[]{string, string2, string3, new Integer(n), properties, properties2, string4, string5}, -2981913141900217229L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The only addView without an int: two Strings and two Properties. No boxing is needed, and it
     * is paired with $method_addView_6.
     */
    @Override
    public void addView(String string, String string2, Properties properties, Properties properties2) throws UserViewException, RemoteException {
        try {
            this.ref.invoke(this, $method_addView_6, new Object[]{string, string2, properties, properties2}, 6710769890780302461L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by fully qualified name for the static initializer's caches. The checked
     * ClassNotFoundException becomes NoClassDefFoundError, which is an Error, so it ends class
     * initialization and leaves this stub class unusable.
     */
    static Class class$(String string) {
        try {
            // Class.forName with one argument uses the loader that defined this stub, so the
            // interface and parameter classes must be visible to that loader.
            return Class.forName(string);
        }
        catch (ClassNotFoundException classNotFoundException) {
            // Only the message of the ClassNotFoundException is carried over. The original
            // exception is not attached as a cause.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }

    /**
     * Sends two Strings and expects no result. UserViewException is the declared application
     * exception.
     */
    @Override
    public void deleteView(String string, String string2) throws UserViewException, RemoteException {
        try {
            // Void operation, so the value invoke returns is dropped. An absent result therefore
            // cannot cause a cast failure here.
            this.ref.invoke(this, $method_deleteView_7, new Object[]{string, string2}, 7167659500507440294L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Declares only RemoteException, so unlike the view operations it has no application-exception
     * clause. A checked exception such as UserViewException arriving from invoke would be wrapped
     * by the last catch.
     */
    @Override
    public void endSession(String string) throws RemoteException {
        try {
            // A one-element array carries the single String, matching the one-parameter lookup of
            // endSession in the initializer.
            this.ref.invoke(this, $method_endSession_8, new Object[]{string}, -1448944208297218095L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Casts the result of invoke to Properties. A null result casts to null. A result of another
     * type raises ClassCastException inside the try, which the first catch passes on unwrapped.
     */
    @Override
    public Properties getAllProperties(String string, String string2) throws UserViewException, RemoteException {
        try {
            // The hash and handle select getAllProperties, which takes two Strings in the same
            // positions as the other two-String property lookups.
            Object object = this.ref.invoke(this, $method_getAllProperties_9, new Object[]{string, string2}, -654321839783890996L);
            return (Properties)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The int second argument is boxed. The result is cast to String[], so the returned object
     * must really be a String array; an Object array holding strings would fail the cast.
     */
    @Override
    public String[] getAllUserViewNames(String string, int n) throws UserViewException, RemoteException {
        try {
            // Two elements, the String then the boxed int, matching the String, Integer.TYPE
            // lookup in the initializer.
            Object object = this.ref.invoke(this, $method_getAllUserViewNames_10, new Object[]{string, new Integer(n)}, -6130202183159530031L);
            return (String[])object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Two Strings in, Properties out. Handling of results and exceptions is the same as in
     * getAllProperties and differs only in handle and hash.
     */
    @Override
    public Properties getCriteriaProperties(String string, String string2) throws UserViewException, RemoteException {
        try {
            // Paired with $method_getCriteriaProperties_11. The cast to Properties applies to
            // whatever the RMI layer returns for this operation.
            Object object = this.ref.invoke(this, $method_getCriteriaProperties_11, new Object[]{string, string2}, -4102686953965308002L);
            return (Properties)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Three-argument getData: two Strings and a ViewCriteria as the third element. The cast
     * requires a ViewData or null to come back.
     */
    @Override
    public ViewData getData(String string, String string2, ViewCriteria viewCriteria) throws UserViewException, RemoteException {
        try {
            // The ViewCriteria is placed in the array as given, and its marshalling is left to the
            // RemoteRef.
            Object object = this.ref.invoke(this, $method_getData_12, new Object[]{string, string2, viewCriteria}, -8486237916864236259L);
            return (ViewData)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Four-argument getData. The extra ViewCounterUpdater is why it needs its own handle,
     * $method_getData_13, and its own hash, and the caller's static types decide which getData
     * runs.
     */
    @Override
    public ViewData getData(String string, String string2, ViewCriteria viewCriteria, ViewCounterUpdater viewCounterUpdater) throws UserViewException, RemoteException {
        try {
            // ViewCounterUpdater is the fourth element, matching the last parameter type in this
            // variant's lookup.
            Object object = this.ref.invoke(this, $method_getData_13, new Object[]{string, string2, viewCriteria, viewCounterUpdater}, -4974939708085792406L);
            return (ViewData)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Two Strings in, Properties out, with the same cast and exception handling as the other
     * property getters.
     */
    @Override
    public Properties getObjectProperties(String string, String string2) throws UserViewException, RemoteException {
        try {
            // Paired with $method_getObjectProperties_14. A result that is not Properties raises
            // ClassCastException, which is passed on unchanged.
            Object object = this.ref.invoke(this, $method_getObjectProperties_14, new Object[]{string, string2}, 8674858522984634447L);
            return (Properties)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Returns a String and declares only RemoteException. Any checked application exception from
     * the server therefore reaches the caller as UnexpectedException.
     */
    @Override
    public String getSessionId(String string, String string2) throws RemoteException {
        try {
            // The two Strings go out in parameter order. A null result is returned as null, since
            // casting null to String succeeds.
            Object object = this.ref.invoke(this, $method_getSessionId_15, new Object[]{string, string2}, 5339288144461010297L);
            return (String)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Casts the result to UserView. UserViewException is declared and is rethrown as received.
     */
    @Override
    public UserView getView(String string, String string2) throws UserViewException, RemoteException {
        try {
            // Two-String lookup paired with $method_getView_16. The returned object reaches the
            // caller after the cast with no further checks.
            Object object = this.ref.invoke(this, $method_getView_16, new Object[]{string, string2}, 1676772323502006760L);
            return (UserView)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Fourth two-String Properties getter. Only the handle and hash set it apart from
     * getAllProperties, getCriteriaProperties and getObjectProperties.
     */
    @Override
    public Properties getViewProperties(String string, String string2) throws UserViewException, RemoteException {
        try {
            // A mix-up among the four Properties getters would still compile and cast cleanly, so
            // the handle and hash pairing is the only thing that routes the call.
            Object object = this.ref.invoke(this, $method_getViewProperties_17, new Object[]{string, string2}, 2318804641733049747L);
            return (Properties)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends one String and returns nothing. Unlike endSession, it declares UserViewException and
     * so passes it through.
     */
    @Override
    public void initForUser(String string) throws UserViewException, RemoteException {
        try {
            // The one-element array matches the single-String lookup of initForUser. The void
            // result is ignored.
            this.ref.invoke(this, $method_initForUser_18, new Object[]{string}, 4937642921838285646L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The only operation with no parameters. It declares only RemoteException and casts the result
     * to the raw Vector type.
     */
    @Override
    public Vector loadCurrentAlarmFromServer() throws RemoteException {
        try {
            // Passes null instead of an argument array, matching the zero-parameter Method
            // resolved with new Class[0]. Element types of the returned Vector are not checked, so
            // a wrong element shows up only when a caller casts it.
            Object object = this.ref.invoke(this, $method_loadCurrentAlarmFromServer_19, null, -112672631398990579L);
            return (Vector)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Three-argument registerForUpdates: two Strings and an UpdateListener. No application
     * exception is declared, so the listener goes as the third element and any checked failure
     * other than RemoteException is wrapped.
     */
    @Override
    public void registerForUpdates(String string, String string2, UpdateListener updateListener) throws RemoteException {
        try {
            // Void call. The listener object is placed in the array as given, and how it crosses
            // the wire is up to the RemoteRef.
            this.ref.invoke(this, $method_registerForUpdates_20, new Object[]{string, string2, updateListener}, 617193729185820966L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The ViewCriteria overload sends the criteria third and the listener fourth. Its declared
     * application exception is MaxMonitorExceedException, not UserViewException.
     */
    @Override
    public void registerForUpdates(String string, String string2, ViewCriteria viewCriteria, UpdateListener updateListener) throws MaxMonitorExceedException, RemoteException {
        try {
            // Paired with $method_registerForUpdates_21, whose lookup lists String, String,
            // ViewCriteria, UpdateListener in that order.
            this.ref.invoke(this, $method_registerForUpdates_21, new Object[]{string, string2, viewCriteria, updateListener}, 6340223235082371793L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (MaxMonitorExceedException maxMonitorExceedException) {
            throw maxMonitorExceedException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The three-String overload carries a third String where the other four-argument variant
     * carries a ViewCriteria. Both declare MaxMonitorExceedException.
     */
    @Override
    public void registerForUpdates(String string, String string2, String string3, UpdateListener updateListener) throws MaxMonitorExceedException, RemoteException {
        try {
            // The hash and handle differ from the ViewCriteria overload even though both arrays
            // have four elements. Only the third element's type separates them in the lookup.
            this.ref.invoke(this, $method_registerForUpdates_22, new Object[]{string, string2, string3, updateListener}, -2790226949477683095L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (MaxMonitorExceedException maxMonitorExceedException) {
            // Same pass-through as the ViewCriteria variant. A UserViewException arriving here
            // would instead fall to the catch-all and be wrapped.
            throw maxMonitorExceedException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Three Strings in, boolean out. The result is cast to Boolean and unboxed on return.
     */
    @Override
    public boolean renameView(String string, String string2, String string3) throws UserViewException, RemoteException {
        try {
            Object object = this.ref.invoke(this, $method_renameView_23, new Object[]{string, string2, string3}, 8706019379385741183L);
            // The unboxing happens inside the try, so a null result raises NullPointerException
            // there, and that exception leaves through the RuntimeException clause.
            return (Boolean)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Two-argument unRegisterForUpdates: a String and the listener. Like every
     * unRegisterForUpdates overload, it declares only RemoteException.
     */
    @Override
    public void unRegisterForUpdates(String string, UpdateListener updateListener) throws RemoteException {
        try {
            // Paired with $method_unRegisterForUpdates_24, the only lookup whose list is String
            // followed directly by UpdateListener.
            this.ref.invoke(this, $method_unRegisterForUpdates_24, new Object[]{string, updateListener}, -7624488128079608875L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * This overload inserts a ViewCriteria between the String and the listener, mirroring the
     * ViewCriteria form of registerForUpdates but with one fewer String.
     */
    @Override
    public void unRegisterForUpdates(String string, ViewCriteria viewCriteria, UpdateListener updateListener) throws RemoteException {
        try {
            // Three elements in parameter order. A checked exception other than RemoteException
            // reaches the caller wrapped in UnexpectedException.
            this.ref.invoke(this, $method_unRegisterForUpdates_25, new Object[]{string, viewCriteria, updateListener}, -6701170001657787797L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * The two-String overload. Its three-element array has the same length as the ViewCriteria
     * variant, so only the handle and hash tell them apart.
     */
    @Override
    public void unRegisterForUpdates(String string, String string2, UpdateListener updateListener) throws RemoteException {
        try {
            // The second element is a String here, matching the String, String, UpdateListener
            // lookup of $method_unRegisterForUpdates_26.
            this.ref.invoke(this, $method_unRegisterForUpdates_26, new Object[]{string, string2, updateListener}, -4958526964080281958L);
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Five-argument updateView: four Strings then Properties, with a boolean result unboxed from
     * Boolean as in renameView.
     */
    @Override
    public boolean updateView(String string, String string2, String string3, String string4, Properties properties) throws UserViewException, RemoteException {
        try {
            // The four Strings are positional and share a type, so their order at the call site is
            // the only thing that places them.
            Object object = this.ref.invoke(this, $method_updateView_27, new Object[]{string, string2, string3, string4, properties}, -4112633473613710370L);
            return (Boolean)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Four-argument updateView: three Strings then Properties, paired with $method_updateView_28
     * and its own hash.
     */
    @Override
    public boolean updateView(String string, String string2, String string3, Properties properties) throws UserViewException, RemoteException {
        try {
            // Same cast and unboxing as the other updateView overloads. A null result surfaces as
            // NullPointerException through the first catch.
            Object object = this.ref.invoke(this, $method_updateView_28, new Object[]{string, string2, string3, properties}, 5430864311017252566L);
            return (Boolean)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Shortest updateView: two Strings then Properties. UserViewException is declared, as in the
     * other two overloads.
     */
    @Override
    public boolean updateView(String string, String string2, Properties properties) throws UserViewException, RemoteException {
        try {
            // Paired with $method_updateView_29. The three overloads differ only in the number of
            // leading Strings.
            Object object = this.ref.invoke(this, $method_updateView_29, new Object[]{string, string2, properties}, -7511880360908640294L);
            return (Boolean)object;
        }
        catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        catch (RemoteException remoteException) {
            throw remoteException;
        }
        catch (UserViewException userViewException) {
            throw userViewException;
        }
        catch (Exception exception) {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    static {
        // Each handle is found by name plus exact parameter types on the interface, and getMethod
        // finds only public members, which interface methods are. This whole block runs once,
        // before any stub method can execute.
        try {
            // Each nested conditional reads a cached Class, or loads and caches it through class$
            // when it is null. The parameter list must match the interface's declaration exactly,
            // with Integer.TYPE standing for the primitive int.
            $method_addView_0 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
            $method_addView_1 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_addView_2 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_addView_3 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
            $method_addView_4 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_addView_5 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE, class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            // The int-free addView is the last of the seven lookups. Its parameter list of two
            // Strings and two Properties makes it distinct from every int-bearing variant.
            $method_addView_6 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
            $method_deleteView_7 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_endSession_8 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_getAllProperties_9 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            // Integer.TYPE, not the Integer class, is needed here, because the interface parameter
            // is a primitive int and getMethod would not match the wrapper type.
            $method_getAllUserViewNames_10 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), Integer.TYPE);
            $method_getCriteriaProperties_11 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_getData_12 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.view.ViewCriteria")));
            $method_getData_13 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$ViewCounterUpdater != null ? class$com$fenterix$ems$fm$fe$ViewCounterUpdater : (class$com$fenterix$ems$fm$fe$ViewCounterUpdater = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ViewCounterUpdater")));
            $method_getObjectProperties_14 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_getSessionId_15 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_getView_16 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_getViewProperties_17 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_initForUser_18 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            // An empty Class array asks for the no-argument overload. The stub method pairs this
            // handle with a null argument array.
            $method_loadCurrentAlarmFromServer_19 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", new Class[0]);
            $method_registerForUpdates_20 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            $method_registerForUpdates_21 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            $method_registerForUpdates_22 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            // After this lookup, the order of the remaining fields follows the interface's
            // operation names alphabetically, as the suffix numbering shows.
            $method_renameView_23 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")));
            $method_unRegisterForUpdates_24 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            $method_unRegisterForUpdates_25 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$view$ViewCriteria != null ? class$com$fenterix$ems$fm$view$ViewCriteria : (class$com$fenterix$ems$fm$view$ViewCriteria = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.view.ViewCriteria")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            $method_unRegisterForUpdates_26 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$com$fenterix$ems$fm$fe$UpdateListener != null ? class$com$fenterix$ems$fm$fe$UpdateListener : (class$com$fenterix$ems$fm$fe$UpdateListener = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.UpdateListener")));
            // The updateView lookups are written longest parameter list first, matching suffixes
            // 27 to 29 and the stub methods that read them.
            $method_updateView_27 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
            $method_updateView_28 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
            $method_updateView_29 = (class$com$fenterix$ems$fm$fe$ServerUserViewAPI != null ? ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI : (ServerUserViewAPIImpl_Stub.class$com$fenterix$ems$fm$fe$ServerUserViewAPI = ServerUserViewAPIImpl_Stub.class$("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = ServerUserViewAPIImpl_Stub.class$("java.lang.String")), class$java$util$Properties != null ? class$java$util$Properties : (class$java$util$Properties = ServerUserViewAPIImpl_Stub.class$("java.util.Properties")));
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // A NoSuchMethodException means the interface has no method with exactly one of these
            // parameter lists. It becomes NoSuchMethodError, which fails class initialization, so
            // no instance is ever left holding a null handle.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
}
