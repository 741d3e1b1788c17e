/*
 * Holder filter pane that only reports the chassis type ID.
 */
package com.fenterix.common.inventory.client.pane;

public class FilterUI4HolderChassis extends FilterUI4Holder
{
    public String getID()
    {
        return "inv_type_chassis";
    }
}
