/*
 * Runs a background thread that, once per configured period, checks whether the calendar day has
 * changed since the last export and, if so, writes that earlier day's user-operation and system
 * log rows to files. The export path, file format and period are read from the log profile on
 * construction, with fixed defaults if reading fails. Each export hands a column list, a table
 * with a time-range condition, a file name and a format to ExportDataBaseToFile, setting the data
 * key before each call. The loop stops at the next check after shutdown sets a synchronized flag.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.ProfileInfo;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.logdb.util.ExportDataBaseToFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

public class ExportLogThread extends Thread {
  ULogger logger = ULoggerUtil.getLogger("LogManager");

  final String EXPORT_DAILY_USEROPLOG_FILENAME_PRESUFFIX = "useroplog";
  final String EXPORT_DAILY_SYSLOG_FILENAME_PRESUFFIX = "syslog";

  final String CONFIGURATION_ITEM_EXPORT_LOGS = "LogExport";
  final String EXPORT_FORMAT_XML = "XML";
  final String EXPORT_FORMAT_CSV = "CSV";

  /* Data keys for the user and system log in the exported file */
  final String USER_OP_LOG_KEY="data.type.user";
  final String SYSTEM_OP_LOG_KEY="data.type.system";

  final String CSV_SEPARATOR = ",";

  /**
   * Static, so every instance's initParams overwrites the values shared by all instances.
   */
  private static long period = 60 * 60 * 1000;
  private static String theFileFormat = "XML";
  private static String theExportPath = "/exportdata/logs/";
  /**
   * Column lists for the two exports, filled in initParams and passed to the exporter in this
   * order.
   */
  private Vector theTableColumnsOfUserOpLog = new Vector();
  private Vector theTableColumnsOfSystemLog = new Vector();
  /**
   * Day of the last export; the first doExport sets it to the current time, so the first export
   * happens only after the day changes.
   */
  private Calendar theLastDate = null;


  public ExportLogThread(){
    setName("ExportLog_Thread");
    initParams();
  }

  void initParams(){
    String dir = ULPureUtils.rootDir +"/logs" ;

    String theLogProfileName = ULPureUtils.rootDir + "conf/ngnms/log/logapi.xml";
    ProfileInfo profileinfo = null;
    try {
      profileinfo = new ProfileInfo(theLogProfileName);
      theExportPath = ULPureUtils.rootDir + profileinfo.getValue(CONFIGURATION_ITEM_EXPORT_LOGS,"Path");
      theFileFormat = profileinfo.getValue(CONFIGURATION_ITEM_EXPORT_LOGS,"FileFormat");
      // The configured period is in minutes, e.g. 30 gives 60 * 1000 * 30 = 1,800,000 ms.
      period = 60 * 1000 * Integer.parseInt(profileinfo.getValue(CONFIGURATION_ITEM_EXPORT_LOGS,"ExcutePeriod"));
    }catch(Exception e){
      e.printStackTrace();
      // Any failure, including a missing or non-numeric value, falls back to one hour, the default
      // path under rootDir and XML.
      period = 60 * 60 * 1000;
      theExportPath = ULPureUtils.rootDir + "/exportdata/logs/";
      theFileFormat = "XML";
    }

    logger.info("The export logs path is :" + theExportPath);
    logger.info("The export logs file format is :" + theFileFormat);
    logger.info("The export logs period is :" + period);

    theTableColumnsOfUserOpLog.addElement("id");
    theTableColumnsOfUserOpLog.addElement("username");
    theTableColumnsOfUserOpLog.addElement("operateobject");
    theTableColumnsOfUserOpLog.addElement("operation");
    theTableColumnsOfUserOpLog.addElement("notation");
    theTableColumnsOfUserOpLog.addElement("levels");
    theTableColumnsOfUserOpLog.addElement("logtime");
    theTableColumnsOfUserOpLog.addElement("ip");
    theTableColumnsOfUserOpLog.addElement("hostname");
    theTableColumnsOfUserOpLog.addElement("Success");
    theTableColumnsOfSystemLog.addElement("id");
    theTableColumnsOfSystemLog.addElement("sysid");
    theTableColumnsOfSystemLog.addElement("notation");
    theTableColumnsOfSystemLog.addElement("logtime");
    theTableColumnsOfSystemLog.addElement("levels");
  }

  public void run(){
    // Exceptions are caught inside the loop so a failed cycle does not end the thread; the flag is
    // checked only between cycles, after the sleep.
    while (!isShutdown()) {
      try {
          doExport();
          sleepMe(period);
      }
      catch (Exception ex) {
          ex.printStackTrace();
          logger.error("Backup log thread error:" + ex.toString());
      }
    }
    logger.info( "Thread:" + this.getName() + " was shutdown over!");
  }

   private void doExport(){
     logger.info("[ExportLogThread]:|| begin to check whether to do export logs ...");

     /* Export once the current day is later than the last export date (theLastDate) */
    try {
      if (theLastDate == null) {
        theLastDate = Calendar.getInstance();
      }

      Calendar current = Calendar.getInstance();

      // Exports when the year has increased or, within a year, the day of year has increased, e.g.
      // last export on Dec 31 and now Jan 1 passes on the year test.
      if((current.get(Calendar.YEAR) > theLastDate.get(Calendar.YEAR))
          || (current.get(Calendar.DAY_OF_YEAR) - theLastDate.get(Calendar.DAY_OF_YEAR)) > 0) {
        logger.info("Now doing the export logs ......");
        doExportLogs();
        // Reset after the export, replacing the Calendar that doExportLogs changed.
        theLastDate = Calendar.getInstance();
      }
      else {
        logger.info("Not need to do export for time condition is not meet.");
      }
    }
    catch(Exception exx) {
      exx.printStackTrace();
      logger.error("Some error happened when doing export logs :" + exx.toString());
    }

   }

   /**
    * Exports the day stored in theLastDate, i.e. the day before the change, not the current day.
    */
   private void doExportLogs(){
     File dir = new File(theExportPath);
     if(!dir.exists()) {
       dir.mkdirs();
     }

     ExportDataBaseToFile theExportDataBaseToFile = new ExportDataBaseToFile();

     //set time period
     theLastDate.set(Calendar.HOUR_OF_DAY,0);
     theLastDate.set(Calendar.MINUTE,0);
     theLastDate.set(Calendar.SECOND,0);
     long starttime = theLastDate.getTime().getTime();
     theLastDate.set(Calendar.HOUR_OF_DAY,23);
     theLastDate.set(Calendar.MINUTE,59);
     theLastDate.set(Calendar.SECOND,59);
     long endtime = theLastDate.getTime().getTime();
     theExportDataBaseToFile.setStartTime(Long.toString(starttime));
     theExportDataBaseToFile.setEndTime(Long.toString(endtime));

     //The UserOP Log
     String table = "UserOPLog where " +
                      "logtime" + " <=" + endtime +
                      " and "+"logtime" + " >= " + starttime;

     SimpleDateFormat dateFormat = new SimpleDateFormat();
     dateFormat.applyPattern("yyyy-MM-dd");
     // The file name is the prefix followed by the exported day in yyyy-MM-dd form, with no
     // extension added here.
     String fileName = this.EXPORT_DAILY_USEROPLOG_FILENAME_PRESUFFIX + dateFormat.format(theLastDate.getTime());

     String fullFileName = dir + File.separator + fileName;
     logger.info("The export useroplog file name is : " + fullFileName);

     /* Set the data key before doing the export */
     theExportDataBaseToFile.setDataKey(this.USER_OP_LOG_KEY);

     theExportDataBaseToFile.doExport(theTableColumnsOfUserOpLog,table,fullFileName,theFileFormat,this.CSV_SEPARATOR);

     //System Log
     table = "SysLog"+" where " +
                      "logtime" + " <=" + endtime +
                      " and "+"logtime" + " >= " + starttime;

     fileName = this.EXPORT_DAILY_SYSLOG_FILENAME_PRESUFFIX + dateFormat.format(theLastDate.getTime());
     logger.info("The file separator is : " + File.separator);
     fullFileName = dir + File.separator + fileName;
     logger.info("The export system log file name is : " + fullFileName);

     /* Set the data key before doing the export */
     theExportDataBaseToFile.setDataKey(this.SYSTEM_OP_LOG_KEY);

     theExportDataBaseToFile.doExport(theTableColumnsOfSystemLog,table,fullFileName,theFileFormat,this.CSV_SEPARATOR);

    }

   /**
    * Errors during sleep, such as an interrupt, are logged and swallowed, so the loop simply
    * continues to its next check.
    */
   private void sleepMe(long lTime) {
       try {
           logger.info("Export Logs thread is sleeping");
           sleep(lTime);
       }
       catch (Exception exx) {
           exx.printStackTrace();
           logger.error("Export Logs thread sleep error! " + exx.toString());
       }
   }

   private boolean isShutdown = false;
   /**
    * Only sets the flag; a sleeping thread keeps sleeping until its period ends.
    */
   public synchronized void shutdown() {
       isShutdown = true;
   }

   synchronized boolean isShutdown() {
       return isShutdown;
   }
}
