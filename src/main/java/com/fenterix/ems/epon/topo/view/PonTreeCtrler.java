/*
 * Picks the popup menu by the first selected symbol's object type, compared ignoring case; any
 * other type gets the inherited menu.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.tgcl.DefaultTPTreeCtrler;
import com.fenterix.inms.topoui.v2.TMenuConstructor;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Gives a PON node its own popup menu and none to ONU and splitter nodes.
 */
public class PonTreeCtrler extends DefaultTPTreeCtrler{
	public JPopupMenu getPopupMenu(TSelection selection) {

		// An empty selection gets no menu and never reaches getFirstSymbol.
		if(selection.getSelectedCount() == 0) {
			return null;
		}

		String objType = selection.getFirstSymbol().getObjType();
		if("__pon__".equalsIgnoreCase(objType)) {
			JPopupMenu menu = new JPopupMenu();
			JComponent refreshPonODN = TMenuConstructor.getInstance().getMenuItem("refresh_pone_odn", selection);
			// If no item is built for this key, the PON still gets an empty menu rather than null.
			if(refreshPonODN != null) {
				menu.add(refreshPonODN);
			}
			return menu;
		}else if("__onu__".equalsIgnoreCase(objType)){
			return null;
		}else if("__splitter__".equalsIgnoreCase(objType)){
			return null;
		}

		return super.getPopupMenu(selection);
	}
}
