/*
 * Implements the data collector interface with no collection of its own: init and both getPMData
 * forms do nothing, so no data is read or written for a node. The job operations dispatchJob,
 * changeJobBeginTime, deleteJob, pendJob, resumeJob and syncMO always report success with the
 * given job and an empty reason, without looking at the job group or time. syncNode, maintainJob,
 * modifyJobGroup and modifyJob return null instead of a result, so callers must handle a missing
 * result for them. No fields exist, so calls share no state and may come in any order.
 */
package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.exceptions.PmException;

public class TFTPBasedDataCollector implements NEDataCollector {

	public TFTPBasedDataCollector() {
	}

	public void init(MeasurementObject neMeasurementObject) {

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector
	 * #getPMData(com.fenterix.inms.upm.server.common.DataCollectorParam)
	 */
	public void getPMData(DataCollectorParam dcParam) throws PmException {

	}

	/**
	 * Overload taking a node IP; it is not part of the interface signature shown above and has no
	 * body.
	 */
	public void getPMData(String nodeIP) {

	}

	/*
	 * (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#syncNode(java.lang.String, java.lang.String, java.lang.String, int)
	 */
	public JobOperateResult syncNode(String neName, String neType,
			String neVersion, int syncType) {
		// Returns null, not a result object, for any node name, type, version or sync type.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#dispatchJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult dispatchJob(JobGroup jobGroup, MeasurementJob aJob) {
		// Success carries an empty reason string, while the simulated collector passes null in the
		// same place.
		String reason ="";
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
		
		return jobResult;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#changeJobBeginTime(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob, java.lang.String)
	 */
	public JobOperateResult changeJobBeginTime(JobGroup jobGroup,
			MeasurementJob aJob, String time) {
		String reason ="";
		// The requested time is ignored; the job's begin time is left as it was.
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
	
		return jobResult;
	}

	public JobOperateResult deleteJob(JobGroup jobGroup, MeasurementJob aJob) {
		String reason ="";
		// Reports deletion as done without touching the job or its group.
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
	
		return jobResult;
	}

	public JobOperateResult pendJob(JobGroup jobGroup, MeasurementJob aJob) {
		String reason ="";
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
	
		return jobResult;
	}

	public JobOperateResult resumeJob(JobGroup jobGroup, MeasurementJob aJob) {
		String reason ="";
		// Pend and resume both return success at once, so a job can be paused or resumed any
		// number of times.
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
	
		return jobResult;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#syncMO(com.fenterix.inms.upm.common.job.entities.MeasurementJob, com.fenterix.inms.upm.common.job.entities.MeasurementObject, int)
	 */
	public JobOperateResult syncMO(MeasurementJob aJob,
			MeasurementObject modifiedMO, int syncType) {
		String reason ="";
		// The modified measurement object and sync type are ignored.
		JobOperateResult jobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, reason);
	
		return jobResult;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#maintainJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob, int)
	 */
	public JobOperateResult maintainJob(JobGroup jobGroup, MeasurementJob aJob,
			int operType) {
		// Returns null for every operation type.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#modifyJobGroup(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult modifyJobGroup(JobGroup jobGroup, MeasurementJob aJob) {
		// Returns null, like modifyJob, rather than the success result the other job operations
		// build.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector#modifyJob(com.fenterix.inms.upm.common.job.entities.JobGroup, com.fenterix.inms.upm.common.job.entities.MeasurementJob)
	 */
	public JobOperateResult modifyJob(JobGroup jobGroup, MeasurementJob aJob) {
		return null;
	}

	
}
