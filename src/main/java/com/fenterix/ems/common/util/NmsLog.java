/*
 * Routes log messages to Log4JUtil by level. The one-argument debug, warning and error methods
 * check their level flag and then write to a fixed file under FMConstant.usersDir. The
 * two-argument versions pass the call to the log interface returned by FMInterfaceInitial. The
 * real* methods insert "fm/" into the file name and, when useLog4J is set, call the matching
 * Log4JUtil level method; otherwise they fall back to logByDate, but only if that level's flag is
 * on. Only the error flag starts on, and synchronized setters change the flags.
 */
package com.fenterix.ems.common.util;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.util.Log4JUtil;

import java.text.SimpleDateFormat;

public class NmsLog {

    /**
     * These are the fixed targets of the one-argument level methods, built once from
     * FMConstant.usersDir in the static block below.
     */
    static String sDebugFile;
    static String sWarningFile;
    static String sErrorFile;

    static {
        sDebugFile  = FMConstant.usersDir + "logs/debug";
        sWarningFile= FMConstant.usersDir + "logs/warning";
        sErrorFile  = FMConstant.usersDir + "logs/error";
    }

    private static boolean debug = false;
    private static boolean warning = false;
    private static boolean error = true;
    public static boolean useLog4J = true;

    private static SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat sdfHour = new SimpleDateFormat("yyyyMMddHH");
    private static SimpleDateFormat sdf      = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public synchronized static void setDebug(boolean b) {
	debug = b;
    }

    public synchronized static void setWarning(boolean b) {
	warning = b;
    }

    public synchronized static void setError(boolean b) {
	error = b;
    }

    public synchronized static boolean getDebug() {
	return debug;
    }

    public synchronized static boolean getError() {
	return error;
    }

    public synchronized static boolean getWarning() {
	return warning;
    }

    /**
     * Inserts "fm/" after the first five characters of the file name, so "logs/NMSUtil.txt"
     * becomes "logs/fm/NMSUtil.txt". Names shorter than five characters throw. No level flag is
     * checked here.
     */
    public static void trace(String sLogfile, String sMessage){
    	logByDate(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5), sMessage);
    }

    public static void debug(String sMessage) {
    	if (!debug)
    		return;
    	logByDate(sDebugFile, sMessage);
    }

    public static void debug(String sLogfile, String sMessage) {
        FMInterfaceInitial.getLogInf().debug(sLogfile, sMessage);
    }

    /**
     * While useLog4J is set, the debug flag is never read; it only gates the logByDate fallback
     * below.
     */
    public static void realDebug(String sLogfile, String sMessage) {
    	if (useLog4J)
    	{
    		Log4JUtil.fmLogDebug(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5)+":"+sMessage);
    		return;
    	}
    	if (!debug)
    		return;
    	logByDate(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5), sMessage);
    }
    public static void warning(String sMessage) {
    	if (!warning)
    		return;
    	logByDate(sWarningFile, sMessage);
    }

    public static void warning(String sLogfile, String sMessage) {
        FMInterfaceInitial.getLogInf().warning(sLogfile, sMessage);
    }
    
    public static void realWarning(String sLogfile, String sMessage) {
    	if (useLog4J)
    	{
    		Log4JUtil.fmLogWarning(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5)+":"+sMessage);
    		return;
    	}
    	if (!warning)
    		return;
    	logByDate(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5), sMessage);
    }
    public static void error(String sMessage) {
    	if (!error)
    		return;
    	logByDate(sErrorFile, sMessage);
    }

    public static void error(String sLogfile, String sMessage) {
        FMInterfaceInitial.getLogInf().error(sLogfile, sMessage);
    }
    
    public static void realError(String sLogfile, String sMessage) {
    	if (useLog4J)
    	{
    		Log4JUtil.fmLogError(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5)+":"+sMessage);
    		return;
    	}
    	if (!error)
    		return;
    	logByDate(sLogfile.substring(0,5)+"fm/"+sLogfile.substring(5), sMessage);
    }

    /**
     * Every file-based path ends here. The file name and message, joined by ':', go to
     * Log4JUtil.fmLogError whatever level the caller meant.
     */
    public static void logByDate(String sFile, String message) {
    	Log4JUtil.fmLogError(sFile+":"+message);
    }
}
