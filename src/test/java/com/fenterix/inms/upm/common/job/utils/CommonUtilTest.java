package com.fenterix.inms.upm.common.job.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Collection period rules: the collector collects once an hour at a set minute, and a job
 * group's begin time is stored as GMT text and read back unchanged.
 */
public class CommonUtilTest {
    @Test
    public void nextCollectionIsTheNextTimeAtThatMinute() {
        long now = System.currentTimeMillis();
        // The result is the next time at minute 10, strictly after now and at most an hour on: at
        // 10:20 it gives 11:10, at 10:05 it gives 10:10.
        Calendar next = CommonUtil.getNextTime(10);
        assertEquals(10, next.get(Calendar.MINUTE));
        assertEquals(0, next.get(Calendar.SECOND));
        assertTrue(next.getTimeInMillis() > now);
        assertTrue(next.getTimeInMillis() <= now + 3600000L);
    }

    @Test
    public void beginTimeSurvivesTheGmtTextOfTheDatabase() {
        Calendar begin = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        begin.set(2026, Calendar.MARCH, 1, 0, 15, 0);
        begin.set(Calendar.MILLISECOND, 0);
        String stored = CommonUtil.calendarToGMTString(begin);
        // Shanghai is GMT+8 with no daylight saving, so 00:15 on 1 March is 16:15 GMT on the day
        // before, across the end of February.
        assertEquals("2026/02/28 16:15:00", stored);
        assertEquals(begin.getTimeInMillis(), CommonUtil.GMTStringToCalendar(stored).getTimeInMillis());
    }
}
