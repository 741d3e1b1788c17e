package com.fenterix.inms.upm.server.nbi;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf;
import com.fenterix.inms.upm.server.job.services.BBJobCoreProcessing;
import com.fenterix.inms.upm.server.job.services.JobCoreProcessing;
import com.fenterix.inms.upm.server.job.services.JobProcessingFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * This class implements the interface provided to the NBI layer by UPM. These
 * are the APIs through which job groups and measurement jobs are maintained
 * by UPM.
 */
public class PMNBIRemoteImpl extends UnicastRemoteObject implements
		PMNBIRemoteIntf {

	/**
	 * This is the Constructor
	 */
	public PMNBIRemoteImpl() throws RemoteException {
		// Exports this object for remote calls as it is built, so construction can fail with
		// RemoteException.
		super();
	}

	/**
	 * This API will add a job group. Core processing is delegated to the core
	 * processing object; the client ID is not passed on.
	 */
	public List addJobGroup(long clientID, JobGroup jobGroup,
			List measurementJobList) throws RemoteException, JobException {
		// The core processing object is fetched from the factory on every call rather than kept in
		// a field.
		JobCoreProcessing jobCore = JobProcessingFactory
				.getCoreProcessingObject();
		return jobCore.addJobGroup(-1, jobGroup, measurementJobList);
	}

	public List deleteJobGroup(long clientID, List jobGroupList)
			throws RemoteException, JobException {
		JobCoreProcessing jobCore = JobProcessingFactory
				.getCoreProcessingObject();
		// The list of job groups is handed on unchanged, and the core result list is returned as
		// is.
		return jobCore.deleteJobGroup(-1, jobGroupList);
	}

	public List mainMeasurementJobs(long clientID, JobGroup jobGroup,
			List measurementJobList, int operationType) throws RemoteException,
			JobException {
		JobCoreProcessing jobCore = JobProcessingFactory
				.getCoreProcessingObject();

		// This API maintains measurement jobs through the core maintainJob call, and the operation
		// type is passed through unchanged.
		return jobCore.maintainJob(-1, jobGroup, measurementJobList,
				operationType);
	}

	public List getAllChildMO(long clientID, MeasurementObject parent,
			MeasurementType mt, List indexs) throws RemoteException,
			JobException {
		// This call bypasses the factory and always uses the BB core processing singleton; the
		// client ID is not used.
		return (BBJobCoreProcessing.getInstance()).getAllChildMO(parent,
				mt, indexs);
	}

}
