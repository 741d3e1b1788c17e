/*
 * Puts a table in a scroll pane, with an optional right-aligned row of buttons below it, and makes
 * the table model's MIB bean the pane's model. refresh runs RefreshAllCommand, so refreshing the
 * pane reloads every row from the device.
 */
package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.command.RefreshAllCommand;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A MIB table with its buttons. The model of the pane is the bean whose rows the table shows;
 * refresh reloads them.
 */
public class SnmpTablePane extends UPanel {
    private Vector fButtonList;

    public SnmpTablePane(IApplication anApplication, SnmpTable aTable, Vector aButtonList) {
        super(anApplication);
        // fTable is inherited from the superclass; refresh reads it.
        fTable = aTable;
        fButtonList = aButtonList;
        // The table's model must be an SnmpTableModel, or this cast throws.
        setModel(((SnmpTableModel) aTable.getModel()).getMibBean());
        setLayout(new BorderLayout());
        add(new JScrollPane(aTable), BorderLayout.CENTER);
        // A null list gives a pane with the table alone.
        if (aButtonList != null) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            for (Object button : aButtonList) {
                // Every entry must be an SnmpTableButton; any other type throws ClassCastException
                // here.
                buttons.add((SnmpTableButton) button);
            }
            add(buttons, BorderLayout.SOUTH);
        }
    }

    public Vector getButtonList() {
        return fButtonList;
    }

    public void refresh() {
        new RefreshAllCommand(fApplication, fTable).execute();
    }
}
