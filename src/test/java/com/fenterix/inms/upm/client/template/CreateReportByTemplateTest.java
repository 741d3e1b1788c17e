package com.fenterix.inms.upm.client.template;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The shift of busy hours in GMT mode: a busy hour of the template's zone moves by the local
 * zone's offset from it, also at a time of day when the two zones are on different dates.
 */
public class CreateReportByTemplateTest
{
    @Test
    public void busyHoursShiftByTheZoneOffsetAcrossMidnight() throws Exception
    {
        Method differ = CreateReportByTemplate.class.getDeclaredMethod("getTimeZoneDiffer", new Class[] {TimeZone.class});
        differ.setAccessible(true);
        CreateReportByTemplate panel = new CreateReportByTemplate();
        // A local zone 12 hours ahead of GMT in GMT's afternoon, or 12 hours behind in its
        // morning, is then on another date than GMT.
        boolean afternoon = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY) >= 12;
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(afternoon ? "GMT+12:00" : "GMT-12:00"));
        try
        {
            assertEquals(afternoon ? 12 : -12, differ.invoke(panel, new Object[] {TimeZone.getTimeZone("GMT")}));
            assertEquals(afternoon ? 4 : -20, differ.invoke(panel, new Object[] {TimeZone.getTimeZone("GMT+08:00")}));
        }
        finally
        {
            TimeZone.setDefault(saved);
        }
    }
}
