package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_host.
 */
public class EntityDetailHost extends EntityDetail {
    public EntityDetailHost() {
        // Detail fields come from the config under inv_type_host; getID returns it.
        super("inv_type_host");
    }
}
