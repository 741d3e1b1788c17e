/*
 * Holder table whose overridden ID selects the sub-slot configuration and queries.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: Holder Subslot
 *
 *
 */
public class EntityTableHolderSubslot extends EntityTableHolder {

    public String getID() {
        return "inv_type_sub_slot";
    }

}
