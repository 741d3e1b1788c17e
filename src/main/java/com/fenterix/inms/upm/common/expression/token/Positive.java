/*
 * Unary plus: eval returns its single operand object itself, so Integer 4 stays Integer 4 instead
 * of widening to Long as Negative does; other counts or runtime errors end in
 * IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Positive extends Operator{
        
    public Positive() {
        super("+",3,1);
    }
        
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 1 == operands.length ){
                return operands[0];    
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        throw new IncalculableExpressionException();
    }
}
