/*
 * Creates job groups, maintains jobs and deletes groups for this server's collectors through one
 * shared instance, and walks an OMC's object tree down to a given object type. Adding validates
 * and stores the group, numbers and stores the jobs, then hands them to PMCollectorManager.
 * Maintenance and deletion go the other way: collectors first, then the database. A collector
 * refusal never makes a job's code a failure; it only sets the message or the operation state.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupResultWrapper;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.job.entities.JobUtil;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;

import java.util.ArrayList;
import java.util.List;

/**
 * The job operations for the collectors of this server: the database is changed through
 * MeasurementJobUtil, the collectors are reached through the PMCollectorManager.
 * <p>
 * Job states: 1 measuring, 2 suspended. Results: 0 success; the JobUtil codes otherwise
 * (JOBGROUP_NAME_DUPLICATE, JOBGROUP_STORE_JOBGROUP_FAIL, JOB_ADD_FAIL_DATABASE_ERROR, ...), 1 when
 * a collector or the database refused an operation.
 */
public class BBJobCoreProcessing extends JobCoreProcessing {
    private static BBJobCoreProcessing instance = new BBJobCoreProcessing();

    public static BBJobCoreProcessing getInstance() {
        return instance;
    }

    public List addJobGroup(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        return addJob(clientID, jobGroup, jobs, true);
    }

