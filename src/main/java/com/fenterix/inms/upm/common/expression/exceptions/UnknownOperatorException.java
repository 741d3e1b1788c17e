/*
 * Checked exception for an unrecognised operator, optionally with a message.
 */
package com.fenterix.inms.upm.common.expression.exceptions;

public class UnknownOperatorException extends Exception{
    
    public UnknownOperatorException(String info) {
        super(info);
    }
    
    public UnknownOperatorException() {

    }
}
