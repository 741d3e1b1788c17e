package com.fenterix.inms.upm.client.util;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/** Log the UPM message for debuging on client applet or application. */

public class ClientLog {
    /** The client env is application */
    public static final int SYSTEM_TYPE_APPLICATION = 1000;

    /** The client env is applet */
    public static final int SYSTEM_TYPE_APPLET = 1001;

    /**
     * Zero until a constructor runs. With zero, write() matches neither case and drops the
     * message, while exception(logId, head, e) still goes to log4j.
     */
    private static int sysType = 0;

    static String fileId = null;

    static String DEFAULT_lOGFILE_NAME = "defaultupm.log";

    /** The error mess */
    public static final int LOG_ERROR = 1;

    /** The exception mess */
    public static final int LOG_EXCEPTION = 2;

    /** The info mess */
    public static final int LOG_INFO = 3;

    /** The debug mess */
    public static final int LOG_DEBUG = 4;

    public static final boolean DEBUG = true;

    static int DEFAULTDAYS = 3;

    final static int THREEDAYS = 3;

    /**
     * Instantiate the UPM logger.
     * 
     * @param logId The id of the logger.
     * @param type (application or applet)
     * @exception Exception
     */
    public ClientLog(String logId, int type) throws Exception {
        this(logId, THREEDAYS, type);
    }

    public ClientLog(String logId, int keepDays, int type) throws Exception {
        this(logId, logId, keepDays, type);
    }

    /**
     * Instantiate the UPM logger.
     * 
     * @param logId The id of the logger.
     * @param logFileName The name of the log file.
     * @param type (application or applet)
     * @exception Exception
     */
    public ClientLog(String logId, String logFileName, int type) throws Exception {
        this(logId, logFileName, THREEDAYS, type);
    }

    /**
     * The type is checked before any static state changes, so an illegal type leaves the previous
     * configuration in place. Everything set here is static: each new instance replaces sysType,
     * fileId and the default log file name used by the static methods, so the last constructed
     * logger wins.
     */
    public ClientLog(String logId, String logFileName, int keepDays, int type) throws Exception {
        if (!(type == SYSTEM_TYPE_APPLICATION || type == SYSTEM_TYPE_APPLET)) {
            String s = new String("Illegal parameter in the  logger initialization!");
            throw new Exception(s);
        }

        sysType = type;
        DEFAULTDAYS = keepDays;

        // Only application mode creates a log4j logger with a rolling file; applet mode prints to
        // standard output.
        if (type == SYSTEM_TYPE_APPLICATION) {
            getCategory(logId, logFileName);
        }

        fileId = new String(logId);
        DEFAULT_lOGFILE_NAME = new String(logFileName);
    }

    /**
     * Close the logger.
     * 
     * @return True if completed successfully, false otherwise.
     */
    public boolean close() {
        return close(fileId);
    }

    /**
     * In applet mode nothing is held, so success is reported. Otherwise returns false when no
     * logger with this id exists. Removing all appenders stops file output but keeps the logger.
     */
    public boolean close(String logId) {
        if (sysType == SYSTEM_TYPE_APPLET) {
            return true;
        } else {
            Logger logger = LogManager.exists(logId);
            if (logger == null) {
                return false;
            }
            logger.removeAllAppenders();
            return true;
        }
    }

    /**
     * Log debug mess in the default logger.
     * 
     * @param mess the log mess.
     */
    public static void debug(String mess) {
        // The default methods pass the log file name as the id. If no logger of that name
        // exists, writeToFile falls back through getDefaultCategory to the logger built for logId.
        debug(DEFAULT_lOGFILE_NAME, mess);
    }

    /**
     * Log debug mess with the specified logger.
     * 
     * @param logId the log logger id.
     * @param mess the log mess.
     */
    public static void debug(String logId, String mess) {
        write(logId, LOG_DEBUG, mess);
    }

    /**
     * Log error mess in the default logger.
     * 
     * @param mess the log mess.
     */
    public static void error(String mess) {
        error(DEFAULT_lOGFILE_NAME, mess);
    }

    /**
     * Log error mess with the specified logger.
     * 
     * @param logId the log logger id.
     * @param mess the log mess.
     */
    public static void error(String logId, String mess) {
        write(logId, LOG_ERROR, mess);
    }

    /**
     * Log exception mess in the default logger.
     * 
     * @param mess the log mess.
     */
    public static void exception(String mess) {
        exception(DEFAULT_lOGFILE_NAME, mess);
    }

    public static void exception(Throwable e) {
        exception(DEFAULT_lOGFILE_NAME, e);
    }

