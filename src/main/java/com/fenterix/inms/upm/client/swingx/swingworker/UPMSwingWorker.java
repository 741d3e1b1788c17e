package com.fenterix.inms.upm.client.swingx.swingworker;

/**
 * The worker of the report creation tasks: a modal UTSwingWorker.
 */
public class UPMSwingWorker extends UTSwingWorker
{
    public UPMSwingWorker(UPMSwingRunnableInterf task)
    {
        // Modal means the waiting dialog blocks its document until the work ends.
        super(task, true);
    }
}
