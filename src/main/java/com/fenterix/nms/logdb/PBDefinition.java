/*
 * Shared constants for the log module: filter destinations, the registry names under which
 * front-end and back-end managers are bound, and database type codes. Classes gain them by
 * implementing the interface.
 */
package com.fenterix.nms.logdb;

public interface PBDefinition {
 
     int INVALID = -1;

     String RIGHT_YES = "YES";

     String RIGHT_NO = "NO";

     /**
      * LogUtil.Log compares these ignoring case; any other value, including NO, makes it return
      * false.
      */
     String DESTINATION_DATABASE = "DATABASE";
     String DESTINATION_FILE = "FILE";
     String DESTINATION_NO = "NO";
     char DIR = '\\';
     int NUMBERINMEMORY = 1000;
   
     /**
      * The BE and FE names are registry keys; the two startup classes bind and unbind LogMgrBEAPI,
      * LogMgrFEAPI and the two LOG_MANAGER names.
      */
     String TrapLogBEAPI = "TrapLogBEMgr";
     String CmdLogBEAPI = "CmdLogBEMgr";
     String SysLogBEAPI = "SysLogBEMgr";
     String UserOPLogBEAPI = "UserOPLogBEMgr";
     String DBAccessLogBEAPI = "DBAccessLogBEMgr";
     String LogFilterBEAPI = "LogFilterBEMgr";
     String LogBKPolicyBEAPI = "LogBKPolicyBEMgr";
     String LogMgrBEAPI = "LogBEMgr";
     String LogBackupBEAPI="LogBackupBEMgr";
     
     String TrapLogFEAPI = "TrapLogFEMgr";
     String CmdLogFEAPI = "CmdLogFEMgr";
     String SysLogFEAPI = "SysLogFEMgr";
     String UserOPLogFEAPI = "UserOPLogFEMgr";
     String DBAccessLogFEAPI = "DBAccessLogFEMgr";
     String LogFilterFEAPI = "LogFilterFEMgr";
     String LogBKPolicyFEAPI = "LogBKPolicyFEMgr";
     String LogMgrFEAPI = "LogFEMgr";
     String LogBackupFEAPI="LogBackupFEMgr";
     String LOG_MANAGER_FE_NAME = "LogManagerFE";
     String LOG_MANAGER_BE_NAME = "LogManagerBE";
     String LOGFORMAT=" -------- ";




     /**
      * DATABASE shares the value 10000 with LOG_BASE, and SYSTEM_LOG is an alias of SQL;
      * LogUtil.getDateString treats only ORACLE specially.
      */
     int LOG_BASE = 10000;
     int DATABASE = 10000;
     int ORACLE = 10001;
     int SQL = 10002;
     int SYSTEM_LOG = SQL;
}