    /**
     * Log exception mess with the specified logger.
     * 
     * @param logId the log logger id.
     * @param mess the log mess.
     */
    public static void exception(String logId, String mess) {
        write(logId, LOG_EXCEPTION, mess);
    }

    /**
     * Log the exception to a logger.
     * 
     * @param logId The id of the logger.
     * @param e The exception.
     */
    public static void exception(String logId, Throwable e) {
        exception(logId, "Catch Exception:", e);
    }

    /**
     * Log the exception to a logger.
     * 
     * @param head The head string which will be appended to the exception info.
     * @param e The exception.
     * @param logId The id of the logger.
     */
    public static void exception(String logId, String head, Throwable e) {
        // Applet mode prints only head and the exception's toString, without a stack trace.
        // Application mode passes the throwable to log4j, which prints the trace.
        if (sysType == SYSTEM_TYPE_APPLET) {
            System.out.print(head + e.toString());
            return;
        } else {
            Category c = LogManager.exists(logId);
            if (c == null) {
                c = getDefaultCategory();
            }
            c.error("X " + head, e);
        }
    }

    /**
     * Log info mess with the specified logger.
     * 
     * @param logId the log logger id.
     * @param mess the log mess.
     */
    public static void info(String logId, String mess) {
        write(logId, LOG_INFO, mess);
    }

    public static void info(String mess) {
        info(DEFAULT_lOGFILE_NAME, mess);
    }

    /**
     * Log the message to a logger.
     * 
     * @param logId The id of the logger.
     * @param level The type of the message. (Error, info, deubg..)
     * @param mess The log mess. This will be the append suffix.
     */
    public static void write(String logId, int level, String mess) {
        switch (sysType) {
        case SYSTEM_TYPE_APPLICATION:
            writeToFile(logId, level, mess);
            break;
        case SYSTEM_TYPE_APPLET:
            writeToStream(logId, level, mess);
            break;
        }
    }

    /**
     * Each line is prefixed with the current date and a level tag: E, Ex, I, D, or W for any other
     * level value.
     */
    private static void writeToStream(String logId, int level, String mess) {
        PrintStream lw = System.out;
        Date dt = (Calendar.getInstance()).getTime();
        String str = null;
        switch (level) {
        case LOG_ERROR:
            str = dt.toString() + " E " + mess;
            break;
        case LOG_EXCEPTION:
            str = dt.toString() + " Ex " + mess;
            break;
        case LOG_INFO:
            str = dt.toString() + " I " + mess;
            break;
        case LOG_DEBUG:
            str = dt.toString() + " D " + mess;
            break;
        default:
            str = dt.toString() + " W " + mess;
        }
        lw.println(str);
    }

    /**
     * An id with no logger falls back to the default logger. Errors and exceptions both go out at
     * log4j ERROR level; only the E or Ex tag tells them apart.
     */
    private static void writeToFile(String logId, int level, String mess) {
        Category c = LogManager.exists(logId);
        if (c == null) {
            c = getDefaultCategory();
        }

        switch (level) {
        case LOG_ERROR:
            c.error("E " + mess);
            break;
        case LOG_EXCEPTION:
            c.error("Ex " + mess);
            break;
        case LOG_INFO:
            c.info("I " + mess);
            break;
        case LOG_DEBUG:
            c.debug("D " + mess);
            break;
        default:
            c.warn("W " + mess);
        }
    }

    private static Category getDefaultCategory() {
        String catName = (fileId != null) ? fileId : DEFAULT_lOGFILE_NAME;
        return getCategory(catName, DEFAULT_lOGFILE_NAME);
    }

    /**
     * An existing logger of that name is reused, so a later call with a different appName keeps
     * the first file. A new logger appends to the file named appName and rolls it at 4 * 1024 *
     * 1024 = 4194304 bytes, keeping THREEDAYS (3) backups, so up to four files or about 16 MB on
     * disk.
     */
    private static Category getCategory(String catName, String appName) {
        Category cat = LogManager.exists(catName);

        if (cat == null) {
            cat = Category.getInstance(catName);
            RollingFileAppender fa = null;
            try {
                fa = new RollingFileAppender(new PatternLayout("%d{yyyy-MM-dd HH:mm:ss.SSS} %m%n"),
                                             appName, true);
                fa.setMaxBackupIndex(THREEDAYS);
                fa.setMaximumFileSize(4 * 1024 * 1024); // 4M
            } catch (IOException e) {
            }
            cat.addAppender(fa);
        }

        return cat;
    }

}
