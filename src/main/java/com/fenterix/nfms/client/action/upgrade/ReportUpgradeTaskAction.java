/*
 * Plugs the upgrade report view into the report flow inherited from ReportTaskAction.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.action.ReportTaskAction;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.upgrade.UpgradeTaskReportView;
import com.fenterix.nms.taskapi.UTask;

public final class ReportUpgradeTaskAction extends ReportTaskAction {
    public ReportUpgradeTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Any exception from building the report model passes up to the inherited caller.
     */
    protected TaskReportView createReportView(UTask task) throws Exception {
        return new UpgradeTaskReportView(getReportModel(task));
    }
}
