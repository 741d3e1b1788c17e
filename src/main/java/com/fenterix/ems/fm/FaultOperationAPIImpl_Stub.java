/*
 * Forwards fault operations on alarms to a remote object over Java RMI: acknowledge,
 * unacknowledge, clear and delete, plus acknowledge of history alarms. The static initializer
 * looks up one reflective Method for each FaultOperationAPI overload and stores it in a static
 * field. Each public method packs its arguments into an Object array and passes that array, its
 * Method and a fixed long identifier to the RemoteRef given at construction. It then unboxes the
 * Boolean reply. Every method uses the same exception policy: runtime, remote and alarm-operation
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultOperationAPI;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side proxy: it extends RemoteStub and implements FaultOperationAPI, so callers can hold
 * it as the interface while the calls run on the exported remote object. The class is final, so no
 * subclass can intercept any of its overloads.
 */
public final class FaultOperationAPIImpl_Stub extends RemoteStub implements FaultOperationAPI,
		Remote {
	/**
	 * Fixes the serialization version of the stub, which is Serializable through RemoteObject. A
	 * stub written by one JVM can then be read by another JVM that has this same class; changing
	 * the value makes those peers reject each other's serialized stubs.
	 */
	private static final long serialVersionUID = 2L;
	/**
	 * One Method per remote overload, numbered 0 to 23 in the order the static block resolves
	 * them, and each is used by exactly one forwarding method. Adding an overload takes a new
	 * field, a new getMethod lookup and a new forwarding method together.
	 */
	private static Method $method_ackAlarm_0;
	private static Method $method_ackAlarm_1;
	private static Method $method_ackAlarm_2;
	private static Method $method_ackAlarm_3;
	private static Method $method_ackAlarm_4;
	private static Method $method_ackAlarm_5;
	private static Method $method_ackHistoryAlarm_6;
	private static Method $method_ackHistoryAlarm_7;
	private static Method $method_clearAlarm_8;
	private static Method $method_clearAlarm_9;
	private static Method $method_clearAlarm_10;
	private static Method $method_clearAlarm_11;
	private static Method $method_clearAlarm_12;
	private static Method $method_deleteAlarm_13;
	private static Method $method_deleteAlarm_14;
	private static Method $method_deleteAlarm_15;
	private static Method $method_deleteAlarm_16;
	private static Method $method_deleteAlarm_17;
	private static Method $method_unAckAlarm_18;
	private static Method $method_unAckAlarm_19;
	private static Method $method_unAckAlarm_20;
	private static Method $method_unAckAlarm_21;
	private static Method $method_unAckAlarm_22;
	private static Method $method_unAckAlarm_23;
	/**
	 * Class objects looked up by name through loadClass. Each is null until the static block first
	 * needs it, then stored here and reused by every later lookup, so each class is resolved once.
	 */
	static Class class$com$fenterix$ems$fm$inf$FaultOperationAPI;
	static Class class$com$fenterix$ems$fm$alarmdb$Alarm;
	static Class class$java$lang$String;
	// Resolves the remote interface methods invoked through this stub.
	static {
		// Runs once when the class is initialized, which happens before any constructor or method
		// can run, so every $method_ field is set before an invocation reads it. If the interface
		// lacks any one of the twenty-four signatures, getMethod throws and the whole
		// initialization fails.
		try {
			// Every lookup follows the same pattern: each parameter type comes from its cache
			// field or, if that is still null, is loaded and stored there. The types must match
			// the interface declaration exactly, or getMethod throws NoSuchMethodException. This
			// first lookup, for (Alarm, String), is also the one that fills both the Alarm and the
			// String cache fields.
			$method_ackAlarm_0 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// Boolean.TYPE is the class of primitive boolean, so this finds (Alarm, String,
			// boolean). Passing Boolean.class here would ask for a different signature and fail.
			$method_ackAlarm_1 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			// The String form of the two-argument acknowledge, (String, String); the String cache
			// is already filled, so both references only read it.
			$method_ackAlarm_2 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// (String, String, String). Only ackAlarm, ackHistoryAlarm and unAckAlarm have a
			// three-String overload; clearAlarm and deleteAlarm resolve none.
			$method_ackAlarm_3 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// (String, String, boolean), the String counterpart of the Alarm-and-flag lookup
			// above.
			$method_ackAlarm_4 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			// (String, String, boolean, String): the flag is third and a String follows it, and
			// the forwarding method must build its argument array in this same order.
			$method_ackAlarm_5 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE,
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// ackHistoryAlarm has only two overloads, (String, String) here and (String, String,
			// String) next, and neither takes an Alarm or a boolean.
			$method_ackHistoryAlarm_6 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackHistoryAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_ackHistoryAlarm_7 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"ackHistoryAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// clearAlarm resolves five overloads at indices 8 to 12. They have the same parameter
			// shapes as ackAlarm without the three-String form.
			$method_clearAlarm_8 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"clearAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_clearAlarm_9 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"clearAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			$method_clearAlarm_10 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"clearAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_clearAlarm_11 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"clearAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			// The widest clearAlarm shape, again with the flag third and a String last.
			$method_clearAlarm_12 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"clearAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE,
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// deleteAlarm, indices 13 to 17, mirrors the five clearAlarm shapes in the same order.
			$method_deleteAlarm_13 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"deleteAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_deleteAlarm_14 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"deleteAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			$method_deleteAlarm_15 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"deleteAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_deleteAlarm_16 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"deleteAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			$method_deleteAlarm_17 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"deleteAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE,
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			// unAckAlarm, indices 18 to 23, mirrors all six ackAlarm shapes in the same order.
			$method_unAckAlarm_18 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_unAckAlarm_19 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$com$fenterix$ems$fm$alarmdb$Alarm != null ? class$com$fenterix$ems$fm$alarmdb$Alarm

							: (class$com$fenterix$ems$fm$alarmdb$Alarm = loadClass("com.fenterix.ems.fm.alarmdb.Alarm")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			$method_unAckAlarm_20 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_unAckAlarm_21 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
			$method_unAckAlarm_22 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE });
			// The last lookup; it stores the only Method used by the widest unAckAlarm overload at
			// the end of the class.
			$method_unAckAlarm_23 = (class$com$fenterix$ems$fm$inf$FaultOperationAPI != null ? class$com$fenterix$ems$fm$inf$FaultOperationAPI

			: (class$com$fenterix$ems$fm$inf$FaultOperationAPI = loadClass("com.fenterix.ems.fm.inf.FaultOperationAPI"))).getMethod(
					"unAckAlarm",
					new Class[] {
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")),
							Boolean.TYPE,
							class$java$lang$String != null ? class$java$lang$String

							: (class$java$lang$String = loadClass("java.lang.String")) });
		} catch (NoSuchMethodException e) {
			// Turning the checked exception into an Error makes class initialization fail. The JVM
			// then answers later uses of the class with NoClassDefFoundError instead of letting a
			// stub with null Method fields exist.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * The RemoteRef is the handle to the remote implementation. RemoteObject keeps it in the
	 * protected ref field, which every method below invokes through.
	 */
	public FaultOperationAPIImpl_Stub(RemoteRef remoteRef) {
		super(remoteRef);
	}

	/**
	 * Sends (alarm, text) through method 0. The remote side decides the boolean result; nothing is
	 * checked or changed locally, so a null alarm or text is sent as null.
	 */
	public boolean ackAlarm(Alarm alarm, String text)
			throws AlarmOperationException, RemoteException {
		try {
			// The long travels with the Method as the operation identifier of RemoteRef.invoke and
			// names this overload to the receiving side. Each value belongs to exactly one
			// signature and must change only together with it.
			Object result = this.ref
					.invoke(this,
							$method_ackAlarm_0,
							new Object[] { alarm,
									text }, -8257810562658744330L);
			// The remote method returns primitive boolean, which arrives boxed; for example, a
			// reply of Boolean.TRUE gives true. A null reply would throw NullPointerException here
			// and a non-Boolean reply ClassCastException, and the first catch passes either one on
			// unchanged.
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			// Placed first so that unchecked exceptions, including those from the cast above,
			// reach the caller as they are and are never wrapped.
			throw e;
		} catch (RemoteException e) {
			// Transport, marshalling and server-side RMI failures arrive as RemoteException or a
			// subclass and reach the caller unchanged.
			throw e;
		} catch (AlarmOperationException e) {
			// The declared application exception, when the remote implementation throws it, is
			// raised on the client as the same type.
			throw e;
		} catch (Exception e) {
			// Any other checked exception is not allowed by this signature, so it is wrapped with
			// the original as its cause. UnexpectedException is itself a RemoteException, so
			// callers still handle only the two declared types. The compiler requires this broad
			// catch to come after the narrower ones.
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Same path as the two-argument form, but through method 1. The primitive flag is boxed to the
	 * shared Boolean.TRUE or Boolean.FALSE constants because the argument array holds only
	 * objects; flag false sends {alarm, text, Boolean.FALSE}.
	 */
	public boolean ackAlarm(Alarm alarm, String text,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			// The array order must match the parameter order resolved for $method_ackAlarm_1,
			// because the arguments are applied by position.
			Object result = this.ref.invoke(this, $method_ackAlarm_1,
					new Object[] { alarm, text,
							flag ? Boolean.TRUE : Boolean.FALSE },
					636406404719908162L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * String form of the two-argument acknowledge, sent as method 2 with {text1, text2}; the
	 * result and exceptions are handled exactly as in the Alarm form.
	 */
	public boolean ackAlarm(String text1, String text2)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_ackAlarm_2,
							new Object[] { text1,
									text2 }, 3347021788104574222L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 3 sends the three strings in the order text1, text2, text3, matching the three-String
	 * lookup.
	 */
	public boolean ackAlarm(String text1, String text2,
			String text3) throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_ackAlarm_3,
					new Object[] { text1, text2, text3 },
					-5894204710167327943L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 4: ackAlarm("a", "b", true) sends {"a", "b", Boolean.TRUE} and returns whatever
	 * boolean the remote call answers.
	 */
	public boolean ackAlarm(String text1, String text2,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_ackAlarm_4,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE },
					5208262714092559984L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 5, the widest acknowledge: the boxed flag is third and text3 fourth, as in the
	 * (String, String, boolean, String) lookup, so swapping them would send the wrong types for
	 * that Method.
	 */
	public boolean ackAlarm(String text1, String text2,
			boolean flag, String text3)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_ackAlarm_5,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE,
							text3 }, 9117107381152979317L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * ackHistoryAlarm uses method 6 with two strings. Its exception handling is the same as
	 * ackAlarm's, so callers see the same failure types.
	 */
	public boolean ackHistoryAlarm(String text1, String text2)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_ackHistoryAlarm_6,
							new Object[] { text1,
									text2 }, -8271754092869457434L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Three-String ackHistoryAlarm through method 7; its arguments are passed in declared order
	 * with nothing boxed.
	 */
	public boolean ackHistoryAlarm(String text1, String text2,
			String text3) throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_ackHistoryAlarm_7,
					new Object[] { text1, text2, text3 },
					5806133591057902927L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Class.forName with one argument uses the class loader of this stub and initializes the class
	 * it loads. The checked ClassNotFoundException becomes NoClassDefFoundError carrying its
	 * message, because the static initializer's expressions cannot let a checked exception escape.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}

	/**
	 * clearAlarm with (alarm, text) goes out as method 8, and the Boolean reply is unboxed the
	 * same way as in the acknowledge methods.
	 */
	public boolean clearAlarm(Alarm alarm, String text)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_clearAlarm_8,
							new Object[] { alarm,
									text }, 2953261287962031476L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 9: the flag is boxed third, so clearAlarm(a, "t", true) sends {a, "t", Boolean.TRUE}.
	 */
	public boolean clearAlarm(Alarm alarm, String text,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_clearAlarm_9,
					new Object[] { alarm, text,
							flag ? Boolean.TRUE : Boolean.FALSE },
					4436013061406948006L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * String form of clearAlarm through method 10. No three-String clearAlarm exists, so a call
	 * with three strings cannot reach this class.
	 */
	public boolean clearAlarm(String text1, String text2)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_clearAlarm_10,
							new Object[] { text1,
									text2 }, 130481361779544135L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 11 sends {text1, text2, boxed flag}, the same array layout as the matching
	 * acknowledge overload but with its own Method and identifier.
	 */
	public boolean clearAlarm(String text1, String text2,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_clearAlarm_11,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE },
					2456464957566553949L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 12, the widest clearAlarm: the flag is third and text3 last, following the lookup
	 * order.
	 */
	public boolean clearAlarm(String text1, String text2,
			boolean flag, String text3)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_clearAlarm_12,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE,
							text3 }, 1644011431372895429L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * deleteAlarm with an Alarm goes out as method 13; like every method here it returns the
	 * remote boolean unchanged, and it raises exceptions under the shared policy.
	 */
	public boolean deleteAlarm(Alarm alarm, String text)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_deleteAlarm_13,
							new Object[] { alarm,
									text }, 4211094156440101154L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 14: the Alarm form with a boxed flag, for example {alarm, text, Boolean.FALSE} when
	 * flag is false.
	 */
	public boolean deleteAlarm(Alarm alarm, String text,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_deleteAlarm_14,
					new Object[] { alarm, text,
							flag ? Boolean.TRUE : Boolean.FALSE },
					3313557735037798257L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * String form of deleteAlarm through method 15 with {text1, text2}.
	 */
	public boolean deleteAlarm(String text1, String text2)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_deleteAlarm_15,
							new Object[] { text1,
									text2 }, 8319964344005778979L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 16. Its identifier differs from every other overload's even where the argument layout
	 * is the same, and that difference is what tells the remote side which method to run.
	 */
	public boolean deleteAlarm(String text1, String text2,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_deleteAlarm_16,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE },
					7870919303987120796L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 17, the widest deleteAlarm, using the same four-slot layout as the other widest
	 * overloads.
	 */
	public boolean deleteAlarm(String text1, String text2,
			boolean flag, String text3)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_deleteAlarm_17,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE,
							text3 }, -2975578942297661380L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * unAckAlarm with an Alarm goes out as method 18; its result and exception handling match
	 * ackAlarm's Alarm form.
	 */
	public boolean unAckAlarm(Alarm alarm, String text)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_unAckAlarm_18,
							new Object[] { alarm,
									text }, -2643981288135656630L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 19: the flag is boxed to one of the two shared Boolean constants, so no new wrapper
	 * object is created for it.
	 */
	public boolean unAckAlarm(Alarm alarm, String text,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_unAckAlarm_19,
					new Object[] { alarm, text,
							flag ? Boolean.TRUE : Boolean.FALSE },
					-8244562247593270561L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * String form of unAckAlarm through method 20, sending {text1, text2} in declared order.
	 */
	public boolean unAckAlarm(String text1, String text2)
			throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref
					.invoke(this,
							$method_unAckAlarm_20,
							new Object[] { text1,
									text2 }, -4751315889870083351L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 21, one of the three-String overloads that exist only for acknowledge, history
	 * acknowledge and unacknowledge.
	 */
	public boolean unAckAlarm(String text1, String text2,
			String text3) throws AlarmOperationException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_unAckAlarm_21,
					new Object[] { text1, text2, text3 },
					177528916920607051L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 22 sends {text1, text2, boxed flag}; unAckAlarm("a", "b", false) sends {"a", "b",
	 * Boolean.FALSE}.
	 */
	public boolean unAckAlarm(String text1, String text2,
			boolean flag) throws AlarmOperationException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_unAckAlarm_22,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE },
					8539138038507006573L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}

	/**
	 * Method 23, the widest unAckAlarm: four slots with the flag third, matching the last lookup
	 * in the static block.
	 */
	public boolean unAckAlarm(String text1, String text2,
			boolean flag, String text3)
			throws AlarmOperationException, RemoteException {
		try {
			// The final forwarding call; a wrong Method or identifier here would make the remote
			// side run a different overload or reject the call.
			Object result = this.ref.invoke(this, $method_unAckAlarm_23,
					new Object[] { text1, text2,
							flag ? Boolean.TRUE : Boolean.FALSE,
							text3 }, 7974299910031749285L);
			boolean value = ((Boolean) result).booleanValue();
			return value;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (AlarmOperationException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",
					e);
		}
	}
}
