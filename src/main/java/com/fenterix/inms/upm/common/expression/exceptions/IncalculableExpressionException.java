/*
 * Checked exception thrown when an operator's eval cannot produce a result.
 */
package com.fenterix.inms.upm.common.expression.exceptions;

public class IncalculableExpressionException extends Exception {
    public IncalculableExpressionException(String info) {
        super(info);
    }
    
    public IncalculableExpressionException(){
        
    
    }
}
