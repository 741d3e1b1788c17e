/*
 * Binary logical or returning Integer 1 or 0; anything but two operands, or a runtime error such
 * as a null operand (printed first), ends in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Or extends Operator {
        
    public Or() {
        super("or",9,2);
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // An operand is true when abs(intValue()) >= 1, so fractions truncate first: (0.4,
                // -0.7) gives 0, while (0, -2) gives 1.
                if ((Math.abs(operands[0].intValue()) >= 1) || (Math.abs(operands[1].intValue()) >= 1)) {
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
