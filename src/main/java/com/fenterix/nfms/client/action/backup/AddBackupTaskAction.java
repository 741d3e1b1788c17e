/*
 * Specializes the generic add-task action for backup tasks by supplying a backup add view bound to
 * the same task view and a localized dialog title.
 */
package com.fenterix.nfms.client.action.backup;

import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.backup.BackupTaskAddView;

public final class AddBackupTaskAction extends AddTaskAction {
    
    public AddBackupTaskAction(TaskManageView view) {
        super(view);
    }

    
    protected TaskAddView createTaskAddView() {
        return new BackupTaskAddView(this.view);
    }
    
    protected String getTitle() {
        return UIRes.getString("title.add.backup.task");
    }
}
