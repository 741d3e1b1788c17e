/*
 * Builds an NeContainerView over a fresh model filled from name and IP pairs, sorts its table with
 * synthetic header clicks, selects rows by their shown index, presses the view's delete button,
 * then reads back the IPs left in the underlying table model. Each helper runs its Swing work
 * through invokeAndWait, so it returns only after the event thread has handled it. showNes
 * replaces the shared fields model, view and table, so it must run before the other helpers, and
 * each later test step works on the latest view.
 */
package com.fenterix.nfms.client.view;

import static org.junit.Assert.assertEquals;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.neinfo.NeInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * The NE list of a task's window (TaskAddView): the user sorts it by a column header, selects NEs
 * and deletes them; the NEs selected leave the task, whatever the order shown. Needs a display
 * (Xvfb).
 */
public class NeContainerViewTest {
    private NeContainerModel model;
    private NeContainerView view;
    private JTable table;

    /**
     * Pairs are read two at a time, so an odd count fails on nameAndIp[i + 1]. Column 0 holds the
     * NeInfo itself and column 3 its IP, the column that the sort, the assertions and nesLeft use.
     */
    private void showNes(String... nameAndIp) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            model = new NeContainerModel(null, null, null);
            for (int i = 0; i < nameAndIp.length; i += 2) {
                NeInfo ne = new NeInfo(nameAndIp[i], "GOT6000", "1.0.0");
                ne.setIpAddress(nameAndIp[i + 1]);
                model.getTableModel().addRow(new Object[] { ne, ne.getType(), ne.getVersion(), ne.getIpAddress() });
            }
            view = new NeContainerView(model, null, null);
            table = (JTable) find(view, JTable.class, null);
        });
    }

    /**
     * Returns the first match of the type under the container, or null if none matches. With a
     * text, each match is cast to AbstractButton, so a text may only be given for button types.
     */
    private static Component find(Container in, Class<?> type, String text) {
        List<Component> found = new ArrayList<Component>();
        LoggedInClient.collect(in, type, found);
        for (Component c : found) {
            if (text == null || text.equals(((AbstractButton) c).getText())) {
                return c;
            }
        }
        return null;
    }

    private void clickHeader(int column) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTableHeader header = table.getTableHeader();
            // The click lands at the horizontal middle of the column's header cell, one pixel
            // below its top, so it falls inside that column. A second click on the same column
            // turns ascending order into descending.
            Rectangle r = header.getHeaderRect(column);
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + r.width / 2, r.y + 1, 1, false));
        });
    }

    /**
     * Row numbers are positions in the shown, sorted order. The delete must map them to model
     * rows, which is what the test checks.
     */
    private void selectAndDelete(int... viewRows) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            table.clearSelection();
            for (int row : viewRows) {
                table.addRowSelectionInterval(row, row);
            }
            ((AbstractButton) find(view, AbstractButton.class, UIRes.getString("action.delete"))).doClick();
        });
    }

    /**
     * Reads the model rather than the JTable, so names come back in insertion order whatever the
     * sort.
     */
    private List<String> nesLeft() {
        DefaultTableModel rows = model.getTableModel();
        List<String> names = new ArrayList<String>();
        for (int row = 0; row < rows.getRowCount(); row++) {
            names.add(String.valueOf(rows.getValueAt(row, 3)));
        }
        return names;
    }

    @Test
    public void theSelectedNesOfASortedListAreDeleted() throws Exception {
        showNes("ne-a", "10.0.0.3", "ne-b", "10.0.0.1", "ne-c", "10.0.0.2");
        clickHeader(3);
        // sorted by IP: 10.0.0.1 (ne-b), 10.0.0.2 (ne-c), 10.0.0.3 (ne-a)
        assertEquals("10.0.0.1", table.getValueAt(0, 3));
        // Shown row 0 is ne-b, which is model row 1. Deleting it must leave ne-a then ne-c, in
        // insertion order.
        selectAndDelete(0);
        assertEquals(List.of("10.0.0.3", "10.0.0.2"), nesLeft());

        showNes("ne-a", "10.0.0.3", "ne-b", "10.0.0.1", "ne-c", "10.0.0.2", "ne-d", "10.0.0.4");
        clickHeader(3);
        clickHeader(3);
        // sorted by IP, descending: 10.0.0.4, 10.0.0.3, 10.0.0.2, 10.0.0.1
        selectAndDelete(0, 2);
        assertEquals(List.of("10.0.0.3", "10.0.0.1"), nesLeft());
    }
}
