package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import static org.junit.Assert.assertEquals;

import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCUCAuthPassProfileTable;

import java.util.Vector;

import org.junit.Test;

/**
 * The index a profile panel proposes for a new row: the lowest first index within its scope that
 * no row of the table uses, the other parts at their lower bounds; after an add, the next free one.
 */
public class IndexAutoGenFieldTest {

    /** Profile rows with these indexes. */
    private Vector rows(int... anIndexes) {
        Vector rows = new Vector();
        for (int i = 0; i < anIndexes.length; i++) {
            OnuCUCAuthPassProfileTable row = new OnuCUCAuthPassProfileTable(null);
            row.setOnuCUCAuthPassProfileIndex(Integer.valueOf(anIndexes[i]));
            rows.add(row);
        }
        return rows;
    }

    private SnmpTable table(Vector aRows) {
        SnmpTableModel model = new SnmpTableModel(new OnuCUCAuthPassProfileTable(null), new String[0], new String[0],
                new SnmpFieldFormatter[0]);
        model.setDataVector(aRows);
        return new SnmpTable(model);
    }

    @Test
    public void proposesTheLowestFreeIndexAndThenTheNextOne() {
        IndexAutoGenField field = new IndexAutoGenField(null, 2);
        field.setValueScope(0, 2, 10);
        field.setValueScope(1, 1, 64);
        SnmpTable table = table(rows(2, 3, 5));
        field.setTable(table);
        field.refresh();
        assertEquals(4, field.getValue(0));
        assertEquals(1, field.getValue(1));

        // The row just added is in the table now; 5 is taken too.
        ((SnmpTableModel) table.getModel()).setDataVector(rows(2, 3, 4, 5));
        field.increaseIndexValue();
        assertEquals(6, field.getValue(0));
    }

    @Test
    public void fullScopeStartsOverAtTheLowerBound() {
        IndexAutoGenField field = new IndexAutoGenField(null, 1);
        field.setValueScope(0, 1, 3);
        field.setTable(table(rows(1, 2, 3)));
        field.refresh();
        assertEquals(1, field.getValue(0));
        field.setValue(0, 3);
        field.increaseIndexValue();
        assertEquals(1, field.getValue(0));
    }
}
