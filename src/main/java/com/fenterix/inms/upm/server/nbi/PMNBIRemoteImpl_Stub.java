/*
 * Client-side proxy for PMNBIRemoteIntf that sends each of the four interface calls to a remote
 * object. Each method boxes its arguments into an Object array and passes them to the inherited
 * RemoteRef together with a reflective Method and a fixed long, then casts the returned object to
 * List. The static initializer resolves all four Method objects once, at class load, using cached
 * Class fields and the ___Class helper. Runtime, remote and JobException failures propagate
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.inms.upm.server.nbi;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;

/**
 * This class is the Stub Class for the RMI calls between the NBI and UPM
 * Server.
 */
public final class PMNBIRemoteImpl_Stub extends RemoteStub implements
		PMNBIRemoteIntf, Remote {

	/**
	 * This is the Serial Version UID
	 */
	private static final long serialVersionUID = 2;

	/**
	 * These four Method handles are set once in the static initializer from PMNBIRemoteIntf and
	 * name the target method on each ref.invoke call.
	 */
	private static Method $method_addJobGroup_0;

	private static Method $method_deleteJobGroup_1;

	private static Method $method_getAllChildMO_2;

	private static Method $method_mainMeasurementJobs_3;

	/**
	 * This is the Constructor
	 */
	public PMNBIRemoteImpl_Stub(RemoteRef ref) {
		// The RemoteRef is stored in the inherited ref field, and every method below routes its
		// call through it.
		super(ref);
	}

	/**
	 * This API forwards the addition of a job group to the remote object.
	 */
	public List addJobGroup(long clientID, JobGroup jobGroup, List measurementJobList)
			throws JobException, RemoteException {
		try {
			// invoke takes an Object array, so the primitive clientID is boxed as a Long; the long
			// literal is passed as the method hash argument of RemoteRef.invoke.
			Object $result = ref.invoke(this, $method_addJobGroup_0,
					new java.lang.Object[] { new Long(clientID), jobGroup, measurementJobList },
					-2466251956021650475L);

			// A null result comes back as null, while a non-List result fails here with
			// ClassCastException.
			return ((List) $result);

		} catch (java.lang.RuntimeException e) {
			// The catch order matters: RuntimeException, RemoteException and JobException are
			// caught before Exception, so they reach the caller unwrapped and only other checked
			// exceptions are wrapped.
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Converting ClassNotFoundException into NoClassDefFoundError lets the static initializer use
	 * this helper inside expressions without handling a checked exception, and a missing class
	 * then fails stub initialization.
	 */
	static java.lang.Class ___Class(String className) {
		try {
			return (java.lang.Class.forName(className));
		} catch (java.lang.ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public List deleteJobGroup(long clientID, List jobGroupList) throws JobException,
			RemoteException {
		try {
			// The arguments are clientID (boxed) and the list; the hash differs from the one used
			// by addJobGroup.
			Object $result = ref.invoke(this, $method_deleteJobGroup_1,
					new java.lang.Object[] { new Long(clientID), jobGroupList },
					-4661957158416500968L);

			return ((List) $result);

		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public List getAllChildMO(long clientID, MeasurementObject parent,
			MeasurementType mt, List indexs) throws JobException,
			RemoteException {
		try {
			// All four interface arguments are sent in declaration order, with clientID first as a
			// Long.
			Object $result = ref.invoke(this, $method_getAllChildMO_2,
					new java.lang.Object[] { new Long(clientID), parent, mt,
							indexs }, -7555464072376828439L);

			return ((List) $result);

		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public List mainMeasurementJobs(long clientID, JobGroup jobGroup,
			List measurementJobList, int operationType) throws JobException,
			RemoteException {
		try {
			// operationType is boxed as an Integer, matching the int.class parameter under which
			// this method is resolved in the static initializer.
			Object $result = ref.invoke(this, $method_mainMeasurementJobs_3,
					new java.lang.Object[] { new Long(clientID), jobGroup,
							measurementJobList, new Integer(operationType) },
					4561349657614450127L);

			return ((List) $result);

		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (com.fenterix.inms.upm.common.job.entities.JobException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * These Class caches start as null and are filled by the conditional expressions in the static
	 * initializer, so each class name is loaded at most once. They are declared above the static
	 * block, so their null initializers run before it does.
	 */
	static java.lang.Class classPMNBIRemoteIntf = null;

	static java.lang.Class classJobGroup = null;

	static java.lang.Class classList = null;

	static java.lang.Class classMeasurementObject = null;

	static java.lang.Class classMeasurementType = null;

	static {
		try {
			$method_addJobGroup_0 = (classPMNBIRemoteIntf != null ? classPMNBIRemoteIntf
					: (classPMNBIRemoteIntf =
							___Class("com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf")))
					.getMethod("addJobGroup", new java.lang.Class[] {
									long.class,
									((classJobGroup != null) ?
											classJobGroup
											: (classJobGroup =___Class("com.fenterix.inms.upm.common.job.entities.JobGroup"))),
									((classList != null) ? classList
											: (classList = ___Class("java.util.List"))) });

			$method_deleteJobGroup_1 = (classPMNBIRemoteIntf != null ? classPMNBIRemoteIntf
					: (classPMNBIRemoteIntf =
							___Class("com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf")))
					.getMethod("deleteJobGroup", new java.lang.Class[] {
									long.class,
									((classList != null) ? classList
											: (classList = ___Class("java.util.List"))) });

			$method_getAllChildMO_2 = (classPMNBIRemoteIntf != null ? classPMNBIRemoteIntf
					: (classPMNBIRemoteIntf =
							___Class("com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf")))
					.getMethod("getAllChildMO", new java.lang.Class[] {
									long.class,
									((classMeasurementObject != null) ?
											classMeasurementObject
											: (classMeasurementObject =___Class("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))),
									((classMeasurementType != null) ?
											classMeasurementType
											: (classMeasurementType =___Class("com.fenterix.inms.upm.common.job.entities.MeasurementType"))),
									((classList != null) ? classList
											: (classList = ___Class("java.util.List"))) });

			$method_mainMeasurementJobs_3 = (classPMNBIRemoteIntf != null ? classPMNBIRemoteIntf
					: (classPMNBIRemoteIntf =
							___Class("com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf")))
					.getMethod("mainMeasurementJobs", new java.lang.Class[] {
									long.class,
									((classJobGroup != null) ?
											classJobGroup
											: (classJobGroup =___Class("com.fenterix.inms.upm.common.job.entities.JobGroup"))),
									((classList != null) ? classList
											: (classList = ___Class("java.util.List"))),
									int.class });
		} catch (java.lang.NoSuchMethodException e) {
			// getMethod throws NoSuchMethodException when PMNBIRemoteIntf lacks a method with
			// exactly these parameter types; rethrowing it as an Error makes class initialization
			// fail, so no unusable stub is created.
			throw new java.lang.NoSuchMethodError(
					"stub class initialization failed");
		}
	}
}
