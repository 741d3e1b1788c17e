/*
 * Resolves theObjName to a chassis through a new InventoryManager and opens the device view for
 * the chassis MEID, or the no-privilege dialog.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Chassis;

public class LaunchDvMOfChassisAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // A failed port parse or lookup is printed to stderr.
        try {
            InventoryManager im = getInventoryManager();
            Chassis tChassis = im.getChassis(theObjName);
            launchDvM(tChassis.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
