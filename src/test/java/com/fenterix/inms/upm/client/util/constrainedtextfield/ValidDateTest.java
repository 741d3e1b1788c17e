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
    /**
     * Two-digit years, trailing characters and a day past the month's end are all refused, and a
     * refused text reads as date value 0.
     */
    @Test
    public void dateFieldAppliesTheRule()
    {
        ConstrainedJTextField field = new ConstrainedJTextField();
        field.setStrLength(ConstrainedJTextField.DATE_STR, 1, 10);
        String[] days = {"2026-12-31", "2026/1/5", "2024-02-29"};
        for (int i = 0; i < days.length; i++)
        {
            field.setText(days[i]);
            assertTrue(days[i], field.checkField());
        }
        // 2026-02-29 is refused because 2026 is not a leap year, while 2024-02-29 above is
        // accepted.
        String[] noDays = {"2026-02-30", "2026-02-29", "2026-13-01", "2026-00-10", "26-1-5", "2026-1-5x", ""};
        for (int i = 0; i < noDays.length; i++)
        {
            field.setText(noDays[i]);
            assertFalse(noDays[i], field.checkField());
            assertEquals(noDays[i], 0, field.getDateValue());
        }
        field.setText("2026/1/5");
        // Writing the read value back gives the canonical text: '-' between the parts, and month
        // and day padded to two digits.
        field.setDateValue(field.getDateValue());
        assertEquals("2026-01-05", field.getText());
    }
}
