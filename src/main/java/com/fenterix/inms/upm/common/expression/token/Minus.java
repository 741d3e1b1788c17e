/*
 * Binary subtraction; anything but two operands, or a runtime error such as a null operand
 * (printed first), ends in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Minus extends Operator {
        
    public Minus() {
        super("-",3,2);
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // Only Integer or Long pairs subtract as Long, wrapping silently on overflow:
                // Integer 5 - Long 7 gives Long -2; any other type, Short included, subtracts as
                // double, so 5 - 0.5 gives Double 4.5.
                if ((operands[0] instanceof Long || operands[0] instanceof Integer) 
                    && (operands[1] instanceof Long || operands[1] instanceof Integer)) {
                    return new Long(operands[0].longValue() - operands[1].longValue());    
                }
                else {
                    return new Double(operands[0].doubleValue() - operands[1].doubleValue());
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        throw new IncalculableExpressionException();
    }
}
