package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * A snapshot's start or end picker shows and returns the time it was built with, and then the
 * time set on it.
 */
public class DateTimePickerTest
{
    @Test
    public void returnsInitialAndSetTime()
    {
        Calendar start = new GregorianCalendar(2026, Calendar.MARCH, 5, 10, 42, 7);
        DateTimePicker picker = new DateTimePicker(start);
        assertEquals(start.getTimeInMillis(), picker.getTimeValue());

        long later = new GregorianCalendar(2026, Calendar.MARCH, 6, 8, 0, 0).getTimeInMillis();
        picker.setTimeValue(later);
        assertEquals(later, picker.getTimeValue());
    }
}
