/*
 * On the event thread, puts a BitMaskCellEditor over a BitMaskSelector with bits 1, 2 and 4
 * labelled A, B and C. It edits a cell holding 5 and then a cell holding 2, and each editor value
 * must equal its own cell's mask, so the second edit does not carry over the first.
 */
package com.fenterix.util.swingx;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * A table column of bit masks edited through a BitMaskSelector: each edit starts from the mask of
 * the cell being edited.
 */
public class BitMaskCellEditorTest {

    @Test
    public void eachEditStartsFromTheCellsMask() throws Exception {
        AtomicReference<Object> first = new AtomicReference<Object>();
        AtomicReference<Object> second = new AtomicReference<Object>();
        AtomicReference<String> text = new AtomicReference<String>();
        // The table is built and edited on the event thread; results leave through
        // AtomicReferences so the asserts run on the test thread, where JUnit sees their failures.
        SwingUtilities.invokeAndWait(() -> {
            // Each row is a bit value and its label.
            String[][] content = { { "1", "A" }, { "2", "B" }, { "4", "C" } };
            BitMaskSelector selector = new BitMaskSelector(content);
            JTable table = new JTable(new DefaultTableModel(new Object[][] { { Integer.valueOf(5) }, { Integer.valueOf(2) } },
                    new Object[] { "mask" }));
            table.getColumnModel().getColumn(0).setCellEditor(new BitMaskCellEditor(selector));

            table.editCellAt(0, 0);
            first.set(table.getCellEditor().getCellEditorValue());
            text.set(selector.getText());
            table.getCellEditor().stopCellEditing();

            table.editCellAt(1, 0);
            second.set(table.getCellEditor().getCellEditorValue());
            table.getCellEditor().stopCellEditing();
        });
        assertEquals(Integer.valueOf(5), first.get());
        // 5 is 1 + 4, so the selector's text lists A and C, joined by a comma.
        assertEquals("A, C", text.get());
        assertEquals(Integer.valueOf(2), second.get());
    }
}
