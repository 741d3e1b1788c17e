/*
 * Thin wrappers that pass messages to PMLog.DEBUG under a fixed category, appending three spaces
 * and a "yyyy-MM-dd HH:mm:ss" timestamp; error and debug share the UPMCOLLECT category and differ
 * only in their prefix.
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.server.utils.PMLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CollectorManagerLog
{
  public CollectorManagerLog()
  {
  }

  public static void log(Object message)
  {
    PMLog.DEBUG("UPMJOB", message + "   " + getCurrentTime());
  }

  public static void error(Object message)
  {
    PMLog.DEBUG("UPMCOLLECT", "[ERROR]:" + message + "   " + getCurrentTime());
  }

  public static void debug(Object message)
  {
    PMLog.DEBUG("UPMCOLLECT", "[DEBUG]:" + message + "   " + getCurrentTime());
  }

  /**
   * log capture traffic of upm and ems
   *
   * @param message
   */
  public static void logEMSInterface(Object message)
  {
    PMLog.DEBUG("UPM_EMSInterfaceWrapper", "[DEBUG]:" + message + "   " + getCurrentTime());
  }

  /**
   * get current time
   *
   * @return
   */
  private static String getCurrentTime()
  {
    // A new formatter per call keeps this method free of shared formatter state.
    SimpleDateFormat sdf = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss");
    Date d = new Date();
    return sdf.format(d);
  }
}
