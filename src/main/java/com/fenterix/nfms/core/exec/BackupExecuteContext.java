package com.fenterix.nfms.core.exec;

import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.epi.backup.IBackupExecuteContext;
import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * A backup of one NE: the files to fetch from it and where each goes.
 */
public class BackupExecuteContext implements IBackupExecuteContext
{
    private final INeInfo neInfo;

    private final FileMap[] fileMaps;

    public BackupExecuteContext(INeInfo neInfo, FileMap[] fileMaps)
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
        // The array given to the constructor is returned as is, so a change to an element shows
        // through.
        return fileMaps;
    }
}
