package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;

/**
    *
    * Provide listener interface for MeasurementPane object.
    */
public interface MeasurementTypeChangeListener {
        /**
        * invoke this function to notify its listener
        * if the selection is changed for drop down list
        * @param typeName, MeasurementType object
        */
        public void changed(MeasurementType typeName);
}
