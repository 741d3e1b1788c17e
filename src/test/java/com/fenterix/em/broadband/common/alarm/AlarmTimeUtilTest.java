/*
 * Checks AlarmTimeUtil.getDateAndTimeFromSnmpVar on three byte lengths: eight bytes read in the
 * JVM's default zone, eleven bytes whose trailing offset moves the time to UTC, and three bytes,
 * which give null.
 */
package com.fenterix.em.broadband.common.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.snmp.snmp2.SnmpString;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The DateAndTime of a broadband trap as milliseconds: 8 bytes are local time, 11 bytes carry
 * their offset from UTC, anything else is no time.
 */
public class AlarmTimeUtilTest {
    /**
     * Casts each int to its low byte, so values above 127 such as 0xEA still fit the byte array.
     */
    private static SnmpString bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return new SnmpString(b);
    }

    @Test
    public void localTimeHasNoOffset() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes every field, milliseconds included, so the expected value matches to the
        // millisecond.
        c.clear();
        c.set(2026, Calendar.DECEMBER, 12, 14, 30, 5);
        assertEquals(Long.valueOf(c.getTimeInMillis()),
                AlarmTimeUtil.getDateAndTimeFromSnmpVar(bytes(0x07, 0xEA, 12, 12, 14, 30, 5, 0)));
    }

    @Test
    public void timeWithOffsetIsTakenInItsZone() {
        // Same fields with offset +8:00, so 14:30 there is 06:30 UTC on the same day, as the GMT
        // calendar checks.
        Long millis = AlarmTimeUtil.getDateAndTimeFromSnmpVar(bytes(0x07, 0xEA, 12, 12, 14, 30, 5, 0, '+', 8, 0));
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utc.setTimeInMillis(millis.longValue());
        assertEquals(6, utc.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, utc.get(Calendar.MINUTE));
        assertEquals(12, utc.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void otherLengthIsNoTime() {
        assertNull(AlarmTimeUtil.getDateAndTimeFromSnmpVar(bytes(0x07, 0xEA, 12)));
    }
}
