package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.util.gui.input.LongTextField;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The index of a new table row, in one or more parts (one field each, with its scope). For an add
 * it proposes a free index: the lowest first part within its scope that no row of the table uses,
 * the other parts at the lower bound of their scopes; after the add, increaseIndexValue proposes
 * the next free one.
 */
public class IndexAutoGenField {

    protected IApplication fApplication;

    private LongTextField[] fields;

    private JPanel[] panels;

    private long[] mins;

    private long[] maxs;

    private SnmpTable table;

    public IndexAutoGenField(IApplication anApplication, int aCount) {
        fApplication = anApplication;
        fields = new LongTextField[aCount];
        panels = new JPanel[aCount];
        mins = new long[aCount];
        maxs = new long[aCount];
        for (int i = 0; i < aCount; i++) {
            fields[i] = new LongTextField();
            panels[i] = new JPanel(new BorderLayout());
            panels[i].add(fields[i], BorderLayout.CENTER);
            // An unscoped part has bounds 0 and Long.MAX_VALUE.
            maxs[i] = Long.MAX_VALUE;
        }
    }

    /** The component of index part i. */
    public JPanel getIndexPanel(int i) {
        // i counts from 0 and must be below the count given to the constructor.
        return panels[i];
    }

    public void setValueScope(int i, long aMin, long aMax) {
        mins[i] = aMin;
        maxs[i] = aMax;
        // The same scope also goes to the field.
        fields[i].setValueScope(aMin, aMax);
    }

    public void setValue(int i, long aValue) {
        fields[i].setValue(Long.valueOf(aValue));
    }

    public long getValue(int i) {
        return fields[i].getValue();
    }

    public void setEnabled(boolean enabled) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setEnabled(enabled);
        }
    }

    /** The table whose rows hold the indexes in use. */
    public void setTable(SnmpTable aTable) {
        table = aTable;
    }

    /** The first parts of the indexes of the table's rows. */
    private Set usedFirstParts() {
        Set used = new HashSet();
        // Without a table, or with another kind of model, nothing counts as used, so the lower
        // bound is proposed.
        if (table == null || !(table.getModel() instanceof SnmpTableModel)) {
            return used;
        }
        Vector rows = ((SnmpTableModel) table.getModel()).getDataVector();
        for (int r = 0; rows != null && r < rows.size(); r++) {
            // Only the first index part is compared, and rows with a non-numeric index are
            // ignored.
            Object index = ((SnmpMibBean) rows.get(r)).getIndex(0);
            if (index instanceof Number) {
                // Kept as Long so the lookup in nextFree matches whatever Number type the row
                // holds.
                used.add(Long.valueOf(((Number) index).longValue()));
            }
        }
        return used;
    }

    /** The lowest free first part from aFrom on, or aFrom when the scope is full. */
    private long nextFree(long aFrom) {
        Set used = usedFirstParts();
        // Scans upward from aFrom only. With scope 1..5 and 1, 2 and 4 used, starting at 1 gives
        // 3.
        for (long v = aFrom; v <= maxs[0]; v++) {
            if (!used.contains(Long.valueOf(v))) {
                return v;
            }
        }
        // Scope full: aFrom is proposed although a row uses it.
        return aFrom;
    }

    /** Proposes the lowest free index. */
    public void refresh() {
        setValue(0, nextFree(mins[0]));
        for (int i = 1; i < fields.length; i++) {
            // The other parts are reset only here; increaseIndexValue leaves them as they are.
            setValue(i, mins[i]);
        }
    }

    /** Proposes the next free index after the one just added. */
    public void increaseIndexValue() {
        // Steps past the index just added and wraps to the lower bound. With scope 1..4, after 4
        // it looks again from 1.
        long next = getValue(0) + 1;
        if (next > maxs[0]) {
            next = mins[0];
        }
        setValue(0, nextFree(next));
    }
}
