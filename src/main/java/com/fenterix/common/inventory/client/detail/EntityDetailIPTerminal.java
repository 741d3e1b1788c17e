/*
 * Binds the shared EntityDetail name and value view to the IP terminal type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_ipterminal.
 */
public class EntityDetailIPTerminal extends EntityDetail {
    public EntityDetailIPTerminal() {
        super("inv_type_ipterminal");
    }
}
