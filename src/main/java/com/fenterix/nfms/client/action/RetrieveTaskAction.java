/*
 * Swing action that reloads the task model's data and then has the view refresh its action states.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskManageView;

import java.awt.event.ActionEvent;

public class RetrieveTaskAction extends UITaskAction {

	public RetrieveTaskAction(TaskManageView view) {
        super(UIRes.getString("action.retrieve"), view);
	}


	/**
	 * No selection or status rule applies, so the enabled state is left as it is.
	 */
	public void refreshState() {
		
		return;
	}


	public void actionPerformed(ActionEvent e) {
		TaskManageModel model = view.getModel();
		model.retrievModelData();
		view.refreshActionState();
	}

}
