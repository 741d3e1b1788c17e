/*
 * Drives a PageBar whose listener only records which callback ran, then checks the count label and
 * the enabled state of the four navigation buttons after setCountInfo(total, first row, last row),
 * and the order of callbacks that clicks and a page-size choice produce. Components are reached by
 * their index in the bar: 0 the count label, 1 to 4 the buttons, 6 the page-size box.
 */
package com.fenterix.common.inventory.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * Paging rules of the inventory table's page bar: a page can be left backwards only when it does
 * not start at row 1 and forwards only when rows follow it, and each button asks the table for
 * its page. Runs headless.
 */
public class PageBarTest {

    /**
     * Callback names in the order they ran; JUnit makes a new instance for each test, so the list
     * starts empty each time.
     */
    private final List calls = new ArrayList();

    private final PageBar bar = new PageBar(new PageBarActionListener() {
        public void jumpToFirst() { calls.add("first"); }
        public void jumpToPrevious() { calls.add("previous"); }
        public void jumpToNext() { calls.add("next"); }
        public void jumpToLast() { calls.add("last"); }
        public void adjustPageSize() { calls.add("size"); }
    });

    /**
     * Assumes the component at index i is a JButton, which holds for indexes 1 to 4.
     */
    private JButton button(int i) {
        return (JButton) bar.getComponent(i);
    }

    @Test
    public void buttonsFollowThePagePosition() {
        bar.setCountInfo(45, 21, 40);
        assertEquals("21 - 40 / 45", ((JLabel) bar.getComponent(0)).getText());
        assertTrue(button(1).isEnabled() && button(2).isEnabled());
        assertTrue(button(3).isEnabled() && button(4).isEnabled());

        bar.setCountInfo(45, 1, 20);
        assertFalse(button(1).isEnabled() || button(2).isEnabled());
        assertTrue(button(3).isEnabled());

        bar.setCountInfo(45, 41, 45);
        assertTrue(button(2).isEnabled());
        assertFalse(button(3).isEnabled() || button(4).isEnabled());

        // An empty result (0, 0, 0) leaves no page to move to in either direction.
        bar.setCountInfo(0, 0, 0);
        for (int i = 1; i <= 4; i++) {
            assertFalse(button(i).isEnabled());
        }
    }

    @Test
    public void buttonsAndPageSizeAskTheTable() {
        // A middle page of 100 rows, so all four buttons are enabled and each click reaches its
        // callback.
        bar.setCountInfo(100, 21, 40);
        for (int i = 1; i <= 4; i++) {
            button(i).doClick();
        }
        JComboBox size = (JComboBox) bar.getComponent(6);
        size.setSelectedItem(Integer.valueOf(50));
        assertEquals(50, bar.getPageSize());
        assertEquals("[first, previous, next, last, size]", calls.toString());
    }
}
