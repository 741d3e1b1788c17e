/*
 * Menu action whose status is 3 whenever the active desktop item's target group has object type
 * "__pon__", compared ignoring case.
 */
package com.fenterix.ems.epon.topo.clientaction;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.v2.MenuItemAction;

public class ConfigSplitterLinkAction extends MenuItemAction {

    public void performAction() {
        
    }

    public int judgeStatus() {
        USubMap subMap = selection.getActiveDesktopItem().getTargetGroup();
        if(subMap.getObjType().equalsIgnoreCase("__pon__")){
            return 3;
        }
        // Every other object type defers to the base class rule.
        return super.judgeStatus();
    }

    
    
}
