package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface JobScheduleRemoteIntf extends Remote{
	
	/**
	 * Operation codes 0 to 3, passed as a plain int. The signatures do not restrict the value to
	 * these four.
	 */
	public static final int JOB_OPER_DELETE = 0;
	public static final int JOB_OPER_PEND = 1;
	public static final int JOB_OPER_RESUME = 2;
	public static final int JOB_OPER_CHANGEBEGINTIME = 3;
	
	/**
	 * Chang job begin time
	 * @param jobGroup jobgroup object
	 * @param jobVoLst List<JobDTO> 
	 * @param beginTime new begin time
	 * @return List<JobOperationResultDTO>
	 * @exception RemoteException
	 */
	public List changeJobBeginTime(JobGroup jobGroup, List jobVoLst,String beginTime) throws RemoteException;
	
	/**
	 * Add job to the job group
	 * @param jobGroup
	 * @param jobVoLst: list of jobdetail or scheduledetaoil or collectionproperty or ftpdetail
	 * @return List<JobOperationResultDTO>
	 * @exception RemoteException
	 */
	public List addJob(JobGroup jobGroup, List jobVoLst) throws RemoteException;
	
	/**
	 * Maintain the job with operation for job group
	 * @param jobGroup
	 * @param jobVoLst
	 * @param operation
	 * @return List<JobOperationResultDTO>
	 * @exception RemoteException
	 */
	public List maintainJob(JobGroup jobGroup, List jobVoLst, int operation) throws RemoteException;
}
