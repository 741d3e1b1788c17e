package com.fenterix.nms.logdb;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Base for log writers that hold lines in memory and can put timestamps in front of them.
 */
public abstract class LogBaseWriter {

  /**
   * An indentation string
   */
  protected static final String INDENT_UNIT  = "   ";

  /**
   * An empty string
   */
  protected static final String EMPTY_STRING = "";

  /**
   * Maximum lines that are gonna be used in memory to hold the messages.
   */
  protected int                 m_max_lines_in_memory = 0;

  /**
   * Whether the timestamps for each log line is to be appended in front of the
   * messages.
   */
  protected boolean             m_use_timestamps      = false;

  /**
   * Holds the logs in memory until they are written out.
   */
  protected String[]            m_lines               = null;

  /** Day last recorded by assignDay or checkDay. */
  private int date, month, year;

  /**
   * Set all the parameters to their initial values.
   * @param maxLinesInMemory Maximum lines that are used to hold logs in memory.
   * @param useTimestamps Whether timestamps are to be added for each log.
   */
  public LogBaseWriter(int maxLinesInMemory, boolean useTimestamps) {
    m_max_lines_in_memory = maxLinesInMemory;
    m_use_timestamps = useTimestamps;
    // The buffer has one slot more than the limit; a limit of 100 gives 101 slots.
    m_lines = new String[m_max_lines_in_memory + 1];
    assignDay();
  }

  /**
   * Pads to two digits: 7 becomes "07", while 12 stays "12".
   */
  private String add0(int value) {
    if (value < 10)
      return "0" + value;
    return String.valueOf(value);
  }

  private void assignDay() {
    final Calendar calendar = Calendar.getInstance();
    this.date = calendar.get(Calendar.DATE);
    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
    this.month = calendar.get(Calendar.MONTH) + 1;
    this.year = calendar.get(Calendar.YEAR);
  }

  /**
   * Check date.
   * @return true if date changed.
   */
  boolean checkDay() {
    // The recorded day is updated only when this returns true.
    final Calendar calendar = Calendar.getInstance();
    if ( (calendar.get(Calendar.YEAR) > this.year)
        || (calendar.get(Calendar.MONTH) + 1 > this.month)
        || (calendar.get(Calendar.DATE) > this.date)) {
      this.date = calendar.get(Calendar.DATE);
      this.month = calendar.get(Calendar.MONTH) + 1;
      this.year = calendar.get(Calendar.YEAR);
      return true;
    }
    return false;
  }

  /**
   * Writes out the lines still held in memory.
   */
  public abstract void flush();

  String getDayStartMessage() {
    final Calendar calendar = Calendar.getInstance();
    return "Messages on " + "********"
           + DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime())
           + "********";

  }

  /**
   * Hold the format for timestamp.
   */
  private static final SimpleDateFormat MILISECOND_FORMAT = new SimpleDateFormat(
      "yyyy/MM/dd HH:mm:ss SSS");

  /**
   * Generates a timestamp string out of a time snapshot so that it can be added
   * as a log-message in front of the log.
   * @param force If true then the timestamps will be forced regardless of the
   * useTimestamps parameter.
   * @return A timestamp string ready to be added to the beginning of a
   * log-message.
   */
  public String getTimeStamp(boolean force) {
    // Returns an empty string unless timestamps are enabled or the caller forces one.
    if (!m_use_timestamps && !force) {
      return EMPTY_STRING;
    }
    return MILISECOND_FORMAT.format(new Date(System.currentTimeMillis()));
  }

  /**
   * Logs a message.
   * @param message The log-message text.
   */
  public abstract void log(String message);

  /**
   * Logs an exception.
   * @param exp A Throwable.
   */
  public abstract void logException(Throwable exp);

  /**
   * Logs a stack trace of the current state of program execution.
   */
  public abstract void logStackTrace();

}
