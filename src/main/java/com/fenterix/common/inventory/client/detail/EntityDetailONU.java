package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_onu.
 */
public class EntityDetailONU extends EntityDetail {
    public EntityDetailONU() {
        // Detail fields come from the config under inv_type_onu; getID returns it.
        super("inv_type_onu");
    }
}
