/*
 * Entity table whose ID is the caller-supplied custom ID, so configuration lookups and queries use
 * it.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: customize query
 *
 *
 */
public class EntityTableCustom extends EntityTable {

    private String invType = "";

    public String getID() {
        return invType;
    }

    public EntityTableCustom(String customId) {
        this.invType = customId;
    }
}
