/*
 * Binds the shared EntityDetail view to the slot holder type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_slot.
 */
public class EntityDetailHolderSlot extends EntityDetail {
    public EntityDetailHolderSlot() {
        super("inv_type_slot");
    }
}
