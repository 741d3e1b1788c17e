/*
 * Builds a Refresh button whose anonymous SnmpAction runs a new RefreshCommand on its panel at
 * each click, so the panel's own refresh decides what is reloaded.
 */
package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.em.standard.snmp.command.RefreshCommand;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Shows a panel's model again as the device has it.
 */
public class SnmpRefreshButton extends JButton {
    public SnmpRefreshButton(IApplication anApplication, UPanel aPanel) {
        SnmpAction action = new SnmpAction(anApplication) {
            public void executeAction(ActionEvent e) {
                new RefreshCommand(fApplication, fPanel).execute();
            }
        };
        // setPanel must come before any click, since executeAction reads fPanel.
        action.setPanel(aPanel);
        action.putValue(Action.NAME, anApplication.getGlobalStringMap().getString("Refresh"));
        setAction(action);
    }
}
