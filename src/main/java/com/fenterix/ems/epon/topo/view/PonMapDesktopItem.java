/*
 * PON map desktop that uses the PON controller and adds two reactions after the base desktop
 * handles an event: it mirrors a selection made outside the map and updates an element's state
 * when status changes.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.tgcl.TPMapDataBox;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.model.Element;

import java.util.List;
import java.util.Vector;

public class PonMapDesktopItem extends TPMapDesktopItem {

	public PonMapDesktopItem(USubMap targetGroup, TPMapDataBox dataBox){
		super(targetGroup, dataBox);
	}
	
	
	protected TDesktopItemCtrler createItemCtrl(TPMapDesktopItem item){
		return new PonMapCtrler(item);
	}
    
    public Object processGEvent(String eventIdentifier, Object object1, Object object2, int nOptional){
		Object obj = super.processGEvent(eventIdentifier, object1, object2, nOptional);
		// A single symbol chosen outside the map is selected here only if it belongs to this map;
		// otherwise the map selection is cleared by passing an empty list.
		if ("EI_SELECTION_CHANGED" == eventIdentifier) {
			TSelection selection = (TSelection) object1;
			if (!selection.isSelectedOnMap()
					&& selection.getSelectedCount() == 1) {
				UMapSymbol symbol = selection.getFirstSymbol();
				List listSelect = new Vector();
				if (belongsToGroup(symbol)) {
					listSelect.add(symbol);
				}
				setSelected(listSelect);
			}
			
		}
		else if ("EI_MESTATUS_CHANGED" == eventIdentifier){
			// Finds the symbol in the physical view by object id and sets the state of its element
			// on this map; alarm status is not set here. When no object id resolves, it returns
			// null instead of the base result.
			MEStatusEntry nowStatus = (MEStatusEntry) object1;
			String objid = MEStatusHolder.getObjectId(nowStatus);
			if (objid == null) {
				return null;
			}
			Object symbol = TViewsManager.getInstance().getPhysicalView().getSymbolByObjId(objid);
			Element element = getDataBox().getElementByUserObject(symbol);
			TopoUICommon.setElementState(element, nowStatus);
		}

		return obj;
	}
 
	/**
	 * True for a direct child of the target group, matched by parent symbol id, or for any node
	 * the view manager lists under the group.
	 */
	private boolean belongsToGroup(UMapSymbol symbol){
		Vector nodes = TViewsManager.getInstance().getAllNodesUnderGroup(targetGroup);
		return targetGroup.getSymbolId().equals(symbol.getParentSymbolId()) || nodes.contains(symbol);
	}
}
