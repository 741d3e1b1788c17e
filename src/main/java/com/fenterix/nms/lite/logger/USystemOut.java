/*
 * Sets up a rotating log file for one console stream. When its name matches the systemErr or
 * systemOut name, ignoring case, it installs a UPrintStream in place of that stream so console
 * output goes into the log.
 */
package com.fenterix.nms.lite.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.helpers.LogLog;

public class USystemOut {
  public static final String fileNameSuffix = ".txt";
  int maxFilesForOut = 10;
  long fileMaxLength = 1024 * 1024;
  int currentIndex = 1;
  private String currentFullName;
  private String rootDir;
  private String fileName;
  private String outName;

  public USystemOut(int maxFilesForOut, long fileMaxLength,
  		boolean enable,String rootDir,String fileName,String outName){
      this.maxFilesForOut = maxFilesForOut;
      this.fileMaxLength = fileMaxLength;
      this.isEnable=enable;
      this.rootDir=rootDir;
      this.fileName=fileName;
      this.outName=outName;
      // When disabled, logger stays null and no stream is replaced.
      if(enable){
          init();
      }

  }

  Logger logger;
  boolean isEnable;
  private void init() {
      logger=LoggerFactoryWrapper.getLogger(outName,outName,"logs",
              fileMaxLength,maxFilesForOut,5 ,true);

    // log4j's internal messages print to the console streams that may be replaced below; quiet
    // mode turns them off.
    LogLog.setQuietMode(true);
    if(outName.compareToIgnoreCase(USystemOutMgr.systemErrName)==0)
    	System.setErr(new UPrintStream(this));
    else if(outName.compareToIgnoreCase(USystemOutMgr.systemOutName)==0)
    	System.setOut(new UPrintStream(this));

  }



}
