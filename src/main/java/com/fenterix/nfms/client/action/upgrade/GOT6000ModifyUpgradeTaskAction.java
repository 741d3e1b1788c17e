/*
 * Supplies the GOT6000-specific form to the modify-task flow. The form is seeded with the chosen
 * task, and the title key is the same one the general modify-upgrade action uses.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.action.ModifyTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.upgrade.GOT6000UpgradeTaskAddView;
import com.fenterix.nms.taskapi.UTask;

public class GOT6000ModifyUpgradeTaskAction extends ModifyTaskAction {
    public GOT6000ModifyUpgradeTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * The add form, pre-filled with the task being edited.
     */
    protected TaskAddView createTaskModifyView(UTask oldTask) {
        return new GOT6000UpgradeTaskAddView(this.view, oldTask);
    }

    protected String getTitle() {
        return UIRes.getString("title.modify.upgrade.task");
    }
}
