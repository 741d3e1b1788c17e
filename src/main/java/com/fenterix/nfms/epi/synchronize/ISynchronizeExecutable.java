/*
 * Contract for a synchronize job that runs with a sync-specific context and monitor.
 */
package com.fenterix.nfms.epi.synchronize;

public interface ISynchronizeExecutable {
	void execute(ISynchronizeExecuteContext context,
			ISynchronizeExecuteMonitor monitor);
}
