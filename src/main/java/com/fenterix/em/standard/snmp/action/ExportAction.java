/*
 * Exports an SNMP table's contents through an ExportCommand, which is rebuilt every time a table
 * is assigned.
 */
package com.fenterix.em.standard.snmp.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.standard.snmp.command.ExportCommand;
import com.fenterix.em.standard.snmp.gui.SnmpTable;

import java.awt.event.ActionEvent;

public class ExportAction extends SnmpAction {
    public ExportAction(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public void executeAction(ActionEvent e) throws Exception {
    	// Nothing happens when no table is set or the table has no rows. The command is also
    	// skipped until setTable has created it.
    	if(fTable == null || fTable.getRowCount() == 0)
    		return;
        if (this.fCommand != null) {
            this.fCommand.execute();
        }
    }

    @Override
    public void setTable(SnmpTable aTable) {
        super.setTable(aTable);
        fCommand = new ExportCommand(fApplication, fTable);
    }
}
