/*
 * Resolves theObjName to a slot through a new InventoryManager and opens the device view for the
 * slot's MEID, or the no-privilege dialog.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Slot;

public class LaunchDvMOfSlotAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // Failures are printed to stderr.
        try {
            InventoryManager im = getInventoryManager();
            Slot tSlot = im.getSlot(theObjName);
            launchDvM(tSlot.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