    /**
     * Stores the jobs of the group (and the group itself when addJobGroup is true) and gives
     * them to the collectors.
     */
    public List addJob(long clientID, JobGroup jobGroup, List jobs, boolean addJobGroup) {
        // Each check returns before anything is stored, and every job gets the same error code.
        if (addJobGroup) {
            if (!jobGroup.isAvailableWithOutId()) {
                return generateErrorReturns(jobs, JobUtil.JOBGROUP_NOT_AVAILABLE);
            }
            if (!MeasurementJobUtil.checkJobGroupName(jobGroup.getJobGroupName())) {
                return generateErrorReturns(jobs, JobUtil.JOBGROUP_NAME_DUPLICATE);
            }
            // The id is drawn only after validation, and it must be set before storeJobGroup and
            // createTable, which both use it.
            jobGroup.setJobGroupId(JobUtil.getJobGroupIDSequence());
            if (!MeasurementJobUtil.storeJobGroup(jobGroup)) {
                return generateErrorReturns(jobs, JobUtil.JOBGROUP_STORE_JOBGROUP_FAIL);
            }
            // The data table is made only for a new group, after its row is stored; it is not
            // created when addJobGroup is false.
            new JobTableCreate().createTable((int) jobGroup.getJobGroupId());
        }
        // Each job gets a fresh sequence id, status 1 and operation status 1; ids are drawn even
        // if storeJobs then fails.
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            job.setJobId(JobUtil.getJobIDSequence());
            job.setJobGroup(jobGroup);
            job.setJobStatus(1);
            job.setOperationStatus(1);
        }
        if (!MeasurementJobUtil.storeJobs(jobGroup, jobs)) {
            return generateErrorReturns(jobs, JobUtil.JOB_ADD_FAIL_DATABASE_ERROR);
        }
        // The jobs are already stored, so a collector refusal leaves them in the database; the
        // results are paired by index, so the manager must return one result per job in job order.
        return toJobResults(jobs, PMCollectorManager.getInstance().addJob(jobGroup, jobs));
    }

    public List maintainJob(long clientID, JobGroup jobGroup, List jobs, int operation)
        throws JobException {
        List collectorResults = PMCollectorManager.getInstance().maintainJob(jobGroup, jobs, operation);
        List results = new ArrayList();
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            JobOperateResult collected = (JobOperateResult) collectorResults.get(i);
            // A job a collector no longer has is still changed in the database.
            boolean stored = MeasurementJobUtil.maintainJob(jobGroup, job, operation);
            // Only a stored change updates the status: suspend (1) gives 2 and resume (2) gives 1,
            // while operations 0 and 3 leave it unchanged.
            if (stored && operation == 1) {
                job.setJobStatus(2);
            } else if (stored && operation == 2) {
                job.setJobStatus(1);
            }
            // The code follows the database (0 stored, 1 not), so a job can report 0 together with
            // a collector's error text.
            results.add(new JobResultWrapper(job, stored ? 0 : 1,
                collected.getOperateResult() == JobOperateResult.Result_Success ? ""
                    : collected.getMessage()));
        }
        return results;
    }

    public List deleteJobGroup(long clientID, List jobGroups) throws JobException {
        List results = new ArrayList();
        for (int i = 0; i < jobGroups.size(); i++) {
            JobGroup jobGroup = (JobGroup) jobGroups.get(i);
            // The jobs are read from the database, not taken from the caller, so every job of the
            // group is stopped and deleted.
            List jobs = MeasurementJobUtil.getMeasurementJobs(jobGroup);
            // Operation 0 removes the jobs from the collectors, and its result is not checked.
            PMCollectorManager.getInstance().maintainJob(jobGroup, jobs, 0);
            // The &= operator still calls each delete after a failure; with three jobs where the
            // second fails, the code is 1, yet the first and third jobs and the group are still
            // deleted.
            boolean deleted = true;
            for (int j = 0; j < jobs.size(); j++) {
                deleted &= MeasurementJobUtil.deleteJob(jobGroup, (MeasurementJob) jobs.get(j));
            }
            deleted &= MeasurementJobUtil.deleteJobGroup(jobGroup);
            results.add(new JobGroupResultWrapper(jobGroup, deleted ? 0 : 1));
        }
        return results;
    }

    /** One JobResultWrapper with the error code per job. */
    public List generateErrorReturns(List jobs, int errorCode) {
        List results = new ArrayList();
        // A null job list gives an empty result.
        for (int i = 0; jobs != null && i < jobs.size(); i++) {
            results.add(new JobResultWrapper((MeasurementJob) jobs.get(i), errorCode, ""));
        }
        return results;
    }

    private static List toJobResults(List jobs, List collectorResults) {
        List results = new ArrayList();
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            JobOperateResult collected = (JobOperateResult) collectorResults.get(i);
            if (collected.getOperateResult() == JobOperateResult.Result_Success) {
                results.add(new JobResultWrapper(job, 0, ""));
            } else {
                // The job is kept; it is collected once a collector takes its NE.
                MeasurementJobUtil.updateJobOperationState(job, 2);
                // The code is still 0, so the message alone shows that no collector took the job,
                // and operation state 2 marks this in the database.
                results.add(new JobResultWrapper(job, 0, collected.getMessage()));
            }
        }
        return results;
    }

    /**
     * The measurement objects of the lowest index level (the last of indexs) under parent, as the
     * OMC of the measurement type lists them.
     */
    public List getAllChildMO(MeasurementObject parent, MeasurementType mt, List indexs) {
        List result = new ArrayList();
        // An empty indexs throws here, outside the try.
        String lowestType = (String) indexs.get(indexs.size() - 1);
        try {
            OMCPMMainRemoteIntf omc = OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(mt.getOmcType());
            if (omc == null) {
                return result;
            }
            List level = new ArrayList();
            level.add(parent);
            // The search is breadth first: a child of the target type is collected and not
            // descended into, and any other child is queried in the next round. For example, if
            // parent has A (another type) and B (target type), B is returned and A's children are
            // fetched next.
            while (!level.isEmpty()) {
                List next = new ArrayList();
                for (int i = 0; i < level.size(); i++) {
                    List children = omc.getTopoInfoGetIntf().getChildMeasureObjects(mt.getVersion(),
                        (MeasurementObject) level.get(i), mt);
                    for (int j = 0; children != null && j < children.size(); j++) {
                        MeasurementObject child = (MeasurementObject) children.get(j);
                        if (child.getMeasurementObjectType().equalsIgnoreCase(lowestType)) {
                            result.add(child);
                        } else {
                            next.add(child);
                        }
                    }
                }
                level = next;
            }
        } catch (Exception e) {
            // Any failure, including a remote error, is logged, and the objects found so far are
            // returned.
            CollectorManagerLog.log("getAllChildMO: " + e);
        }
        return result;
    }
}
