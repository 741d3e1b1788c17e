/*
 * Plugs the reset report view into the report flow inherited from ReportTaskAction, which handles
 * the selection and the dialog.
 */
package com.fenterix.nfms.client.action.reset;

import com.fenterix.nfms.client.action.ReportTaskAction;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.reset.ResetTaskReportView;
import com.fenterix.nms.taskapi.UTask;

public class ReportResetTaskAction extends ReportTaskAction {
    public ReportResetTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Any exception from building the report model passes up to the inherited caller.
     */
    protected TaskReportView createReportView(UTask task) throws Exception {
        return new ResetTaskReportView(getReportModel(task));
    }
}
