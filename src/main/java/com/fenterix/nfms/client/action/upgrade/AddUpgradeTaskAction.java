/*
 * Supplies the upgrade-task pieces of the add flow by overriding two AddTaskAction hooks: the form
 * for a new upgrade task and the localized dialog title.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.upgrade.UpgradeTaskAddView;

public final class AddUpgradeTaskAction extends AddTaskAction {

    public AddUpgradeTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Builds an empty form with no existing task, bound to the inherited management view.
     */
    protected TaskAddView createTaskAddView() {
        return new UpgradeTaskAddView(this.view);
    }
    protected String getTitle() {
        return UIRes.getString("title.add.upgrade.task");
    }
}
