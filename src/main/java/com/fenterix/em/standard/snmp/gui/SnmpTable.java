package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.standard.snmp.gui.formatter.MibBeanIdFormatter;

import javax.swing.JTable;

/**
 * The table of a MIB table's rows.
 */
public class SnmpTable extends JTable {
    private MibBeanIdFormatter fRowIdFormatter;

    /**
     * The model must be a SnmpTableModel, because the commands and the pane cast getModel() to it.
     */
    public SnmpTable(SnmpTableModel aModel) {
        super(aModel);
    }

    /**
     * Tells which chassis, board and port a row stands for; null when the rows stand for none.
     */
    public MibBeanIdFormatter getRowIdFormatter() {
        return fRowIdFormatter;
    }

    public void setRowIdFormatter(MibBeanIdFormatter aFormatter) {
        fRowIdFormatter = aFormatter;
    }
}
