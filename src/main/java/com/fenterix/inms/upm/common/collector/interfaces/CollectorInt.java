/*
 * Java RMI remote interface for driving one collector: starting and stopping it, assigning and
 * removing measurement objects, adding and changing jobs within a job group, and syncing a
 * measurement object with a parent object under an operation code. Every method declares
 * RemoteException, so callers must handle transport failure on each call. The interface itself
 * fixes no order of calls.
 */
package com.fenterix.inms.upm.common.collector.interfaces;

import com.fenterix.inms.upm.common.collector.exceptions.NoSuchMeasurementObjectException;
import com.fenterix.inms.upm.common.collector.exceptions.NodeLimitExceededException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Job operations return a JobOperateResult and node and sync operations return a boolean.
 * assignNode can also fail with the checked NodeLimitExceededException, and syncMO with
 * NoSuchMeasurementObjectException.
 */
public interface CollectorInt extends Remote
{
	/**
	 * start the collector
	 */
	public void startCollector() throws RemoteException;

	/**
	 * add Node assignment
	 */
	public boolean assignNode(MeasurementObject mo) throws RemoteException, NodeLimitExceededException;

	/**
	 * remove node assignment
	 */
	public boolean deleteNode(MeasurementObject mo) throws RemoteException;

	/**
	 * add job
	 */
	public JobOperateResult addJob(JobGroup jobGroup, MeasurementJob job) throws RemoteException;

	/**
	 * maintain job with the given operation
	 */
	public JobOperateResult maintainJob(JobGroup jobGroup, MeasurementJob job, int operation) throws RemoteException;

	/**
	 * modify job group
	 */
	public JobOperateResult modifyJobGroup( JobGroup jobGroup, MeasurementJob job ) throws RemoteException;
	
	/**
	 * modify job
	 */
	public JobOperateResult modifyJob( JobGroup jobGroup, MeasurementJob job ) throws RemoteException;
	
	/**
	 * synchronize mo of collector
	 */
	public boolean syncMO(MeasurementObject mo, MeasurementObject parentMO, int operation)
		throws RemoteException, NoSuchMeasurementObjectException;
	
	/**
	 * stop the collector
	 */
	public void stop() throws RemoteException;
	
	public boolean isDaemon() throws RemoteException;

}
