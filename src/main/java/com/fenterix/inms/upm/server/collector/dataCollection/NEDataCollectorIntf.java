package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

/**
 * Implementers must provide both syncNode forms, plus reset.
 */
public interface NEDataCollectorIntf extends NEDataCollector {
    /**
     * @param mo the to be synced mo data should be contained in this object.
     * @param opType - the operation type ,an union value of MeasurementObject.Operation_XXX
     * @return JobOperateResult
     */
    public JobOperateResult syncNode(MeasurementObject mo, int opType);

    public void reset();
}
