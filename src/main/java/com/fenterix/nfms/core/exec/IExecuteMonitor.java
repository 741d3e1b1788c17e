package com.fenterix.nfms.core.exec;

/**
 * Is told how an operation goes; once cancelled, the plug-ins stop at the next NE or file.
 */
public interface IExecuteMonitor
{
    /**
     * Checked by the plug-ins before they go on to the next NE or file.
     */
    boolean isCancled();

    void cancel();
}
