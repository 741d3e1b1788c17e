package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.gui.util.DvmStringMap;

/**
 * The progress texts of the upgrades: step n of an upgrade class is the string
 * "<class name>_Step<n>" of the device manager (e.g. "UpgradeCSMSingle_Step2").
 */
public class UpgradeStatusUtil {
    /**
     * getSimpleName drops the package, so two upgrade classes with the same simple name share one
     * set of step texts.
     */
    public static String getStatusString(Class anUpgrade, int aStep, DvmStringMap aStringMap) {
        return aStringMap.getString(anUpgrade.getSimpleName() + "_Step" + aStep);
    }
}
