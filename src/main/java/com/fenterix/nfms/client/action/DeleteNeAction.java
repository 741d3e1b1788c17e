/*
 * Action that removes the rows selected in the container view and then refreshes it, with no
 * confirmation and no result check.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.NeContainerView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DeleteNeAction extends AbstractAction
{
	private final NeContainerView view;

	public DeleteNeAction(final NeContainerView view)
	{
		super(UIRes.getString("action.delete"));
		this.view = view;
	}

	public void actionPerformed(final ActionEvent e)
	{
		view.deleteSelectedRows();
		view.refresh();
	}
}
