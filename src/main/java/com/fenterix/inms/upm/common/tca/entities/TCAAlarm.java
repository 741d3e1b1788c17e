package com.fenterix.inms.upm.common.tca.entities;

import java.io.Serializable;

/**
 * A threshold crossing handed to the alarm service (PMTCAAlarmRemoteIntf): each extra info entry
 * is a property of the alarm or event it becomes.
 */
public class TCAAlarm implements Serializable {
    public TCAAlarm(ExtraInfo[] extraInfo) {
        // The array is kept by reference, so changing its entries later changes the alarm.
        this.extraInfo = extraInfo;
    }
    public ExtraInfo[] getExtraInfo() {
        return extraInfo;
    }
    private ExtraInfo[] extraInfo;
}
