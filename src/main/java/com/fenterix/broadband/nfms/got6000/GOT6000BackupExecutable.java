/*
 * Drives one NE's backup as a sequence of monitor callbacks: beginBackupNe, then for each file map
 * a beginBackupFile, a blocking TFTP read and an endBackupFile carrying whether it succeeded, then
 * endBackupNe. A failed file is logged and reported but does not stop the loop, so later files are
 * still tried, and a null list of file maps still gives the begin and end calls for the NE.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.broadband.tftp.protocol.DefaultTFTPClient;
import com.fenterix.broadband.tftp.protocol.TFTPClient;
import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.epi.backup.IBackupExecutable;
import com.fenterix.nfms.epi.backup.IBackupExecuteContext;
import com.fenterix.nfms.epi.backup.IBackupExecuteMonitor;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

/**
 * Backup of a GOT6000: each file is fetched from the NE's TFTP server (the NE path without its
 * leading "/") into its destination on this host. The NE's TFTP port is the system property
 * nfms.ne.tftp.port (default 69).
 */
public class GOT6000BackupExecutable implements IBackupExecutable
{
    public void execute(IBackupExecuteContext context, IBackupExecuteMonitor monitor)
    {
        INeInfo neInfo = context.getNeInfo();
        String mo = neInfo.getMoDisplayName();
        // Integer.getInteger returns the default when the property is unset or is not a number, so
        // an unparsable value falls back to 69.
        int port = Integer.getInteger("nfms.ne.tftp.port", 69).intValue();
        monitor.beginBackupNe(mo);
        FileMap[] fileMaps = context.getFileMaps();
        for (int i = 0; fileMaps != null && i < fileMaps.length; i++)
        {
            String src = fileMaps[i].getSrc();
            monitor.beginBackupFile(mo, src, fileMaps[i].getDest());
            // For example "/cfg/startup.cfg" is requested as "cfg/startup.cfg"; a path without the
            // leading slash is sent unchanged.
            String remote = src.startsWith("/") ? src.substring(1) : src;
            int result = new DefaultTFTPClient().getFile(neInfo.getIpAddress(),
                    org.apache.commons.net.tftp.TFTP.BINARY_MODE, remote, fileMaps[i].getDest(), port);
            if (result != TFTPClient.RESULT_PROCESS_SUCCEED)
            {
                Logger.writeDebugLog("backup of " + src + " from " + neInfo.getIpAddress() + " failed: " + result);
            }
            monitor.endBackupFile(mo, src, fileMaps[i].getDest(),
                    result == TFTPClient.RESULT_PROCESS_SUCCEED);
        }
        monitor.endBackupNe(mo);
    }
}
