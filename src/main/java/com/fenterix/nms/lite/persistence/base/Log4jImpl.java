/*
 * Adapts the persistence Logger interface to the shared ULogger facility: the constructor fetches
 * one ULogger named Persistence, and every method passes its message and throwable straight to the
 * same-named ULogger method.
 */
package com.fenterix.nms.lite.persistence.base;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

public class Log4jImpl implements Logger
{
    private ULogger log;
    private String LOG = "Persistence";
    
    public Log4jImpl()
    {
        // Looked up once per instance, so each logging call reuses this logger instead of fetching
        // it again.
        log = ULoggerUtil.getLogger(LOG);
    }
    
    public void log(Object msg)
    {
        log.log(msg);
    }
    
    public void log(Object msg, Throwable t)
    {
        log.log(msg, t);
    }
    
    public void debug(Object msg, Throwable t)
    {
        log.debug(msg, t);
    }

    public void debug(Object msg)
    {
        log.debug(msg);
    }

    public void info(Object msg, Throwable t)
    {
        log.info(msg, t);
    }

    public void info(Object msg)
    {
        log.info(msg);
    }

    public void error(Object msg, Throwable t)
    {
        log.error(msg, t);
    }

    public void error(Object msg)
    {
        log.error(msg);
    }

    public void warn(Object msg, Throwable t)
    {
        log.warn(msg, t);
    }

    public void warn(Object msg)
    {
        log.warn(msg);
    }

    public void fatal(Object msg, Throwable t)
    {
        log.fatal(msg, t);
    }

    public void fatal(Object msg)
    {
        log.fatal(msg);
    }

}
