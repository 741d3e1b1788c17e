package com.fenterix.em.framework.util.log;

/**
 * Logger of the element-management framework, independent of the logging library behind it.
 */
public interface ILogger {
    void debug(Object aMessage);

    void warn(Object aMessage);

    void error(Object aMessage);

    /**
     * Use this overload to keep the stack trace of the failure.
     */
    void error(Object aMessage, Throwable aThrowable);
}
