/*
 * Binds the shared EntityDetail name and value view to the motherboard holder type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_motherboard.
 */
public class EntityDetailHolderMotherBoard extends EntityDetail {
    public EntityDetailHolderMotherBoard() {
        super("inv_type_motherboard");
    }
}
