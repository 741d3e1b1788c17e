package com.fenterix.nfms.epi.save;

/**
 * Has an NE save its running configuration (to its own flash), shelf by shelf and slot by slot.
 */
public interface ISaveExecutable
{
    /**
     * Reports progress and results through the monitor's begin and end calls.
     */
    void execute(ISaveExecuteContext context, ISaveExecuteMonitor monitor);
}
