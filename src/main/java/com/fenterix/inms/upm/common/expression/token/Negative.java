/*
 * Unary minus: eval takes exactly one operand, and any other count, or a runtime error such as a
 * null operand (printed first), ends in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Negative extends Operator {
        
    public Negative() {
        super("-",3,1);
    }
    
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 1 == operands.length ){
                // Integer or Long input always comes back widened to Long, so Integer 5 gives Long
                // -5; other types negate as double, so Float 1.5 gives Double -1.5.
                if (operands[0] instanceof Long|| operands[0] instanceof Integer) {
                    return new Long(-operands[0].longValue());    
                }
                else {
                    return new Double(-operands[0].doubleValue());
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        throw new IncalculableExpressionException();
    }
}
