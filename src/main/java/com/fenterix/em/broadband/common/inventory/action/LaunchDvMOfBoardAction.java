/*
 * Resolves theObjName to a board through a new InventoryManager and opens the device view for the
 * board's MEID rather than the name itself.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Board;

public class LaunchDvMOfBoardAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // Any exception is printed to stderr.
        try {
            InventoryManager im = getInventoryManager();
            Board tBoard = im.getBoard(theObjName);
            launchDvM(tBoard.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
