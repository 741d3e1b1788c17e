package com.fenterix.platform.common.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Contains date utilities methods
 *
 */
public class DateUtils
{
    /**
     * Mondey is the first day of week
     */
    public static final int[]    MONDAY_FIRST_DAY_IDS    = new int[] { Calendar.MONDAY,
            Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY,
            Calendar.SATURDAY, Calendar.SUNDAY                     };

    /**
     * Sunday is the first day of week
     */
    public static final int[]    SUNDAY_FIRST_DAY_IDS    = new int[] { Calendar.SUNDAY,
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY                     };

    /**
     * Calendar.JANUARY is 0, so each index equals the month id it holds.
     */
    public static final int[]    MONTH_IDS               = new int[] { Calendar.JANUARY,
            Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL, Calendar.MAY, Calendar.JUNE,
            Calendar.JULY, Calendar.AUGUST, Calendar.SEPTEMBER, Calendar.OCTOBER,
            Calendar.NOVEMBER, Calendar.DECEMBER                   };

    /**
     * Indexed by zero-based month. February is 28 here, and getMonthLength adds the leap day.
     */
    public static final int[]    MONTH_LENTHES           = new int[] { 31, 28, 31, 30, 31,
            30, 31, 31, 30, 31, 30, 31                             };

    private DateUtils()
    {
    }

    /**
     * month is zero-based, and values outside 0..11 throw ArrayIndexOutOfBoundsException.
     * Examples: (1, 2000) gives 29, (1, 1900) gives 28, (0, any) gives 31.
     */
    public static int getMonthLength(int month, int year)
    {
        int length = MONTH_LENTHES[month];
        if (month == 1 && isLeapYear(year))
        {
            length++;
        }
        return length;
    }

    /**
     * Checks whether the year is leap year or not.
     * @param year the year to check.
     * @return true if it is leap year.
     */
    public static boolean isLeapYear(int year)
    {
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return (year % 4) == 0 && ((year % 100) != 0 || (year % 400) == 0);
    }

