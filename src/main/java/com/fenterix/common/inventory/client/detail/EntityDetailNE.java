package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_ne.
 */
public class EntityDetailNE extends EntityDetail {
    public EntityDetailNE() {
        // Detail fields come from the config under inv_type_ne; getID returns it.
        super("inv_type_ne");
    }
}
