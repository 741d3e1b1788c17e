package com.fenterix.nfms.core.exec;

import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecuteContext;

/**
 * A synchronization of one NE (its standby copy of the configuration made equal to the active
 * one).
 */
public class SynchronizeExecuteContext implements ISynchronizeExecuteContext
{
    private final INeInfo neInfo;

    /**
     * Synchronization needs only the NE; unlike backup and upgrade, there are no files to map.
     */
    public SynchronizeExecuteContext(INeInfo neInfo)
    {
        this.neInfo = neInfo;
    }

    public INeInfo getNeInfo()
    {
        return neInfo;
    }
}
