/*
 * Matches the statistics type key against a chain of string comparisons and builds one concrete
 * StatCriteria subclass for it. Several keys share one class, and the version criteria get fixed
 * starting arguments. A null or unrecognised key yields null, and the caller's inventory type is
 * stamped only on a criteria that was actually built.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleVersion;
import com.fenterix.common.inventory.model.StatCriteria4BoardInstall;
import com.fenterix.common.inventory.model.StatCriteria4BoardVersion;
import com.fenterix.common.inventory.model.StatCriteria4GeponONUInstall;
import com.fenterix.common.inventory.model.StatCriteria4HolderInstall;
import com.fenterix.common.inventory.model.StatCriteria4HostInstall;
import com.fenterix.common.inventory.model.StatCriteria4HostOS;
import com.fenterix.common.inventory.model.StatCriteria4IPTerminalInstall;
import com.fenterix.common.inventory.model.StatCriteria4IPTerminalVersion;
import com.fenterix.common.inventory.model.StatCriteria4ModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4ModuleVersion;
import com.fenterix.common.inventory.model.StatCriteria4NEInstall;
import com.fenterix.common.inventory.model.StatCriteria4NEVersion;
import com.fenterix.common.inventory.model.StatCriteria4ONUInstall;
import com.fenterix.common.inventory.model.StatCriteria4PortInstall;
import com.fenterix.inms.topoui.Main;

/**
 * Makes the empty statistics criteria of a statistics type, for the logged-in user and the whole
 * network; the criteria view of the type then fills it in.
 */
class InventoryFactory {

    private InventoryFactory() {
    }

    static StatCriteria createStatCriteria(String inventoryType, String statType) {
        // Every branch uses this same scope key, and the user name is read at each call.
        String scope = "inv_scopetype_whole";
        String user = Main.USER_NAME;
        StatCriteria c = null;
        // Returning here before any equals call keeps a null key from throwing, and no inventory
        // type is applied.
        if (statType == null) {
            return null;
        } else if (statType.equals("inv_stat_ne_install") || statType.equals("inv_stat_serverne_install")) {
            c = new StatCriteria4NEInstall(scope, user);
        } else if (statType.equals("inv_stat_ne_version") || statType.equals("inv_stat_serverne_version")) {
            // The second constructor argument stays null and the version type starts at hardware.
            // The board version branch below starts the same way.
            c = new StatCriteria4NEVersion(scope, null, StatCriteria4NEVersion.VERSIONTYPE_HARDWARE, user);
        } else if (statType.equals("inv_stat_holder_install") || statType.equals("inv_stat_chassis_install")
                || statType.equals("inv_stat_slot_install")) {
            // The chassis and slot keys all map to the one holder install criteria.
            c = new StatCriteria4HolderInstall(scope, user);
        } else if (statType.equals("inv_stat_board_install")) {
            c = new StatCriteria4BoardInstall(scope, user);
        } else if (statType.equals("inv_stat_board_version")) {
            c = new StatCriteria4BoardVersion(scope, null, StatCriteria4BoardVersion.VERSIONTYPE_HARDWARE, user);
        } else if (statType.equals("inv_stat_module_install")) {
            c = new StatCriteria4ModuleInstall(scope, user);
        } else if (statType.equals("inv_stat_module_version")) {
            c = new StatCriteria4ModuleVersion(scope, null, user);
        } else if (statType.equals("inv_stat_port_install")) {
            c = new StatCriteria4PortInstall(scope, user);
        } else if (statType.equals("inv_stat_host_install")) {
            c = new StatCriteria4HostInstall(scope, user);
        } else if (statType.equals("inv_stat_host_os")) {
            c = new StatCriteria4HostOS(scope, null, user);
        } else if (statType.equals("inv_stat_appmodule_install")) {
            c = new StatCriteria4AppModuleInstall(scope, user);
        } else if (statType.equals("inv_stat_appmodule_version")) {
            c = new StatCriteria4AppModuleVersion(scope, user);
        } else if (statType.equals("inv_stat_ipterminal_install") || statType.equals("inv_stat_ipterminal_service")) {
            // The service key gets the install criteria too, not a class of its own.
            c = new StatCriteria4IPTerminalInstall(scope, user);
        } else if (statType.equals("inv_stat_ipterminal_version")) {
            c = new StatCriteria4IPTerminalVersion(scope, null, null, user);
        } else if (statType.equals("inv_stat_onu_install")) {
            c = new StatCriteria4ONUInstall(scope, user);
        } else if (statType.equals("inv_stat_gepononu_install")) {
            c = new StatCriteria4GeponONUInstall(scope, user);
        }
        // An unknown key such as "inv_stat_foo" matches no branch, leaves c null and returns null
        // without touching the inventory type.
        if (c != null) {
            c.setInventoryType(inventoryType);
        }
        return c;
    }
}
