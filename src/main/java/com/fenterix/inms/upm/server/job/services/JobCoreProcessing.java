package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.util.List;

/**
 * The job operations of the PM main process: they keep the job groups and jobs in the database
 * and hand the jobs to the collectors.
 */
public abstract class JobCoreProcessing {
    /**
     * Stores a new job group with its jobs (MeasurementJob) and starts the jobs; one
     * JobResultWrapper per job (result 0 is success).
     */
    public abstract List addJobGroup(long clientID, JobGroup jobGroup, List jobs) throws JobException;

    /**
     * Stops the jobs of the job groups and removes the groups; one JobGroupResultWrapper per
     * group.
     */
    public abstract List deleteJobGroup(long clientID, List jobGroups) throws JobException;

    /**
     * Applies an operation to jobs of a group (0 delete, 1 suspend, 2 resume, 3 change begin
     * time); one JobResultWrapper per job.
     */
    public abstract List maintainJob(long clientID, JobGroup jobGroup, List jobs, int operation)
        throws JobException;
}
