package com.fenterix.em.standard.snmp.command;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;

/**
 * Shows a panel's model again as the device has it.
 */
public class RefreshCommand extends SnmpCommand {
    private UPanel fPanel;

    public RefreshCommand(IApplication anApplication, UPanel aPanel) {
        super(anApplication);
        fPanel = aPanel;
    }

    /**
     * What gets reloaded is up to the panel's own refresh; a SnmpTablePane reloads all its rows.
     */
    public void execute() {
        fPanel.refresh();
    }
}
