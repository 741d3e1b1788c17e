package com.fenterix.em.framework.util;

/**
 * Base of the framework's operation exceptions.
 */
public class BaseException extends Exception {
    /**
     * Extends Exception, so it and its subclasses are checked.
     */
    public BaseException() {
        super();
    }

    public BaseException(String aMessage) {
        super(aMessage);
    }
}
