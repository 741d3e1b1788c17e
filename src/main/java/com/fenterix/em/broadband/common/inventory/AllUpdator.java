/*
 * Rebuilds one managed object's stored inventory from an InventoryProvider by replacing it, not
 * merging. syncMOInternal clears everything stored under the object's name, then walks each
 * chassis down through slots, boards and ports and refreshes its ONU and GEPON ONU lists. Records
 * go to the shared persistence manager with children added before their parent, and each parent's
 * counts are filled from its children first.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Onu;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.List;

public class AllUpdator implements IUpdator {

    /**
     * Receives every remove and add; set once by the constructor.
     */
    InventoryPersistenceManager fPM;

    public AllUpdator(InventoryPersistenceManager aPM) {
        fPM = aPM;
    }


    public int syncMOInternal(InventoryProvider aProvider, ULManagedObject aManagedObject) {
        // Clearing first drops chassis that are absent from the new list; a null list leaves no
        // chassis records.
        fPM.removeAll(aManagedObject.getName());
        List chassisList = aProvider.getChassisList(aManagedObject);

        if (chassisList != null) {
            for (int i = 0; i < chassisList.size(); ++i)
                syncChassis(aProvider, aManagedObject, (Chassis) chassisList.get(i));
        }

        return ALL_UPDATE;
    }

    private boolean syncChassis(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis) {

        List slotList = aProvider.getSlotList(aManagedObject, aChassis);
        if (slotList != null) {
            // The counts and the loop index are bytes, so this expects at most 127 slots.
            byte totalSlot = (byte) slotList.size();
            byte freeSlot = 0;

            Slot tSlot = null;
            for (byte i = 0; i < totalSlot; ++i) {
                tSlot = (Slot) slotList.get(i);
                // This sets the slot's state from its boards before the free-slot test reads it; a
                // slot with a null board list keeps the state the provider gave it.
                syncSlotInternal(aProvider, aManagedObject, aChassis, tSlot);
                // state 1: slot has no board
                if (tSlot.getState() == 1)
                    ++freeSlot;
            }

            // For example, 10 slots with 3 in state 1 give total 10, free 3 and used 7. These are
            // set before addChassis so the stored chassis carries them.
            aChassis.setTotalSlotCount(totalSlot);
            aChassis.setFreeSlotCount(freeSlot);
            aChassis.setUsedSlotCount((byte) (totalSlot - freeSlot));
        }

        fPM.addChassis(aManagedObject, aChassis);

        addOnu(aProvider, aManagedObject, aChassis);

        addGeponONU(aProvider, aManagedObject, aChassis);
        
        return true;
    }

    /**
     * Also usable for a single slot: its stored subtree is removed, rebuilt from the provider, and
     * SLOT_UPDATE is returned.
     */
    public int syncSlotInternal(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot) {
        fPM.removeSlotRecursively(aManagedObject, aChassis, aSlot);

        List boardList = aProvider.getBoardList(aManagedObject, aChassis, aSlot);
        if (boardList != null) {
            int boardCount = boardList.size();
            for (int i = 0; i < boardCount; i++) {
                syncBoard(aProvider, aManagedObject, aChassis, aSlot, (Board) boardList.get(i));
            }
            // state 2: slot holds a board, state 1: slot is free
            if (boardCount > 0)
                aSlot.setState((byte) 2);
            else
                aSlot.setState((byte) 1);
        }

        fPM.addSlot(aManagedObject, aChassis, aSlot);
        return SLOT_UPDATE;
    }

    private boolean syncBoard(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, Board aBoard) {

        List portList = aProvider.getPortList(aManagedObject, aChassis, aSlot, aBoard);
        if (portList != null) {
            byte portCount =(byte) portList.size();
            for (int i = 0; i < portCount; i++) {
                Port tPort = (Port) portList.get(i);
                // Each port takes its board's install status, replacing the value the provider
                // set.
                tPort.setInstallStatus(aBoard.getInstallStatus());
                fPM.addPort(aManagedObject, aChassis, aSlot, aBoard, tPort);
            }
            // This is a byte, like the slot counts, so at most 127 ports fit.
            aBoard.setPortCount(portCount);
        }

        fPM.addBoard(aManagedObject, aChassis, aSlot, aBoard);
        return true;
    }

    private boolean addOnu(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis) {
        List onuList = aProvider.getOnuList(aManagedObject, aChassis);
        String aChassisDN = DNUtils.composeDN(aManagedObject, aChassis);
        // Removal runs even when the provider returns null, which leaves the chassis with no ONUs.
        fPM.removeAllOnus(aChassisDN);

        if (onuList != null) {
            for (int i = 0; i < onuList.size(); ++i) {
                Onu tOnu = (Onu) onuList.get(i);
                fPM.addOnu(aManagedObject, aChassis, tOnu);
            }
        }
        
        return true;
    }
    
    private boolean addGeponONU(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis) {
    	List onuList = aProvider.getGeponONUList(aManagedObject, aChassis);
    	// Same replace pattern as addOnu, for GEPON ONUs.
    	String aChassisDN = DNUtils.composeDN(aManagedObject, aChassis);
    	fPM.removeAllGeponONUS(aChassisDN);

    	if (onuList != null) {
    		for (int i = 0; i < onuList.size(); ++i) {
    			GeponONU tOnu = (GeponONU) onuList.get(i);
    			fPM.addGeponONU(aManagedObject, aChassis, tOnu);
    		}
    	}

    	return true;
    }
}
