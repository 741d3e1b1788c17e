/*
 * Static helpers through which the relation tree classes write debug text and exception traces to
 * one log file via NmsLog.
 */
package com.fenterix.ems.fm.util.correlation;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

/**
 * Log of the alarm relation tree (logs/RelationTree.txt).
 */
class Log
{
    static final String LOG_FILE = "logs/RelationTree.txt";

    static void debug(String message)
    {
        NmsLog.debug(LOG_FILE, message);
    }

    static void ex(Exception e)
    {
        NmsLog.error(LOG_FILE, NMSUtil.getExceptionString(e));
    }
}