    /**
     * Returns localized month names <br/>
     * If locale is null, then Locale.US is used
     * @param locale the locale of month names to retrieve.
     * @return the string array of all 12 month names.
     */
    public static String[] getLocalizedMonthNames(Locale locale)
    {
        if (locale == null)
        {
            locale = Locale.US;
        }
        String[] names = new String[12];
        String str;
        DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, locale);
        FieldPosition fp = new FieldPosition(DateFormat.MONTH_FIELD);
        // Day 1 exists in every month, so setting MONTH below never rolls into the next month the
        // way the 31st would.
        GregorianCalendar gc = new GregorianCalendar(2000, 0, 1);
        for (int i = 0; i < 12; i++)
        {
            StringBuffer sb = new StringBuffer();
            gc.set(Calendar.MONTH, i);
            df.format(gc.getTime(), sb, fp);
            str = sb.toString();
            // FieldPosition marks where the month sits in the full formatted date, so only the
            // month name is kept.
            names[i] = str.substring(fp.getBeginIndex(), fp.getEndIndex());
        }
        return names;
    }

    /**
     * Returns localized short day of week names for the locale specified
     * @param locale the locale of month names to retrieve.
     * @return the array of localized short day of week names.
     */
    public static String[] getLocalizedShortDayOfWeekNames(Locale locale)
    {
        String[] names = getLocalizedDayOfWeekNames(locale);
        String[] shorts = new String[names.length];
        for (int i = 0; i < names.length; i++)
        {
            // US keeps the first letter and CHINA the last character. Other locales keep the names
            // of at most three characters.
            if (Locale.US.equals(locale))
            {
                shorts[i] = names[i].substring(0, Math.min(1, names[i].length()));
            }
            else if (Locale.CHINA.equals(locale))
            {
                shorts[i] = names[i].substring(names[i].length() - 1, names[i].length());
            }
            else
            {
                shorts[i] = names[i];
            }
        }
        return shorts;
    }

    /**
     * Gets the localized month day names depending on first day of week
     * @param locale the locale of month names to retrieve.
     * @return the array of localized month day names.
     */
    public static String[] getLocalizedDayOfWeekNames(Locale locale)
    {
        String[] days = new String[7];
        GregorianCalendar gc = new GregorianCalendar(locale);
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, locale);
        FieldPosition fp = new FieldPosition(DateFormat.DAY_OF_WEEK_FIELD);
        String str;
        for (int i = 0; i < 7; i++)
        {
            StringBuffer sb = new StringBuffer();
            // Days 1 to 7 of the calendar's month cover seven distinct weekdays. days[0] is
            // therefore the weekday of the 1st.
            gc.set(Calendar.DATE, i + 1);
            df.format(gc.getTime(), sb, fp);
            str = sb.toString();
            str = str.substring(fp.getBeginIndex(), fp.getEndIndex());
            if (str.length() > 0)
            {
                days[i] = str;
            }
            else
            {
                break;
            }
        }

        for (int i = 0; i < 7; i++)
        {
            // Names are cut to at most three characters before rotation.
            days[i] = days[i].substring(0, Math.min(3, days[i].length()));
        }

        // Here firstOfWeek holds the weekday of the 1st and firstOfMonthInWeek the locale's first
        // day of week. Example: the 1st is a Wednesday (4) and the week starts on Sunday (1).
        // delta is 3, and three right rotations move Sunday to index 0.
        gc = new GregorianCalendar(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), 1);
        int firstOfWeek = gc.get(Calendar.DAY_OF_WEEK);
        int firstOfMonthInWeek = gc.getFirstDayOfWeek();
        int delta = Math.abs(firstOfWeek - firstOfMonthInWeek);
        for (int i = 0; i < delta; i++)
        {
            String temp = days[6];
            for (int j = 6; j >= 1; j--)
            {
                days[j] = days[j - 1];
            }
            days[0] = temp;
        }

        return days;
    }

    /**
     * Returns Day number in week according to Calendar static field. The first day of week depends on locale
     * @param locale locale model to check
     * @return an day id array with first day as first element
     */
    public static int[] getDayOfWeekIds(Locale locale)
    {
        // Only a Sunday start gives the Sunday table; every other first day gives the Monday
        // table. The shared static arrays are returned, so changing an element changes them for
        // all callers.
        int fdow = Calendar.getInstance(locale).getFirstDayOfWeek();
        if (fdow == Calendar.SUNDAY)
        {
            return SUNDAY_FIRST_DAY_IDS;
        }
        return MONDAY_FIRST_DAY_IDS;
    }

    /**
     * Gets month name from month ID deined in <code>Calendar</code>
     * @param month the Calendar defined month id, for example, Calendar.JANUARY.
     * @param locale the locale used to get right name
     * @return the localized name for the month
     */
    public static String getMonthName(int month, Locale locale)
    {
        // Returns null for any month outside Calendar.JANUARY..DECEMBER.
        for (int i = 0; i < MONTH_IDS.length; i++)
        {
            if (month == MONTH_IDS[i])
            {
                return getLocalizedMonthNames(locale)[i];
            }
        }
        return null;
    }

    /**
     * Gets month it from month name with specified locale
     * @param name the localized name of a month
     * @param locale the locale model for month name and id, if locale is null, default locale model is US.
     * @return the Calendar defined month id, for example, Calendar.JANUARY. 0 If the month name is invalid or not
     *         matched with specified locale.
     */
    public static int getMonthId(String name, Locale locale)
    {
        // A result of 0 equals Calendar.JANUARY, so the return value alone does not tell January
        // apart from no match.
        if (name == null)
        {
            return 0;
        }
        String[] names = getLocalizedMonthNames(locale);
        for (int i = 0; i < names.length; i++)
        {
            // Exact, case-sensitive match against the locale's long-format month names.
            if (name.equals(names[i]))
            {
                return MONTH_IDS[i];
            }
        }
        return 0;
    }
}
