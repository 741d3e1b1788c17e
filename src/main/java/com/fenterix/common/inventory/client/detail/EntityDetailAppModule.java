/*
 * Binds the shared EntityDetail name and value view to the application module type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_appmodule.
 */
public class EntityDetailAppModule extends EntityDetail {
    public EntityDetailAppModule() {
        super("inv_type_appmodule");
    }
}
