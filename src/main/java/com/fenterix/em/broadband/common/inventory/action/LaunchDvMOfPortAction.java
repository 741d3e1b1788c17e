/*
 * Resolves theObjName to a port through a new InventoryManager and opens the device view for the
 * port's MEID rather than the name.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Port;

public class LaunchDvMOfPortAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // Exceptions are printed, not rethrown.
        try {
            InventoryManager im = getInventoryManager();
            Port tPort = im.getPort(theObjName);
            launchDvM(tPort.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
