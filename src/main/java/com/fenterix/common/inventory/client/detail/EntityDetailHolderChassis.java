/*
 * Binds the shared EntityDetail name and value view to the chassis type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_chassis.
 */
public class EntityDetailHolderChassis extends EntityDetail {
    public EntityDetailHolderChassis() {
        super("inv_type_chassis");
    }
}
