/*
 * Turns an NE's requested file list into FileMap pairs of NE source path and local destination
 * path under the working folder. Entries ending in "/" are folders: the NE's full file list is
 * discovered once through the factory, and each folder is replaced by the discovered files under
 * it. A lone "/" takes every discovered file. Each destination is checked to stay inside the
 * working folder, and its parent directories are created. The agDomain part of the path comes from
 * a topology service looked up over RMI and cached in a static field shared by all instances.
 */
package com.fenterix.nfms.core.job.backup;

import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.epi.IEPFactory;
import com.fenterix.nfms.epi.neinfo.INeFileStructureBrowser;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Create FileMap[] for a NE.
 */
public class FileMapCreator {

    private final File workingFolder;

    private final IEPFactory epFactory;

    public FileMapCreator(File workingFolder, IEPFactory epFactory) {
        this.workingFolder = workingFolder;
        this.epFactory = epFactory;
    }

    /**
     * 
     * @param neInfo
     *            neInfo
     * @param entry
     *            entry
     * @return FileMap array
     */
    public FileMap[] create(INeInfo neInfo, NeFilesEntry entry) {
        // getFiles returns a fresh array, so reassigning files below leaves the entry unchanged.
        String[] files = entry.getFiles();
        // Discovery on the NE runs only when at least one entry ends in "/".
        if (containFolder(files)) {
            INeFileStructureBrowser discover = epFactory
                    .newNeFileSystemDiscover(neInfo.getType(), 
                            neInfo.getVersion());
            String[] allFiles = discover.discover(neInfo);
            files = merge(files, allFiles);
        }
        return createFileMaps(neInfo, files);
    }

    private boolean containFolder(String[] files) {
        for (int i = 0; i < files.length; i++) {
            if (files[i].endsWith("/")) {
                return true;
            }
        }
        return false;
    }

    private String[] merge(String[] backupFiles, String[] allFiles) {

        String[] files = null;
        // Only the exact single entry "/" takes every file unchanged. ["/", "/etc/hosts"] goes
        // through replaceFolderWithFiles instead, where "/" matches every file and "/etc/hosts" is
        // added again.
        if (backupFiles.length == 1 && backupFiles[0].equals("/")) {
            files = allFiles;
        }
        if (files == null) {
            files = replaceFolderWithFiles(backupFiles, allFiles);
        }
        return files;
    }

    private String[] replaceFolderWithFiles(String[] backupFiles,
            String[] allFiles) {

        List list = new ArrayList();
        for (int i = 0; i < backupFiles.length; i++) {
            // A plain file is kept even if discovery did not list it. A folder is matched by
            // prefix, e.g. "/etc/" takes "/etc/hosts" and "/etc/ssh/cfg".
            if (!backupFiles[i].endsWith("/")) {
                list.add(backupFiles[i]);
            } else {
                for (int j = 0; j < allFiles.length; j++) {
                    if (allFiles[j].startsWith(backupFiles[i])) {
                        list.add(allFiles[j]);
                    }
                }
            }
        }

        return (String[]) list.toArray(new String[list.size()]);
    }

    private FileMap[] createFileMaps(INeInfo neInfo, String[] files) {
    	// Looked up once per NE, before the loop, and shared by all its destinations.
    	String agDomainName = getAGDomain(neInfo.getMoName());
        FileMap[] fileMaps = new FileMap[files.length];
        for (int i = 0; i < files.length; i++) {
            // E.g. working folder /w, version 14.0.1, display name nbu1, address IP, agDomain d1
            // and file /etc/hosts give /w/14.0.1/nbu1_IP_d1/etc/hosts with a "/" separator.
            String destFile = getDestFile(neInfo, files[i], agDomainName);
            mkdirs(destFile);
            FileMap fileMap = new FileMap(files[i], destFile);
            fileMaps[i] = fileMap;
        }
        return fileMaps;
    }

    private String getDestFile(INeInfo neInfo, String file, String agDomainName) {
        StringBuffer sb = new StringBuffer(workingFolder.getAbsolutePath());
        sb.append(File.separatorChar);
        sb.append(neInfo.getVersion());
        sb.append(File.separatorChar);
        sb.append(neInfo.getMoDisplayName()).append('_').append(
                neInfo.getIpAddress());
        sb.append("_").append(agDomainName);
        sb.append(formalize(file));
        String destFile = sb.toString();
        // A rejected path throws IllegalArgumentException, which fails the whole create call for
        // this NE.
        checkInsideWorkingFolder(destFile, file);
        return destFile;
    }

    private void checkInsideWorkingFolder(String destFile, String file) {
        try {
            // Canonical paths resolve ".." segments. The trailing separator keeps a sibling such
            // as /w2 from passing a prefix check against /w.
            String base = workingFolder.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(destFile).getCanonicalPath();
            if (!target.startsWith(base)) {
                throw new IllegalArgumentException(
                        "Destination is outside the working folder: " + file);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Cannot resolve destination for file: " + file);
        }
    }

    /**
     * "etc/hosts" and "/etc/hosts" map to the same destination because a leading separator is
     * ensured.
     */
    private String formalize(String file) {
        file = file.replace('/', File.separatorChar);
        if (!file.startsWith(File.separator)) {
            file = File.separatorChar + file;
        }

        return file;
    }

    private void mkdirs(String destFile) {
        // Creates only the parent directory; the file itself is written elsewhere.
        String path = destFile.substring(0, destFile
                .lastIndexOf(File.separator));
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Static cache shared by all instances; the RMI lookup is retried on each call while it is
     * still null.
     */
    private static TopoAPI topoAPI = null;
    private TopoAPI getTopoAPI() {
    	if (topoAPI == null) {
    		topoAPI = (TopoAPI) RMIUtil.lookupAPI("LiteTopoAPI");
    	}
    	return topoAPI;
    }
    
    /**
     * Any failure gives "", which leaves the destination folder name ending in "_"; so does an NE
     * without an agDomain property (no NE type sets one).
     */
    private String getAGDomain(String moName) {
        // An unknown moName leaves me null, so getProperty throws and the generic catch leads to
        // the empty result.
        TopoAPI api = getTopoAPI();
        ManagedElement me = null;
        try {
            me = api.getMEByMoName(moName);
            String agDomain = me.getProperty("agDomain");
            Logger.writeDebugLog(" success to get agDomain Name=[" + agDomain
                    + "] for moName = " + moName);
            return agDomain == null ? "" : agDomain;
        } catch (RemoteException e1) {
            e1.printStackTrace();
            Logger.writeDebugLog(e1);
        } catch (Exception e1) {
            e1.printStackTrace();
            Logger.writeDebugLog(e1);
        }
        
        Logger.writeDebugLog(" failed to get agDomain Name for moName = "
                + moName);
        return "";
    }
    
}
