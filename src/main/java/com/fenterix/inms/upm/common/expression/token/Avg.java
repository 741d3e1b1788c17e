/*
 * Passes "Avg" and 1 to DbFunction's constructor and adds no behaviour.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.DbFunction;

public class Avg extends DbFunction {
        
    public Avg() {
        super("Avg",1);
    }
   
}
