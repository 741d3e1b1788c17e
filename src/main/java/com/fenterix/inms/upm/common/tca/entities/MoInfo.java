package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.io.Serializable;

/**
 * A measurement object of a threshold job group, with the state of its threshold job and the job
 * itself (extra information).
 */
public class MoInfo implements Serializable {
    private final MeasurementObject mo;
    private final int state;
    private final Object extraInfo;
    private int stateForDisplay;

    public MoInfo(MeasurementObject mo, int state, TCAMeasurementJob extraInfo) {
        this.mo = mo;
        this.state = state;
        this.extraInfo = extraInfo;
        this.stateForDisplay = state;
    }

    public MeasurementObject getMo() {
        return mo;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setStateForDisplay(int stateForDisplay) {
        this.stateForDisplay = stateForDisplay;
    }
}
