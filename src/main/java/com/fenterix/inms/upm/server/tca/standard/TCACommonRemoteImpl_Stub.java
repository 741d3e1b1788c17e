/*
 * Client-side RMI proxy for TCACommonRemoteIntf that forwards each interface call to the server
 * through the RemoteRef given to the constructor. The static initializer resolves all fourteen
 * reflected Method objects once, when the class is initialized, by looking each up on the
 * interface with its exact parameter types. Each call packs its arguments into an Object array and
 * passes them to RemoteRef.invoke together with that Method and a per-method long hash. The
 * returned Object is cast to the declared type, with long results unboxed from Long. Every call
 * maps failures the same way: runtime and remote exceptions pass through unchanged, and any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.tca.standard;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;
import java.util.List;

/**
 * Final and built only around a RemoteRef, so its whole behaviour comes from delegating to the
 * inherited ref field. It holds no per-instance state of its own, which means one stub can be
 * shared and its methods can run in any order.
 */
public final class TCACommonRemoteImpl_Stub extends RemoteStub implements TCACommonRemoteIntf, Remote {
	private static final long serialVersionUID = 2L;

	/**
	 * These fourteen Method handles are set once in the static block and only read afterwards.
	 * Each one is the key that ref.invoke uses to identify the remote operation, so a handle must
	 * describe exactly the interface method its stub method forwards.
	 */
	private static Method $method_addTCAJobToJobGroup_0;
	private static Method $method_createTCAJobGroup_1;
	private static Method $method_deleteTCAJobFromJobGroup_2;
	private static Method $method_deleteTCAJobGroup_3;
	private static Method $method_getAllTCAJobGroup_4;
	private static Method $method_getAllTCAMeasurementJob_5;
	private static Method $method_getCustomizeInfo_6;
	private static Method $method_getGUID_7;
	private static Method $method_getMoDisplayName_8;
	private static Method $method_getMoInfoForCreator_9;
	private static Method $method_getMoInfoForGeneralOper_10;
	private static Method $method_getMoInfoForModify_11;
	private static Method $method_getTCAMeasurementOjectChildren_12;
	private static Method $method_maintainTCAJob_13;

	// class variables
	static java.lang.Class class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf;
	/**
	 * Lazily filled Class caches shared by all the lookups below. A field stays null until the
	 * first ternary that needs that class loads it, and later lookups reuse the stored Class
	 * instead of calling Class.forName again.
	 */
	static java.lang.Class class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup;
	static java.lang.Class class$java$util$List;
	static java.lang.Class class$com$fenterix$inms$upm$common$job$entities$MeasurementType;
	static java.lang.Class class$java$lang$String;
	static java.lang.Class class$com$fenterix$inms$upm$common$job$entities$MeasurementObject;
	static java.lang.Class class$java$util$Hashtable;

