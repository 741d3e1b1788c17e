/*
 * Binary equality test returning Integer 1 or 0; anything but two operands, or a runtime error
 * such as a null operand (printed first), ends in IncalculableExpressionException.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.Operator;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

public class Equality extends Operator {
        
    public Equality(){
        super("=",6,2);
    }
    
    public Number eval(Number[] operands) throws IncalculableExpressionException{
        try{
            if( 2 == operands.length ){
                // Both sides convert to double and the difference is tested, so Integer 2 equals
                // Double 2.0 (gives 1), while a NaN operand gives 0.
                if (operands[0].doubleValue() - operands[1].doubleValue() == 0) {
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
