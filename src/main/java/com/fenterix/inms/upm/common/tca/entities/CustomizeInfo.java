package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.Serializable;

public class CustomizeInfo implements Serializable {
    /**
     * The TCA settings of a measurement type: whether it takes TCA jobs, their interval and
     * operation, whether a job takes a precondition ("yes"), whether it may raise events ("yes")
     * and the notification type it starts with ("alarm" or "event"); the level of the objects a
     * threshold is set on (the type's last index item).
     */
    public CustomizeInfo(String tcaManagable, String interval, String operation, String tcaPrecondition,
                         String tcaIsEventSupported, String tcaNotificationType, NamePair mesObjectLevel) {
        // The values are kept as the strings given, such as "yes" or "alarm"; nothing is checked
        // or converted here.
        this.tcaManagable = tcaManagable;
        this.interval = interval;
        this.operation = operation;
        this.tcaPrecondition = tcaPrecondition;
        this.tcaIsEventSupported = tcaIsEventSupported;
        this.tcaNotificationType = tcaNotificationType;
        // Kept by reference, not copied.
        this.mesObjectLevel = mesObjectLevel;
    }

    /**
     * Compare with "yes" as text; no boolean form is offered.
     */
    public String getTcaPrecondition() {
        return tcaPrecondition;
    }
    private String tcaPrecondition;
    public String getTcaIsEventSupported() {
        return tcaIsEventSupported;
    }
    private String tcaIsEventSupported;
    public String getTcaNotificationType() {
        return tcaNotificationType;
    }
    private String tcaNotificationType;

    /**
     * direction, extraInfo, sampleType, thresholdClearValue and thresholdCount are not set by the
     * constructor and have no setters, so they read null, or 0 for sampleType.
     */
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
    public NamePair getMesObjectLevel() {
        return mesObjectLevel;
    }
    private NamePair mesObjectLevel;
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
    public String getThresholdCount() {
        return thresholdCount;
    }
    private String thresholdCount;
}
