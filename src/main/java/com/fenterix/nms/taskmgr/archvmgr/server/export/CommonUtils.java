/*
 * Appends timestamped lines to a daily log file and creates directories. nbLog forces file-only
 * mode and the logs/archvout prefix before calling log. The mode flag is a static shared by all
 * callers.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Date;
import java.sql.Time;

public class CommonUtils {

  private static int scrLog = 1;

  private static int fileLog = 2;

  private static int logFlag = fileLog;

  public static void nbLog(String inString) {
    logFlag = fileLog;
    String logType = "logs/archvout";
    log(logType, inString);
  }

  public static void log(String logType, String inString) {
    Date d = new Date(System.currentTimeMillis());
    Time t = new Time(System.currentTimeMillis());
    FileOutputStream outFile;
    // The name is the trimmed prefix, an underscore, the date as yyyy-mm-dd and .txt, so each day
    // gets a new file opened for append.
    String logFile = logType.trim() + "_" + d.toString() + ".txt";
    try {
      outFile = new FileOutputStream(logFile, true);
      PrintStream out = new PrintStream(outFile);

      if (logFlag == scrLog) { // screen only
        System.out.println(inString);
      } else if (logFlag == fileLog) { //file only
        out.println(d.toString() + " " + t.toString() + " " + inString);
      } else { //screen and file
        System.out.println(inString);
        out.println(d.toString() + " " + t.toString() + " " + inString);
      }
      out.close();

    } catch (Exception e) {
      System.out.println("cannot find log file!" + logFile + "[String]:"
          + inString);
    }
  }


  public static boolean createDir(String dirName) {
    try {
      File f = new File(dirName);
      if (f == null)
        return false;
      // mkdirs also returns false when the directory already exists, so an existing directory
      // gives false.
      if (!f.mkdirs()) {
        return false;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
}
