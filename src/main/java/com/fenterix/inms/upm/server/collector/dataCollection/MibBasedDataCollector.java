/*
 * A MIB-based NEDataCollector whose methods do no collection work. init and both getPMData
 * overloads are empty. syncNode and all the job operations return null instead of a result object.
 * Only syncMO builds a result, and it always reports success with an empty reason.
 */
package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.exceptions.PmException;

/**
 * the hello world class for the MIB based data collector
 */

public class MibBasedDataCollector implements NEDataCollector {
    public void init(MeasurementObject neMeasurementObject) {
        return;
    }

    public void getPMData(DataCollectorParam dcParam) throws PmException {
    }
    /**
     * Returns null, not a failure result, for every node and operation type.
     */
    public JobOperateResult syncNode(String aNodeId, String nodeType, String nodeVersion, int opType)
    {
         return null;
    }

    /**
     * An extra overload that takes an IP string and, like the other getPMData, does nothing.
     */
    public void getPMData(String IP) {
    }

    public JobOperateResult modifyJob(JobGroup aJobGroup, MeasurementJob aJob) {
        return null;
    }

    public JobOperateResult dispatchJob(JobGroup aJobGroup, MeasurementJob aJob) {
        return null;
    }

    public JobOperateResult changeJobBeginTime(JobGroup aJobGroup, MeasurementJob aJob, String beginTime) {
        return null;
    }

    public JobOperateResult deleteJob(JobGroup aJobGroup, MeasurementJob aJob) {
        return null;
    }

    public JobOperateResult pendJob(JobGroup aJobGroup, MeasurementJob aJob) {
        return null;
    }

    public JobOperateResult resumeJob(JobGroup aJobGroup, MeasurementJob aJob) {
        return null;
    }

    /**
     * Reports success without contacting any NE, and passes the MeasurementJob in as the job of
     * the result.
     */
    public JobOperateResult syncMO(MeasurementJob aJobGroup, MeasurementObject mo, int opType) {

        String reason = "";
        return new JobOperateResult(JobOperateResult.Result_Success, aJobGroup, reason);
    }

	/**
	 * Returns null whatever maintenance status is given.
	 */
	public JobOperateResult maintainJob(JobGroup jobGroup,MeasurementJob job,
			int maintenanceStatus) {
		return null;
	}

	public JobOperateResult modifyJobGroup(JobGroup jobGroup,
			MeasurementJob job) {
		return null;
	}

}
