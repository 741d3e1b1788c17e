/*
 * Opens the device view with theObjName taken directly as the MEID, or the no-privilege dialog if
 * denied.
 */
package com.fenterix.em.broadband.common.inventory.action;

public class LaunchDvMAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        try {
            launchDvM(theObjName);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
