package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.exceptions.PmException;

/**
 * This is the interface call back class for all kinds of NE type.
 */
public interface NEDataCollector  {
    /**
     * one NE should be initialized when thr corresponding NE dataCollector is created
     * @param ne - the MeasurementObject represent the ne to be collected
     */
    public void init(MeasurementObject ne);
    /**
     * collect PM data from the NE, all the PM data should resized inside the object MeasurementObject
     * @param thisParam parameter for the getPMData
     * @throws PmException PmException
     */
    public void getPMData(DataCollectorParam thisParam)throws PmException;
    /**
     * deploy one job  to a NE
     * @param jobGroup JobGroup
     * @param aJob MeasurementJob
     * @return JobOperateResult
     */
    public JobOperateResult dispatchJob(JobGroup jobGroup ,MeasurementJob aJob);
    /**
     * maintain deployed job in an agent
     * @param jobGroup JobGroup
     * @param job MeasurementJob
     * @param maintenanceStatus int
     * @return JobOperateResult
     */
    public JobOperateResult maintainJob(JobGroup jobGroup,MeasurementJob job,int maintenanceStatus);
    /**
     * modify  job group change name only  in a NE
     * @param jobGroup JobGroup
     * @param job MeasurementJob
     * @return JobOperateResult
     */
    public JobOperateResult modifyJobGroup(JobGroup jobGroup,MeasurementJob job);
    /**
     * modify  job's  name  only  in a NE
     * @param jobGroup JobGroup
     * @param aJob MeasurementJob
     * @return JobOperateResult
     */
    public JobOperateResult modifyJob(JobGroup jobGroup,MeasurementJob aJob);
    /**
     * change a job's Start time in a NE
     * @param jobGroup JobGroup
     * @param aJob MeasurementJob
     * @param beginTime String
     * @return JobOperateResult
     */
    public JobOperateResult changeJobBeginTime(JobGroup jobGroup, MeasurementJob aJob, String beginTime);
    /**
     * synchronize one MO's data from upm to an NE.
     * For example, if  we synchronizing measurement object data to an ne, we will update/delete/add corresponding group and job  to an ne.
     * Another example, if  we synchronizing collection group data to an ne, we will update/delete/add the ne itself.
     * @param aJob MeasurementJob
     * @param measurementObject MeasurementObject
     * @param opType - the operation type ,an union value of MeasurementObject.Operation_XXX
     * @return JobOperateResult
     */
    public JobOperateResult syncMO(MeasurementJob aJob,MeasurementObject measurementObject, int opType);


    /**
     * Identifies the node by id, type and version strings rather than by a MeasurementObject. Its
     * return value may be null, since MibBasedDataCollector returns null.
     */
    public JobOperateResult syncNode(String aNodeId, String nodeType, String nodeVersion, int opType);

}
