/*
 * Base for task-view actions: holds the owning view and the label, and requires each subclass to
 * recompute its own enabled state.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.view.TaskManageView;

import javax.swing.AbstractAction;

public abstract class UITaskAction extends  AbstractAction {
	final protected TaskManageView view;
	
	public UITaskAction(String title, TaskManageView view) {
        super(title);
        this.view = view;
	}
	
	public abstract void refreshState();
	
}
