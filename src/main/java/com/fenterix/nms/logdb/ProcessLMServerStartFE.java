/*
 * Starts and stops the front-end side of the log service through a single shared instance.
 * callMain first starts InventoryLogMain, then creates the front-end log manager implementations
 * and binds them under LogMgrFEAPI and LOG_MANAGER_FE_NAME, reporting success or failure under
 * startup code 102. shutDown only removes those two bindings. Errors here go to standard output or
 * standard error rather than the logger.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.common.ProcessSysLog;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.logdb.feimpl.LogMgrFEImpl;
import com.fenterix.nms.logdb.inventory.InventoryLogMain;
import com.fenterix.nms.logdb.manager.LogManagerFEImpl;

public class ProcessLMServerStartFE implements PBDefinition {

	  private static ProcessLMServerStartFE theInstanceAPI = null;	  
	  private static ULogger logger = null;
	  private LogMgrFEImpl theLogMgrAPI = null;
	  private LogManagerFEImpl fLogMgrFEAPI =null;
	  /**
	   * Static and shared by all callers; the private constructor clears it when the single
	   * instance is created.
	   */
	  private static boolean isInitialized = false;

	  
	  private ProcessLMServerStartFE () {
	    isInitialized = false;
	  }

	  
	  public static synchronized ProcessLMServerStartFE getInstance() {
	    if (theInstanceAPI == null) {
	    	if(logger == null){
	            ULoggerUtil.init(ULPureUtils.rootDir);
	            logger = ULoggerUtil.getLogger("LogManager");
	    		
	    	}
	      theInstanceAPI = new ProcessLMServerStartFE();
	    }
	    return theInstanceAPI;
	  }


	  public void callMain(String[] args) {
	    if(isInitialized)
	    return;
	    
	    // An exception from the inventory start or from either binding skips the remaining steps,
	    // leaves the flag false and reports failure. A later call then retries everything,
	    // including the inventory start.
	    try {
         
          InventoryLogMain.getInstance().start();
          
          theLogMgrAPI =  new LogMgrFEImpl();
          LiteContext.getLocalRepository().bindObjectInRegistry(theLogMgrAPI,PBDefinition.LogMgrFEAPI,true);
          
          fLogMgrFEAPI = new LogManagerFEImpl();
          LiteContext.getLocalRepository().bindObjectInRegistry(fLogMgrFEAPI,PBDefinition.LOG_MANAGER_FE_NAME,true);

	    } catch (Exception e) {
	      System.out.println("Initial LogServerStartFE API Error:" + e.getMessage());
	      isInitialized = false;
	      ProcessSysLog.addStartupProcess(102 , false );
	      return ;
	    }

	    isInitialized = true;
	    ProcessSysLog.addStartupProcess(102 , true );
	  }

	  public boolean isInitialized() {
	    return isInitialized;
	  }

	  public void shutDown(){
	    try{
	        LiteContext.getLocalRepository().unbindFromRegistry(PBDefinition.LogMgrFEAPI);
	        LiteContext.getLocalRepository().unbindFromRegistry(PBDefinition.LOG_MANAGER_FE_NAME);
	    }   catch( Exception exception){
	         System.err.println("Exception while unbinding LogMgrFEAPI");
	    }


	  }
}
