/*
 * Specializes the generic modify-task action for backup tasks: the edit view is a backup add view
 * prefilled from the existing task, and the dialog title is a localized backup-modify string.
 */
package com.fenterix.nfms.client.action.backup;

import com.fenterix.nfms.client.action.ModifyTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.backup.BackupTaskAddView;
import com.fenterix.nms.taskapi.UTask;

public final class ModifyBackupTaskAction extends ModifyTaskAction {
    
    public ModifyBackupTaskAction(TaskManageView view) {
        super(view);
    }

    protected TaskAddView createTaskModifyView(UTask oldTask) {
        return new BackupTaskAddView(this.view, oldTask);
    }
    
    protected String getTitle() {
        return UIRes.getString("title.modify.backup.task");
    }
}
