package com.fenterix.em.framework.util;

/**
 * Thrown when an operation on the device fails.
 */
public class OperationFailedException extends BaseException {
    /**
     * Carries only a message, with no cause kept.
     */
    public OperationFailedException(String aMessage) {
        super(aMessage);
    }
}
