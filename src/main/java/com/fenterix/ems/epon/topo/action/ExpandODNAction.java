/*
 * Action for GOT6000 network elements that wraps the current selection in an ONU view map and
 * opens it as a new desktop item.
 */
package com.fenterix.ems.epon.topo.action;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.ems.epon.topo.view.OnuViewMap;
import com.fenterix.inms.topoui.pmactions.OtherEMSAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;

/**
 * Opens the ONU view of the current selection in a new desktop item.
 */

public class ExpandODNAction extends OtherEMSAction {
    
    public ExpandODNAction() {
        addSupportedNEType("GOT6000");
    }
    
    @Override
    public String getSequence() {
        return "400..1";
    }
    
    @Override
    public void performAction() {
        // The selection is passed to the view map without further checks here.
        USubMap oltSubMap =new OnuViewMap(selection);
        TDesktopManager.getInstance().openDesktopItem(oltSubMap);
    }
    
}
