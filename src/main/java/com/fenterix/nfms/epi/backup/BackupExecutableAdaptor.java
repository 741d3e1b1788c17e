/*
 * Adapts a backup executable to the generic executable interface by casting the context and
 * monitor to their backup subtypes before delegating.
 */
package com.fenterix.nfms.epi.backup;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;

public class BackupExecutableAdaptor implements IExecutable {

    private final IBackupExecutable executable;

    public BackupExecutableAdaptor(IBackupExecutable executable) {
        this.executable = executable;
    }

    public void execute(IExecuteContext context, IExecuteMonitor monitor) {
        // These casts throw ClassCastException if the context or monitor does not implement the
        // backup subtype.
        executable.execute((IBackupExecuteContext) context, (IBackupExecuteMonitor) monitor);
    }
}
