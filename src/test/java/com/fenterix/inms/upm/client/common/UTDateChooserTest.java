/*
 * Checks that a date chooser built on a calendar model with chooser type 2 holds a UTDayTable
 * among three components. It also checks that setChooserType(5) throws IllegalArgumentException
 * and leaves the chooser untouched, and that type 4 is accepted with the same layout.
 */
package com.fenterix.inms.upm.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.klg.jclass.util.value.CalendarValueModel;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

/**
 * The date chooser of the DateTimeChooser: its chooser types and the refusal of an unknown one.
 */
public class UTDateChooserTest
{
    @Test
    public void chooserTypesAndInvalidTypeRefused()
    {
        CalendarValueModel model = new CalendarValueModel(new GregorianCalendar(2026, Calendar.MARCH, 5));
        UTDateChooser chooser = new UTDateChooser(model, Locale.ENGLISH, 2);
        assertTrue(chooser.getDayComponent() instanceof UTDayTable);
        assertEquals(3, chooser.getComponentCount());

        // Kept so the test can prove by identity, not just by class, that the refused call did not
        // rebuild the day component.
        Object day = chooser.getDayComponent();
        try
        {
            chooser.setChooserType(5);
            fail("chooser type 5 accepted");
        }
        catch (IllegalArgumentException expected)
        {
        }
        // the refused type leaves the chooser as it was
        assertSame(day, chooser.getDayComponent());
        assertEquals(3, chooser.getComponentCount());

        // Type 4 must not throw, and must still give a day table with three components.
        chooser.setChooserType(4);
        assertTrue(chooser.getDayComponent() instanceof UTDayTable);
        assertEquals(3, chooser.getComponentCount());
    }
}
