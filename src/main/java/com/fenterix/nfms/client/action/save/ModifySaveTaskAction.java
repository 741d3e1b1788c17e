/*
 * Supplies the save-task pieces of the modify flow and adds a status check that decides when
 * editing is allowed.
 */
package com.fenterix.nfms.client.action.save;

import com.fenterix.nfms.client.action.ModifyTaskAction;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.save.SaveTaskAddView;
import com.fenterix.nms.taskapi.UTask;

public final class ModifySaveTaskAction extends ModifyTaskAction
{
	public ModifySaveTaskAction(TaskManageView view)
	{
		super(view);
	}

	public void refreshState()
	{
		UTask task = this.view.getSelectedTask();
		// Enabled only when a task is selected and its status is not 2. For example, no selection
		// or a status of 2 disables the action.
		boolean enable = (task != null) && (task.getStatus() != 2);
		setEnabled(enable);
	}

	/**
	 * Reuses the add form, seeded with the task being edited.
	 */
	protected TaskAddView createTaskModifyView(UTask oldTask)
	{
		return new SaveTaskAddView(this.view, oldTask);
	}

    protected String getTitle() {
        return UIRes.getString("title.modify.save.task");
    }
}
