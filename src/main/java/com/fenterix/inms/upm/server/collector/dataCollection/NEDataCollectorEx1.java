/*
 * Adds a syncNode overload that takes the node as a MeasurementObject plus an operation type,
 * instead of separate id, type and version strings.
 */
package com.fenterix.inms.upm.server.collector.dataCollection;

import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

public interface NEDataCollectorEx1 extends NEDataCollector {
    /**
     * Synchronize node group/node into AgentNodeMos
     */
    public JobOperateResult syncNode(MeasurementObject syncNodeMo, int opType);
}
