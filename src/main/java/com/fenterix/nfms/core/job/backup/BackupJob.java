/*
 * Runs one backup job over the NEs listed in the job context. It first prunes old copies from the
 * backup location, then parses the "ne_list" property into NeFilesEntry objects and hands each NE
 * to a worker as a BackupExecutableAdaptor built from endpoint-factory executables. A
 * CountDownLatch sized to the entry count is installed before any worker starts. The job counts it
 * down itself only for NEs that fail to start or are skipped after cancellation, then blocks in
 * await until every count is released. Listeners are notified before work begins and, from a
 * finally block, after it ends.
 */
package com.fenterix.nfms.core.job.backup;

import com.fenterix.nfms.core.exec.BackupExecuteContext;
import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.core.job.IJobContext;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.epi.backup.BackupExecutableAdaptor;
import com.fenterix.nfms.epi.backup.DecoratorExecutable;
import com.fenterix.nfms.epi.backup.IBackupExecutable;
import com.fenterix.nfms.epi.backup.IBackupExecuteMonitor;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.MiscUtil;

import java.io.File;
import java.util.Arrays;

/**
 * Backup job
 */
public class BackupJob extends Job {
    /**
     * Entries of the current run, replaced on each execute call; their count fixes the latch size.
     */
    private NeFilesEntry[] entries;

    /**
     * Built lazily by getFileMapCreator and reused for every NE, including by the
     * save-before-backup decorator.
     */
    private FileMapCreator fileMapCreator;

    /**
     * @param name
     *            job's name
     * @param workingFolder
     *            the work space for the job
     */
    public BackupJob(String name, File workingFolder) {
        super(name, workingFolder);
    }

