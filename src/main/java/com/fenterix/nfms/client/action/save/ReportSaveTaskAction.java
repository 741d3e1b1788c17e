/*
 * Shows the report of the selected save task in a non-modal dialog. It replaces the inherited
 * handler so the dialog gets a sync-report button next to the detail button. A task that has never
 * run gets an info message instead. Each attempt to open a report is logged as a success or a
 * failure.
 */
package com.fenterix.nfms.client.action.save;

import com.fenterix.nfms.client.LogClient;
import com.fenterix.nfms.client.action.ReportTaskAction;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.dialog.ViewDialog;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.save.SaveTaskReportView;
import com.fenterix.nms.taskapi.UTask;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public final class ReportSaveTaskAction extends ReportTaskAction {
    public ReportSaveTaskAction(TaskManageView view) {
        super(view);
    }

    @Override
    protected TaskReportView createReportView(UTask task) throws Exception {
        return new SaveTaskReportView(getReportModel(task));
    }

    public void actionPerformed(ActionEvent e) {
        UTask task = view.getSelectedTask();
        // A last-executed time of zero or less means there has been no run yet, so there is
        // nothing to report. A null selection skips both branches and does nothing.
        if (task != null && task.getLastExecutedTime() <= 0) {
            DialogManager.showInfoDialog(view.getView(), UIRes.getString("No_Report"));
            return;
        }
        if (task != null) {
            try {
                TaskReportView reportView = createReportView(task);
                // The view must be refreshed before it is placed in the dialog, so that it is
                // filled when first shown.
                reportView.refresh();
                // The cast holds because createReportView in this final class always returns a
                // SaveTaskReportView.
                ViewDialog dialog = DialogManager.createViewDialog(
                        this.view, reportView, UIRes.getString("title.task.report") ,
                        new JButton[]{((SaveTaskReportView) reportView).getSyncReportButton(), reportView.getShowDetailButton()});
                dialog.setSize(700, 400);
                DialogManager.showDialog(dialog, false);
                LogClient.logShowReport(task, true);
            }
            catch (Exception e1) {
                e1.printStackTrace();
                LogClient.logShowReport(task, false);
                DialogManager.showWarningDialog(view.getView(), UIRes.getString("open.report.error"));
            }
        }
    }
}
