package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;

/**
 * Upgrade of the whole node: with one CSM, the CSM together with the GPM boards
 * (UpgradeAllNodeCSMSingle); with two CSMs (slots 17 and 18 both hold a card), the redundant CSM
 * upgrade. The mode is detected as UpgradeCSM does.
 */
public class UpgradeAllNode extends UpgradeCSM {

    public UpgradeAllNode(IApplication app, IUpgradeNotifiee notifiee) {
        super(app, notifiee);
    }

    public boolean doUpgrade() {
        // The mode is detected again and a new upgrade built on each call, so endUpgrade acts on
        // the mode found at that moment.
        csmUpgrade = isRedundancy() ? (IUpgrade) new UpgradeCSMRedundancy(app, notifiee)
                : new UpgradeAllNodeCSMSingle(app, notifiee);
        return csmUpgrade.doUpgrade();
    }

    public boolean endUpgrade() {
        csmUpgrade = isRedundancy() ? (IUpgrade) new UpgradeCSMRedundancy(app, notifiee)
                : new UpgradeAllNodeCSMSingle(app, notifiee);
        return csmUpgrade.endUpgrade();
    }
}
