/*
 * Forwards each ILogger call unchanged to the log4j logger for the class given at construction, so
 * the log4j configuration decides which levels are written and where.
 */
package com.fenterix.em.framework.util.log;

import org.apache.log4j.Logger;

/**
 * ILogger adapter over a log4j logger named after the owning class.
 */
public class Log4jLogger implements ILogger {
    private Logger fLogger;

    public Log4jLogger(Class clazz) {
        fLogger = Logger.getLogger(clazz);
    }

    public void debug(Object aMessage) {
        fLogger.debug(aMessage);
    }

    public void warn(Object aMessage) {
        fLogger.warn(aMessage);
    }

    public void error(Object aMessage) {
        fLogger.error(aMessage);
    }

    public void error(Object aMessage, Throwable aThrowable) {
        fLogger.error(aMessage, aThrowable);
    }
}
