package com.fenterix.broadband.cft.workers;

/**
 * The progress of one node's transfer: of all its files, and of the current file.
 */
public interface IProcessPair
{
    IProcess getTotalProcess();

    /**
     * Its block steps are added to the total process by Process.
     */
    IProcess getPartProcess();
}
