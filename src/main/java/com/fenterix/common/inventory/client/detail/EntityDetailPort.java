package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_port.
 */
public class EntityDetailPort extends EntityDetail {
    public EntityDetailPort() {
        // Detail fields come from the config under inv_type_port; getID returns it.
        super("inv_type_port");
    }
}
