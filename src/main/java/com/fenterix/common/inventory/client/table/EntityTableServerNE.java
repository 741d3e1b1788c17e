/*
 * NE table whose overridden ID selects the server NE configuration instead.
 */
package com.fenterix.common.inventory.client.table;

/**
 *
 * View: Server NE
 *
 *
 */
public class EntityTableServerNE extends EntityTableNE {

    public String getID() {
        return "inv_type_serverne";
    }



}
