/*
 * Holds one node's two progresses, fixed at construction; the upload runner builds one with the
 * part progress referring to the total, and the progress bundle shows both bars.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IProcess;
import com.fenterix.broadband.cft.workers.IProcessPair;

/**
 * The total and the current-file progress of one node's transfer.
 */
public class ProcessPair implements IProcessPair
{
    private final IProcess totalProcess;

    private final IProcess partProcess;

    public ProcessPair(IProcess totalProcess, IProcess partProcess)
    {
        this.totalProcess = totalProcess;
        this.partProcess = partProcess;
    }

    public IProcess getTotalProcess()
    {
        return totalProcess;
    }

    public IProcess getPartProcess()
    {
        return partProcess;
    }
}
