/*
 * Records a user-operation log through the LogManager registered with LogManagerServer, stamping
 * it with the current time first. The class lock serializes calls, and a missing manager or any
 * exception is logged at debug level and swallowed, so callers never see a failure.
 */
package com.fenterix.nms.logdb.util;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.manager.LogManager;

import java.rmi.RemoteException;
import java.util.Date;

public class LogWriter
{
    private static ULogger logger = ULoggerUtil.getLogger( "LogManager");
	public static synchronized void writeLog(UserOPLog aLog)
	{
	    long start = System.currentTimeMillis();
	    LogManager logMgr = LogManagerServer.getInstance().getLogManager();
		try
		{
		    if(logMgr != null )
		    {
		        aLog.setTime(new Date(System.currentTimeMillis()));
                logMgr.recordLog( aLog);
        	}
        	else
        	{
        	    logger.debug( "log manager server is null!!!!");
        	    return;
        	}
		}
		catch (RemoteException e)
		{
			e.printStackTrace(System.err);
			logger.debug( e);
			return;
		}
		catch (Exception e) {
			e.printStackTrace(System.err);
            logger.debug( e);
            return;
		}
		// The elapsed time is logged only when recording succeeded.
		logger.debug( "a log operation costs time is:" + (System.currentTimeMillis() - start));
	}
}
