/*
 * Contract for an upgrade job that runs with an upgrade-specific context and monitor.
 */
package com.fenterix.nfms.epi.upgrade;

public interface IUpgradeExecutable {
	void execute(IUpgradeExecuteContext context, IUpgradeExecuteMonitor monitor);
}
