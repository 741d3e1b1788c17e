/*
 * Passes "Min" and 1 to DbFunction's constructor and adds no behaviour.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.DbFunction;

public class Min extends DbFunction {
        
    public Min() {
        super("Min",1);    
    }
    
}
