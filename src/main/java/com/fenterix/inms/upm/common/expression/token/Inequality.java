/*
 * Binary inequality test returning Integer 1 or 0; other operand counts, or runtime errors such as
 * a null operand (printed first), end in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Inequality extends Operator {
        
    public Inequality() {
        super("!=",6,2);
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // Both sides convert to double before subtracting, so Integer 2 and Double 2.0
                // give 0, while (2, 3) gives 1 and a NaN operand gives 1.
                if (operands[0].doubleValue() - operands[1].doubleValue() != 0) {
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
