package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;

import java.util.List;

/**
 * Reading the jobs of the job groups.
 */
public class JobBrowseProcessing {
    /** The jobs of the group, with their measurement objects. */
    public static List getMeasurementJobs(JobGroup jobGroup) {
        // Returns the same list that JobRemoteImpl reads before it acts on all jobs of a group.
        return MeasurementJobUtil.getMeasurementJobs(jobGroup);
    }
}
