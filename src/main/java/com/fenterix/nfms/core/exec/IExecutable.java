package com.fenterix.nfms.core.exec;

/**
 * One operation on one NE, run by a worker.
 */
public interface IExecutable
{
    /**
     * Cancellation arrives through the monitor; see IExecuteMonitor.
     */
    void execute(IExecuteContext context, IExecuteMonitor monitor);
}
