/*
 * Lets the user pick network elements and place them into a user-owned view at the clicked point.
 * judgeStatus offers the item only on an empty area of a non-physical view, and performAction
 * checks edit privilege before opening the picker.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.dlg.UISelectNEIntoView;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Arrays;

public class AddNodesAction extends MenuItemAction{
	
	 public void performAction() {
		 
		
		USubMap submap = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();
		Point startpoint =  selection.getClickPoint();
		
		// Stops without opening the picker when the privilege check fails.
		if(!EditLockManager.getInstance().judgePrivilege(Main.getInstance().getMainFrame(),submap,true,true)
			) return;
		
		UISelectNEIntoView dlg= new UISelectNEIntoView(submap);
		dlg.setPreferredSize(new Dimension(650, 500));

		dlg.showDialog(Main.getInstance().getMainFrame(),true);
		
		Object data[] =(UMapLeaf [] )dlg.getResult();
		
		// A cancelled or empty pick leaves the view untouched; otherwise the chosen leaves are
		// placed starting from startpoint.
		if(data == null || data.length==0 ){
			return;
		}
		ActionAgent.addNodesInUserView(Arrays.asList((UMapLeaf [] )data) , submap,startpoint,false);
	}
			
	public int judgeStatus() {
		if( selection.isSelectedOnMap() && selection.getSelectedCount() <= 0 && // if nothing is selected
		  !TDesktopManager.getInstance().isActiveDesktopItemBelongToPhysicalView()
		  ) {
			USubMap submap = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();
			// ENABLE needs all three: an edit lock on the map, a view the user owns, and a group
			// that is not a region. Any failure greys the item rather than hiding it.
			if (EditLockManager.getInstance().hasMapEditLock(submap)
					&& TopoUICommon.isUserOwnViewOfSymbol(submap)
					&& !TopoUICommon.isRegion(submap)) {
				return ENABLE;
			} else {
				return DISABLE;
			}
		}
		return FORBIDDEN;
	}

}
