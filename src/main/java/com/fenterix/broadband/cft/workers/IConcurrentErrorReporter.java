package com.fenterix.broadband.cft.workers;

import com.fenterix.broadband.cft.unit.IUnit;

/**
 * Tells the user that a node is already busy with another operation.
 */
public interface IConcurrentErrorReporter
{
    /**
     * UploadWorker's runner calls this on the node pane, then returns without transferring.
     */
    void reportConcurrentError(IUnit unit);
}
