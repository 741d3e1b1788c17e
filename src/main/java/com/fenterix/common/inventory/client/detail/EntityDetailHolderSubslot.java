/*
 * Binds the shared EntityDetail name and value view to the sub slot type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_sub_slot.
 */
public class EntityDetailHolderSubslot extends EntityDetail {
    public EntityDetailHolderSubslot() {
        super("inv_type_sub_slot");
    }
}
