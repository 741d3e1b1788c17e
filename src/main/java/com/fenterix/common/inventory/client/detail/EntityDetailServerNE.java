/*
 * Detail view of the inventory type key inv_type_serverne, handled by EntityDetail.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_serverne.
 */
public class EntityDetailServerNE extends EntityDetail {
    public EntityDetailServerNE() {
        super("inv_type_serverne");
    }
}
