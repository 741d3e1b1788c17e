package com.fenterix.nfms.core.exec;

import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.core.retry.RetryContext;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteContext;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;

import java.rmi.RemoteException;

/**
 * An upgrade of one NE: the image files to send to it and where each goes on the NE, and how
 * often a failed transfer is tried again (the retry times of the system configuration).
 */
public class UpgradeExecuteContext implements IUpgradeExecuteContext
{
    private final INeInfo neInfo;

    private final FileMap[] fileMaps;

    public UpgradeExecuteContext(INeInfo neInfo, FileMap[] fileMaps)
    {
        this.neInfo = neInfo;
        this.fileMaps = fileMaps;
    }

    public INeInfo getNeInfo()
    {
        return neInfo;
    }

    public FileMap[] getFileMaps()
    {
        return fileMaps;
    }

    public int getFailureRetries()
    {
        try
        {
            // The retry count is read on each call, so a change to the system's retry times
            // applies to later transfers.
            return MaintenanceServiceImpl.getInstance().getRetryContext().getRetryTimes();
        }
        catch (RemoteException e)
        {
            Logger.writeDebugLog(e);
            // If the service can't be reached, the default of a new RetryContext is used, so the
            // upgrade still gets a retry count.
            return new RetryContext().getRetryTimes();
        }
    }
}
