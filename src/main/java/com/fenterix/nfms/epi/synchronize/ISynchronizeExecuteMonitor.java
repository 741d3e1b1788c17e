/*
 * Extends the generic execution monitor with begin and end notices for each NE address; the end
 * notice carries a success flag.
 */
package com.fenterix.nfms.epi.synchronize;

import com.fenterix.nfms.core.exec.IExecuteMonitor;

public interface ISynchronizeExecuteMonitor extends IExecuteMonitor {
	void beginSyncNe(String address);

	void endSyncNe(String address, boolean success);
}
