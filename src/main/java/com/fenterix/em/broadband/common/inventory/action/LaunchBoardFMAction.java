/*
 * Looks up the board named by theObjName and opens the alarm browser for its MEID, subject to the
 * privilege check in launchFM.
 */
package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Board;

public class LaunchBoardFMAction extends InventoryItemAction {

    /**
     * The action performed.
     */
    protected void performItemAction() {
        // Lookup or port parse failures are printed, not rethrown.
        try {
            InventoryManager im = getInventoryManager();
            Board tBoard = im.getBoard(theObjName);
            launchFM(tBoard.getMEID());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
