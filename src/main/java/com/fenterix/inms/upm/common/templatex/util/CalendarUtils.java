package com.fenterix.inms.upm.common.templatex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the chart axes.
 */
public class CalendarUtils {
    public static String dateToString(Date date) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
