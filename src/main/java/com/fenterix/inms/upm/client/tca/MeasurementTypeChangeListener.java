/*
 * Single-method callback that receives the MeasurementType a source reports as changed.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.job.entities.MeasurementType;

public interface MeasurementTypeChangeListener {

    void measurementTypeChanged(MeasurementType p0);
}
