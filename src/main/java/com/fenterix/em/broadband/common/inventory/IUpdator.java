package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

/**
 * Sync methods return one of these codes to tell how much stored inventory was refreshed.
 * ALL_UPDATE is -1, apart from the positive levels.
 */
public interface IUpdator {
    /**
     * Everything is updated.
     */
    int ALL_UPDATE = -1;
    /**
     * Nothing is updated.
     */
    int NO_UPDATE = 0;

    /**
     * Chassis is updated.
     */
    int CHASSIS_UPDATE = 1;
    /**
     * Slot is updated.
     */
    int SLOT_UPDATE = 2;
    /**
     * Board is updated.
     */
    int BOARD_UPDATE = 3;

    int syncMOInternal(InventoryProvider aProvider, ULManagedObject aManagedObject);

    int syncSlotInternal(InventoryProvider aProvider, ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot);
}
