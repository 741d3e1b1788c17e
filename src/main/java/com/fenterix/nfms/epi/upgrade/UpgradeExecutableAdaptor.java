/*
 * Lets an upgrade executable run wherever a generic IExecutable is expected. execute casts the
 * context and monitor to their upgrade subtypes, so passing any other implementation fails with
 * ClassCastException.
 */
package com.fenterix.nfms.epi.upgrade;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;

public class UpgradeExecutableAdaptor implements IExecutable {
	private final IUpgradeExecutable executable;

	public UpgradeExecutableAdaptor(IUpgradeExecutable executable) {
		this.executable = executable;
	}

	public void execute(IExecuteContext context, IExecuteMonitor monitor) {
		this.executable.execute((IUpgradeExecuteContext) context,
				(IUpgradeExecuteMonitor) monitor);
	}
}
