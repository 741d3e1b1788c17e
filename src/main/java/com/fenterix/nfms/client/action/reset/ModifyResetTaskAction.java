/*
 * Supplies the reset-task pieces of the modify flow by overriding ModifyTaskAction hooks: an edit
 * form built from the chosen task and the localized title for that dialog.
 */
package com.fenterix.nfms.client.action.reset;

import com.fenterix.nfms.client.action.ModifyTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.reset.ResetTaskAddView;
import com.fenterix.nms.taskapi.UTask;

public class ModifyResetTaskAction extends ModifyTaskAction {
    public ModifyResetTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Reuses the add form, seeded with the task being edited, so adding and modifying a reset task
     * share one editor.
     */
    protected TaskAddView createTaskModifyView(UTask oldTask) {
        return new ResetTaskAddView(view, oldTask);
    }

    protected String getTitle() {
        return UIRes.getString("title.modify.reset.task");
    }
}
