/*
 * Each time the action fires, it builds a new RefreshAllCommand for the current table and runs it
 * at once, so the latest table set is used.
 */
package com.fenterix.em.standard.snmp.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.standard.snmp.command.RefreshAllCommand;

import java.awt.event.ActionEvent;

public class RefreshAllAction extends SnmpAction {
    public RefreshAllAction(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public void executeAction(ActionEvent e) {
        RefreshAllCommand command = new RefreshAllCommand(fApplication, fTable);
        command.execute();
    }
}
