/*
 * Supplies the save-task pieces of the add flow by overriding two AddTaskAction hooks: the form
 * for entering a new save task and the localized dialog title.
 */
package com.fenterix.nfms.client.action.save;

import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.save.SaveTaskAddView;

public final class AddSaveTaskAction extends AddTaskAction {

    public AddSaveTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Builds an empty form with no existing task, bound to the inherited management view.
     */
    protected TaskAddView createTaskAddView() {
        return new SaveTaskAddView(this.view);
    }
    protected String getTitle() {
        return UIRes.getString("title.add.save.task");
    }
}
