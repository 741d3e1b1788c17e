/*
 * Variant of the backup task form whose only difference is using ImportBackupTaskPropertyView as
 * its property panel; layout, listener wiring and commit come from BackupTaskAddView.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nms.taskapi.UTask;

public class ImportBackupTaskAddView extends BackupTaskAddView
{

    public ImportBackupTaskAddView(final TaskManageView parentView)
    {
        super(parentView);
    }

    public ImportBackupTaskAddView(final TaskManageView parentView, final UTask task)
    {
        super(parentView, task);
    }

    /**
     * The result must stay a BackupTaskPropertyView because the parent casts to it.
     */
    protected final TaskPropertyView newTaskPropertyView()
    {
        return new ImportBackupTaskPropertyView(parentView.getModel(), task);
    }
}
