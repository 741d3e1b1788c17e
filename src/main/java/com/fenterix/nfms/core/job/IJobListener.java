package com.fenterix.nfms.core.job;

/**
 * Is told when a job starts and when it has finished.
 */
public interface IJobListener
{
    /**
     * Listeners are called in the order they were added.
     */
    void jobToBeExecuted();

    void jobWasExecuted();
}
