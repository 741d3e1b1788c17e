/*
 * Contract for running one NE backup with a context and a progress monitor.
 */
package com.fenterix.nfms.epi.backup;

public interface IBackupExecutable {

    void execute(IBackupExecuteContext context, IBackupExecuteMonitor monitor);
}
