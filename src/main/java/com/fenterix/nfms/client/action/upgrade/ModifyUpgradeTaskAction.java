/*
 * Supplies the upgrade-task pieces of the modify flow: an edit form seeded with the chosen task
 * and the localized title for that dialog.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.action.ModifyTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.upgrade.UpgradeTaskAddView;
import com.fenterix.nms.taskapi.UTask;

public class ModifyUpgradeTaskAction extends ModifyTaskAction {
    public ModifyUpgradeTaskAction(TaskManageView view) {
        super(view);
    }

    /**
     * Reuses the add form, so adding and modifying an upgrade task share one editor.
     */
    protected TaskAddView createTaskModifyView(UTask oldTask) {
        return new UpgradeTaskAddView(this.view, oldTask);
    }

    protected String getTitle() {
        return UIRes.getString("title.modify.upgrade.task");
    }
}
