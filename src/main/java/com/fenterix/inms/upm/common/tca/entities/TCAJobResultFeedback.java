/*
 * The serializable outcome of a threshold job: the TCAMeasurementJob it concerns, an int error
 * code and an error text. The code and the job have setters; the text is read-only here.
 */
package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

public class TCAJobResultFeedback implements Serializable {
    public int getErrorCode() {
        return errorCode;
    }
    private int errorCode;
    public String getErrorString() {
        return errorString;
    }
    private String errorString;
    public TCAMeasurementJob getJob() {
        return job;
    }
    private TCAMeasurementJob job;
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public void setJob(TCAMeasurementJob job) {
        this.job = job;
    }
}
