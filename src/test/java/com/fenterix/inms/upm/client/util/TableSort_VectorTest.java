package com.fenterix.inms.upm.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The sorted view of a table model (job group table): rows in the order of a column, numbers as
 * numbers, empty cells first, equal values in model order, descending reversed, shown rows mapped
 * back to model rows, and rows the model gains without an event still shown.
 */
public class TableSort_VectorTest
{
    private static DefaultTableModel model()
    {
        // Model rows 0 to 3 are b/10, a/9, empty/100 and a/2.
        return new DefaultTableModel(new Object[][] {
                {"b", new Integer(10)},
                {"a", new Integer(9)},
                {null, new Integer(100)},
                {"a", new Integer(2)}}, new Object[] {"name", "count"});
    }

    @Test
    public void sortsByColumnAndMapsRowsBack()
    {
        TableSort_Vector sorter = new TableSort_Vector(model());
        sorter.sortByColumn(1, true);
        // 2 < 9 < 10 < 100 as numbers, not as text
        assertEquals(new Integer(2), sorter.getValueAt(0, 1));
        assertEquals(new Integer(100), sorter.getValueAt(3, 1));
        // Shown row 0 is model row 3, the row with the value 2.
        assertEquals(3, sorter.getOriginalRow(0));

        sorter.sortByColumn(0, true);
        // the empty name first; the two "a" rows keep the model's order
        assertEquals(null, sorter.getValueAt(0, 0));
        // The two "a" rows are equal, so they stay in model order: row 1 before row 3.
        assertEquals(1, sorter.getOriginalRow(1));
        assertEquals(3, sorter.getOriginalRow(2));
        assertEquals("b", sorter.getValueAt(3, 0));

        sorter.sortByColumn(0, false);
        assertEquals("b", sorter.getValueAt(0, 0));
        assertEquals(null, sorter.getValueAt(3, 0));
    }

    @Test
    public void followsTheModel()
    {
        DefaultTableModel model = model();
        TableSort_Vector sorter = new TableSort_Vector(model);
        sorter.sortByColumn(1, false);
        // The added row takes its place in the descending order without sorting again: 100, 50, 10
        // and so on.
        model.addRow(new Object[] {"c", new Integer(50)});
        assertEquals(5, sorter.getRowCount());
        assertEquals(new Integer(100), sorter.getValueAt(0, 1));
        assertEquals(new Integer(50), sorter.getValueAt(1, 1));
        // Shown row 0 holds the 100 of model row 2, so the write goes to model row 2.
        sorter.setValueAt(new Integer(1), 0, 1);
        assertEquals(new Integer(1), model.getValueAt(2, 1));
    }

    @Test
    public void aChangedRowIsRepaintedWhereItIsShown()
    {
        DefaultTableModel model = model();
        TableSort_Vector sorter = new TableSort_Vector(model);
        sorter.sortByColumn(1, true);
        final TableModelEvent[] seen = new TableModelEvent[1];
        sorter.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                seen[0] = e;
            }
        });
        // model row 0 ("b", 10) is shown third: 2, 9, 10, 100
        model.setValueAt("c", 0, 0);
        assertEquals("c", sorter.getValueAt(2, 0));
        // The event passed on covers shown row 2, not model row 0.
        assertTrue(seen[0].getFirstRow() <= 2 && 2 <= seen[0].getLastRow());
    }
}
