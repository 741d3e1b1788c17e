package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * What a collector answers to an operation on a job: Result_Success or Result_Fail, the job as
 * the collector now has it, and a message.
 */
public class JobOperateResult implements Serializable {
    public static final int Result_Success = 0;

    public static final int Result_Fail = 1;

    /**
     * Stored as given: values other than Result_Success and Result_Fail are not rejected.
     */
    private final int operateResult;

    private MeasurementJob measurementJob;

    private final String message;

    public JobOperateResult(int operateResult, MeasurementJob measurementJob, String message) {
        this.operateResult = operateResult;
        this.measurementJob = measurementJob;
        this.message = message;
    }

    public int getOperateResult() {
        return operateResult;
    }

    public MeasurementJob getMeasurementJob() {
        return measurementJob;
    }

    /**
     * Only the job can be replaced after construction. Result and message stay fixed.
     */
    public void setMeasurementJob(MeasurementJob measurementJob) {
        this.measurementJob = measurementJob;
    }

    public String getMessage() {
        return message;
    }
}
