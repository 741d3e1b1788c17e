/*
 * Gives server modules fixed logger names and one-line helpers that forward to MCLogUtil. Most
 * helpers go through DEBUG, which writes at info level. The DataProfile and Report helpers call
 * MCLogUtil.info or MCLogUtil.debug directly.
 */
package com.fenterix.inms.upm.server.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class PMLog
{
    /**
     * Module names used as logger keys when looked up in MCLogUtil.
     */
    final static String pm_collection = "UPMCOLLECT";

    final static String pm_job = "UPMJOB";

    final static String pm_realtime = "RealTimePM";

    final static String pm_nbi = "PM_FOR_NBI";

    final static String pm_analyze = "JOB_MANAGE";

    final static String pm_report = "ReportService";

    final static String pm_server = "UPM_EMSInterfaceWrapper";

    final static String pm_tca = "TCA";

    final static String pm_template = "Template";

    final static String pm_cmi = "CMI";
    
    final static String pm_referutil = "ReferUtil";
    
    final static String pm_dataprofile = "DataProfile";
    
    final static String pm_cmo = "CMO";

    public static String getString(Throwable e)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // This marker line comes before the stack trace in the returned text.
        pw.println("[ERROR] ...");
        e.printStackTrace(pw);
        return sw.toString();
    }

    public static void DEBUG(final String MODULE_NAME, final Object msg)
    {	    	
        // A Throwable is passed as is so MCLogUtil prints its stack trace; anything else is turned
        // to text first, so a null msg throws NullPointerException.
        if (msg instanceof Throwable)
        {
            MCLogUtil.info(MODULE_NAME, msg);
        }
        else
        {
            MCLogUtil.info(MODULE_NAME, msg.toString());
        }
      
    }

    public static void logCollection(Object o)
    {
        DEBUG(pm_collection, o);
    }

    public static void logJob(Object o)
    {
        DEBUG(pm_job, o);
    }
    
    public static void logRealtime(Object o)
    {
        DEBUG(pm_realtime, o);
    }

    public static void logNBI(Object o)
    {
        DEBUG(pm_nbi, o);
    }
    

    public static void logAnalyze(Object o)
    {
        DEBUG(pm_analyze, o);
    }
    
    public static void logReport(Object o)
    {
        DEBUG(pm_report, o);
    }
    
    public static void logServer(Object o)
    {
        DEBUG(pm_server, o);
    }
    
    public static void logTCA(Object o)
    {
        DEBUG(pm_tca, o);
    }
    
    public static void logTemplate(Object o)
    {
        DEBUG(pm_cmo, o);
    }
    
    public static void logCMI(Object o)
    {
        DEBUG(pm_cmi, o);
    }
    
    public static void logReferUtil(Object o)
    {
        DEBUG(pm_referutil, o);
    }
    public static void logCMO(Object o)
    {
        DEBUG(pm_cmo, o);
    }
    public static void infoCMO(Object o)
    {
    	DEBUG(pm_cmo, o);
    }
    public static void logDataProfile(Object o)
    {
        // Goes straight to MCLogUtil.info, so the object is handed on without the toString step
        // that DEBUG applies.
        MCLogUtil.info(pm_dataprofile, o);
    }
    public static void infoDataProfile(Object o)
    {
        MCLogUtil.info(pm_dataprofile, o);
    }
    public static void debugDataProfile(Object o)
    {
        MCLogUtil.debug(pm_dataprofile, o);
    }
    
    public static void infoReport(Object o){
    	MCLogUtil.info(pm_report,o);
    }
    public static void debugReport(Object o){
    	// Debug level here passes a Throwable through without stack trace conversion.
    	MCLogUtil.debug(pm_report,o);
    }
    
    private static String getTimeStamp() {      
        // Pattern gives year/month/day, 24-hour time and milliseconds; each call builds its own
        // formatter, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss SSS");
        Date now  = new Date(System.currentTimeMillis());
        
        return df.format(now);
    }

}
