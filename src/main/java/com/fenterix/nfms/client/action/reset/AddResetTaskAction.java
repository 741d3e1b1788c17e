/*
 * Supplies the reset-task pieces of the add flow by overriding two AddTaskAction hooks: the form
 * for entering a new reset task and the localized dialog title.
 */
package com.fenterix.nfms.client.action.reset;

import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.reset.ResetTaskAddView;

public class AddResetTaskAction extends AddTaskAction {
    public AddResetTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Builds an empty form with no existing task, bound to the management view held by the parent
     * action.
     */
    protected TaskAddView createTaskAddView() {
        return new ResetTaskAddView(this.view);
    }

    protected String getTitle() {
        return UIRes.getString("title.add.reset.task");
    }
}
