/*
 * Forwards every call on the CommonViewAPI interface to a remote object through Java RMI. The
 * static initializer looks up one reflective Method per interface overload. Each public method
 * packs its arguments into an Object array in declared order and passes them, with the matching
 * Method and a fixed hash, to the RemoteRef given at construction. The RemoteRef does the
 * marshalling and the network call; this class only boxes int arguments, casts return values and
 * sorts thrown exceptions. The Method fields and class caches are static, shared by every
 * instance, and filled before any instance can run a call.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.UserViewListener;
import com.fenterix.ems.fm.view.UserView;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Properties;
import java.util.Vector;

/**
 * Being final, no subclass can change which Method and hash each overload sends. Implementing
 * CommonViewAPI lets callers hold this object in place of the service itself.
 */
public final class CommonViewAPIProxyImpl_Stub extends RemoteStub implements
		CommonViewAPI, Remote {

	/**
	 * RemoteStub makes the stub Serializable, so it can be passed between JVMs; both sides must
	 * see the same value here or deserialization fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * There is one field per interface method, and the numeric suffix ties each field to the
	 * parameter list given to getMethod in the static block. Each public method must use the field
	 * matching its own signature; because seven addView overloads share a name, swapping two
	 * fields would send a call to the wrong remote overload.
	 */
	private static Method $method_addView_0;

	private static Method $method_addView_1;

	private static Method $method_addView_2;

	private static Method $method_addView_3;

	private static Method $method_addView_4;

	private static Method $method_addView_5;

	private static Method $method_addView_6;

	/**
	 * The remaining Method fields follow the same one-field-per-overload rule, each used by
	 * exactly one public method below.
	 */
	private static Method $method_deleteView_7;

	private static Method $method_getAllViewForUser_8;

	private static Method $method_getAllViewNameForUser_9;

	private static Method $method_getView_10;

	private static Method $method_registerListener_11;

	private static Method $method_unRegisterListener_12;

	/**
	 * The three updateView fields differ only by zero, one or two trailing String parameters after
	 * the Properties.
	 */
	private static Method $method_updateView_13;

	private static Method $method_updateView_14;

	private static Method $method_updateView_15;

	/**
	 * These class caches start null. Each parameter expression in the static block checks its
	 * cache and, when empty, loads the class through $class and stores it, so every class is
	 * loaded by name once and then reused. They are package-private and non-final, but this class
	 * only reads them inside the static block.
	 */
	static Class $class$com$fenterix$ems$fm$inf$CommonViewAPI;

	static Class $class$java$lang$String;

	static Class $class$java$util$Properties;

	static Class $class$com$fenterix$ems$fm$inf$UserViewListener;

	// Resolves the remote interface methods once; their hashes are passed to invoke().
	static {
		// One try covers every lookup, so a single missing overload aborts the whole
		// initialization instead of leaving some Method fields null.
		try {
			// The parameter order is String, String, int, Properties, Properties. Integer.TYPE is
			// the primitive int class, so this matches a declared int and not Integer.
			$method_addView_0 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))) });

			// This is the same list as addView_0 with one trailing String added.
			$method_addView_1 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// This is the same list as addView_0 with two trailing Strings added.
			$method_addView_2 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// Here three Strings come before the int, which is what separates this group of three
			// overloads from the previous group.
			$method_addView_3 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))) });

			// The three-String form, with one trailing String.
			$method_addView_4 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// The three-String form, with two trailing Strings.
			$method_addView_5 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE,
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// This is the only addView overload without an int: two Strings followed by two
			// Properties.
			$method_addView_6 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"addView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))) });

			$method_deleteView_7 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"deleteView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// Takes a single String; the matching public method casts its result to Vector.
			$method_getAllViewForUser_8 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"getAllViewForUser",
							new Class[] { ($class$java$lang$String != null ? $class$java$lang$String
									: ($class$java$lang$String = $class("java.lang.String"))) });

			// Takes a String followed by a primitive int, so Integer.TYPE is again required here.
			$method_getAllViewNameForUser_9 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"getAllViewNameForUser",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									Integer.TYPE });

			// Takes two Strings; the matching public method casts its result to UserView.
			$method_getView_10 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"getView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// getMethod matches declared parameter types exactly, so the second type must be the
			// UserViewListener interface as declared, not any class that implements it.
			$method_registerListener_11 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"registerListener",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$com$fenterix$ems$fm$inf$UserViewListener != null ? $class$com$fenterix$ems$fm$inf$UserViewListener
											: ($class$com$fenterix$ems$fm$inf$UserViewListener = $class("com.fenterix.ems.fm.inf.UserViewListener"))) });

			// Takes the same parameter list as registerListener, so only the method name tells the
			// two lookups apart.
			$method_unRegisterListener_12 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"unRegisterListener",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$com$fenterix$ems$fm$inf$UserViewListener != null ? $class$com$fenterix$ems$fm$inf$UserViewListener
											: ($class$com$fenterix$ems$fm$inf$UserViewListener = $class("com.fenterix.ems.fm.inf.UserViewListener"))) });

			// The shortest updateView form: two Strings and a Properties.
			$method_updateView_13 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"updateView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))) });

			$method_updateView_14 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"updateView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

			// The longest updateView form, with two Strings after the Properties.
			$method_updateView_15 = ($class$com$fenterix$ems$fm$inf$CommonViewAPI != null ? $class$com$fenterix$ems$fm$inf$CommonViewAPI
					: ($class$com$fenterix$ems$fm$inf$CommonViewAPI = $class("com.fenterix.ems.fm.inf.CommonViewAPI")))
					.getMethod(
							"updateView",
							new Class[] {
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$util$Properties != null ? $class$java$util$Properties
											: ($class$java$util$Properties = $class("java.util.Properties"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))),
									($class$java$lang$String != null ? $class$java$lang$String
											: ($class$java$lang$String = $class("java.lang.String"))) });

		} catch (NoSuchMethodException e) {
			// NoSuchMethodError is an Error, so it leaves the static initializer unwrapped. The
			// class is then marked as failed, and any later attempt to use it throws
			// NoClassDefFoundError.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * RemoteObject keeps the reference in the inherited ref field, and every method below calls
	 * invoke on it. If a null reference is passed here, the first remote call throws
	 * NullPointerException.
	 */
	public CommonViewAPIProxyImpl_Stub(RemoteRef remoteRef) {
		super(remoteRef);
	}

	/**
	 * For example, addView("a", "b", 5, p1, p2) sends Object[]{"a", "b", Integer 5, p1, p2} with
	 * $method_addView_0 and its hash. The method is void, so whatever invoke returns is ignored.
	 */
	public void addView(String string1, String string2, int number,
			Properties properties1, Properties properties2)
			throws UserViewException, RemoteException {
		try {
			// The int is boxed because an Object array holds only references. The elements must
			// follow the Method's parameter order, because invoke marshals each one by position
			// against those parameter types.
			this.ref.invoke(this, $method_addView_0, new Object[] { string1,
					string2, new Integer(number), properties1,
					properties2 }, 8917378478536929395L);
			return;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (UserViewException e) {
			throw e;
		} catch (Exception e) {
			// RemoteRef.invoke is declared to throw Exception, so any checked exception outside
			// this interface's throws clause ends up here. Wrapping it in UnexpectedException, a
			// RemoteException subclass, keeps callers within the declared RemoteException and
			// UserViewException contract.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same pattern as the five-argument form; the extra trailing String is appended last in the
	 * array, matching $method_addView_1.
	 */
	public void addView(String string1, String string2, int number,
			Properties properties1, Properties properties2,
			String string3) throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_addView_1, new Object[] { string1,
					string2, new Integer(number), properties1,
					properties2, string3 }, -7495092887751556686L);
			return;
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
	 * The two trailing Strings go last, in the order given, matching $method_addView_2.
	 */
	public void addView(String string1, String string2, int number,
			Properties properties1, Properties properties2,
			String string3, String string4) throws UserViewException,
			RemoteException {
		try {
			this.ref.invoke(this, $method_addView_2, new Object[] { string1,
					string2, new Integer(number), properties1,
					properties2, string3, string4 },
					-5401715484524966352L);
			return;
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
	 * The int is the fourth element here, not the third, because this overload pairs with
	 * $method_addView_3, whose three Strings come first.
	 */
	public void addView(String string1, String string2,
			String string3, int number, Properties properties1,
			Properties properties2) throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_addView_3, new Object[] { string1,
					string2, string3, new Integer(number),
					properties1, properties2 }, -6843580290059366492L);
			return;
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
	 * Pairs with $method_addView_4; the trailing String follows both Properties.
	 */
	public void addView(String string1, String string2,
			String string3, int number, Properties properties1,
			Properties properties2, String string4)
			throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_addView_4, new Object[] { string1,
					string2, string3, new Integer(number),
					properties1, properties2, string4 },
					3777115346190087927L);
			return;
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
	 * Pairs with $method_addView_5 and sends the longest array of any call here, with eight
	 * elements.
	 */
	public void addView(String string1, String string2,
			String string3, int number, Properties properties1,
			Properties properties2, String string4, String string5)
			throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_addView_5, new Object[] { string1,
					string2, string3, new Integer(number),
					properties1, properties2, string4, string5 },
					-2981913141900217229L);
			return;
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
	 * No boxing is needed, since this overload has no int parameter; it pairs with
	 * $method_addView_6.
	 */
	public void addView(String string1, String string2,
			Properties properties1, Properties properties2)
			throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_addView_6, new Object[] { string1,
					string2, properties1, properties2 },
					6710769890780302461L);
			return;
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

	// Loads a class by name, turning a missing class into a linkage error.
	static Class $class(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Converting to an Error lets $class be called inside field expressions in the static
			// block without declaring a checked exception. Only the message of the
			// ClassNotFoundException is carried over, not the exception itself as a cause.
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}

	/**
	 * Sends both Strings in order with $method_deleteView_7; success returns nothing, and failures
	 * follow the same catch rules as addView.
	 */
	public void deleteView(String string1, String string2)
			throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_deleteView_7, new Object[] { string1,
					string2 }, 7167659500507440294L);
			return;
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

	public Vector getAllViewForUser(String string) throws UserViewException,
			RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getAllViewForUser_8,
					new Object[] { string }, 8837335276095578104L);
			// A null result passes through the cast as null. A result that is not a Vector throws
			// ClassCastException, which the RuntimeException clause rethrows unchanged.
			return (Vector) result;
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
	 * The int is boxed to Integer as the second element, matching the Integer.TYPE in
	 * $method_getAllViewNameForUser_9.
	 */
	public Vector getAllViewNameForUser(String string, int number)
			throws UserViewException, RemoteException {
		try {
			Object result = this.ref.invoke(this,
					$method_getAllViewNameForUser_9, new Object[] { string,
							new Integer(number) }, 2606887381613353457L);
			// The same cast rules apply as for getAllViewForUser: null stays null, and a wrong
			// type surfaces as ClassCastException.
			return (Vector) result;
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

	public UserView getView(String string1, String string2)
			throws UserViewException, RemoteException {
		try {
			Object result = this.ref.invoke(this, $method_getView_10,
					new Object[] { string1, string2 },
					1676772323502006760L);
			// The cast to UserView follows the same rules: null is returned as is, and any other
			// type throws ClassCastException to the caller.
			return (UserView) result;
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
	 * The listener is placed in the array unchanged. Under RMI, an exported remote object travels
	 * as its stub and any other object is serialized, so this decides whether the remote side can
	 * call back into the caller's JVM.
	 */
	public void registerListener(String string,
			UserViewListener listener) throws UserViewException,
			RemoteException {
		try {
			this.ref.invoke(this, $method_registerListener_11, new Object[] {
					string, listener }, 4730313798888599249L);
			return;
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
	 * Mirrors registerListener but uses $method_unRegisterListener_12; the arguments are sent in
	 * the same order.
	 */
	public void unRegisterListener(String string,
			UserViewListener listener) throws UserViewException,
			RemoteException {
		try {
			this.ref.invoke(this, $method_unRegisterListener_12, new Object[] {
					string, listener }, 982223810275587124L);
			return;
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
	 * Sends two Strings and the Properties with $method_updateView_13; nothing is returned.
	 */
	public void updateView(String string1, String string2,
			Properties properties) throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_updateView_13, new Object[] {
					string1, string2, properties },
					-2089840868847555155L);
			return;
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
	 * Adds one trailing String after the Properties and pairs with $method_updateView_14.
	 */
	public void updateView(String string1, String string2,
			Properties properties, String string3)
			throws UserViewException, RemoteException {
		try {
			this.ref
					.invoke(this, $method_updateView_14, new Object[] { string1,
							string2, properties, string3 },
							6468071508300877130L);
			return;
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
	 * Adds two trailing Strings after the Properties, in the order given, and pairs with
	 * $method_updateView_15.
	 */
	public void updateView(String string1, String string2,
			Properties properties, String string3, String string4)
			throws UserViewException, RemoteException {
		try {
			this.ref.invoke(this, $method_updateView_15, new Object[] { string1,
					string2, properties, string3, string4 },
					-9125998149368013758L);
			return;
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
