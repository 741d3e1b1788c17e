package com.fenterix.em.standard.snmp.gui;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button under a MIB table that runs one kind of operation ("Add", "Modify", "Delete",
 * "Refresh", ...) on it.
 */
public class SnmpTableButton extends JButton {
    private String fType;

    /**
     * The action gives the text and enabled state; the type is only a tag for finding a button by
     * its kind.
     */
    public SnmpTableButton(String aType, Action anAction) {
        super(anAction);
        fType = aType;
    }

    public String getType() {
        return fType;
    }
}
