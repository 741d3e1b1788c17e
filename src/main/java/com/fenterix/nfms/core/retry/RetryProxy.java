package com.fenterix.nfms.core.retry;

import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.IMaintenanceService;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;

import java.rmi.RemoteException;

public class RetryProxy implements IRetryProxy {
    
    // Currently, the time out start value is 3 seconds and step value is 3
    // seconds. It means that we will try to query a result with 6 seconds
    // after the first time has failed and 9 seconds for the second trial.  
    private final static int QUERY_TIME_OUT_START = 3000;
    /**
     * Each failed attempt adds this step to the timeout of the next one.
     */
    private final static int QUERY_TIME_OUT_STEP = 3000;
    // RetryContext is currently a static variable.
    private static RetryContext context = null;
    
    static final IMaintenanceService service = MaintenanceServiceImpl.getInstance();
            
    public RetryProxy() {
        try {
        	// context is static, so each new RetryProxy replaces it for every instance. If the
        	// call fails, the previous context stays. Before any successful load it is null, and
        	// retry then ends in its catch and returns false.
        	context = service.getRetryContext();
        } catch (RemoteException e) {
            e.printStackTrace();
        }        
    }
    
    public boolean retry(IRetryExecutor retryExecutor) {
        boolean bRet = false;
        int tryCount = 0;
        try {
        
            // With retryTimes 2, execute runs up to 3 times with timeouts 3000, 6000 and 9000 ms.
            tryCount = context.getRetryTimes();
            
            int queryTimeOut = QUERY_TIME_OUT_START;
            while (true) {
                bRet = retryExecutor.execute(queryTimeOut);
                if (bRet) {
                    break;
                }
                queryTimeOut += QUERY_TIME_OUT_STEP;
                // The retry interval is in seconds. The sleep also happens after the last failed
                // attempt.
                Thread.sleep(context.getRetryInterval()*1000);
		
                Logger.writeDebugLog("Continue retry... timeout = " + queryTimeOut
	                    + ", times = " + (context.getRetryTimes() - tryCount)); 
            	
            	if (--tryCount < 0)
            		break;
            }	    
        } catch (Exception e) {
            // An exception from execute or the sleep stops the retries, and the result is false.
            e.printStackTrace();
            Logger.writeDebugLog("Exception threw when retry ");
            Logger.writeDebugLog(e);
        }
        return bRet;
    }

    /**
     * Execute a remote operation with retry;
     * @param retryExecutor
     * @return true if success finally, false if failure.
     */
    public static boolean executeRetry(IRetryExecutor retryExecutor) {
        boolean bRet = false;
        // A new proxy per call reloads the shared retry context first.
        RetryProxy proxy = new RetryProxy();
        bRet = proxy.retry(retryExecutor);
        
        return bRet;
        
    }
    
}
