/*
 * Binds the shared EntityDetail name and value view to the shelf type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_shelf.
 */
public class EntityDetailHolderShelf extends EntityDetail {
    public EntityDetailHolderShelf() {
        super("inv_type_shelf");
    }
}
