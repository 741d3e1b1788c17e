package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

/**
 * Shows the progress text of an upgrade.
 */
public interface IUpgradeNotifiee {
    /**
     * UpgradeCSMSingle calls this on the event thread through invokeAndWait.
     */
    void setText(String notifyString);
}
