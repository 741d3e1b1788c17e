/*
 * Desktop for an OLT map: it keeps the given group and data box and plugs in the OLT controller,
 * so popups on this map follow the OLT menu rules.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.tgcl.TPMapDataBox;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;

public class OltMapDesktopItem extends TPMapDesktopItem {
	
	public OltMapDesktopItem( USubMap targetGroup, TPMapDataBox dataBox){
		super(targetGroup, dataBox);
	}
	
	
	/**
	 * Hook the base desktop calls to obtain its controller.
	 */
	protected TDesktopItemCtrler createItemCtrl(TPMapDesktopItem item){
		return new OltMapCtrler(item);
	}

}
