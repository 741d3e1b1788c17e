package com.fenterix.inms.upm.common.expression.exceptions;

/**
 * this exception is for unknown function in an expression
 */
public class UnknownFunctionException extends Exception {
    /**
     * The no-argument constructor leaves the message null; callers must catch or declare it.
     */
    public UnknownFunctionException() {
    }
    
    public UnknownFunctionException(String msg) {
        super(msg);
    }
}
