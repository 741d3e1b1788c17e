package com.fenterix.broadband.cft.workers;

/**
 * Is told which runners wait in a runner manager's queue and when they start.
 */
public interface IRunnerMonitor
{
    void runnerAdded(IRunner runner);

    /**
     * WaitingRunnerMonitor takes the runner out of its list by display name here.
     */
    void runnerStarted(IRunner runner);
}
