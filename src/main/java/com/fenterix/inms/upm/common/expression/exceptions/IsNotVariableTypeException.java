/*
 * Checked exception, with an optional message, for a non-variable type.
 */
package com.fenterix.inms.upm.common.expression.exceptions;

public class IsNotVariableTypeException extends Exception {
    public IsNotVariableTypeException() {
    
    }
    public IsNotVariableTypeException(String info) {
        super(info);
    }
}
