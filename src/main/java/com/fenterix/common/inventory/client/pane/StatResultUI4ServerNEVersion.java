/*
 * The same table as the NE version pane under its own ID; the headers still use the
 * inv_stat_ne_version key.
 */
package com.fenterix.common.inventory.client.pane;

public
class StatResultUI4ServerNEVersion
    extends StatResultUI4NEVersion
{
    public StatResultUI4ServerNEVersion()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_serverne_version";
    }
}
