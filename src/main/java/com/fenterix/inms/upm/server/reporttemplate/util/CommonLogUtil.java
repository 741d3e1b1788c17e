package com.fenterix.inms.upm.server.reporttemplate.util;

import org.apache.log4j.Logger;

/**
 * Log of the report services: each message is written to the log4j logger of the module
 * ("ReportService", ...) with the class and method it comes from.
 */
public class CommonLogUtil {
    /**
     * E.g. module "ReportService" logs to "com.fenterix.inms.upm.ReportService", the name the
     * log4j configuration refers to.
     */
    private static Logger logger(String module) {
        return Logger.getLogger("com.fenterix.inms.upm." + module);
    }

    public static void debug(String module, String className, String method, String message) {
        logger(module).debug(className + "." + method + ": " + message);
    }

    public static void info(String module, String className, String method, String message) {
        logger(module).info(className + "." + method + ": " + message);
    }

    public static void error(String module, String className, String method, String message) {
        logger(module).error(className + "." + method + ": " + message);
    }

    public static void error(String module, String className, String method, Throwable e) {
        // The throwable is passed as the second argument, so its stack trace is logged too.
        logger(module).error(className + "." + method + ": " + e, e);
    }
}
