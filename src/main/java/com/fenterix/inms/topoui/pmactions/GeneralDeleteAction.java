package com.fenterix.inms.topoui.pmactions;

import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TMenuConstructor;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

/**
 * for delete menu pm item, delegates to the first enabled specific delete
 * action for the current selection
 */
public class GeneralDeleteAction extends MenuItemAction {

	public void performAction() {
		// Uses the delegate chosen by the latest judgeStatus. If none was enabled, or it lacks
		// privilege, nothing happens.
		if(enabledAction != null && enabledAction.hasPrivilege()) {
			enabledAction.setSelection(selection);
			enabledAction.performAction();
		}
	}
	
	public int judgeStatus() {
		ensureInit();
		
		if (!selection.isSelectedOnTree()) {
			// List order sets priority. The first delegate reporting ENABLED wins, and its status
			// is returned unchanged.
			for (int i = 0; i < SwingCommon.getVectorLength(vManagedDeletion); i++) {
				MenuItemAction action = (MenuItemAction) vManagedDeletion
						.elementAt(i);
				// set the selection
				action.setSelection(selection);
				// judge the status
				int status = action.judgeStatus();
				if ((status & ENABLED) != 0) {
					enabledAction = action;
					return status;
				}
			}
		}

		// Tree selections, or no enabled delegate, clear the choice, so performAction then does
		// nothing.
		enabledAction = null;
		return SELECTABLE;
	}

	/**
	 * Delegates are looked up by name once, on the first status check.
	 */
	private void ensureInit() {
		if( !inited ) {
			// put manage deletion operation here
			vManagedDeletion.addElement( TMenuConstructor.getInstance().getActionByName("delete_managed_ne") );
			vManagedDeletion.addElement( TMenuConstructor.getInstance().getActionByName("group_delete_group") );
			vManagedDeletion.addElement( TMenuConstructor.getInstance().getActionByName("link_delete_link") );
			vManagedDeletion.addElement( TMenuConstructor.getInstance().getActionByName("unmanagedne_delete") );
			vManagedDeletion.addElement( TMenuConstructor.getInstance().getActionByName("delete_symbol_in_view") );
			inited = true;
		}
	}

	/** to show whether it is initialized to process */
	private boolean inited = false;
	private Vector vManagedDeletion = new Vector(); // vector of MenuItemAction
	
	private MenuItemAction enabledAction = null;
}
