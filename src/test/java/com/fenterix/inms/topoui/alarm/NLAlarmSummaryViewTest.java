/*
 * Checks the alarm report's link view in two tests, each working on the event thread and disposing
 * or closing its window in a finally block. The first builds the link summary table alone and
 * shows it in an 800 by 400 frame. It polls until the parent's width equals the sum of the
 * preferred column widths or 20 seconds pass, then expects eight columns and equal widths. The
 * second takes NLAlarmReportFrame.getInstance and checks that its tab pane holds two tabs with the
 * link pane second.
 */
package com.fenterix.inms.topoui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UBaseTable;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The alarm report's link tab (NLAlarmReportFrame): the frame offers it beside the NE tab, and the
 * link alarm summary table of NLAlarmSummaryView, shown in a window, spreads its columns over the
 * window's width.
 */
public class NLAlarmSummaryViewTest {

    /**
     * Sums preferred widths, so the assertion compares what the column model asks for with the
     * width the parent was laid out to.
     */
    private static int sumOfWidths(UBaseTable table) {
        int sum = 0;
        for (int i = 0; i < table.getColumnCount(); i++) {
            sum += table.getColumnModel().getColumn(i).getPreferredWidth();
        }
        return sum;
    }

    @Test
    public void theLinkTableFillsItsWindow() throws Exception {
        // Resources are loaded in each test, since either one may run first.
        TextResourceAPI.init();
        final UBaseTable[] table = new UBaseTable[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table[0] = new NLAlarmSummaryView().createLinkAlarmSummaryTable();
                frame[0] = new JFrame();
                // The frame holds the component from getDisplayer; the width compared later is
                // that of the table's own parent.
                frame[0].getContentPane().add(table[0].getDisplayer());
                frame[0].setSize(800, 400);
                frame[0].setVisible(true);
            }
        });
        try {
            long deadline = System.currentTimeMillis() + 20000;
            // The array carries both values from the event-thread Runnable back to the test
            // thread.
            final int[] widths = new int[2];
            // Layout and column sizing settle only after the frame shows, hence the polling every
            // 100 ms. The loop ends once a nonzero parent width equals the sum, or at the
            // deadline, leaving the last values for the assertions.
            do {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        widths[0] = table[0].getParent().getWidth();
                        widths[1] = sumOfWidths(table[0]);
                    }
                });
            } while ((widths[0] == 0 || widths[0] != widths[1]) && System.currentTimeMillis() < deadline);
            // Asserted after the loop, so a timeout reports the last widths read.
            assertEquals(8, table[0].getColumnCount());
            assertEquals("the columns share the viewport's width", widths[0], widths[1]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame[0].dispose();
                }
            });
        }
    }

    @Test
    public void theReportFrameOffersTheLinkTab() throws Exception {
        TextResourceAPI.init();
        final NLAlarmReportFrame[] frame = new NLAlarmReportFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The frame comes from getInstance and is closed with close in the finally block.
                frame[0] = NLAlarmReportFrame.getInstance();
            }
        });
        try {
            assertEquals(2, frame[0].jTabbedPane.getTabCount());
            // Compared with the literal "Link", not with resource text.
            assertEquals("Link", frame[0].jTabbedPane.getTitleAt(1));
            // Requires the second tab to be exactly LinkTabbledPane and the link table to sit
            // somewhere inside it.
            assertTrue("the link tab holds the link table",
                    frame[0].jTabbedPane.getComponentAt(1) == frame[0].LinkTabbledPane
                    && frame[0].LinkTabbledPane.isAncestorOf(frame[0].LinkAlarmSummaryTable));
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame[0].close();
                }
            });
        }
    }
}
