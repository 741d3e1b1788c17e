/*
 * Acts as the client-side proxy for a remote user-view service. Each public method packs its
 * arguments into an Object array and hands them to the RemoteRef held by RemoteStub, together with
 * a cached java.lang.reflect.Method and a long method hash, then casts the returned Object to the
 * declared result type. The static block resolves all thirty Method objects once, against
 * ServerUserViewAPI, when the class is initialized, and every call depends on that step having
 * succeeded. Every method sorts failures the same way: runtime exceptions, RemoteException and the
 * method's declared checked exceptions pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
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
 * Serves both EventUserViewAPI and ServerUserViewAPI through a single remote reference. The class
 * is final and its only other state is the shared static Method lookups, so instances differ only
 * in the RemoteRef passed to the constructor.
 */
public final class EventUserViewAPIImpl_Stub extends RemoteStub implements EventUserViewAPI, ServerUserViewAPI, Remote
{
    /**
     * Fixed version tag for Java serialization. Stubs are serialized when they are passed between
     * JVMs, so the sending and receiving copies of this class must agree on this value.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Each Method field below is filled once by the static block and read by exactly one proxy
     * method. The numeric suffix separates overloads of the same remote name: for example,
     * methodAddView0 is addView(String, String, int, Properties, Properties) and methodAddView6 is
     * addView(String, String, Properties, Properties).
     */
    private static Method methodAddView0;
    private static Method methodAddView1;
    private static Method methodAddView2;
    private static Method methodAddView3;
    private static Method methodAddView4;
    private static Method methodAddView5;
    private static Method methodAddView6;
    private static Method methodDeleteView;
    private static Method methodEndSession;
    private static Method methodGetAllProperties;
    private static Method methodGetAllUserViewNames;
    private static Method methodGetCriteriaProperties;
    private static Method methodGetData0;
    private static Method methodGetData1;
    private static Method methodGetObjectProperties;
    private static Method methodGetSessionId;
    private static Method methodGetView;
    private static Method methodGetViewProperties;
    private static Method methodInitForUser;
    /**
     * Resolved with an empty parameter list, so its proxy method passes null instead of an
     * argument array.
     */
    private static Method methodLoadCurrentAlarmFromServer;
    /**
     * There are three registerForUpdates overloads: 0 takes (String, String, UpdateListener), 1
     * puts a ViewCriteria before the listener, and 2 puts a third String there instead.
     */
    private static Method methodRegisterForUpdates0;
    private static Method methodRegisterForUpdates1;
    private static Method methodRegisterForUpdates2;
    private static Method methodRenameView;
    /**
     * The unregistration shapes are: 0 is (String, UpdateListener), 1 is (String, ViewCriteria,
     * UpdateListener) and 2 is (String, String, UpdateListener).
     */
    private static Method methodUnRegisterForUpdates0;
    private static Method methodUnRegisterForUpdates1;
    private static Method methodUnRegisterForUpdates2;
    /**
     * Each updateView overload has one fewer String than the one before it: 0 takes four Strings
     * and a Properties, 1 takes three Strings and 2 takes two Strings.
     */
    private static Method methodUpdateView0;
    private static Method methodUpdateView1;
    private static Method methodUpdateView2;
    
    /**
     * Lazily cached Class objects for the parameter types used in the static block. Each starts
     * null and is set by the first classForName lookup that needs it, so every later lookup reuses
     * the cached value instead of calling Class.forName again.
     */
    static Class serverUserViewApiClass;
    static Class stringClass;
    static Class propertiesClass;    
    static Class viewCriteriaClass;    
    /**
     * ViewCounterUpdater and UpdateListener are found by name through classForName rather than by
     * class literal, so they are loaded when the stub class initializes.
     */
    static Class viewCounterUpdaterClass;
    static Class updateListenerClass;
    
