/*
 * Base of the button actions of the MIB screens: a subclass gets its table or panel through the
 * setters and reads the protected fields when it runs.
 */
package com.fenterix.em.standard.snmp.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.action.BaseAction;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.command.SnmpCommand;
import com.fenterix.em.standard.snmp.gui.SnmpTable;

/**
 * An action on a MIB table and the panel that edits its rows.
 */
public abstract class SnmpAction extends BaseAction {
    /**
     * Set only through setTable; a subclass that reads it needs the setter called before the
     * action fires.
     */
    protected SnmpTable fTable;
    protected UPanel fPanel;
    protected SnmpCommand fCommand;

    public SnmpAction(IApplication anApplication) {
        super(anApplication);
    }

    public void setTable(SnmpTable aTable) {
        fTable = aTable;
    }

    public void setPanel(UPanel aPanel) {
        fPanel = aPanel;
    }
}
