/*
 * Runs a backup for one NE as a pipeline of save, optional synchronize, then the wrapped backup.
 * Each stage gets its own context built from the NE info in the incoming backup context. Save and
 * sync report through private monitors that only record a success flag. A failed save stops the
 * run and reports each file and the NE as failed to the caller's monitor, while a refused or
 * failed sync is only logged and the backup still runs. init must be called before execute reaches
 * the backup stage, because the backup context's file maps come from the creator and entry it
 * stores.
 */
package com.fenterix.nfms.epi.backup;

import com.fenterix.nfms.core.exec.BackupExecuteContext;
import com.fenterix.nfms.core.exec.SynchronizeExecuteContext;
import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.core.job.backup.FileMapCreator;
import com.fenterix.nfms.core.job.backup.NeFilesEntry;
import com.fenterix.nfms.core.job.save.SaveExecutableContext;
import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.save.ISaveExecuteContext;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;
import com.fenterix.nfms.epi.synchronize.ISynchronizeAcceptable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecuteContext;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecuteMonitor;
import com.fenterix.nfms.epi.synchronize.SynchronizeAcceptable;
import com.fenterix.nfms.log.Logger;

public class DecoratorExecutable implements IBackupExecutable {
    private final ISaveExecutable saveExe;
    private final IBackupExecutable backupExe;
    /**
     * Set only through init; both constructors leave it null.
     */
    private FileMapCreator fileMapCreator;
    private NeFilesEntry neFilesEntry;
    /**
     * Null when built with the two-argument constructor, which skips the synchronize stage.
     */
    private ISynchronizeExecutable syncExe;

    /**
     * Stage codes passed to doBackupFailed to choose the NE status string.
     */
    private static final int SAVE = 1;

    private static final int SYNC = 2;

    private static final int BACKUP = 3;


    public DecoratorExecutable(ISaveExecutable saveExe, IBackupExecutable backupExe) {
        this.saveExe = saveExe;
        this.backupExe = backupExe;
    }

    public DecoratorExecutable(ISaveExecutable saveExe, IBackupExecutable backupExe, ISynchronizeExecutable syncExe) {
        this.syncExe = syncExe;
        this.backupExe = backupExe;
        this.saveExe = saveExe;
    }

    public void execute(IBackupExecuteContext context, IBackupExecuteMonitor monitor) {
        // A fresh monitor per run, so success starts as true and only endSaveNe can change it.
        SaveResultMonitor saveMonitor = new SaveResultMonitor();
        saveExe.execute(newSaveExecuteContext(context), saveMonitor);
        // If the save executable never calls endSaveNe, the flag stays true and the run continues
        // as successful.
        if (!saveMonitor.isSuccussful) {
            Logger.writeDebugLog("save failed!");
            doBackupFailed(context, monitor, SAVE);
            return;
        }
        if (syncExe != null) {
            // Sync runs only when the NE passes this check; otherwise the step is logged and
            // skipped.
            ISynchronizeAcceptable acceptable = new SynchronizeAcceptable();
            if (!acceptable.accept(context.getNeInfo())) {
                Logger.writeDebugLog(" Synchronize is not acceptable for NE =" + context.getNeInfo().getMoDisplayName());
            } else {
                Logger.writeDebugLog(" Synchronize is acceptable for NE = " + context.getNeInfo().getMoDisplayName());
                SynchronizeResultMonitor synchMonitor = new SynchronizeResultMonitor();
                ISynchronizeExecuteContext syncContext = newSyncExecuteContext(context);
                syncExe.execute(syncContext, synchMonitor);
                // A sync failure is not fatal: it is logged and control falls through to the
                // backup stage.
                if (!synchMonitor.isSuccessful()) {
                    Logger.writeDebugLog("Syncing failed!");
                }
            }
        }
        // The incoming context is replaced by one whose file maps are rebuilt from fileMapCreator
        // and neFilesEntry, so the caller's file maps are not passed on.
        context = newBackupExecuteContext(context);
        // The caller's monitor goes straight to the wrapped backup, which reports its own begin
        // and end events.
        backupExe.execute(context, monitor);
    }

