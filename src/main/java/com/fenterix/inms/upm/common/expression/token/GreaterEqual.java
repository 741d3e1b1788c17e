/*
 * Binary greater-or-equal test returning Integer 1 or 0; other operand counts, or runtime errors
 * such as a null operand (printed first), end in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class GreaterEqual extends Operator {
        
    public GreaterEqual() {
        super(">=",5,2);    
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // Compares as doubles through the difference: (2, 2.0) leaves 0 and gives 1, (1,
                // 1.5) leaves -0.5 and gives 0, and NaN gives 0.
                if (operands[0].doubleValue() - operands[1].doubleValue() >= 0) {
                    return new Integer(1);   
                }
                else {
                    return new Integer(0);
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        throw new IncalculableExpressionException();
    }
}
