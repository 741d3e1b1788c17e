/*
 * Binary division; anything but two operands, or a runtime error (printed first), ends in
 * IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Division  extends Operator {
    public Division(){
        super("/",2,2);
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // Only Integer or Long pairs give a truncated Long (7 / 2 gives 3); a zero divisor
                // here throws ArithmeticException, which the catch turns into
                // IncalculableExpressionException.
                if ((operands[0] instanceof Long || operands[0] instanceof Integer) && 
                    (operands[1] instanceof Long || operands[1] instanceof Integer)) {
                    return new Long(operands[0].longValue()/operands[1].longValue());    
                }
                else {
                    // Other types, Short included, divide as doubles: 7.0 / 2 gives 3.5, and a
                    // zero divisor gives Infinity or NaN without error.
                    return new Double(operands[0].doubleValue()/operands[1].doubleValue());
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        throw new IncalculableExpressionException();
    }
}