    static {
        // Runs once, during class initialization. If any lookup here throws, the class never
        // finishes initializing and no stub instance can be created.
        try {
        	// This first statement fills serverUserViewApiClass, stringClass and propertiesClass
        	// through the conditional expressions; later statements find them non-null and skip
        	// the lookup. getMethod matches the exact parameter list, so Integer.TYPE here stands
        	// for a primitive int parameter, not an Integer.
        	methodAddView0 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))),  (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))),(propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        	// Same shape as methodAddView0 plus a trailing String. getMethod throws
        	// NoSuchMethodException if ServerUserViewAPI lacks this exact overload, which aborts
        	// the whole static block.
        	methodAddView1 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodAddView2 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// This lookup and the next two start with three Strings before the int, which sets
        	// them apart from methodAddView0 through methodAddView2, which start with two.
        	methodAddView3 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        	methodAddView4 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodAddView5 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// The only addView shape without the int: two Strings and two Properties.
        	methodAddView6 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("addView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties"))),(propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        	methodDeleteView = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("deleteView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// endSession is looked up with one String parameter, the same single-String shape as
        	// initForUser below.
        	methodEndSession = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("endSession", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodGetAllProperties = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllProperties", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// The second parameter is the primitive int, which must match the int in the
        	// getAllUserViewNames proxy signature for getMethod to succeed.
        	methodGetAllUserViewNames = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getAllUserViewNames",        			
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE});
        	
        	methodGetCriteriaProperties = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getCriteriaProperties", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// First use of viewCriteriaClass. The cached ViewCriteria Class is reused by
        	// methodGetData1, methodRegisterForUpdates1 and methodUnRegisterForUpdates1.
        	methodGetData0 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (viewCriteriaClass != null ? viewCriteriaClass : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria")))});
        	
        	// The only place viewCounterUpdaterClass is needed; it is loaded here on its first
        	// use.
        	methodGetData1 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getData", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (viewCriteriaClass != null ? viewCriteriaClass : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria"))), (viewCounterUpdaterClass != null ? viewCounterUpdaterClass : (viewCounterUpdaterClass = classForName("com.fenterix.ems.fm.fe.ViewCounterUpdater")))});
        	
        	methodGetObjectProperties = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getObjectProperties", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// getSessionId takes two Strings like the property lookups around it, but its proxy
        	// method declares only RemoteException.
        	methodGetSessionId = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getSessionId", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodGetView = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodGetViewProperties = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("getViewProperties", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodInitForUser = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("initForUser", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	// An empty Class array makes getMethod find the no-argument
        	// loadCurrentAlarmFromServer.
        	methodLoadCurrentAlarmFromServer = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("loadCurrentAlarmFromServer", 
        			new Class[] { });
        	
        	// First use of updateListenerClass, which is then shared by all six register and
        	// unregister lookups.
        	methodRegisterForUpdates0 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	methodRegisterForUpdates1 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (viewCriteriaClass != null ? viewCriteriaClass : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	methodRegisterForUpdates2 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("registerForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	// renameView takes three Strings; its proxy method casts the reply to Boolean.
        	methodRenameView = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("renameView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
        	
        	methodUnRegisterForUpdates0 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	methodUnRegisterForUpdates1 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (viewCriteriaClass != null ? viewCriteriaClass : (viewCriteriaClass = classForName("com.fenterix.ems.fm.view.ViewCriteria"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	methodUnRegisterForUpdates2 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("unRegisterForUpdates", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (updateListenerClass != null ? updateListenerClass : (updateListenerClass = classForName("com.fenterix.ems.fm.fe.UpdateListener")))});
        	
        	// The three updateView lookups must stay in this order so that each suffix matches the
        	// proxy method that reads it, from the four-String form down to the two-String form.
        	methodUpdateView0 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        	methodUpdateView1 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        	methodUpdateView2 = (serverUserViewApiClass != null ? serverUserViewApiClass : (serverUserViewApiClass = classForName("com.fenterix.ems.fm.fe.ServerUserViewAPI"))).getMethod("updateView", 
        			new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
        	
        }
        catch (NoSuchMethodException ex) {
            // A NoSuchMethodException means ServerUserViewAPI lacks one of the expected
            // signatures. It is turned into an Error, which the JVM rethrows from class
            // initialization as it is; later attempts to use the class then fail with
            // NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Receives the remote reference that every proxy method calls through; RemoteStub keeps it in
     * the inherited ref field.
     */
    public EventUserViewAPIImpl_Stub(final RemoteRef ref) {
        // RemoteObject, the superclass of RemoteStub, bases equals and hashCode on this reference,
        // so two stubs holding equal references compare equal.
        super(ref);
    }
    
    // interface ServerUserViewAPI
    public void addView(final String s, final String s2, final int n, final Properties properties, final Properties properties2) throws UserViewException, RemoteException {
        try {
            // Sends addView(String, String, int, Properties, Properties) through methodAddView0.
            // The int is boxed into an Integer because the argument array holds only objects, and
            // the long is the method hash that RemoteRef.invoke takes alongside the Method, so the
            // two must stay paired.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView0, new Object[] { s, s2, new Integer(n), properties, properties2 }, 8917378478536929395L);
        }
        catch (RuntimeException ex) {
            // RuntimeException is caught first so that unchecked exceptions are rethrown as they
            // are, rather than reaching the catch-all at the end and being wrapped.
            throw ex;
        }
        catch (RemoteException ex) {
            // A RemoteException comes from the remote call machinery and is listed in the throws
            // clause, so it reaches the caller unchanged.
            throw ex;
        }
        catch (UserViewException ex) {
            // UserViewException is this method's declared application exception, so it passes
            // through unchanged.
            throw ex;
        }
        catch (Exception ex) {
            // Any other checked exception is undeclared here, so it is wrapped in
            // UnexpectedException. Because UnexpectedException is a RemoteException subclass,
            // callers handle it alongside transport errors.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final int n, final Properties properties, final Properties properties2, final String s3) throws UserViewException, RemoteException {
        try {
            // The six-argument addView follows the same path as methodAddView0, with a String
            // appended after the two Properties.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView1, new Object[] { s, s2, new Integer(n), properties, properties2, s3 }, -7495092887751556686L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final int n, final Properties properties, final Properties properties2, final String s3, final String s4) throws UserViewException, RemoteException {
        try {
            // The seven-argument addView ends with two Strings after the Properties. The array
            // slots must follow the parameter order of methodAddView2, because the Method's
            // parameter types describe each slot in turn.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView2, new Object[] { s, s2, new Integer(n), properties, properties2, s3, s4 }, -5401715484524966352L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final String s3, final int n, final Properties properties, final Properties properties2) throws UserViewException, RemoteException {
        try {
            // Three leading Strings come before the boxed int, and the call is dispatched through
            // methodAddView3 with its own hash.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView3, new Object[] { s, s2, s3, new Integer(n), properties, properties2 }, -6843580290059366492L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final String s3, final int n, final Properties properties, final Properties properties2, final String s4) throws UserViewException, RemoteException {
        try {
            // Three leading Strings and one trailing String, sent through methodAddView4.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView4, new Object[] { s, s2, s3, new Integer(n), properties, properties2, s4 }, 3777115346190087927L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final String s3, final int n, final Properties properties, final Properties properties2, final String s4, final String s5) throws UserViewException, RemoteException {
        try {
            // The widest overload, eight arguments, goes through methodAddView5: three Strings,
            // the boxed int, two Properties and two more Strings.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView5, new Object[] { s, s2, s3, new Integer(n), properties, properties2, s4, s5 }, -2981913141900217229L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void addView(final String s, final String s2, final Properties properties, final Properties properties2) throws UserViewException, RemoteException {
        try {
            // This shape has no int, so nothing is boxed; the four arguments go straight through
            // methodAddView6.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodAddView6, new Object[] { s, s2, properties, properties2 }, 6710769890780302461L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    /**
     * This is a helper method, used internally.
     */
    static Class classForName(final String className) {
        // Converts ClassNotFoundException into NoClassDefFoundError so the static block can call
        // this inline inside its conditional expressions without a checked-exception handler. The
        // caught exception's message is kept, but the exception itself is not attached as a cause.
        try {
            // Class.forName with one argument resolves the name through the class loader that
            // defined this stub class.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public void deleteView(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // Two String arguments go through methodDeleteView. The call is void, so the Object
            // returned by invoke is discarded.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodDeleteView, new Object[] { s, s2 }, 7167659500507440294L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void endSession(final String s) throws RemoteException {
        try {
            // endSession declares only RemoteException, so any other checked exception raised by
            // the call is wrapped in UnexpectedException by the last clause.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodEndSession, new Object[] { s }, -1448944208297218095L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public Properties getAllProperties(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // The reply Object is cast to Properties. A reply of any other type throws
            // ClassCastException, which the RuntimeException clause passes on unchanged; a null
            // reply casts without error and is returned as null.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetAllProperties, new Object[] { s, s2 }, -654321839783890996L);
            return (Properties)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public String[] getAllUserViewNames(final String s, final int n) throws UserViewException, RemoteException {
        try {
            // The int argument is boxed into an Integer for the argument array, and the reply is
            // cast to a String array.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetAllUserViewNames, new Object[] { s, new Integer(n) }, -6130202183159530031L);
            return (String[])invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public Properties getCriteriaProperties(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // Same two-String shape as getAllProperties but dispatched through
            // methodGetCriteriaProperties with its own hash, so swapping the Method fields between
            // these look-alike methods would invoke the wrong remote operation.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetCriteriaProperties, new Object[] { s, s2 }, -4102686953965308002L);
            return (Properties)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public ViewData getData(final String s, final String s2, ViewCriteria viewCriteria) throws UserViewException, RemoteException {
        try {
            // Sends the ViewCriteria as the third argument; for RMI to marshal it, it must be
            // serializable or a remote object. The reply is cast to ViewData.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetData0, new Object[] { s, s2, viewCriteria }, -8486237916864236259L);
            return (ViewData)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public ViewData getData(final String s, final String s2, ViewCriteria viewCriteria, ViewCounterUpdater viewCounterUpdater) throws UserViewException, RemoteException {
        try {
            // Adds a ViewCounterUpdater as the fourth argument, sent through methodGetData1; the
            // two getData overloads differ only in this argument and their Method and hash.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetData1, new Object[] { s, s2, viewCriteria, viewCounterUpdater }, -4974939708085792406L);
            return (ViewData)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public Properties getObjectProperties(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // Returns the reply as Properties, with the same cast and null rules as
            // getAllProperties.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetObjectProperties, new Object[] { s, s2 }, 8674858522984634447L);
            return (Properties)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public String getSessionId(final String s, final String s2) throws RemoteException {
        try {
            // Unlike the view lookups around it, this declares only RemoteException, so any other
            // checked exception from the call arrives wrapped in UnexpectedException. The reply is
            // cast to String.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetSessionId, new Object[] { s, s2 }, 5339288144461010297L);
            return (String)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public UserView getView(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // The returned Object is cast to UserView before it is handed back.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetView, new Object[] { s, s2 }, 1676772323502006760L);
            return (UserView)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public Properties getViewProperties(final String s, final String s2) throws UserViewException, RemoteException {
        try {
            // Two Strings go through methodGetViewProperties, and the reply is cast to Properties
            // as in the other property getters.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodGetViewProperties, new Object[] { s, s2 }, 2318804641733049747L);
            return (Properties)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void initForUser(final String s) throws UserViewException, RemoteException {
        try {
            // A single String goes through methodInitForUser. Nothing is returned, but a
            // UserViewException raised by the call reaches the caller unchanged.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodInitForUser, new Object[] { s }, 4937642921838285646L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public Vector loadCurrentAlarmFromServer() throws RemoteException {
        try {
            // Passes null instead of an argument array because methodLoadCurrentAlarmFromServer
            // has no parameters. The reply is cast to a raw Vector, whose element types are not
            // checked here.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodLoadCurrentAlarmFromServer, null, -112672631398990579L);
            return (Vector)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void registerForUpdates(final String s, final String s2, final UpdateListener updateListener) throws RemoteException {
        try {
            // This overload declares no application exception, so any checked exception other than
            // RemoteException is wrapped. The UpdateListener is marshaled like any other argument.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodRegisterForUpdates0, new Object[] { s, s2, updateListener }, 617193729185820966L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void registerForUpdates(final String s, final String s2, final ViewCriteria viewCriteria, final UpdateListener updateListener) throws MaxMonitorExceedException, RemoteException {
        try {
            // The ViewCriteria overload can fail with MaxMonitorExceedException, which the third
            // catch clause rethrows unchanged.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodRegisterForUpdates1, new Object[] { s, s2, viewCriteria, updateListener }, 6340223235082371793L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (MaxMonitorExceedException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void registerForUpdates(final String s, final String s2, final String s3, final UpdateListener updateListener) throws MaxMonitorExceedException, RemoteException {
        try {
            // Same exception handling as the ViewCriteria overload, but a third String takes the
            // criteria slot, using methodRegisterForUpdates2.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodRegisterForUpdates2, new Object[] { s, s2, s3, updateListener }, -2790226949477683095L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (MaxMonitorExceedException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public boolean renameView(final String s, final String s2, final String s3) throws UserViewException, RemoteException {
        try {
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodRenameView, new Object[] { s, s2, s3 }, 8706019379385741183L);
            // The reply is cast to Boolean and unboxed to the primitive return, so a null reply
            // would raise NullPointerException, which the RuntimeException clause rethrows
            // unchanged.
            return (Boolean)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void unRegisterForUpdates(final String s, final UpdateListener updateListener) throws RemoteException {
        try {
            // Sends a String and the listener through methodUnRegisterForUpdates0; only
            // RemoteException is declared, so other checked exceptions are wrapped.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUnRegisterForUpdates0, new Object[] { s, updateListener }, -7624488128079608875L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void unRegisterForUpdates(final String s, final ViewCriteria viewCriteria, final UpdateListener updateListener) throws RemoteException {
        try {
            // Unregisters with a ViewCriteria in the middle slot, through
            // methodUnRegisterForUpdates1.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUnRegisterForUpdates1, new Object[] { s, viewCriteria, updateListener }, -6701170001657787797L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public void unRegisterForUpdates(final String s, final String s2, final UpdateListener updateListener) throws RemoteException {
        try {
            // Uses the (String, String, UpdateListener) shape through methodUnRegisterForUpdates2.
            // This is the same Java parameter list as the first registerForUpdates, but with a
            // different Method and hash.
            this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUnRegisterForUpdates2, new Object[] { s, s2, updateListener }, -4958526964080281958L);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public boolean updateView(final String s, final String s2, final String s3, final String s4, final Properties properties) throws UserViewException, RemoteException {
        try {
            // Four Strings and a Properties go through methodUpdateView0; the Boolean reply is
            // unboxed as in renameView.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUpdateView0, new Object[] { s, s2, s3, s4, properties }, -4112633473613710370L);
            return (Boolean)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public boolean updateView(final String s, final String s2, final String s3, final Properties properties) throws UserViewException, RemoteException {
        try {
            // Three Strings and a Properties go through methodUpdateView1, with the same unboxing
            // and exception rules.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUpdateView1, new Object[] { s, s2, s3, properties }, 5430864311017252566L);
            return (Boolean)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public boolean updateView(final String s, final String s2, final Properties properties) throws UserViewException, RemoteException {
        try {
            // The narrowest updateView, two Strings and a Properties, goes through
            // methodUpdateView2; all three overloads share the Boolean unboxing and let
            // UserViewException pass through.
            final Object invoke = this.ref.invoke(this, EventUserViewAPIImpl_Stub.methodUpdateView2, new Object[] { s, s2, properties }, -7511880360908640294L);
            return (Boolean)invoke;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (UserViewException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // As in every proxy method, the catch-all comes last, so only checked exceptions that
            // are neither RemoteException nor declared are wrapped.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
}
