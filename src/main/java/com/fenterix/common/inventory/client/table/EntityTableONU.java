/*
 * Entity table whose ID selects the ONU configuration and queries.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: ONU
 *
 *
 */
public class EntityTableONU extends EntityTable {

    public String getID() {
        return "inv_type_onu";
    }

}
