package com.fenterix.inms.upm.client.template.util;

import com.fenterix.inms.upm.client.preconf.BusyHourClientMgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Time conversion of the report forms: a time as the forms show it ("yyyy/MM/dd HH:mm", the day
 * with one or two digits) in a time zone, converted to GMT in the same form.
 */
public class TimeConvertUtils
{
    private static final String FORMAT = "yyyy/MM/dd HH:mm";

    /**
     * The time zone of the busy hours (as the server stores it), GMT when there is none.
     */
    public static String getBusyHourTimezoneID()
    {
        String id = BusyHourClientMgr.getInstance().getBusyHourTimezone();
        return id == null ? "GMT" : id;
    }

    /**
     * The local time, taken in the time zone, as GMT time.
     *
     * @throws ParseException when the time is not in the form
     */
    public static String getGMTTime(String localTime, String timezoneID) throws ParseException
    {
        // Reads a day of one or two digits; it is written back with two. Not lenient, so an
        // impossible time such as 2023/02/30 throws ParseException.
        SimpleDateFormat local = new SimpleDateFormat("yyyy/MM/d HH:mm");
        local.setLenient(false);
        local.setTimeZone(TimeZone.getTimeZone(timezoneID));
        Date date = local.parse(localTime);
        SimpleDateFormat gmt = new SimpleDateFormat(FORMAT);
        // E.g. "2024/03/5 10:00" in a zone two hours ahead of GMT gives "2024/03/05 08:00".
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return gmt.format(date);
    }
}
