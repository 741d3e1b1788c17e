package com.fenterix.inms.upm.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.klg.jclass.util.swing.JCPopupEvent;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

/**
 * The date/time field of the report and template panels: its validator decides which values the
 * field takes, and a value the popup hands back is applied only when the validator accepts it.
 */
public class UPMDateTimeSelectFieldTest
{
    /**
     * The two mode bits are ORed into one int.
     */
    private static UPMDateTimeSelectField field(Calendar initial)
    {
        // time mode 0x01 | 0x02: year-month-day with hours and minutes
        return new UPMDateTimeSelectField(0x01 | 0x02, Locale.ENGLISH, initial);
    }

    @Test
    public void validatorRefusesImpossibleDates()
    {
        UPMDateTimeSelectField f = field(null);
        // Feb 2026 has 28 days, so 02/28 passes and 02/30 fails. Month 13 fails. Hours run 0..23,
        // so 23:59 passes and 24:10 fails.
        assertTrue(f.getValidator().validate("2026/02/28"));
        assertTrue(f.getValidator().validate("2026/03/05 23:59"));
        assertFalse(f.getValidator().validate("2026/02/30"));
        assertFalse(f.getValidator().validate("2026/13/01"));
        assertFalse(f.getValidator().validate("2026/03/05 24:10"));
        assertFalse(f.getValidator().validate("yesterday"));
        // the field may stay empty
        assertTrue(f.getValidator().validate(null));
    }

    @Test
    public void popupValueAppliedOnlyWhenValid()
    {
        Calendar start = new GregorianCalendar(2026, Calendar.MARCH, 5, 10, 0);
        UPMDateTimeSelectField f = field(start);
        // assertSame: the field holds the very calendar it was built with.
        assertSame(start, f.getValue());

        // a value that is not a calendar is refused and the field keeps its value
        f.commit(new JCPopupEvent(f, "2026/02/30 10:00"));
        assertSame(start, f.getValue());

        Calendar picked = new GregorianCalendar(2026, Calendar.APRIL, 1, 8, 30);
        f.commit(new JCPopupEvent(f, picked));
        // Compared by value with assertEquals, not by identity.
        assertEquals(picked, f.getValue());

        // cancel (no event) leaves the value as it is
        f.commit(null);
        assertEquals(picked, f.getValue());
    }
}
