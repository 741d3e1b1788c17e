/*
 * Tests hour and minute spins bound to a CalendarValueModel. The selected index follows the
 * model's hour or minute, and setting the index changes only that field of the model. The hour
 * spin's editor rejects text over 23 or text with a non-digit. An action on an empty editor leaves
 * the model as it was.
 */
package com.fenterix.inms.upm.client.common;

import static org.junit.Assert.assertEquals;

import com.klg.jclass.util.value.CalendarValueModel;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The hour and minute spins of the date/time chooser: they follow the calendar model both ways,
 * and their editors (UPMRangeNumberTextField) refuse a value out of range or a non-digit.
 */
public class UPMTimeSpinTest
{
    private static Calendar at(int hour, int minute)
    {
        // Seconds default to zero here, so assertEquals on two calendars from this helper compares
        // equal when hour and minute match.
        return new GregorianCalendar(2026, Calendar.MARCH, 5, hour, minute);
    }

    @Test
    public void minuteSpinFollowsModelBothWays()
    {
        CalendarValueModel model = new CalendarValueModel(at(10, 42));
        UPMMinuteSpin spin = new UPMMinuteSpin(model, Locale.ENGLISH);
        // The index equals the minute, so the list starts at 0.
        assertEquals(42, spin.getSelectedIndex());

        spin.setSelectedIndex(7);
        Calendar value = (Calendar) model.getValue();
        assertEquals(7, value.get(Calendar.MINUTE));
        // Changing the minute left the hour at 10.
        assertEquals(10, value.get(Calendar.HOUR_OF_DAY));

        model.setValue(at(10, 59));
        assertEquals(59, spin.getSelectedIndex());
    }

    @Test
    public void hourSpinEditorRefusesOutOfRangeAndNonDigits()
    {
        CalendarValueModel model = new CalendarValueModel(at(23, 0));
        UPMHourSpin spin = new UPMHourSpin(model, Locale.ENGLISH);
        assertEquals(23, spin.getSelectedIndex());
        JTextField editor = (JTextField) spin.getEditor().getEditorComponent();
        // Emptied first, so each rejected text shows as an empty field.
        editor.setText("");
        editor.setText("24");
        // 24 lies past the hour range 0 to 23.
        assertEquals("", editor.getText());
        editor.setText("2a");
        assertEquals("", editor.getText());
        editor.setText("23");
        assertEquals("23", editor.getText());
    }

    @Test
    public void hourSpinKeepsHourWhenEditorIsEmptied()
    {
        CalendarValueModel model = new CalendarValueModel(at(10, 42));
        UPMHourSpin spin = new UPMHourSpin(model, Locale.ENGLISH);
        JTextField editor = (JTextField) spin.getEditor().getEditorComponent();
        editor.setText("");
        // Acts as Enter; with the editor empty the model keeps 10:42.
        editor.postActionEvent();
        assertEquals(at(10, 42), model.getValue());

        editor.setText("7");
        editor.postActionEvent();
        // "7" moves only the hour, so 10:42 becomes 7:42.
        assertEquals(at(7, 42), model.getValue());
    }
}
