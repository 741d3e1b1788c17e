package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * The outcome of an operation on a job: result 0 is success, otherwise the reason says why it
 * failed.
 */
public class JobResultWrapper implements Serializable {
    public MeasurementJob job;
    public int result;
    public String reason;

    /**
     * All fields are public and can change later. reason is kept as given and may be null.
     */
    public JobResultWrapper(MeasurementJob job, int result, String reason) {
        this.job = job;
        this.result = result;
        this.reason = reason;
    }

    public MeasurementJob getJob() {
        return job;
    }

    public int getResult() {
        return result;
    }
}
