package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

public class CustomizeInfo implements Serializable {
    /** The TCA settings of a measurement type: whether it takes TCA jobs, their interval and operation. */
    public CustomizeInfo(String tcaManagable, String interval, String operation) {
        this.tcaManagable = tcaManagable;
        this.interval = interval;
        this.operation = operation;
    }

    public String getDirection() {
        return direction;
    }
    private String direction;
    public String getExtraInfo() {
        return extraInfo;
    }
    private String extraInfo;
    public String getInterval() {
        return interval;
    }
    private String interval;
    public String getMesObjectLevel() {
        return mesObjectLevel;
    }
    private String mesObjectLevel;
    public String getOperation() {
        return operation;
    }
    private String operation;
    public int getSampleType() {
        return sampleType;
    }
    private int sampleType;
    public String getTcaManagable() {
        return tcaManagable;
    }
    private String tcaManagable;
    public String getThresholdClearValue() {
        return thresholdClearValue;
    }
    private String thresholdClearValue;
    public int getThresholdCount() {
        return thresholdCount;
    }
    private int thresholdCount;
}
