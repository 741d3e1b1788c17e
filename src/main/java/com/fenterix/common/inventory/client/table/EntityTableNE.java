/*
 * Entity table whose ID selects the NE configuration and queries; it also reads managed and
 * unmanaged status labels from text resources when the class initializes.
 */
package com.fenterix.common.inventory.client.table;

import com.fenterix.inms.topoui.TextResourceAPI;

/**
 *
 * View: NE
 *
 *
 */
public class EntityTableNE extends EntityTable {

    public String getID() {
        return "inv_type_ne";
    }

    private static final String STR_MANAGED = TextResourceAPI.getString("mostatus_managed");
    private static final String STR_UNMANAGED = TextResourceAPI.getString("mostatus_unmanaged");

}
