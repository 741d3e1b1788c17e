/*
 * Supplies a GOT6000-specific form to the add-task flow inherited from AddTaskAction.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.action.AddTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.upgrade.GOT6000UpgradeTaskAddView;

public class GOT6000AddUpgradeTaskAction extends AddTaskAction {
    public GOT6000AddUpgradeTaskAction(TaskManageView view) {
        super(view);
    }

    protected TaskAddView createTaskAddView() {
        return new GOT6000UpgradeTaskAddView(this.view);
    }
    /**
     * Uses the same title key as the general add-upgrade action, so only the form differs between
     * the two.
     */
    protected String getTitle() {
        return UIRes.getString("title.add.upgrade.task");
    }
}
