/*
 * Static console logging helpers: Debug and Info print to standard output and Error prints to
 * standard error. Each line is prefixed with a bracketed timestamp and, in the two-argument forms,
 * a bracketed module name. getString turns a throwable's stack trace into text.
 */
package com.fenterix.inms.upm.common.expression;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class ExprLog 
{
    private ExprLog()
    {
    }

    /**
     * Writes a fixed "[ERROR] ..." header, then the stack trace, into an in-memory buffer and
     * returns it without printing anything.
     */
    public static String getString(Throwable e)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);   
        pw.println("[ERROR] ...");
        e.printStackTrace(pw);
        return sw.toString();
    }    
    
    public static void Debug(Object msg)
    {
        System.out.println("[" + getTimeStamp() + "] "+ msg);
    }

    public static void Info(Object msg)
    {
        System.out.println("[" + getTimeStamp() + "] "+ msg);
    }

    
    public static void Error(Object msg)
    {
        System.err.println("[" + getTimeStamp() + "] " + msg);
    }


    /**
     * The module variants put a second bracketed field after the timestamp, which leaves two
     * spaces between the fields.
     */
    public static void Debug(String moduleName, Object msg)
    {
        System.out.println("[" + getTimeStamp() + "] " 
            + " [" + moduleName + "] "+ msg);
    }

    public static void Info(String moduleName, Object msg)
    {
        System.out.println("[" + getTimeStamp() + "] "
            + " [" + moduleName + "] "+msg);
    }


    public static void Error(String moduleName, Object msg)
    {
        System.err.println("[" + getTimeStamp() + "] "
            + " [" + moduleName + "] " + msg);
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads.
     */
    private static String getTimeStamp()
    {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss SSS").format(new Date(System.currentTimeMillis()));
    }
}
