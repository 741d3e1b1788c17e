/*
 * Template for load workers: execute calls doExecute only when beforeExecute returns true and
 * always calls afterExecute, while isBusy is read from the runner manager.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.ILoadWorker;
import com.fenterix.broadband.cft.workers.IRunnerManager;

public abstract class LoadWorker
    implements ILoadWorker
{
    protected final IRunnerManager runnerManager;

    public LoadWorker(IRunnerManager runnerManager)
    {
        this.runnerManager = runnerManager;
    }

    public void execute()
    {
        if (beforeExecute())
        {
            doExecute();
        }
        afterExecute();
    }

    protected boolean beforeExecute()
    {
        return true;
    }

    protected abstract void doExecute();

    protected void afterExecute()
    {

    }

    public boolean isBusy()
    {
        return runnerManager.isBusy();
    }
}
