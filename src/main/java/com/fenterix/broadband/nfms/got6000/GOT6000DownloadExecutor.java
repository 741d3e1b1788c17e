/*
 * execute walks two folder levels under the backup runtime folder, version folders and then NE
 * folders, and hands every NE folder whose name starts with the NE's display name and address to
 * putFiles, which uploads that tree recursively. The result is true only when at least one
 * matching folder was found and every file in all of them reached the NE.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.broadband.tftp.protocol.DefaultTFTPClient;
import com.fenterix.broadband.tftp.protocol.TFTPClient;
import com.fenterix.nfms.epi.download.IDownloadExecutor;
import com.fenterix.nfms.epi.download.IDownloadObserver;
import com.fenterix.nfms.epi.download.NECopy;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

import java.io.File;

/**
 * Restore of a GOT6000, the reverse of GOT6000BackupExecutable: every file of the NE's copy in the
 * backup runtime folder (backup home/runtime/version/displayname_ip_agDomain/path) is put back on
 * the NE's TFTP server under its NE path (without the leading "/"), each tried again up to the
 * observer's retries. The NE's TFTP port is the system property nfms.ne.tftp.port (default 69).
 */
public class GOT6000DownloadExecutor implements IDownloadExecutor
{
    public boolean execute(NECopy ne, IDownloadObserver observer)
    {
        INeInfo neInfo = ne.getNe();
        int port = Integer.getInteger("nfms.ne.tftp.port", 69).intValue();
        String prefix = neInfo.getMoDisplayName() + "_" + neInfo.getIpAddress() + "_";
        File[] versions = new File(ne.getBackupHome(), ne.getBackupRuntime()).listFiles();
        boolean found = false;
        boolean ok = true;
        for (int i = 0; versions != null && i < versions.length; i++)
        {
            File[] neFolders = versions[i].listFiles();
            for (int j = 0; neFolders != null && j < neFolders.length; j++)
            {
                if (neFolders[j].isDirectory() && neFolders[j].getName().startsWith(prefix))
                {
                    found = true;
                    // With &=, ok stays false after the first failure, yet every other matching
                    // folder is still uploaded.
                    ok &= putFiles(neInfo.getIpAddress(), port, neFolders[j], "", observer.getRetries());
                }
            }
        }
        if (!found)
        {
            Logger.writeDebugLog("no backup copy of " + prefix + " in " + ne.getBackupHome() + "/" + ne.getBackupRuntime());
        }
        return found && ok;
    }

    private boolean putFiles(String ip, int port, File folder, String remoteFolder, int retries)
    {
        boolean ok = true;
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            // remoteFolder gathers the subfolder names with "/", so a file at folder/cfg/a.bin
            // goes to "cfg/a.bin"; the top call passes "", so top-level names get no leading
            // slash.
            String remote = remoteFolder + files[i].getName();
            if (files[i].isDirectory())
            {
                ok &= putFiles(ip, port, files[i], remote + "/", retries);
                continue;
            }
            int result = TFTPClient.RESULT_ERR_IO_OPERATION;
            // With 2 retries there are up to three attempts, and the loop stops at the first
            // success; a negative count makes no attempt and leaves the initial error result.
            for (int t = 0; t <= retries && result != TFTPClient.RESULT_PROCESS_SUCCEED; t++)
            {
                result = new DefaultTFTPClient().putFile(ip, org.apache.commons.net.tftp.TFTP.BINARY_MODE, remote,
                        files[i].getPath(), port);
            }
            if (result != TFTPClient.RESULT_PROCESS_SUCCEED)
            {
                Logger.writeDebugLog("download of " + remote + " to " + ip + " failed: " + result);
                ok = false;
            }
        }
        return ok;
    }
}
