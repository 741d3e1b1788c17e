/*
 * Holder table whose overridden ID selects the shelf configuration and queries.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: Holder Shelf
 *
 *
 */
public class EntityTableHolderShelf extends EntityTableHolder {

    public String getID() {
        return "inv_type_shelf";
    }

}
