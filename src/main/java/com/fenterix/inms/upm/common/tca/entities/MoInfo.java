package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

/**
 * A measurement object of a threshold job group, with the state of its threshold job and the job
 * itself (extra information). It stands for the object itself (same name, type and parent) in the
 * client's object trees.
 */
public class MoInfo extends MeasurementObject {
    private final MeasurementObject mo;
    private final int state;
    private final Object extraInfo;
    private int stateForDisplay;

    public MoInfo(MeasurementObject mo, int state, TCAMeasurementJob extraInfo) {
        // The superclass receives mo's identity fields, so MeasurementObject methods on this
        // answer as mo did when this was built.
        super(mo.getParentMeasurementObject(), mo.getName(), mo.getDisplayName(),
            mo.getMeasurementObjectType(), mo.getDistinctName(), mo.getExtendInfo());
        this.mo = mo;
        this.state = state;
        this.extraInfo = extraInfo;
        // The display state starts equal to the job state. setStateForDisplay changes only the
        // display copy; state stays fixed.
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
