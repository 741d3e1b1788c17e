/*
 * Lets a synchronize executable run wherever a generic IExecutable is expected. execute casts the
 * context and monitor to their synchronize subtypes, so passing any other implementation fails
 * with ClassCastException before the wrapped executable runs.
 */
package com.fenterix.nfms.epi.synchronize;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;

public class SynchronizeExecutableAdaptor implements IExecutable {
	final private ISynchronizeExecutable executable;

	public SynchronizeExecutableAdaptor(ISynchronizeExecutable executable) {
		this.executable = executable;
	}

	public void execute(IExecuteContext context, IExecuteMonitor monitor) {
		this.executable.execute((ISynchronizeExecuteContext) context,
				(ISynchronizeExecuteMonitor) monitor);
	}
}
