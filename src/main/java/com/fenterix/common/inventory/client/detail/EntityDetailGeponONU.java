/*
 * Binds the shared EntityDetail name and value view to the GEPON ONU type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_gepononu.
 */
public class EntityDetailGeponONU extends EntityDetail {
    public EntityDetailGeponONU() {
        super("inv_type_gepononu");
    }
}
