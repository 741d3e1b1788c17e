package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

/**
 * An upgrade of the device's software: doUpgrade drives it to the end, endUpgrade stops it.
 */
public interface IUpgrade {
    /**
     * True when the upgrade ran to its end; false on failure, timeout or cancellation.
     */
    boolean doUpgrade();

    boolean endUpgrade();
}
