/*
 * Drives TableSorter over a four-row DefaultTableModel of NE names and Integer ports. Repeated
 * sortByColumn calls on one column cycle through ascending, descending and back to model order.
 * Ties keep model order, and edits made through the view, like rows added to the model, land in
 * and show from the right model row.
 */
package com.fenterix.inms.upm.client.customized.cmo.model;

import static org.junit.Assert.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The order the object input table shows its rows in, and that edits reach the right model row.
 */
public class TableSorterTest
{
    private static DefaultTableModel model()
    {
        // Row 2 has an empty name and rows 1 and 3 tie on port 9, which gives the empty-first and
        // stable-tie cases.
        return new DefaultTableModel(new Object[][] {
            {"ne-b", new Integer(10)}, {"ne-a", new Integer(9)}, {"", new Integer(100)}, {"ne-c", new Integer(9)}},
            new Object[] {"NE", "Port"});
    }

    private static String column(TableSorter sorter, int column)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < sorter.getRowCount(); i++)
        {
            // Each viewed value is followed by ';', so an empty name shows as ";" in the string,
            // e.g. "ne-b;ne-a;;ne-c;".
            b.append(sorter.getValueAt(i, column)).append(';');
        }
        return b.toString();
    }

    @Test
    public void clicksCycleAscendingDescendingAndModelOrder()
    {
        TableSorter sorter = new TableSorter(model());
        assertEquals("ne-b;ne-a;;ne-c;", column(sorter, 0));
        sorter.sortByColumn(0);
        assertEquals("empty first, then by text", ";ne-a;ne-b;ne-c;", column(sorter, 0));
        sorter.sortByColumn(0);
        assertEquals("ne-c;ne-b;ne-a;;", column(sorter, 0));
        sorter.sortByColumn(0);
        assertEquals("ne-b;ne-a;;ne-c;", column(sorter, 0));
    }

    @Test
    public void numbersSortByValueAndTiesKeepModelOrder()
    {
        TableSorter sorter = new TableSorter(model());
        sorter.sortByColumn(1);
        // The ports compare as numbers, 9, 9, 10, 100; compared as text, "10" and "100" would come
        // before "9".
        assertEquals("9;9;10;100;", column(sorter, 1));
        // ne-a (model row 1) comes before ne-c (model row 3) because the tie on 9 keeps model
        // order.
        assertEquals("ne-a;ne-c;ne-b;;", column(sorter, 0));
    }

    @Test
    public void editsAndRowsFollowTheModel()
    {
        DefaultTableModel model = model();
        TableSorter sorter = new TableSorter(model);
        sorter.sortByColumn(0);
        // Sorted by name the view is "", ne-a, ne-b, ne-c, so view row 3 is ne-c, which is also
        // model row 3.
        assertEquals(3, sorter.modelIndex(3));
        // View row 1 is ne-a, model row 1, so the edit must land in model row 1 and the view
        // re-sorts with ne-z last.
        sorter.setValueAt("ne-z", 1, 0);
        assertEquals("ne-z", model.getValueAt(1, 0));
        assertEquals(";ne-b;ne-c;ne-z;", column(sorter, 0));
        // The added row appears in its sorted place without another sortByColumn call.
        model.addRow(new Object[] {"ne-0", new Integer(1)});
        assertEquals(";ne-0;ne-b;ne-c;ne-z;", column(sorter, 0));
    }
}
