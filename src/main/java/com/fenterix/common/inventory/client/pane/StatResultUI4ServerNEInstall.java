/*
 * The same table as the NE install pane under its own ID; the headers still use the
 * inv_stat_ne_install key.
 */
package com.fenterix.common.inventory.client.pane;

public
class StatResultUI4ServerNEInstall
    extends StatResultUI4NEInstall
{
    public StatResultUI4ServerNEInstall()
    {
        super();
    }

    public String getID()
    {
        return "inv_stat_serverne_install";
    }
}
