package com.fenterix.em.framework.util.log;

/**
 * Hands out loggers from one factory. The factory does no basic configuration: log4j is
 * configured by the program that runs (log4j.properties on the class path).
 */
public class LoggerController {
    private static ILoggerFactory fFactory = new Log4jLoggerFactory(false);

    /**
     * Every logger comes from the same static factory, which is created when this class loads.
     */
    public static ILogger createLogger(Class clazz) {
        return fFactory.createLogger(clazz);
    }
}
