package com.fenterix.broadband.cft.workers;

/**
 * Starts a transfer of what is chosen on one side to the other side.
 */
public interface ILoadWorker
{
    void execute();

    boolean isBusy();
}
