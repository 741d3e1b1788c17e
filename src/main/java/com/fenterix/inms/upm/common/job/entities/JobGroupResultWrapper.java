package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * The outcome of an operation on a job group: result 0 is success, otherwise the reason says
 * why it failed.
 */
public class JobGroupResultWrapper implements Serializable {
    public JobGroup jobGroup;
    public int result;
    public String reason;

    /**
     * A missing reason becomes an empty string, not null.
     */
    public JobGroupResultWrapper(JobGroup jobGroup, int result) {
        this(jobGroup, result, "");
    }

    public JobGroupResultWrapper(JobGroup jobGroup, int result, String reason) {
        this.jobGroup = jobGroup;
        this.result = result;
        this.reason = reason;
    }
}
