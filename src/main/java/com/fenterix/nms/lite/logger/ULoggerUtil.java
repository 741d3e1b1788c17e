/*
 * Keeps a process-wide registry of named ULogger instances and of ULLogUser entries. init sets up
 * the internal LOGLOG logger once a valid root directory is given. getLogger answers lookups and
 * falls back to a console logger until init succeeds.
 */
package com.fenterix.nms.lite.logger;

import com.fenterix.nms.lite.logger.adaptor.ULLogUser;

import java.io.File;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * use for logger manager
 */
public class ULoggerUtil {
    public static ULogger loglog;
    private static Hashtable allLogger=new Hashtable(50);
    private static Hashtable logUserList=new Hashtable(20);
    private static final String loglogName = "LOGLOG";
    private static final String loglogFileName = "loglog.txt";
    private static final String loglogDirName = "logs";

  private static ULogger console;
  /**
   * Init the ULoggerUtil by activate a Logging
   */
  public static synchronized void init(String rootDir) {
    if (loglog != null){
      return;
    }
      if(rootDir==null){
        System.err.println("[Fatal]:Init ULogger module with null root directory!");
        return ;
      }
      File root=new File(rootDir);
      if(!root.exists()){
        System.err.println("[Warning]:Init ULogger module with not existed directory!");
        return;
      }
      if(rootDir!=null){
          LoggerFactoryWrapper.rootDir=rootDir;
      }
      loglog = new ULogger(loglogName, loglogFileName, loglogDirName, 1024 * 1024, 10, 7, true);
	  LoggerMgr.init();
  }



    public static Logger get4jLogger(String name){
        return getLogger(name).get4jLogger();
    }


  /**
   * Get the certain Log of the certain name
   * @param name String--the name of a Log
   * @return the ULogger
   */
  public static ULogger getLogger(String name) {
    // Until init succeeds, every name maps to one shared console logger.
    if (loglog == null){
        if(console==null){
            LoggerFactoryWrapper.init();
            console=new ULogger();
        }
      return console;
    }
    // Hashtable rejects a null key, so after init getLogger(null) throws NullPointerException. An
    // unknown name prints a stack trace and returns the DefaultLogger entry, which is null if none
    // was registered.
    Object o=allLogger.get(name);
      if(o==null){
          ULLogUser UTLog=(ULLogUser)logUserList.get(name);
          if(UTLog==null){
              new Exception("Not configed logger name: "+name+", DefaultLogger used").printStackTrace();
              o=allLogger.get("DefaultLogger");
              return (ULogger)o;
          }else{
              return UTLog.getUTLogger();
          }
      }else{
      return (ULogger)o;
      }
  }
    static void addLogger(String name,ULogger log){
        allLogger.put(name,log);
    }
    public static ULLogUser getLogUser(String name){
        return (ULLogUser)logUserList.get(name);
    }
    public static void addUserLog(String name,ULLogUser logUser){
        logUserList.put(name, logUser);
    }
}
