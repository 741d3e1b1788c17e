/*
 * Stand-in for com.klg.jclass.field.validate.JCDateTimeValidator of the JClass widget suite
 * (commercial, not served by any registry): accepts dates (Calendar or Date values), shows them
 * in its display format and reads text in that format or one of the edit formats. Spinning
 * steps the smallest field of the display format.
 */
package com.klg.jclass.field.validate;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JCDateTimeValidator extends JCValidator {

    private String format = "yyyy/MM/dd HH:mm:ss";
    private String[] editFormats = new String[0];
    private boolean maskInput;
    private Locale locale = Locale.getDefault();
    private int defaultDetail;
    private int casePolicy;

    public JCDateTimeValidator() {
    }

    public void setFormat(String pattern) {
        format = pattern;
    }

    public void setEditFormats(String[] patterns) {
        editFormats = patterns == null ? new String[0] : patterns.clone();
    }

    /** Whether typing is held to the shape of the display format. */
    public void setMaskInput(boolean mask) {
        maskInput = mask;
    }

    public void setLocale(Locale l) {
        locale = l == null ? Locale.getDefault() : l;
    }

    /** Which part of the date fills in what the typed text leaves out. */
    public void setDefaultDetail(int detail) {
        defaultDetail = detail;
    }

    /** Whether typed letters are kept as typed or turned to upper or lower case. */
    public void setCasePolicy(int policy) {
        casePolicy = policy;
    }

    public String format(Object value) {
        Date date = value instanceof Calendar ? ((Calendar) value).getTime() : value instanceof Date ? (Date) value : null;
        return date == null ? (value == null ? "" : value.toString()) : new SimpleDateFormat(pattern(format), locale).format(date);
    }

    /** The Calendar the text stands for in the display format or an edit format. */
    public Object parse(String text) {
        if (text == null)
            return null;
        String t = text.trim();
        String[] patterns = new String[editFormats.length + 1];
        patterns[0] = format;
        System.arraycopy(editFormats, 0, patterns, 1, editFormats.length);
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(pattern(p), locale);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) {
                Calendar cal = Calendar.getInstance(locale);
                cal.setTime(d);
                return cal;
            }
        }
        return null;
    }

    /** The pattern for SimpleDateFormat: a backslash makes the next character literal ("\\/" is "/"). */
    private static String pattern(String p) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (c == '\\' && i + 1 < p.length()) {
                char next = p.charAt(++i);
                sb.append(next == '\'' ? "''" : "'" + next + "'");
            } else
                sb.append(c);
        }
        return sb.toString();
    }

    public Object spin(Object value, int direction) {
        Calendar cal = Calendar.getInstance(locale);
        if (value instanceof Calendar)
            cal = (Calendar) ((Calendar) value).clone();
        else if (value instanceof Date)
            cal.setTime((Date) value);
        int field = format.contains("s") ? Calendar.SECOND : format.contains("m") ? Calendar.MINUTE
                : format.contains("H") || format.contains("h") ? Calendar.HOUR_OF_DAY
                : format.contains("d") ? Calendar.DAY_OF_MONTH : format.contains("M") ? Calendar.MONTH : Calendar.YEAR;
        cal.add(field, direction);
        return cal;
    }
}
