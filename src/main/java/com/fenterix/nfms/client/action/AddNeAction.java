/*
 * Swing action that lets the user pick map leaves from a topology tree and adds them to the
 * container view's model. It opens a TopoTreeView over the view's topology model, filter criteria
 * and task property view in a commit dialog. On commit it collects the object id of each selected
 * leaf and passes them, with the type id chosen in the tree view, to NeContainerModel.addNes, then
 * refreshes the view.
 */
package com.fenterix.nfms.client.action;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.model.UMapLeafNode;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.NeContainerView;
import com.fenterix.nfms.client.view.TopoTreeView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AddNeAction extends AbstractAction
{
	private final NeContainerView view;

	public AddNeAction(final NeContainerView view)
	{
		super(UIRes.getString("action.add"));
		this.view = view;
	}

	public void actionPerformed(final ActionEvent e)
	{
		final TopoTreeModel topoModel = view.getTopoModel();
		final TopoTreeView topoView = new TopoTreeView(topoModel, view.getTopoFilterCriteria(), view
				.getTaskPropertyView());
		// Cancelling the dialog, or committing with nothing selected, returns before the model is
		// touched.
		if (!DialogManager.createAndShowCommitViewDialog(view, topoView, UIRes.getString("title.select.nes")))
			return;
		final UMapLeafNode[] nodes = topoView.getSelectedNodes();
		if (nodes.length == 0)
			return;
		final String typeId = topoView.getTypeId();

		final String[] neIds = new String[nodes.length];
		for (int i = 0; i < nodes.length; ++i)
			neIds[i] = ((UMapLeaf) nodes[i].getUserData()).getObjId();

		final NeContainerModel model = view.getNeContainerModel();
		try
		{
			model.addNes(typeId, neIds);
			view.refresh();
		}
		catch (final Exception e1)
		{
			e1.printStackTrace();
			DialogManager.showWarningDialog(view, UIRes.getString("add.ne.fail.msg"));
		}
	}
}
