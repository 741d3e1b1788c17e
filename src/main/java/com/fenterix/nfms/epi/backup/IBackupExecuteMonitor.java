/*
 * Backup progress callbacks: an NE begin, a begin/end pair per file with its result, then an NE
 * end, either plain or with a status string.
 */
package com.fenterix.nfms.epi.backup;

import com.fenterix.nfms.core.exec.IExecuteMonitor;

public interface IBackupExecuteMonitor extends IExecuteMonitor {

    void beginBackupNe(String mo);

    void beginBackupFile(String mo, String srcFile, String destFile);

    void endBackupFile(String mo, String srcFile, String destFile, boolean result);

    void endBackupNe(String mo);

    void endBackupNewithStatus(String mo, String status);

}
