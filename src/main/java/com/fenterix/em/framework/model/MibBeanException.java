package com.fenterix.em.framework.model;

/**
 * Thrown when a MIB bean cannot read or write its object on the device.
 */
public class MibBeanException extends Exception {
    public MibBeanException(String aMessage) {
        super(aMessage);
    }

    /**
     * Keeps the cause, such as the proxy's DefaultSnmpException, for its stack trace.
     */
    public MibBeanException(String aMessage, Throwable aCause) {
        super(aMessage, aCause);
    }
}
