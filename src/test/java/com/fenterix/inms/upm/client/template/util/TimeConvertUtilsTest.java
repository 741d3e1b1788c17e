package com.fenterix.inms.upm.client.template.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;

/**
 * The time conversion of the report form: a local table time in a zone becomes the GMT time in
 * the same form, across a day and a month; a time that is not one is refused.
 */
public class TimeConvertUtilsTest
{
    @Test
    public void convertsLocalTimesToGmt() throws Exception
    {
        // Shanghai is GMT+8, so 08:30 becomes 00:30 on the same day. A single-digit month and day
        // are accepted, and the result is zero-padded.
        assertEquals("2026/01/05 00:30", TimeConvertUtils.getGMTTime("2026/1/5 08:30", "Asia/Shanghai"));
        // 2026 is not a leap year, so going back eight hours from March 1 gives February 28.
        assertEquals("2026/02/28 16:00", TimeConvertUtils.getGMTTime("2026/03/01 00:00", "GMT+08:00"));
        // New York is on daylight time in July, four hours behind GMT.
        assertEquals("2026/07/01 04:15", TimeConvertUtils.getGMTTime("2026/07/01 00:15", "America/New_York"));
        assertEquals("2026/12/31 23:59", TimeConvertUtils.getGMTTime("2026/12/31 23:59", "GMT"));
    }

    @Test
    public void refusesWhatIsNoTime()
    {
        // The inputs are an impossible date, a missing time, the wrong separator and an hour of
        // 25. The parse rolls none of them over.
        String[] wrong = {"2026/02/30 10:00", "2026/1/5", "2026-01-05 10:00", "2026/01/05 25:00"};
        for (int i = 0; i < wrong.length; i++)
        {
            try
            {
                TimeConvertUtils.getGMTTime(wrong[i], "GMT");
                fail(wrong[i]);
            }
            catch (ParseException expected)
            {
            }
        }
    }
}
