/*
 * Entity table for holders; subclasses replace its ID with their own.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: Holder
 *
 *
 */
public class EntityTableHolder extends EntityTable {

    public String getID() {
        return "inv_type_holder";
    }

}
