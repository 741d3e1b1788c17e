package com.fenterix.inms.upm.common.job.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Date, file and dialog helpers of the PM module. Times are stored in the database as text in
 * GMT, in the form yyyy/MM/dd HH:mm:ss.
 */
public class CommonUtil {
    private static final String DB_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The time as GMT text (yyyy/MM/dd HH:mm:ss). */
    public static String calendarToGMTString(Calendar calendar) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(DB_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(calendar.getTime());
    }

    /** Reads GMT text written by calendarToGMTString; null if it cannot be read. */
    public static Calendar GMTStringToCalendar(String gmtString) {
        SimpleDateFormat sdf = new SimpleDateFormat(DB_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // The Calendar is in the JVM's zone. It holds the same instant as the parsed GMT time,
            // but its fields read as local time.
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(gmtString));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date read from the database, as text in the form calendarToGMTString writes. */
    public static String dateToString(Date date) {
        // This formats in the JVM's zone, not GMT.
        return new SimpleDateFormat(DB_FORMAT).format(date);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** An Oracle date expression for the time. */
    public static String calendarToOracleDate(Calendar calendar) {
        // The Oracle mask matches DB_FORMAT: mm is the month, mi the minutes and HH24 the 24-hour
        // clock. The text is formatted in the JVM's zone.
        return "TO_DATE('" + new SimpleDateFormat(DB_FORMAT).format(calendar.getTime())
            + "','yyyy/mm/dd HH24:mi:ss')";
    }

    /** The time as yyyy-MM-dd HH:mm:ss (read back by stringToDate(String)). */
    public static String calendarToString(Calendar calendar) {
        return calendarToString(calendar, DEFAULT_FORMAT);
    }

    public static String calendarToString(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /** The date in the text (yyyy-MM-dd HH:mm:ss), or null if it is not one. */
    public static Date stringToDate(String text) {
        return stringToDate(text, DEFAULT_FORMAT);
    }

    /** The date in the text, or null if it does not have the pattern. */
    public static Date stringToDate(String text, String pattern) {
        try {
            // The formatter is lenient, so an out-of-range day such as 30 February rolls forward
            // rather than failing. Text after the pattern is ignored.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time in the text, or null if it does not have the pattern. */
    public static Calendar stringToCalendar(String text, String pattern) {
        Date date = stringToDate(text, pattern);
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** The number in the text, or -1 if there is none. */
    public static int stringToInt(String text) {
        try {
            // Null text throws inside the try and gives -1. The text "-1" also gives -1, so the
            // two cannot be told apart.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The next time, after now, whose minute of the hour is minute (seconds zero).
     */
    public static Calendar getNextTime(int minute) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        // Calendar is lenient, so a minute outside 0..59 rolls over: 75 becomes a quarter past the
        // following hour.
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // With minute 30, at 10:20 the result is 10:30, and at 10:40 it is 11:30. At exactly
        // 10:30:00.000 it is also 11:30, because after is strict.
        if (!next.after(now)) {
            next.add(Calendar.HOUR_OF_DAY, 1);
        }
        return next;
    }

    /** True if the folder exists or could be made. */
    public static boolean checkFileDir(String dir) {
        if (dir == null) {
            return false;
        }
        File file = new File(dir);
        // mkdirs fails, and false is returned, when a plain file already has this name.
        return file.isDirectory() || file.mkdirs();
    }

    /** The files (not folders) directly in the folder; empty if it does not exist. */
    public static List getFileList(String dir) {
        List result = new ArrayList();
        // listFiles gives null when the path is not a folder or cannot be read; the loop condition
        // covers that. The file order is unspecified.
        File[] files = new File(dir).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile()) {
                result.add(files[i]);
            }
        }
        return result;
    }

    /** Writes the text to the file, replacing what it held; a failure is reported only. */
    public static void StringToFile(String text, File file) {
        try {
            // FileWriter writes in the platform's default charset. Null text leaves an empty file.
            FileWriter writer = new FileWriter(file);
            try {
                writer.write(text == null ? "" : text);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            System.err.println("Cannot write " + file + ": " + e);
        }
    }

    /** The elements of first, followed by those of second that first does not hold. */
    public static List combineListsByFilterDuplicatedObject(List first, List second) {
        // first must not be null, while second may be. Duplicates already in first are kept:
        // [a,b,a] with [b,c,c] gives [a,b,a,c].
        List result = new ArrayList(first);
        for (int i = 0; second != null && i < second.size(); i++) {
            if (!result.contains(second.get(i))) {
                result.add(second.get(i));
            }
        }
        return result;
    }

    /** Asks the user for a text; null when cancelled. */
    public static String getStringFromGUI(Component parent) {
        // The dialog shows no prompt text.
        return JOptionPane.showInputDialog(parent, "");
    }

    /** Puts the dialog in the middle of the screen and shows it. */
    public static void centerDialogOnScreenBySize(JDialog dialog) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = dialog.getSize();
        // The size must be set, for example by pack, before this call. A 0x0 dialog would put its
        // corner at the middle of the screen. A dialog larger than the screen gets negative
        // coordinates.
        dialog.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
        // For a modal dialog, this call returns only once the dialog is closed.
        dialog.setVisible(true);
    }

    /** Puts the window in the middle of the screen and shows it. */
    public static void centerWindowOnScreen(Window window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
        window.setVisible(true);
    }
}
