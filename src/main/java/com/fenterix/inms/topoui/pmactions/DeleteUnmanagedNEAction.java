/*
 * Deletes one unmanaged node from the physical view on the calling thread. It checks privilege on
 * the node's parent group, then asks a confirmation whose wording depends on whether the node has
 * physical links. It then calls deleteNE and deleteNode on the server in that order. Listeners are
 * notified only when both return no error text.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.PhysicalLinkHolder;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

public class DeleteUnmanagedNEAction extends MenuItemAction {

	public void performAction() {
		UMapLeaf une = (UMapLeaf)selection.getFirstSymbol();
		USubMap groupParent = TopoUICommon.getParentGroup(une);
		// Unlike managed NE deletion, no domain control, maintenance or canDeleteNE check comes
		// before the confirmation.
		if (!EditLockManager.getInstance().judgePrivilege(Main.getInstance().getMainFrame(), groupParent, true, true)) {
		    return;
		}
		
		if (PhysicalLinkHolder.getInstance().hasLinkOnNE(une)) {
			if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(),
			TextResourceAPI.getString("message_delete_the_selected_unmanagednode_with_links",
				une.getLabel())))
			{
				return;
			}
		}
		else {
			if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(),
			TextResourceAPI.getString("message_do_you_really_want_to_delete_the_selected_unmanagednode",
				une.getLabel())))
			{
				return;
			}
		}
        // A failure here returns before deleteNode is called.
        String strMessage = TServerAgent.getInstance().deleteNE(une);
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
			return;
		}

		strMessage = TServerAgent.getInstance().deleteNode(une.getObjId());
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
			return;
		}
        
		TViewsManager.getInstance().notifyListeners(une, 2);
	}
	
	public int judgeStatus() {
		// Requires exactly one unmanaged NE in the physical view; returns 3 when it is editable
		// and 2 otherwise.
		if (selection.isOnlyOneUnmanagedNESelected() && 
			TViewsManager.getInstance().isBelongToPhysicalView(selection.getFirstSymbol()))
		{
			if (EditLockManager.getInstance().canEditSymbol(selection.getFirstSymbol())) {
				return 3;
			}
			else {
				return 2;
			}
		}
		else {
			return super.judgeStatus();
		}
	}
}
