/*
 * Static logging front end for the collector: loading the class creates the log directories under
 * PMConfMgr.WebNMSRootDir and hands log4j its configuration file, then each method routes a
 * message to one fixed log4j category at debug or error level. Categories are looked up by name on
 * every call, so which file or appender receives a message is decided entirely by the
 * configuration file. writeToFile bypasses log4j and appends directly to a plain text file.
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class CollectorLog
{


  public static int COLLECTOR = 1;

  private static boolean isInitialized = false;

  public static SimpleDateFormat sdf = new SimpleDateFormat(
      "yyyy-MM-dd HH:mm:ss");

  private static String confFile = "./conf/inms/upm/upmLogs.conf";
  private static String collectorLog = "com.fenterix.inms.upm.server.collector.Collector";
  private static String neCollectorLog = "com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector";
  private static String dbMappingLog = "com.fenterix.inms.upm.server.collector.DBMapper.DBMapping";
  private static String collectorErrorLog = "com.fenterix.inms.upm.server.collector.Collector_Error";
  private static String collectorDaemonLog = "com.fenterix.inms.upm.server.collector.CollectorDaemon";
  private static String pmNBILog = "com.fenterix.inms.upm.server.nbi";

  /**
   * logs is created before logs/pmservice because mkdir does not create missing parents; an
   * existing directory is left alone.
   */
  static
  {
    //create log dirs
    String logHome = PMConfMgr.WebNMSRootDir + "/logs";
    File logPath = new File(logHome);
    if (!logPath.exists())
      logPath.mkdir();

    String profilePath = PMConfMgr.WebNMSRootDir + "/logs/pmservice";
    File path = new File(profilePath);
    if (!path.exists())
      path.mkdir();
    // The relative path resolves against the process working directory, and configureAndWatch
    // rereads the file periodically so category levels can change without a restart.
    PropertyConfigurator.configureAndWatch(confFile);
  }

  public static void Log(Object message)
  {
    Logger log = Logger.getLogger(neCollectorLog);
    log.debug(message);
  }

  public static void Log(Object message, Throwable e)
  {
    Logger log = Logger.getLogger(neCollectorLog);
    log.debug(message, e);
  }

  /**
   * Goes to the Collector category rather than the NE data collector category used by the other
   * two Log overloads.
   */
  public static void Log(Object message, int type)
  {
    Logger log = Logger.getLogger(collectorLog);
    log.debug(message);
  }

  /**
   * get time
   *
   * @return
   */
  public static String getCurrentTime()
  {
    Date d = new Date();
    return CollectorLog.sdf.format(d);
  }

  public static void error(Object message)
  {
    Logger log = Logger.getLogger(collectorErrorLog);
    log.error(message);
  }

  public static void error(Object message, Throwable e)
  {
    Logger log = Logger.getLogger(collectorErrorLog);
    log.error(message, e);
  }

  public static void LogDaemon(Object message)
  {
    Logger log = Logger.getLogger(collectorDaemonLog);
    log.debug(message);
  }

  public static void LogDBMapping(Object message)
  {
    Logger log = Logger.getLogger(dbMappingLog);
    log.debug(message);
  }

  public static void LogDBMapping(Object message, Throwable obj)
  {
    Logger log = Logger.getLogger(dbMappingLog);
    log.debug(message, obj);
  }

  public static void LogPMNBIDebugInfo(Object message)
  {
    Logger log = Logger.getLogger(pmNBILog);
    log.debug(message);
  }

  public static void LogPMNBIDebugInfo(Object message, Throwable obj)
  {
    Logger log = Logger.getLogger(pmNBILog);
    log.debug(message, obj);
  }

  public static void LogPMNBIErrorInfo(Object message)
  {
    Logger log = Logger.getLogger(pmNBILog);
    log.error(message);
  }

  public static void LogPMNBIErrorInfo(Object message, Throwable obj)
  {
    Logger log = Logger.getLogger(pmNBILog);
    log.error(message, obj);
  }


  /**
   * Synchronized so that appends from concurrent threads do not interleave within the file.
   */
  public synchronized static void writeToFile(String module, String message)
  {
    FileWriter filewriter = null;
    String confFilePath = PMConfMgr.WebNMSRootDir;
    String confFileName;
    // Avoids a doubled slash: roots of "/opt/nms/" and "/opt/nms" both give
    // "/opt/nms/logs/distributed_polling.txt".
    if (confFilePath.endsWith("/"))
      confFileName = confFilePath + "logs/distributed_polling.txt";
    else
      confFileName = confFilePath + "/logs/distributed_polling.txt";
    try {
      //append the message with a timestamp to distributed_polling.txt
      filewriter = new FileWriter(confFileName, true);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date d = new Date();
      String time = sdf.format(d);
      filewriter.write(message + "      " + time + "\r\n");
      filewriter.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
