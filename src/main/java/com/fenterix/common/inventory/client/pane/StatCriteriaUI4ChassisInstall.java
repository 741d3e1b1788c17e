/*
 * Chassis install statistics reuse the holder install form under their own ID.
 */
package com.fenterix.common.inventory.client.pane;

public class StatCriteriaUI4ChassisInstall extends StatCriteriaUI4HolderInstall {
    public String getID() {
        return "inv_stat_chassis_install";
    }
}
