/*
 * Routes log messages to named ULogger instances. One private instance, created as the class
 * loads, initializes ULoggerUtil from ULPureUtils.rootDir. Every static level method looks up the
 * logger for its module name. When none is returned, fatal, error and warn print to System.err,
 * and info and debug to System.out.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MCLogUtil
{
    private MCLogUtil()
    {
        ULoggerUtil.init(ULPureUtils.rootDir);
    }

    public static Object getString(Object o)
    {
        // Throwables become their full printed stack trace so loggers receive text; any other
        // object, including null, is returned unchanged.
        if (o instanceof Throwable)
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ((Throwable) o).printStackTrace(pw);
            return sw.toString();
        }
        return o;
    }

    private ULogger getUtLogger(String name)
    {
        return ULoggerUtil.getLogger(name);
    }

    public static ULogger getLogger(String name)
    {
        return m_mcLog.getUtLogger(name);
    }

    public static void fatal(String MODULE_NAME, Object o)
    {
        ULogger logger = m_mcLog.getUtLogger(MODULE_NAME);
        if (null != logger)
        {
            logger.fatal(getString(o));
        }
        else
        {
            System.err.println(getString(o));
        }
    }

    public static void error(String MODULE_NAME, Object o)
    {
        ULogger logger = m_mcLog.getUtLogger(MODULE_NAME);
        if (null != logger)
        {
            logger.error(getString(o));
        }
        else
        {
            System.err.println(getString(o));
        }
    }

    public static void warn(String MODULE_NAME, Object o)
    {
        ULogger logger = m_mcLog.getUtLogger(MODULE_NAME);
        if (null != logger)
        {
            logger.warn(getString(o));
        }
        else
        {
            System.err.println(getString(o));
        }
    }

    public static void info(String MODULE_NAME, Object o)
    {
        ULogger logger = m_mcLog.getUtLogger(MODULE_NAME);
        if (null != logger)
        {
            logger.info(getString(o));
        }
        else
        {
            System.out.println(getString(o));
        }
    }

    public static void debug(String MODULE_NAME, Object o)
    {
        ULogger logger = m_mcLog.getUtLogger(MODULE_NAME);
        if (null != logger)
        {
            // Unlike the other levels, debug passes the object on unconverted, so a Throwable is
            // not turned into stack trace text.
            logger.debug(o);
        }
        else
        {
            System.out.println(o);
        }
    }

    /**
     * Set at declaration, so logger setup runs while the class initializes, before any static
     * method here can use it.
     */
    private static MCLogUtil m_mcLog = new MCLogUtil();

	public static final String DATAPROFILE = "DataProfile";
	public static final String REPORT = "ReportService";

	
}
