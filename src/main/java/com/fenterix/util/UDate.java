/*
 * Wraps a java.util.Date and converts between epoch milliseconds, dash-separated date strings and
 * display text. The String constructor parses year, month, day, hour, minute and second fields
 * split by dashes, and getTime(String) goes through it. getStdDateString picks one of the shared
 * SimpleDateFormat constants by a DISPLAY_ level. getLocaleDatetime formats using a calendar built
 * for the locale from MessageResourceAPI.
 */
package com.fenterix.util;

import com.fenterix.nms.util.MessageResourceAPI;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UDate {

  Date date;
  /**
   * The DISPLAY_ levels pick the precision in getStdDateString. DISPLAY_ALL adds milliseconds, and
   * any unlisted value yields "".
   */
  public final static int DISPLAY_ALL = 0;
  public final static int DISPLAY_YEAR = 1;
  public final static int DISPLAY_MONTH = 2;
  public final static int DISPLAY_DAY = 3;
  public final static int DISPLAY_HOUR = 4;
  public final static int DISPLAY_MINUTE = 5;
  public final static int DISPLAY_SECONDS = 6;

  public UDate(Date date) {
    this.date = date;
  }

  public UDate(long lTime)
  {
    date = new Date();
    date.setTime(lTime);
  }

  public Date getDate() {
    return date;
  }

   /**
    * The result is whatever the String constructor left in date. Unparseable input gives the
    * current time rather than an exception.
    */
   public static long getTime(String datestr){
 UDate utdate=new UDate(datestr);
 return utdate.getDate().getTime();
 }

  public UDate(String datestr) {
    // The current time is kept whenever the string has fewer than three dashes, because the early
    // returns skip the Date built below.
    date = new Date(System.currentTimeMillis());

    // default
    String year = "2000";
    String month = "1";
    String day = "1";
    String hour = "1";
    String minute = "1";
    String second = "1";

    // Text after the third dash is read as the hour only when a fourth dash follows.
    // "2024-3-5-14-30-15" gives 14:30:15, "2024-3-5-14-30" gives 14:30:01, and "2024-3-5-14" gives
    // 01:01:01 because that hour is dropped.
    try {
      int index1 = datestr.indexOf("-");
      if (index1 == -1) {
        return;
      }
      year = datestr.substring(0, index1);

      int index2 = datestr.indexOf("-", index1 + 1);
      if (index2 == -1) {
        return;
      }
      month = datestr.substring(index1 + 1, index2);

      int index3 = datestr.indexOf("-", index2 + 1);
      if (index3 == -1) {
        return;
      }
      day = datestr.substring(index2 + 1, index3);

      int index4 = datestr.indexOf("-", index3 + 1);
      if (index4 != -1) {
        hour = datestr.substring(index3 + 1, index4);

        int index5 = datestr.indexOf("-", index4 + 1);
        if (index5 != -1) {
          minute = datestr.substring(index4 + 1, index5);
          second = datestr.substring(index5 + 1);
        }
        else {
          minute = datestr.substring(index4 + 1);
        }
      }
    }
    catch (Exception e1) {
    }

    // A non-numeric field makes parseInt throw, and date keeps the current time.
    try {
      date = new Date(Integer.parseInt(year) - 1900,
                      Integer.parseInt(month) - 1,
                      Integer.parseInt(day),
                      Integer.parseInt(hour), Integer.parseInt(minute),
                      Integer.parseInt(second));
    }
    catch (Exception e2) {}
  }

  /**
   * The year and month come from the Date getters and are shifted by 1900 and 1. Only minutes and
   * seconds are zero-padded, so 5 March 2024 9:05:07 gives "2024-3-5 9:05:07". The starting values
   * of y to ss are always overwritten.
   */
  public static String getNormalDateString(Date thedate)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(thedate);
    String strDateFormat = "";

    int y = 100;
    int m = 1;
    int d = 1;
    int hh = 12;
    int mm = 30;
    int ss = 30;

    y = thedate.getYear();
    m = thedate.getMonth();
    d = cal.get(Calendar.DAY_OF_MONTH);
    hh = thedate.getHours();
    mm = thedate.getMinutes();
    ss = thedate.getSeconds();

    y += 1900;
    m += 1;

    String strMinute;
    if (mm < 10) {
      strMinute = "0" + String.valueOf(mm);
    }
    else {
      strMinute = String.valueOf(mm);
    }

    String strSecond;
    if (ss < 10) {
      strSecond = "0" + String.valueOf(ss);
    }
    else {
      strSecond = String.valueOf(ss);
    }

    strDateFormat = y + "-" + m + "-" + d + " " + hh + ":" + strMinute + ":" + strSecond;
    return strDateFormat;
  }

  public static String getStdDateString(long lTime)
  {
    return getStdDateString(lTime, DISPLAY_SECONDS);
  }

  /**
   * These shared instances format in the default time zone and locale.
   */
  public static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");
  public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy/MM");
  public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
  public static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH");
  public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");
  public static final SimpleDateFormat SECOND_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
  public static final SimpleDateFormat MILISECOND_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss SSS");

  public static String getStdDateString(long lTime, int timetype)
  {
    switch (timetype) {
      case DISPLAY_YEAR:
        return YEAR_FORMAT.format(new Date(lTime));
      case DISPLAY_MONTH:
        return MONTH_FORMAT.format(new Date(lTime));
      case DISPLAY_DAY:
        return DAY_FORMAT.format(new Date(lTime));
      case DISPLAY_HOUR:
        return HOUR_FORMAT.format(new Date(lTime));
      case DISPLAY_MINUTE:
        return MINUTE_FORMAT.format(new Date(lTime));
      case DISPLAY_SECONDS:
        return SECOND_FORMAT.format(new Date(lTime));
      case DISPLAY_ALL:
        return MILISECOND_FORMAT.format(new Date(lTime));
      default:
        return "";
    }
  }

  /**
   * Every language, english or not, gets the same pattern.
   */
  public static String getDatetimePattern(String lan) {
    if (lan.equalsIgnoreCase("english")) {
      return "yyyy/MM/dd HH:mm:ss";
    }
    else {
      return "yyyy/MM/dd HH:mm:ss";
    }
  }

  /**
   * DateFormat.getInstance uses the default locale's short style. Only the calendar is switched to
   * the MessageResourceAPI locale, so the pattern of the text does not change with it.
   */
  public static String getLocaleDatetime(long lTime) {
    Date theDate = new Date(lTime);
    Calendar cal = Calendar.getInstance(MessageResourceAPI.getLocale());
    DateFormat df = DateFormat.getInstance();
    df.setCalendar(cal);
    return df.format(theDate);
  }

  public static String getLocaleDatetime(String sDatetime) {
    // The Date(String) parse throws IllegalArgumentException back to the caller on text it cannot
    // read.
    Date theDate = new Date(sDatetime);
    Calendar cal = Calendar.getInstance(MessageResourceAPI.getLocale());
    DateFormat df = DateFormat.getInstance();
    df.setCalendar(cal);
    return df.format(theDate);
  }

  public String formatDate(String format) {
    return null;
  }

  /**
   * Same fields as getNormalDateString but with no padding: 9:05:07 comes out as "9:5:7".
   */
  public String XMLFormatDate() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    String strDateFormat = "";

    int y = 100;
    int m = 1;
    int d = 1;
    int hh = 12;
    int mm = 30;
    int ss = 30;

    y = date.getYear();
    m = date.getMonth();
    d = cal.get(Calendar.DAY_OF_MONTH);
    hh = date.getHours();
    mm = date.getMinutes();
    ss = date.getSeconds();
    y += 1900;
    m += 1;

    strDateFormat = y + "-" + m + "-" + d + " " + hh + ":" + mm + ":" + ss;
    return strDateFormat;
  }

}
