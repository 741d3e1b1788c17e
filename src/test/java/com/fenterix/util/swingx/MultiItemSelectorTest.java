/*
 * Shows a MultiItemSelector with items A, B and C in a frame and opens its popup by sending a
 * mouse click to the field. The popup is found by searching the frame, and the windows it owns,
 * for a showing check box. The first test opens and closes the popup, sets the selection to B,
 * reopens it and clicks the box in the first row; A must be added to B. The second test shrinks
 * the item list, then selects B, and B must be the selection. All Swing work runs on the event
 * thread through invokeAndWait or onEdt.
 */
package com.fenterix.util.swingx;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The selector's popup, opened once, then given a new selection: the boxes a user clicks are the
 * ones that show that selection (under Xvfb).
 */
public class MultiItemSelectorTest {
    private JFrame frame;
    private MultiItemSelector selector;

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // JUnit makes a new instance for each test, so frame stays null in a test that never
            // shows one.
            if (frame != null) frame.dispose();
        });
    }

    /**
     * Runs the callable on the event thread and returns its value; a checked exception it throws
     * is caught there and rethrown on the calling thread, so the test fails with it.
     */
    private <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    /** Clicks the field as a user does and waits for its popup, laid out with a box at its first row. */
    private JPopupMenu openPopup() throws Exception {
        // A single left click at (5, 5), dispatched straight to the field as a user's click would
        // be.
        SwingUtilities.invokeAndWait(() -> selector.dispatchEvent(new MouseEvent(selector, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        // Polls every 20 ms for up to 30 s, since the popup is shown and laid out asynchronously.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            JPopupMenu popup = onEdt(() -> {
                JCheckBox box = findShowingBox(frame);
                JPopupMenu shown = box == null ? null : (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, box);
                // The popup counts only once a check box sits at (15, 8), the first row, so a
                // popup that is not yet laid out is skipped.
                return shown != null && SwingUtilities.getDeepestComponentAt(shown, 15, 8) instanceof JCheckBox ? shown : null;
            });
            if (popup != null) return popup;
            Thread.sleep(20);
        }
        throw new AssertionError("the popup did not open");
    }

    /**
     * Depth-first search through child components, then through owned windows.
     */
    private static JCheckBox findShowingBox(Component c) {
        if (c instanceof JCheckBox && c.isShowing()) return (JCheckBox) c;
        if (c instanceof java.awt.Container) {
            for (Component child : ((java.awt.Container) c).getComponents()) {
                JCheckBox found = findShowingBox(child);
                if (found != null) return found;
            }
        }
        // A popup shown in its own window is not among the frame's components but among its owned
        // windows.
        if (c instanceof java.awt.Window) {
            for (java.awt.Window w : ((java.awt.Window) c).getOwnedWindows()) {
                JCheckBox found = findShowingBox(w);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewSelectionAfterThePopupShowedIsTheOneClicked() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            selector = new MultiItemSelector(new Vector<String>(Arrays.asList("A", "B", "C")));
            frame = new JFrame("selector");
            frame.getContentPane().add(selector, java.awt.BorderLayout.NORTH);
            frame.setSize(300, 400);
            frame.setLocation(0, 0);
            frame.setVisible(true);
        });
        JPopupMenu shown = openPopup();
        // The first popup is hidden so the next openPopup cannot return it while it is still
        // showing.
        SwingUtilities.invokeAndWait(() -> shown.setVisible(false));

        SwingUtilities.invokeAndWait(() -> selector.setSelectedChoices(new Vector<String>(Arrays.asList("B"))));
        // The field shows the new selection before the popup is opened again.
        assertEquals("B", onEdt(() -> selector.getText()));

        JPopupMenu popup = openPopup();
        // the box a user clicks at the first row, A
        JCheckBox first = onEdt(() -> (JCheckBox) SwingUtilities.getDeepestComponentAt(popup, 15, 8));
        assertEquals("A", first.getText());
        SwingUtilities.invokeAndWait(() -> first.doClick());
        // With A and B selected, the field shows the first choice followed by " ...".
        assertEquals("A ...", onEdt(() -> selector.getText()));
        assertEquals(Arrays.asList("A", "B"), onEdt(() -> selector.getSelections()));
    }

    @Test
    public void fewerItemsThenASelectionGiveThatSelection() throws Exception {
        // Everything runs in one event-thread call; no frame is shown, so tearDown has nothing to
        // dispose.
        assertEquals(Arrays.asList("B"), onEdt(() -> {
            selector = new MultiItemSelector(new Vector<String>(Arrays.asList("A", "B", "C")));
            selector.setItems(new Vector<String>(Arrays.asList("A", "B")));
            selector.setSelectedChoices(new Vector<String>(Arrays.asList("B")));
            return selector.getSelections();
        }));
    }
}
