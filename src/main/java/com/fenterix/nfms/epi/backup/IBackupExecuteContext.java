/*
 * Backup execution context that adds the source and destination file maps.
 */
package com.fenterix.nfms.epi.backup;

import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.job.FileMap;

public interface IBackupExecuteContext extends IExecuteContext {

    FileMap[] getFileMaps();
}
