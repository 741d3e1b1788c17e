/*
 * Holds one threshold-crossing alert setting as six strings, with no parsing or checking of their
 * contents.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

/**
 * This class does not implement Serializable, unlike the other entity classes here.
 */
public class TCASetting {
    /**
     * Every field starts as an empty string, so the no-argument constructor gives empty values
     * rather than nulls. A setter can still store null.
     */
    private String tcaInterval = "";
    private String tcaDirection = "";
    private String tcaSampleType = "";
    private String tcaOperation = "";
    private String tcaThresholdCount = "";
    private String tcaThresholdCleanValue = "";

    public TCASetting() {
    }

    /**
     * The arguments are taken in field order. The fifth one, newTCAThVal, fills tcaThresholdCount
     * and the sixth fills the clean value. Nothing is trimmed or checked.
     */
    public TCASetting(String newTCAInterval, String newTCADirection, String newTCASampleType, String newTCAOpt, String newTCAThVal, String newTCAThCleanVal) {
        this.tcaInterval = newTCAInterval;
        this.tcaDirection = newTCADirection;
        this.tcaSampleType = newTCASampleType;
        this.tcaOperation = newTCAOpt;
        this.tcaThresholdCount = newTCAThVal;
        this.tcaThresholdCleanValue = newTCAThCleanVal;
    }

    public void setTcaInterval(String tcaInterval) {
        this.tcaInterval = tcaInterval;
    }

    public void setTcaDirection(String tcaDirection) {
        this.tcaDirection = tcaDirection;
    }

    public void setTcaSampleType(String tcaSampleType) {
        this.tcaSampleType = tcaSampleType;
    }

    public void setTcaOperation(String tcaOperation) {
        this.tcaOperation = tcaOperation;
    }

    public void setTcaThresholdCount(String tcaThresholdCount) {
        this.tcaThresholdCount = tcaThresholdCount;
    }

    public void setTcaThresholdCleanValue(String tcaThresholdCleanValue) {
        this.tcaThresholdCleanValue = tcaThresholdCleanValue;
    }

    public String getTcaInterval() {
        return this.tcaInterval;
    }

    public String getTcaDirection() {
        return this.tcaDirection;
    }

    public String getTcaSampleType() {
        return this.tcaSampleType;
    }

    public String getTcaOperation() {
        return this.tcaOperation;
    }

    public String getTcaThresholdCount() {
        return this.tcaThresholdCount;
    }

    public String getTcaThresholdCleanValue() {
        return this.tcaThresholdCleanValue;
    }
}
