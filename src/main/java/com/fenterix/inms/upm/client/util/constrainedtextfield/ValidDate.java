package com.fenterix.inms.upm.client.util.constrainedtextfield;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date rule of a date ConstrainedJTextField: a date is year, month and day as digits
 * separated by '-' or '/' (e.g. 2026-12-31 or 2026/1/5), and must be a day of the calendar.
 */
public class ValidDate
{
    private static final String FORMAT = "yyyy-MM-dd";

    private static Date parse(String text) throws ParseException
    {
        // Four year digits, then one or two month and day digits. Anything else, and null, fails
        // here before any parsing.
        if (text == null || !text.matches("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}"))
        {
            throw new ParseException(String.valueOf(text), 0);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        // Strict parsing rejects days not on the calendar, so 2026-2-30 fails instead of rolling
        // into March.
        format.setLenient(false);
        // '/' becomes '-', so one pattern reads both separators; a mixed 2026/1-5 passes too.
        return format.parse(text.replace('/', '-'));
    }

    /**
     * Whether the text is a valid date.
     */
    public static boolean validate(String text)
    {
        try
        {
            parse(text);
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
    }

    /**
     * The start of the day of the date text (milliseconds); 0 for a text that is not a date.
     */
    public static long StringToDate(String text)
    {
        try
        {
            return parse(text).getTime();
        }
        catch (ParseException e)
        {
            return 0;
        }
    }

    /**
     * The date of the milliseconds as text (yyyy-MM-dd).
     */
    public static String getStrDate(long date)
    {
        return new SimpleDateFormat(FORMAT).format(new Date(date));
    }
}
