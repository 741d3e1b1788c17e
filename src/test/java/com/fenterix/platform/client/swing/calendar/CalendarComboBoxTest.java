package com.fenterix.platform.client.swing.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Job "pick a date" (the log window's and the statistics dialogs' time boxes): the box is made
 * (its look makes the calendar popup before the box has its picker), shows the date it is given
 * and its popup holds the picker. Needs a display (Xvfb).
 */
public class CalendarComboBoxTest
{
    @Test
    public void theBoxIsMadeAndItsPopupHoldsThePicker() throws Exception
    {
        // All on the event thread; invokeAndWait wraps a failed assert in
        // InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(() -> {
            Date d = new Date(1700000000000L);
            CalendarComboBox box = new CalendarComboBox(false, false, d);
            // The expected text is formatted with this pattern in the JVM's default zone.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(d), box.getSelectedItem());
            JFrame frame = new JFrame();
            frame.getContentPane().add(box);
            frame.pack();
            // The box must be on screen before its popup can be shown.
            frame.setVisible(true);
            try {
                box.calendarPopup.show();
                assertNotNull(SwingUtilities.getAncestorOfClass(JPopupMenu.class, box.getCalendarPicker()));
                box.calendarPopup.hide();
            } finally {
                // Disposed even when an assert fails, so no window stays open for later tests.
                frame.dispose();
            }
        });
    }
}
