/*
 * Backup property panel that makes the task name field editable after every refresh. Once
 * construction ends, it resets the base location to the model's raw backup home, without the
 * "[Backup Root]" shortening.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nms.taskapi.UTask;

public class ImportBackupTaskPropertyView extends BackupTaskPropertyView
{

    protected TaskManageModel taskModel = null;

    public ImportBackupTaskPropertyView(final TaskManageModel model, final UTask task)
    {
        super(model, task);
        taskModel = model;
        backupLocation = taskModel.getBackupTasksHome();
    }

    public void refresh()
    {
        super.refresh();
        getTfName().setEditable(true);
    }
}
