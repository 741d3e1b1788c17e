/*
 * Stand-in for com.klg.jclass.util.calendar.JCCalendar of the JClass widget suite (commercial, not
 * served by any registry): calendar arithmetic the date widgets share (a JCCalendar object also
 * names a set of special dates, which these widgets do not mark).
 */
package com.klg.jclass.util.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class JCCalendar {

    /** A copy of the calendar (null stays null). */
    public static Calendar copyCalendar(Calendar cal) {
        return cal == null ? null : (Calendar) cal.clone();
    }

    /** Days in the month (0-based, as Calendar.MONTH) of the year. */
    public static int daysInMonth(int month, int year) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Day of the week of the date, 0 for Sunday to 6 for Saturday (month 0-based). */
    public static int dayOfWeek(int day, int month, int year) {
        return new GregorianCalendar(year, month, day).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