    /*
     * Starts a backup execution for each NE, then waits until all of them
     * have completed. NEs not yet started when the job is canceled are
     * reported and counted down.
     */
    public void execute(IJobContext context) {
        // Fired before any step that can throw, so listeners always see the start; the finally
        // block pairs it with fireJobWasExecuted.
        fireJobToBeExecuted();
        try {
            // Pruning runs before new backups are written, so keep_copies counts only copies that
            // already exist. If it throws, the outer catch skips every NE backup.
            removeOldestCopies(context);
            // Boolean.valueOf is true only for "true" in any letter case; a missing property gives
            // false.
            Boolean saveBeforeBackup = Boolean.valueOf(context
                    .getProperty("save_before_backup"));
            // A missing ne_list yields an empty array, so the latch starts at zero and await
            // returns at once.
            entries = parses(context
                    .getProperty("ne_list"));
            // One count per entry; the loop below releases counts itself only for entries that
            // never reach a worker.
            setLatch(new CountDownLatch(entries.length));
            for (int i = 0; i < entries.length; i++) {
                try {
                    // Cancellation is checked only between NE starts; backups already handed to
                    // workers are not stopped here.
                    if (!isCanceled()) {
                        Logger
                                .writeDebugLog(" starting execute backup for NE, name = "
                                        + entries[i].getMo());
                        createAndExecute(saveBeforeBackup, entries[i]);
                    } else {
                        NeFilesEntry[] entryLeft = null;
                        try {
                            Logger
                                    .writeDebugLog(" Task is canceled, name = "
                                            + getName());
                            // Copies the entries from index i onward, e.g. 5 entries canceled at i
                            // = 2 leave 3 to report and count down.
                            entryLeft = new NeFilesEntry[entries.length - i];
                            System.arraycopy(entries, i, entryLeft, 0,
                                    entryLeft.length);
                            reportCancelNode(entryLeft);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Releases one count per unstarted NE so the await below does not wait for
                        // backups that never begin.
                        for (int m = 0; m < entryLeft.length; m++) {
                            getLatch().countDown();
                        }
                        break;
                    }
                } catch (Exception e) {
                    // A failure while building or starting one NE's backup releases that NE's
                    // count, and the loop moves on to the next NE.
                    getLatch().countDown();
                    Logger.writeDebugLog(e);
                }
            }
            Logger.writeDebugLog(" waiting... ");
            getLatch().await();
        } catch (Exception e) {
            Logger.writeDebugLog(e);
        } finally {
            Logger.writeDebugLog(" finish execute backup task, "
                    + "name = " + getName());
            try {
                // Guarded on its own so a listener failure cannot escape execute.
                fireJobWasExecuted();
            } catch (Exception e) {
                Logger.writeDebugLog(" Fail to fire job was executed ");
                Logger.writeDebugLog(e);
            }
        }
    }

    /**
     * Writes a begin/end pair for each unstarted NE so the report still lists it. It uses the
     * display name from the NE info provider and falls back to the raw mo name when the lookup
     * throws.
     */
    private void reportCancelNode(NeFilesEntry[] NeLeft) {
        IBackupExecuteMonitor report = (IBackupExecuteMonitor) getExecuteMonitor();
        for (int i = 0; i < NeLeft.length; i++) {
            try {
                INeInfoProvider neInfoProvider = getEPFactory()
                        .newNeInfoProvider(NeLeft[i].getType());
                NeInfo neInfo = neInfoProvider.getNeInfo(NeLeft[i].getMo());
                report.beginBackupNe(neInfo.getMoDisplayName());
                report.endBackupNe(neInfo.getMoDisplayName());
            } catch (Exception ex) {
                ex.printStackTrace();
                report.beginBackupNe(NeLeft[i].getMo());
                report.endBackupNe(NeLeft[i].getMo());
            }
        }

    }

    /**
     * remove oldest copies
     * 
     * @param context
     */
    private void removeOldestCopies(IJobContext context) {
        File folder = new File(context.getProperty("backup_location"));
        if (!folder.exists()) {
            // the working folder should be created before to invoke this
            // method.
            Logger.writeDebugLog("Assert Failure! "
                    + "the working folder does not exist!");
            return;
        }
        // A non-numeric keep_copies throws NumberFormatException, which propagates to execute's
        // outer catch.
        int keepCopies = Integer
                .parseInt(context.getProperty("keep_copies"));
        File[] files = folder.listFiles();
        // Nothing is deleted when the folder holds keep_copies entries or fewer.
        if (files.length <= keepCopies) {
            Logger.writeDebugLog("working folder=" + folder);
            Logger.writeDebugLog("no need recycle, " + "files=" + files.length
                    + ", keepCopies=" + keepCopies);
            return;
        }
        int deleteCopies = files.length - keepCopies;

        // The first entries in path-name order are deleted, e.g. 7 entries with keep_copies = 5
        // removes the first 2.
        Arrays.sort(files);
        for (int i = 0; i < deleteCopies; i++) {
            MiscUtil.deleteFolder(files[i]);
        }
    }

    /**
     * Resolves NE info from the entry's type and mo name, builds the source-to-destination file
     * maps, then picks a backup executable for that type and the NE's version.
     */
    private void createAndExecute(Boolean saveBeforeBackup, NeFilesEntry entry)
            throws Exception {
        INeInfoProvider neInfoProvider = getEPFactory().newNeInfoProvider(
                entry.getType());
        NeInfo neInfo = neInfoProvider.getNeInfo(entry.getMo());
        FileMap[] fileMaps = getFileMapCreator().create(neInfo, entry);
        BackupExecuteContext context = new BackupExecuteContext(neInfo,
                fileMaps);
        IBackupExecutable backupExe = getEPFactory().newBackupExecutable(
                entry.getType(), neInfo.getVersion());

        // The wrapped form combines save, backup and synchronize executables for the same type and
        // version. The decorator also receives the shared FileMapCreator and the entry through
        // init.
        if (saveBeforeBackup) {
            ISaveExecutable saveExe = getEPFactory().newSaveExecutable(
                    entry.getType(), neInfo.getVersion());
            ISynchronizeExecutable syncExe = getEPFactory()
                    .newSynchronizeExecutable(entry.getType(),
                            neInfo.getVersion());
            backupExe = new DecoratorExecutable(saveExe, backupExe, syncExe);
            ((DecoratorExecutable) backupExe)
                    .init(getFileMapCreator(), entry);
        }
        // The adaptor lets the backup executable run through the generic worker path with the
        // per-NE context.
        IExecutable executable = new BackupExecutableAdaptor(backupExe);
        workerExecute(context, executable);
    }

    private FileMapCreator getFileMapCreator() {
        if (fileMapCreator == null) {
            fileMapCreator = new FileMapCreator(getWorkingFolder(),
                    getEPFactory());

        }
        return fileMapCreator;
    }

    /**
     * Null gives an empty array; malformed text makes FileListParser throw, which reaches
     * execute's outer catch.
     */
    private NeFilesEntry[] parses(String s) {
        if (s == null) {
            return new NeFilesEntry[0];
        }
        return new FileListParser(s).parse();
    }

}
