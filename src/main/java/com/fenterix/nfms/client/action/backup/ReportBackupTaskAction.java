/*
 * Specializes the report action for backup tasks by wrapping the report model built for the given
 * task in a backup report view; creation errors propagate as exceptions.
 */
package com.fenterix.nfms.client.action.backup;

import com.fenterix.nfms.client.action.ReportTaskAction;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.backup.BackupTaskReportView;
import com.fenterix.nms.taskapi.UTask;

public final class ReportBackupTaskAction extends ReportTaskAction {

    public ReportBackupTaskAction(TaskManageView view) {
        super(view);
    }

    protected TaskReportView createReportView(UTask task) throws Exception {
        return new BackupTaskReportView(getReportModel(task));
    }
}