	static {
		// Only NoSuchMethodException is caught here. A NoClassDefFoundError raised by loadClass
		// for a missing parameter or interface class escapes the block directly and fails class
		// initialization in the same way.
		try {
			// Each lookup follows the same pattern. The ternary returns the cached interface
			// Class, or loads and stores it on first use, and then getMethod searches it by name
			// and by an ordered Class array of parameter types. The order of that array must match
			// the interface declaration: for example, (TCAJobGroup, List) here would not find a
			// method declared as (List, TCAJobGroup).
			$method_addTCAJobToJobGroup_0 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("addTCAJobToJobGroup",
											new Class[] {
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$java$util$List != null ? class$java$util$List
															: (class$java$util$List = loadClass("java.util.List"))) });
			// Same interface lookup with a single TCAJobGroup parameter. The TCAJobGroup Class is
			// already cached at this point because the previous statement stored it.
			$method_createTCAJobGroup_1 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("createTCAJobGroup",
											new Class[] { (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
													? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
													: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
															"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))) });
			$method_deleteTCAJobFromJobGroup_2 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("deleteTCAJobFromJobGroup",
											new Class[] {
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$java$util$List != null ? class$java$util$List
															: (class$java$util$List = loadClass("java.util.List"))) });
			$method_deleteTCAJobGroup_3 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("deleteTCAJobGroup",
											new Class[] { (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
													? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
													: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
															"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))) });
			// An empty Class array selects the no-argument overload of getAllTCAJobGroup.
			$method_getAllTCAJobGroup_4 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getAllTCAJobGroup", new Class[] {});
			$method_getAllTCAMeasurementJob_5 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getAllTCAMeasurementJob",
											new Class[] { (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
													? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
													: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
															"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))) });
			$method_getCustomizeInfo_6 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getCustomizeInfo",
											new Class[] { (class$com$fenterix$inms$upm$common$job$entities$MeasurementType != null
													? class$com$fenterix$inms$upm$common$job$entities$MeasurementType
													: (class$com$fenterix$inms$upm$common$job$entities$MeasurementType = loadClass(
															"com.fenterix.inms.upm.common.job.entities.MeasurementType"))) });
			// getGUID is also looked up with no parameters. Its stub below unboxes the remote
			// result as a long.
			$method_getGUID_7 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getGUID", new Class[] {});
			// Three parameters in declared order (TCAJobGroup, String, MeasurementObject). String
			// and MeasurementObject are first loaded and cached in this statement.
			$method_getMoDisplayName_8 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getMoDisplayName",
											new Class[] {
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$java$lang$String != null ? class$java$lang$String
															: (class$java$lang$String = loadClass("java.lang.String"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementObject != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementObject
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementObject = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementObject"))) });
			// Four parameters, beginning with String and ending with Hashtable. This is the first
			// statement that loads and caches the Hashtable Class.
			$method_getMoInfoForCreator_9 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getMoInfoForCreator",
											new Class[] {
													(class$java$lang$String != null ? class$java$lang$String
															: (class$java$lang$String = loadClass("java.lang.String"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementObject != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementObject
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementObject = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementType != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementType
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementType = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementType"))),
													(class$java$util$Hashtable != null ? class$java$util$Hashtable
															: (class$java$util$Hashtable = loadClass(
																	"java.util.Hashtable"))) });
			$method_getMoInfoForGeneralOper_10 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getMoInfoForGeneralOper",
											new Class[] {
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementObject != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementObject
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementObject = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
													(class$java$util$Hashtable != null ? class$java$util$Hashtable
															: (class$java$util$Hashtable = loadClass(
																	"java.util.Hashtable"))) });
			$method_getMoInfoForModify_11 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getMoInfoForModify",
											new Class[] {
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$java$lang$String != null ? class$java$lang$String
															: (class$java$lang$String = loadClass("java.lang.String"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementObject != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementObject
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementObject = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
													(class$java$util$Hashtable != null ? class$java$util$Hashtable
															: (class$java$util$Hashtable = loadClass(
																	"java.util.Hashtable"))) });
			// The method name is spelled getTCAMeasurementOjectChildren here as well as in the
			// stub method below, and getMethod matches names exactly, so the interface must use
			// the same spelling.
			$method_getTCAMeasurementOjectChildren_12 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("getTCAMeasurementOjectChildren",
											new Class[] {
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementObject != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementObject
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementObject = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
													(class$com$fenterix$inms$upm$common$job$entities$MeasurementType != null
															? class$com$fenterix$inms$upm$common$job$entities$MeasurementType
															: (class$com$fenterix$inms$upm$common$job$entities$MeasurementType = loadClass(
																	"com.fenterix.inms.upm.common.job.entities.MeasurementType"))) });
			// int.class is used for the primitive first parameter instead of a cached Class field,
			// because the lookup must match an int parameter exactly and Integer.class would not
			// find it. The stub method still has to box the int value before sending it.
			$method_maintainTCAJob_13 = (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf != null
					? class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf
					: (class$com$fenterix$inms$upm$common$tca$frame$TCACommonRemoteIntf = loadClass(
							"com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf")))
									.getMethod("maintainTCAJob",
											new Class[] { int.class,
													(class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup != null
															? class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup
															: (class$com$fenterix$inms$upm$common$tca$entities$TCAJobGroup = loadClass(
																	"com.fenterix.inms.upm.common.tca.entities.TCAJobGroup"))),
													(class$java$util$List != null ? class$java$util$List
															: (class$java$util$List = loadClass("java.util.List"))) });
		} catch (NoSuchMethodException ex) {
			// If the interface lacks any of the fourteen methods, class initialization fails with
			// this Error. Because it is an Error, it propagates as is, and the class can then
			// never be initialized, so no stub instance can be used.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	// constructors
	public TCACommonRemoteImpl_Stub(RemoteRef ref) {
		// The RemoteRef is kept by RemoteStub in the protected ref field. Every stub method
		// dispatches through it, so this reference decides which server object receives the calls.
		super(ref);
	}

	// methods from remote interfaces

	// implementation of addTCAJobToJobGroup(TCAJobGroup, List)
	public List addTCAJobToJobGroup(TCAJobGroup jobGroup, List tcaJobList) throws RemoteException {
		try {
			// Arguments travel in declaration order inside the Object array. The long constant is
			// the method hash that RMI sends along with the call to identify the operation, so it
			// has to stay in step with the Method passed beside it.
			Object $result = ref.invoke(this, $method_addTCAJobToJobGroup_0,
					new Object[] { jobGroup, tcaJobList }, -3538508352981620048L);
			// A result of any other type causes a ClassCastException. That happens inside the try
			// block, so the RuntimeException branch below rethrows it unchanged.
			return ((List) $result);
		} catch (RuntimeException ex) {
			// The catch order matters. UnexpectedException is itself a RemoteException, and the
			// general Exception catch must come last so that runtime and remote exceptions reach
			// the caller unwrapped.
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			// RemoteRef.invoke declares Exception, so any checked exception the interface method
			// does not declare is wrapped here. Because the wrapper is a RemoteException, callers
			// only ever need to handle RemoteException.
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// Loads a class by name; a missing class becomes a NoClassDefFoundError
	static java.lang.Class loadClass(String className) {
		try {
			// Uses the caller's class loader through Class.forName. The named class is also
			// initialized if it has not been already.
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Converting to an Error lets the ternaries in the static block call this without a
			// try block, because ClassNotFoundException is checked and NoClassDefFoundError is
			// not.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	// implementation of createTCAJobGroup(TCAJobGroup)
	public long createTCAJobGroup(TCAJobGroup jobGroup) throws RemoteException {
		try {
			// A single-element argument array carries the group to the remote side.
			Object $result = ref.invoke(this, $method_createTCAJobGroup_1, new Object[] { jobGroup },
					-7457655284116513696L);
			// A long return value comes back boxed as a Long, so it is cast and unboxed. If the
			// result were null, longValue would throw a NullPointerException, and the
			// RuntimeException branch would rethrow it.
			return ((Long) $result).longValue();
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of deleteTCAJobFromJobGroup(TCAJobGroup, List)
	public List deleteTCAJobFromJobGroup(TCAJobGroup jobGroup, List tcaJobList) throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_deleteTCAJobFromJobGroup_2,
					new Object[] { jobGroup, tcaJobList }, 4071180471509677619L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of deleteTCAJobGroup(TCAJobGroup)
	public void deleteTCAJobGroup(TCAJobGroup jobGroup) throws RemoteException {
		try {
			// Any returned value is discarded because the method is void. Failures still surface
			// through the same three catch branches.
			ref.invoke(this, $method_deleteTCAJobGroup_3, new Object[] { jobGroup }, 1342738135197714990L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getAllTCAJobGroup()
	public List getAllTCAJobGroup() throws RemoteException {
		try {
			// null is passed as the argument array for a method without parameters, instead of an
			// empty array.
			Object $result = ref.invoke(this, $method_getAllTCAJobGroup_4, null, -6019404432198826587L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getAllTCAMeasurementJob(TCAJobGroup)
	public List getAllTCAMeasurementJob(TCAJobGroup key) throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getAllTCAMeasurementJob_5, new Object[] { key },
					-2897581138347967518L);
			// The List is returned exactly as ref.invoke supplies it, and nothing here copies or
			// checks its elements.
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getCustomizeInfo(MeasurementType)
	public CustomizeInfo getCustomizeInfo(MeasurementType measurementType) throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getCustomizeInfo_6, new Object[] { measurementType },
					-6880056662640232842L);
			// The returned object is cast to CustomizeInfo. A null result passes through the cast
			// unchanged.
			return ((CustomizeInfo) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getGUID()
	public long getGUID() throws RemoteException {
		try {
			// Same null-argument convention as getAllTCAJobGroup. The result is then unboxed from
			// Long exactly as in createTCAJobGroup.
			Object $result = ref.invoke(this, $method_getGUID_7, null, -2470760805887924665L);
			return ((Long) $result).longValue();
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getMoDisplayName(TCAJobGroup, String, MeasurementObject)
	public String getMoDisplayName(TCAJobGroup tcaJobGroup, String directDn, MeasurementObject mo)
			throws RemoteException {
		try {
			// Array order (tcaJobGroup, directDn, mo) follows the parameter order of the Method
			// resolved in the static block, and the two must stay aligned.
			Object $result = ref.invoke(this, $method_getMoDisplayName_8, new Object[] {
					tcaJobGroup, directDn, mo }, -7069310877088899340L);
			return ((String) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getMoInfoForCreator(String, MeasurementObject,
	// MeasurementType, Hashtable)
	public List getMoInfoForCreator(String parentDN, MeasurementObject measurementObject,
			MeasurementType measurementType, Hashtable param) throws RemoteException {
		try {
			// The Hashtable is sent as one argument object alongside the other three. Whatever
			// reaches the server is therefore the value of param at the moment of this call.
			Object $result = ref.invoke(this, $method_getMoInfoForCreator_9, new Object[] {
					parentDN, measurementObject, measurementType, param }, 6266389442025853226L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getMoInfoForGeneralOper(TCAJobGroup, MeasurementObject,
	// Hashtable)
	public List getMoInfoForGeneralOper(TCAJobGroup tcaJobGroup, MeasurementObject mo, Hashtable param)
			throws RemoteException {
		try {
			// Three arguments go out in the order (TCAJobGroup, MeasurementObject, Hashtable),
			// matching the getMoInfoForGeneralOper lookup.
			Object $result = ref.invoke(this, $method_getMoInfoForGeneralOper_10, new Object[] {
					tcaJobGroup, mo, param }, -4591773333783997172L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getMoInfoForModify(TCAJobGroup, String,
	// MeasurementObject, Hashtable)
	public List getMoInfoForModify(TCAJobGroup tcaJobGroup, String directDn, MeasurementObject mo, Hashtable param)
			throws RemoteException {
		try {
			// Four arguments in the order (TCAJobGroup, String, MeasurementObject, Hashtable),
			// matching the getMoInfoForModify lookup.
			Object $result = ref.invoke(this, $method_getMoInfoForModify_11, new Object[] {
					tcaJobGroup, directDn, mo, param }, -8771445854869152820L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of getTCAMeasurementOjectChildren(MeasurementObject,
	// MeasurementType)
	public List getTCAMeasurementOjectChildren(MeasurementObject measurementObject, MeasurementType measurementType)
			throws RemoteException {
		try {
			// Two arguments are sent in the order (MeasurementObject, MeasurementType); the same
			// order used in the static lookup.
			Object $result = ref.invoke(this, $method_getTCAMeasurementOjectChildren_12, new Object[] {
					measurementObject, measurementType }, -3352384426607098699L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	// implementation of maintainTCAJob(int, TCAJobGroup, List)
	public List maintainTCAJob(int mode, TCAJobGroup jobGroup, List jobRelations) throws RemoteException {
		try {
			// The int mode must be boxed because the argument array holds only objects. For
			// example, a mode of 2 travels as Integer 2, and it is matched to the int parameter
			// through the int.class entry used in the lookup.
			Object $result = ref.invoke(this, $method_maintainTCAJob_13, new Object[] {
					new Integer(mode), jobGroup, jobRelations }, -1268063098609415516L);
			return ((List) $result);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			// As in every stub method, only checked exceptions the interface does not declare
			// reach this branch. RuntimeException and RemoteException were already rethrown
			// unchanged above.
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

}
