/*
 * Resolves theObjName to a port through a new InventoryManager and opens the alarm browser for the
 * port's MEID, subject to the privilege check.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Port;

public class LaunchPortFMAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // Failures are printed to stderr.
        try {
            InventoryManager im = getInventoryManager();
            Port tPort = im.getPort(theObjName);
            launchFM(tPort.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
