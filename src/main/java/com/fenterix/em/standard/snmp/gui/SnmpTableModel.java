package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a MIB table: one bean per row, one column per bean property, shown through the
 * column's formatter when it has one.
 */
public class SnmpTableModel extends AbstractTableModel {
    private SnmpMibBean fMibBean;
    /**
     * Its length is the column count, so fColumnNames and fFormatters need at least as many
     * entries.
     */
    private String[] fProperties;
    private String[] fColumnNames;
    /**
     * May be null as a whole; then every column shows the plain value.
     */
    private SnmpFieldFormatter[] fFormatters;
    private Vector fRows = new Vector();

    /**
     * @param aMibBean the bean whose retrieveAll gives the rows
     * @param aProperties the property shown in each column
     * @param aColumnNames the header of each column
     * @param aFormatters the formatter of each column, null entries show the plain value
     */
    public SnmpTableModel(SnmpMibBean aMibBean, String[] aProperties, String[] aColumnNames, SnmpFieldFormatter[] aFormatters) {
        fMibBean = aMibBean;
        fProperties = aProperties;
        fColumnNames = aColumnNames;
        fFormatters = aFormatters;
    }

    public SnmpMibBean getMibBean() {
        return fMibBean;
    }

    public Vector getDataVector() {
        // This is the live vector. Changing it directly fires no table event, so the view is not
        // told.
        return fRows;
    }

    public void setDataVector(Vector aRows) {
        // null gives an empty table instead of a null vector behind getRowCount.
        fRows = (aRows == null) ? new Vector() : aRows;
        fireTableDataChanged();
    }

    public SnmpMibBean getRow(int aRow) {
        return (SnmpMibBean) fRows.get(aRow);
    }

    public void setRow(int aRow, SnmpMibBean aMibBean) {
        // Replaces one existing row and repaints only that row.
        fRows.set(aRow, aMibBean);
        fireTableRowsUpdated(aRow, aRow);
    }

    /**
     * The row's cells as shown, separated by tabs.
     */
    public String getRowText(int aRow) {
        // For example "eth0\t1\tup". Null cells become "" so the later columns keep their place.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getColumnCount(); i++) {
            if (i > 0) {
                sb.append('\t');
            }
            Object value = getValueAt(aRow, i);
            sb.append(value == null ? "" : value.toString());
        }
        return sb.toString();
    }

    public int getRowCount() {
        return fRows.size();
    }

    public int getColumnCount() {
        return fProperties.length;
    }

    public String getColumnName(int aColumn) {
        return fColumnNames[aColumn];
    }

    public Object getValueAt(int aRow, int aColumn) {
        SnmpMibBean bean = getRow(aRow);
        // Any failure of the formatter or of the property read shows as an empty cell instead of
        // breaking the paint.
        try {
            if (fFormatters != null && fFormatters[aColumn] != null) {
                return fFormatters[aColumn].format(bean, fProperties[aColumn]);
            }
            return MibBeanUtil.getSimpleProperty(bean, fProperties[aColumn]);
        } catch (Exception e) {
            return null;
        }
    }
}