    /**
     * Writes a failure report in the same shape as a real backup: NE begin, then a begin/end pair
     * per file with result false, then an NE end status chosen by the stage code.
     */
    private void doBackupFailed(IBackupExecuteContext context, IBackupExecuteMonitor monitor, int opt) {
        Logger.writeDebugLog("enter doBackupFailed(), opt = " + opt);
        INeInfo neInfo = context.getNeInfo();
        String mo = neInfo.getMoDisplayName();
        String src = "";
        String dest = "";
        // These are the caller's original file maps, not rebuilt ones; if null, only the NE begin
        // and end are reported.
        FileMap fileMaps[] = context.getFileMaps();

        Logger.writeDebugLog("doBackupFailed: write files report for mo = " + mo);
        monitor.beginBackupNe(mo);
        if (fileMaps != null) {
            for (int i = 0; i < fileMaps.length; i++) {
                src = fileMaps[i].getSrc();
                dest = fileMaps[i].getDest();
                monitor.beginBackupFile(mo, src, dest);
                monitor.endBackupFile(mo, src, dest, false);
            }
        }

        Logger.writeDebugLog("doBackupFailed: write NE report for mo = " + mo);
        // For example, opt 1 writes save_failed, opt 2 writes syncing_failed, and any other value
        // writes backup_failure.
        if (opt == SAVE) {
            monitor.endBackupNewithStatus(mo, "save_failed");
        } else if (opt == SYNC) {
            monitor.endBackupNewithStatus(mo, "syncing_failed");
        } else
            monitor.endBackupNewithStatus(mo, "backup_failure");
    }


    private IBackupExecuteContext newBackupExecuteContext(IBackupExecuteContext context) {
        FileMap filesMap[] = fileMapCreator.create(context.getNeInfo(), neFilesEntry);
        return new BackupExecuteContext(context.getNeInfo(), filesMap);
    }

    private ISaveExecuteContext newSaveExecuteContext(IBackupExecuteContext backupContext) {
        // Casts to the concrete NeInfo, so any other INeInfo implementation fails here with
        // ClassCastException.
        NeInfo neInfo = (NeInfo) backupContext.getNeInfo();
        // The saved NE record is built from the MO name and NE type.
        SavedNe savedNe = new SavedNe(neInfo.getMoName(), neInfo.getType());
        return new SaveExecutableContext(savedNe, neInfo);
    }

    private ISynchronizeExecuteContext newSyncExecuteContext(IBackupExecuteContext backupContext) {
        NeInfo neInfo = (NeInfo) backupContext.getNeInfo();
        return new SynchronizeExecuteContext(neInfo);
    }

    /**
     * Keeps only the last sync result: the flag starts true, and endSyncNe or cancel overwrite it.
     */
    static class SynchronizeResultMonitor implements ISynchronizeExecuteMonitor {

        private boolean successful = true;

        public void beginSyncNe(String ne) {
        }

        public void endSyncNe(String ne, boolean result) {
            setSuccessful(result);
        }

        public boolean isCancled() {
            return false;
        }

        public void cancel() {
            setSuccessful(false);
        }

        public boolean isSuccessful() {
            return successful;
        }

        public void setSuccessful(boolean successful) {
            this.successful = successful;
        }
    }

    /**
     * Tracks only the NE-level save result; shelf and slot events are ignored and cancel does
     * nothing.
     */
    static class SaveResultMonitor implements ISaveExecuteMonitor {

        boolean isSuccussful = true;

        public void endSaveNe(String ne, boolean result) {
            isSuccussful = result;
        }

        public void beginSaveNe(String ne) {
        }

        public void beginSaveShelf(String ne, int shelfId) {
        }

        public void endSaveShelf(String ne, int shelfId, boolean result) {
        }

        public void beginSaveSlot(String ne, int shelfId, int slotId) {
        }

        public void endSaveSlot(String ne, int shelfId, int slotId, boolean result) {
        }

        public boolean isCancled() {
            return false;
        }

        public void cancel() {
        }

        public void cancelSaveNe(String ne) {
        }
    }

    /**
     * Supplies the file map creator and entry that newBackupExecuteContext uses; call it before
     * execute.
     */
    public void init(FileMapCreator fileMapCreator, NeFilesEntry entry) {
        this.fileMapCreator = fileMapCreator;
        this.neFilesEntry = entry;
    }
}
