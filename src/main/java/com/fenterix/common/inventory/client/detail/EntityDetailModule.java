/*
 * Binds the shared EntityDetail view to the module inventory type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_module.
 */
public class EntityDetailModule extends EntityDetail {
    public EntityDetailModule() {
        super("inv_type_module");
    }
}
