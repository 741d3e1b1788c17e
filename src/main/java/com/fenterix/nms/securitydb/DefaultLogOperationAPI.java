/*
 * Turns a Properties map that describes one user operation into a UserOPLog record and hands it to
 * the user-operation log manager obtained through SMAPIUtils. String fields pass through the
 * environment adaptor's doStoreConvert before storage, while the level and the result are parsed
 * as integers. Failures while reaching or writing the log are printed and logged, but never
 * rethrown to the caller.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DefaultLogOperationAPI implements LogOperationIntf {
  static Logger logger = Logger.getLogger(DefaultLogOperationAPI.class.getName());

  public static final String LOG_LEVEL = "LOG_LEVEL";
  public static final String HOST_IP = "HOST_IP";
  public static final String HOST_NAME = "HOST_NAME";
  public static final String USER_NAME = "USER_NAME";
  public static final String OPERATION = "OPERATION";
  /**
   * The key text is "OPERATION_ID", not the constant's name, so callers must put values under this
   * constant rather than typing its name as a literal.
   */
  public static final String DISPLAY_OPERATION_ID = "OPERATION_ID";
  public static final String DISPLAY_OPERATION_NOTATION = "DISPLAY_OPERATION_NOTATION";
  public static final String RESULT = "RESULT";

  public DefaultLogOperationAPI() {}

  public void log(Properties prop)
  {
    LogMgr theLogMgr = null;
    UserOPLogMgr theUserOpLogMgr = null;

    logger.debug("Log the event for user opeation!");
    // Parsing happens outside the try block, so a missing or non-numeric LOG_LEVEL throws
    // NumberFormatException to the caller and nothing is logged.
    UserOPLog aOpLog = new UserOPLog(new Integer((String) prop.get(LOG_LEVEL)).intValue(),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            HOST_IP)),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            HOST_NAME)),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            USER_NAME)),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            OPERATION)),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            DISPLAY_OPERATION_ID)),
        InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert((String) prop.get(
            DISPLAY_OPERATION_NOTATION)));
    // A missing or non-numeric RESULT also throws here, before any logging. The value is narrowed
    // to short, so numbers outside -32768..32767 wrap: for example, 70000 becomes 4464.
    aOpLog.setLogStatus((short) new Integer((String) prop.get(RESULT)).intValue());

    logger.debug("Log the user opeation: " + aOpLog.getHostName() + ","
      + aOpLog.getIP() + "," + aOpLog.getLevel() + "," + aOpLog.getLogStatus() + ","
      + aOpLog.getUserName() + ",");
    try {
      theLogMgr = SMAPIUtils.getLogAPI();
      theUserOpLogMgr = theLogMgr.getUserOPLogMgrAPI();
      theUserOpLogMgr.log(aOpLog);
    }catch(RemoteException ex)
    {
      ex.printStackTrace();
      logger.error("Log operation remote error : " + ex.toString());
    }catch(SQLException exx)
      {
        exx.printStackTrace();
        logger.error("Log operation SQL error : " + exx.toString());
      }catch(Exception exxx)
      {
         exxx.printStackTrace();
         logger.error("Log operation meet other error : " + exxx.toString());
      }

  }
}
