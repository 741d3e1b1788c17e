package com.fenterix.em.framework.util.log;

/**
 * Factory interface for logger instances creation
 */

public interface ILoggerFactory {
    /**
     * Creates a new logger instance
     *
     * @param clazz An owning class
     * @return a new logger instance
     */
    ILogger createLogger(Class clazz);

    /**
     * Performs resource deallocation operations
     *
     */
    void shutdown();
}
