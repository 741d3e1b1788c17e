/*
 * Static logging facade that sends messages and exceptions to a log user obtained for the name
 * "NFMS", always with the value 4; the debug variants switch to the console while DEBUG is set.
 */
package com.fenterix.nfms.log;

import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;

public class Logger
{    
    private static ULLogUser logUser = ULLogMgr.getLogUser("NFMS");
    /**
     * Read on every writeDebugLog call; log and writeException ignore it.
     */
    public static boolean DEBUG = false;
    public static void writeDebugLog(String logInfo)
    {
        if (DEBUG) System.out.println("Debug: " + logInfo);
        else logUser.log(logInfo, 4);
    }
    public static void writeDebugLog(Exception e)
    {
        if (DEBUG) e.printStackTrace();
        else logUser.logException(e, 4);
    }
    public static void log(String logInfo)
    {
        logUser.log(logInfo, 4);
    }
    public static void writeException(Exception e)
    {
        logUser.logException(e, 4);
        e.printStackTrace();
    }
    private Logger() {}
}
//End of File
