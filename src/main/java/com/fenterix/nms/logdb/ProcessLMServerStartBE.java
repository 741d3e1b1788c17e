/*
 * Starts and stops the back-end side of the log service through a single shared instance.
 * getInstance creates the logger once and then the instance; callMain builds the log manager
 * implementations, binds them in the local registry under LogMgrBEAPI and LOG_MANAGER_BE_NAME, and
 * reports the outcome under startup code 101. shutDown removes both bindings, then flushes and
 * stops the user-operation log manager. All state lives in static fields.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.ProcessSysLog;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.logdb.impl.LogMgrBEImpl;
import com.fenterix.nms.logdb.manager.LogManagerBEImpl;

public class ProcessLMServerStartBE implements PBDefinition{
	
  /**
   * The logger is created in getInstance, so callMain's error path and shutDown depend on
   * getInstance having run first.
   */
  private static ProcessLMServerStartBE theInstanceAPI = null;
  private static ULogger logger = null;
  private static boolean isInitialized = false;
  private static LogMgrBEImpl theLogMgrAPI;
  private static LogManagerBEImpl fLogMgr;
  private ProcessLMServerStartBE() {
    isInitialized = false;
  }

  
  public static synchronized ProcessLMServerStartBE getInstance() {
    if (theInstanceAPI == null) {
    	if ( logger == null ) {
            ULoggerUtil.init(ULPureUtils.rootDir);
            logger = ULoggerUtil.getLogger("LogManager");
    	  
        }
        theInstanceAPI = new ProcessLMServerStartBE();
    }
    return theInstanceAPI;
  }

 
  public void callMain(String[] args) {


    // The flag turns true only after both bindings succeed, so after a failure a later call
    // repeats both constructions and bindings.
    if(isInitialized)
    return;

    try { 
      
      theLogMgrAPI =  new LogMgrBEImpl();
      LiteContext.getLocalRepository().bindObjectInRegistry(theLogMgrAPI,PBDefinition.LogMgrBEAPI,true);
      
      
      
      fLogMgr = new LogManagerBEImpl();
      LiteContext.getLocalRepository().bindObjectInRegistry(fLogMgr,PBDefinition.LOG_MANAGER_BE_NAME, true);

    } catch (Exception e) {
    	logger.error("Initial Log APi Error:" + e.getMessage());
      isInitialized = false;
      ProcessSysLog.addStartupProcess(101 , false );
      return ;
    }


    isInitialized = true;
    ProcessSysLog.addStartupProcess(101 , true );
  }

  public boolean isInitialized() {
    return isInitialized;
  }

  
  public void shutDown() {
	  try {
		  LiteContext.getLocalRepository().unbindFromRegistry(PBDefinition.LogMgrBEAPI);
		  LiteContext.getLocalRepository().unbindFromRegistry(PBDefinition.LOG_MANAGER_BE_NAME);
		  if ( theLogMgrAPI != null ) {
	      // The user-operation log manager is flushed first and its thread is stopped after that;
	      // a failure anywhere in shutDown is logged and not rethrown.
	      UserOPLogMgr logMgr = theLogMgrAPI.getUserOPLogMgrAPI();
	      if ( logMgr != null ) {
		        logger.debug(" Exit uer log manager!");
		        logMgr.flush();
		        logMgr.threadStop();
	      }
	      
	    }
		  
	  }catch (Exception exception) {
	      logger.error("Exception while unbinding LogMgrBEAPI");
	  }

  }
}
