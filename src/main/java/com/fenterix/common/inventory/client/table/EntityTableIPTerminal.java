/*
 * Entity table whose ID selects the IP terminal configuration and queries.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: IP Terminal
 *
 *
 */
public class EntityTableIPTerminal extends EntityTable {

    public String getID() {
        return "inv_type_ipterminal";
    }

  
}
