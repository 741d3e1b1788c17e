/*
 * Forwards every acknowledge, unacknowledge, clear and delete call of FaultOperationAPI over Java
 * RMI to a remote object and returns that object's boolean answer. When the class loads, the
 * static block looks up one reflective Method for each overload and keeps it in a static field.
 * Each public method then puts its arguments in an Object array and passes them to the RemoteRef
 * given to the constructor, together with its matching Method and a fixed long. Runtime, remote
 * and alarm-operation exceptions are rethrown unchanged. Any other checked exception is wrapped in
 * UnexpectedException, because the interface methods cannot declare it.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.inf.FaultOperationAPI;

/**
 * Final stub class: extending RemoteStub gives it the inherited ref field that every method calls
 * through, and implementing the interface lets callers hold it as a plain FaultOperationAPI.
 */
public final class FaultOperationAPIProxyImpl_Stub
    extends java.rmi.server.RemoteStub
    implements  FaultOperationAPI, java.rmi.Remote
{
    /**
     * The stub is serialized whenever it is passed as a remote reference, so this fixed value is
     * what lets a stub written by one build be read by another; changing it breaks that exchange.
     */
    private static final long serialVersionUID = 2;

    /**
     * One Method per overload, numbered in the order the static block fills them; each public
     * method must pass the field whose parameter list matches its own, or the call would describe
     * a different overload than the arguments it sends.
     */
    private static java.lang.reflect.Method ackAlarmMethod0;
    private static java.lang.reflect.Method ackAlarmMethod1;
    private static java.lang.reflect.Method ackAlarmMethod2;
    private static java.lang.reflect.Method ackAlarmMethod3;
    private static java.lang.reflect.Method ackAlarmMethod4;
    private static java.lang.reflect.Method ackAlarmMethod5;
    /**
     * ackHistoryAlarm has just two overloads, both taking only Strings, unlike the Alarm-taking
     * shapes of the other groups.
     */
    private static java.lang.reflect.Method ackHistoryAlarmMethod6;
    private static java.lang.reflect.Method ackHistoryAlarmMethod7;
    /**
     * The clear, delete and unAck groups reuse the parameter shapes of the ack group; clear and
     * delete lack the (String, String, String) shape.
     */
    private static java.lang.reflect.Method clearAlarmMethod8;
    private static java.lang.reflect.Method clearAlarmMethod9;
    private static java.lang.reflect.Method clearAlarmMethod10;
    private static java.lang.reflect.Method clearAlarmMethod11;
    private static java.lang.reflect.Method clearAlarmMethod12;
    private static java.lang.reflect.Method deleteAlarmMethod13;
    private static java.lang.reflect.Method deleteAlarmMethod14;
    private static java.lang.reflect.Method deleteAlarmMethod15;
    private static java.lang.reflect.Method deleteAlarmMethod16;
    private static java.lang.reflect.Method deleteAlarmMethod17;
    private static java.lang.reflect.Method unAckAlarmMethod18;
    private static java.lang.reflect.Method unAckAlarmMethod19;
    private static java.lang.reflect.Method unAckAlarmMethod20;
    private static java.lang.reflect.Method unAckAlarmMethod21;
    private static java.lang.reflect.Method unAckAlarmMethod22;
    private static java.lang.reflect.Method unAckAlarmMethod23;

    // Class objects resolved lazily for the method lookups below
    static Class faultOperationApiClass;
    /**
     * Like faultOperationApiClass, these start null and are set by the first ternary that needs
     * them, so later lookups reuse the cached Class instead of calling classForName again.
     */
    static Class alarmClass;
    /**
     * A single lookup may read stringClass up to three times, e.g. for (String, String, boolean,
     * String); only the first read of the whole block actually loads it.
     */
    static Class stringClass;

    static {
	// getMethod throws NoSuchMethodException unless the interface declares a public method with
	// exactly this name and these parameter types in this order, so any change to an interface
	// signature must be mirrored here.
	try {
	    // On this first lookup faultOperationApiClass, alarmClass and stringClass are all still
	    // null, so each ternary loads its class and stores it for every lookup below.
	    ackAlarmMethod0 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // Boolean.TYPE is the Class of primitive boolean; Boolean.class would not match a declared
	    // boolean parameter and getMethod would fail.
	    ackAlarmMethod1 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    // Both String parameters resolve to the same cached stringClass; no Alarm class is needed
	    // for this overload.
	    ackAlarmMethod2 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    ackAlarmMethod3 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    ackAlarmMethod4 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    // The boolean sits third and the extra String fourth, so the array follows the declared
	    // order and not the grouping of types.
	    ackAlarmMethod5 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // The history-acknowledge lookups use the same cached interface and String classes as the
	    // ack lookups above.
	    ackHistoryAlarmMethod6 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackHistoryAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    ackHistoryAlarmMethod7 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("ackHistoryAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // The clear lookups begin with the same (Alarm, String) shape as ackAlarmMethod0 and
	    // differ only in the method name.
	    clearAlarmMethod8 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("clearAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    clearAlarmMethod9 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("clearAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    clearAlarmMethod10 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("clearAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    clearAlarmMethod11 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("clearAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    clearAlarmMethod12 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("clearAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // The delete lookups repeat the five clear shapes, including the four-argument form with
	    // the boolean in third place.
	    deleteAlarmMethod13 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("deleteAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    deleteAlarmMethod14 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("deleteAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    deleteAlarmMethod15 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("deleteAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    deleteAlarmMethod16 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("deleteAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    deleteAlarmMethod17 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("deleteAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // The unAck lookups mirror all six ack shapes, so ack and unAck overloads pair off one for
	    // one.
	    unAckAlarmMethod18 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    unAckAlarmMethod19 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(alarmClass != null ? alarmClass : (alarmClass = classForName("com.fenterix.ems.fm.alarmdb.Alarm"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    unAckAlarmMethod20 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    unAckAlarmMethod21 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    unAckAlarmMethod22 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE});
	    unAckAlarmMethod23 = 
		(faultOperationApiClass != null ? faultOperationApiClass : (faultOperationApiClass = classForName("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod("unAckAlarm", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), java.lang.Boolean.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	} catch (java.lang.NoSuchMethodException e) {
	    // A static block cannot throw a checked exception, so the failure is rethrown as an Error;
	    // the class then fails to initialize, and any later attempt to use it fails with
	    // NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }

    // constructors
    public FaultOperationAPIProxyImpl_Stub(java.rmi.server.RemoteRef ref) {
	// The reference is kept in the inherited ref field, which every method below reads to make its
	// remote call.
	super(ref);
    }

    // methods from remote interfaces

    // implementation of ackAlarm(Alarm, String)
    public boolean ackAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	// All four catches must stay in this order: RuntimeException, RemoteException and
	// AlarmOperationException are rethrown as they are, and only a checked exception outside the
	// declared list reaches the final catch.
	try {
	    // The long passed last is the operation number that RemoteRef.invoke takes to identify the
	    // remote method. It belongs to this overload and must stay with ackAlarmMethod0.
	    Object $result = ref.invoke(this, ackAlarmMethod0, new java.lang.Object[] {$param_Alarm_1, $param_String_2}, -8257810562658744330L);
	    // The interface returns primitive boolean, so the remote result arrives as a Boolean and
	    // is unboxed here.
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // The interface cannot declare other checked exceptions, so one is wrapped in
	    // UnexpectedException, a RemoteException, and keeps the original as its cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackAlarm(Alarm, String, boolean)
    public boolean ackAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The primitive flag must travel as an object in the argument array, so it is boxed as
	    // Boolean.TRUE or Boolean.FALSE; ackAlarmMethod1 records the primitive type for the remote
	    // side.
	    Object $result = ref.invoke(this, ackAlarmMethod1, new java.lang.Object[] {$param_Alarm_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 636406404719908162L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackAlarm(String, String)
    public boolean ackAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // This overload names the alarm by a String in place of an Alarm object and passes
	    // ackAlarmMethod2, whose parameter types are (String, String).
	    Object $result = ref.invoke(this, ackAlarmMethod2, new java.lang.Object[] {$param_String_1, $param_String_2}, 3347021788104574222L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackAlarm(String, String, String)
    public boolean ackAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Three String arguments are sent in declared order with ackAlarmMethod3; swapping any two
	    // would reach the remote method in the wrong positions.
	    Object $result = ref.invoke(this, ackAlarmMethod3, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, -5894204710167327943L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackAlarm(String, String, boolean)
    public boolean ackAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Same boxing of the flag as the Alarm-based form, but paired with ackAlarmMethod4 and its
	    // own operation number.
	    Object $result = ref.invoke(this, ackAlarmMethod4, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 5208262714092559984L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackAlarm(String, String, boolean, String)
    public boolean ackAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3, java.lang.String $param_String_4)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Array order is String, String, boxed boolean, String, matching the Class array used to
	    // find ackAlarmMethod5.
	    Object $result = ref.invoke(this, ackAlarmMethod5, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE), $param_String_4}, 9117107381152979317L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackHistoryAlarm(String, String)
    public boolean ackHistoryAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // ackHistoryAlarmMethod6 is used here, so this call reaches ackHistoryAlarm rather than
	    // the two-String ackAlarm, although both take the same parameter types.
	    Object $result = ref.invoke(this, ackHistoryAlarmMethod6, new java.lang.Object[] {$param_String_1, $param_String_2}, -8271754092869457434L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of ackHistoryAlarm(String, String, String)
    public boolean ackHistoryAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Three-String history acknowledge; its result is unboxed the same way as every other call
	    // in this stub.
	    Object $result = ref.invoke(this, ackHistoryAlarmMethod7, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, 5806133591057902927L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    /* Static Class Resolution */
    static java.lang.Class classForName(java.lang.String className) {
	// Used only inside the static block's ternaries to load interface, parameter and String
	// classes by name.
	try {
	    // Class.forName here loads and initializes the named class through this stub's own class
	    // loader.
	    return java.lang.Class.forName(className);
	} catch (java.lang.ClassNotFoundException e) {
	    // Turning the checked ClassNotFoundException into an unchecked Error lets this be called
	    // inside expressions in a static block that catches only NoSuchMethodException.
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
    // End of Static Class Resolution

    // implementation of clearAlarm(Alarm, String)
    public boolean clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Sends an Alarm object and a String with clearAlarmMethod8; the Alarm must be
	    // serializable for the call to marshal it.
	    Object $result = ref.invoke(this, clearAlarmMethod8, new java.lang.Object[] {$param_Alarm_1, $param_String_2}, 2953261287962031476L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of clearAlarm(Alarm, String, boolean)
    public boolean clearAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The flag is boxed into the array as in the other three-argument Alarm forms;
	    // clearAlarmMethod9 lists it as primitive boolean.
	    Object $result = ref.invoke(this, clearAlarmMethod9, new java.lang.Object[] {$param_Alarm_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 4436013061406948006L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of clearAlarm(String, String)
    public boolean clearAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The String-only clear form sends clearAlarmMethod10 and its own operation number;
	    // reusing another overload's Method here would call the wrong remote method.
	    Object $result = ref.invoke(this, clearAlarmMethod10, new java.lang.Object[] {$param_String_1, $param_String_2}, 130481361779544135L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of clearAlarm(String, String, boolean)
    public boolean clearAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Same argument layout as the three-argument String ack with a flag, dispatched through
	    // clearAlarmMethod11.
	    Object $result = ref.invoke(this, clearAlarmMethod11, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 2456464957566553949L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of clearAlarm(String, String, boolean, String)
    public boolean clearAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3, java.lang.String $param_String_4)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The four-argument clear sends the boxed flag third and the extra String last, in the
	    // order of clearAlarmMethod12's parameter list.
	    Object $result = ref.invoke(this, clearAlarmMethod12, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE), $param_String_4}, 1644011431372895429L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAlarm(Alarm, String)
    public boolean deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Delete by Alarm object: the result is whatever boolean the remote implementation
	    // returns, and nothing is checked or cached on this side.
	    Object $result = ref.invoke(this, deleteAlarmMethod13, new java.lang.Object[] {$param_Alarm_1, $param_String_2}, 4211094156440101154L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAlarm(Alarm, String, boolean)
    public boolean deleteAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Boxes the flag and sends deleteAlarmMethod14. A RemoteException from the transport
	    // passes through the second catch unchanged.
	    Object $result = ref.invoke(this, deleteAlarmMethod14, new java.lang.Object[] {$param_Alarm_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 3313557735037798257L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAlarm(String, String)
    public boolean deleteAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Two-String delete with deleteAlarmMethod15; an AlarmOperationException thrown remotely
	    // is rethrown here as the same type.
	    Object $result = ref.invoke(this, deleteAlarmMethod15, new java.lang.Object[] {$param_String_1, $param_String_2}, 8319964344005778979L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAlarm(String, String, boolean)
    public boolean deleteAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Flag-carrying String delete paired with deleteAlarmMethod16; the boxed flag keeps the
	    // primitive argument inside the Object array.
	    Object $result = ref.invoke(this, deleteAlarmMethod16, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 7870919303987120796L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of deleteAlarm(String, String, boolean, String)
    public boolean deleteAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3, java.lang.String $param_String_4)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The last delete overload sends four arguments that match deleteAlarmMethod17 position
	    // for position.
	    Object $result = ref.invoke(this, deleteAlarmMethod17, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE), $param_String_4}, -2975578942297661380L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(Alarm, String)
    public boolean unAckAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Unacknowledge by Alarm object through unAckAlarmMethod18, the counterpart of
	    // ackAlarmMethod0 with the same parameter types.
	    Object $result = ref.invoke(this, unAckAlarmMethod18, new java.lang.Object[] {$param_Alarm_1, $param_String_2}, -2643981288135656630L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(Alarm, String, boolean)
    public boolean unAckAlarm(com.fenterix.ems.fm.alarmdb.Alarm $param_Alarm_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Boxes the flag for unAckAlarmMethod19 exactly as the Alarm-based ack overload does.
	    Object $result = ref.invoke(this, unAckAlarmMethod19, new java.lang.Object[] {$param_Alarm_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, -8244562247593270561L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(String, String)
    public boolean unAckAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // String-only unacknowledge sent with unAckAlarmMethod20 and its own operation number.
	    Object $result = ref.invoke(this, unAckAlarmMethod20, new java.lang.Object[] {$param_String_1, $param_String_2}, -4751315889870083351L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(String, String, String)
    public boolean unAckAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // Three Strings in declared order, matching the Class array used for unAckAlarmMethod21.
	    Object $result = ref.invoke(this, unAckAlarmMethod21, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, 177528916920607051L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(String, String, boolean)
    public boolean unAckAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The primitive flag again becomes Boolean.TRUE or Boolean.FALSE before it is placed in
	    // the argument array for unAckAlarmMethod22.
	    Object $result = ref.invoke(this, unAckAlarmMethod22, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE)}, 8539138038507006573L);
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of unAckAlarm(String, String, boolean, String)
    public boolean unAckAlarm(java.lang.String $param_String_1, java.lang.String $param_String_2, boolean $param_boolean_3, java.lang.String $param_String_4)
	throws com.fenterix.ems.fm.exp.AlarmOperationException, java.rmi.RemoteException
    {
	try {
	    // The final overload sends two Strings, the boxed flag, then a String, matching
	    // unAckAlarmMethod23's parameter order.
	    Object $result = ref.invoke(this, unAckAlarmMethod23, new java.lang.Object[] {$param_String_1, $param_String_2, ($param_boolean_3 ? Boolean.TRUE : Boolean.FALSE), $param_String_4}, 7974299910031749285L);
	    // The cast expects the Boolean that the remote side returns for this primitive boolean
	    // result.
	    return ((Boolean) $result).booleanValue();
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.fenterix.ems.fm.exp.AlarmOperationException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // An exception reaching this catch is outside the declared list and not a
	    // RuntimeException, so it is wrapped and the caller sees only the declared exception
	    // types.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

}
