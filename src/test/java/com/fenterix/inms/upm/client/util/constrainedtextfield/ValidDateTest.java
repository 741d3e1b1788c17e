package com.fenterix.inms.upm.client.util.constrainedtextfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date rule of the date text fields: a day of the calendar, year first, '-' or '/' between;
 * anything else is refused and reads as no date.
 */
public class ValidDateTest
{
    @Test
    public void acceptsCalendarDays()
    {
        assertTrue(ValidDate.validate("2026-12-31"));
        assertTrue(ValidDate.validate("2026/1/5"));
        assertTrue(ValidDate.validate("2024-02-29"));
        assertEquals("2026-01-05", ValidDate.getStrDate(ValidDate.StringToDate("2026/1/5")));
    }

    @Test
    public void refusesWhatIsNoDay()
    {
        assertFalse(ValidDate.validate("2026-02-29"));
        assertFalse(ValidDate.validate("2026-13-01"));
        assertFalse(ValidDate.validate("2026-00-10"));
        assertFalse(ValidDate.validate("26-1-5"));
        assertFalse(ValidDate.validate("2026-1-5x"));
        assertFalse(ValidDate.validate(""));
        assertFalse(ValidDate.validate(null));
        assertEquals(0, ValidDate.StringToDate("2026-02-30"));
    }

    @Test
    public void dateFieldAppliesTheRule()
    {
        ConstrainedJTextField field = new ConstrainedJTextField();
        field.setStrLength(ConstrainedJTextField.DATE_STR, 1, 10);
        field.setText("2026-02-30");
        assertFalse(field.checkField());
        assertEquals(0, field.getDateValue());
        field.setText("2026-02-28");
        assertTrue(field.checkField());
        field.setDateValue(ValidDate.StringToDate("2026-03-01"));
        assertEquals("2026-03-01", field.getText());
    }
}
