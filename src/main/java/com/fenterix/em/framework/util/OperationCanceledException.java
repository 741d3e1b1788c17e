package com.fenterix.em.framework.util;

/**
 * Thrown when the user cancels an operation.
 */
public class OperationCanceledException extends BaseException {
    /**
     * A handler for BaseException catches this one and OperationFailedException alike.
     */
    public OperationCanceledException(String aMessage) {
        super(aMessage);
    }
}
