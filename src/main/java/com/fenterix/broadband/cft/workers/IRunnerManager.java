package com.fenterix.broadband.cft.workers;

/**
 * Runs the queued runners, at most a set number at a time, on its own thread (run) until closed.
 */
public interface IRunnerManager extends Runnable
{
    void setMaxThreads(int n);

    void addMonitor(IRunnerMonitor monitor);

    void addRunner(IRunner runner);

    void addRunners(IRunner[] runners);

    boolean hasActiveRunner();

    /**
     * In RunnerManager this is true only when every thread slot is taken, even if nothing waits.
     */
    boolean isBusy();

    void close();
}
