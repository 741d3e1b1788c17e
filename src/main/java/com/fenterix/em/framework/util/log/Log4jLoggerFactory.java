package com.fenterix.em.framework.util.log;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Factory for Log4j adapter
 * Optionally performs basic configuration of log4j
 * ("%r [%t] %p %c %x - %m%n" pattern to console appender)
 *
 */
public class Log4jLoggerFactory implements ILoggerFactory {
    public Log4jLoggerFactory() {
        this(true);
    }

    /**
     * Each call with true attaches another console appender to the root logger and resets it to
     * INFO, so building several factories this way prints every line once per factory.
     */
    public Log4jLoggerFactory(boolean doBasicConfig) {
        if (doBasicConfig) {
            Appender tAppender = new ConsoleAppender(new PatternLayout("%r [%t] %p %c %x - %m%n"));
            Logger tLogger = LogManager.getLoggerRepository().getRootLogger();

            tLogger.addAppender(tAppender);
            tLogger.setLevel(Level.INFO);
        }
    }

    public ILogger createLogger(Class clazz) {
        return new Log4jLogger(clazz);
    }

    /**
     * LogManager.shutdown closes appenders of the whole log4j repository, not just the loggers
     * this factory created.
     */
    public void shutdown() {
        LogManager.shutdown();
    }
}
