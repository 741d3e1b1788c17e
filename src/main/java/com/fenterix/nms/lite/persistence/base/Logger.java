package com.fenterix.nms.lite.persistence.base;

/**
 * Logging contract for the persistence layer. log(...) carries no level of its own, and each level
 * has a form with and without a Throwable.
 */
public interface Logger
{

    /* Just log a message */
    public void log(Object msg);

    /* Just log a message with an exception */
    public void log(Object msg, Throwable t);

    /* DEBUG level */
    public void debug(Object msg, Throwable t);

    public void debug(Object msg);

    /* INFO level */
    public void info(Object msg, Throwable t);

    public void info(Object msg);

    /* ERROR level */
    public void error(Object msg, Throwable t);

    public void error(Object msg);

    /* WARN level */
    public void warn(Object msg, Throwable t);

    public void warn(Object msg);

    /* FATAL level */
    public void fatal(Object msg, Throwable t);

    public void fatal(Object msg);
}
