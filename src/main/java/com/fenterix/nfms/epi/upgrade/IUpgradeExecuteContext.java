/*
 * Extends the generic execution context with the file maps and the failure retry count that an
 * upgrade executable reads.
 */
package com.fenterix.nfms.epi.upgrade;

import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.job.FileMap;

public interface IUpgradeExecuteContext extends IExecuteContext {
	FileMap[] getFileMaps();

	int getFailureRetries();
}
