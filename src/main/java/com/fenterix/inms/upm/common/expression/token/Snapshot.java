/*
 * Passes "Snapshot" and 1 to DbFunction's constructor and adds no behaviour.
 */
package com.fenterix.inms.upm.common.expression.token;

import com.fenterix.inms.upm.common.expression.DbFunction;

public class Snapshot extends DbFunction {
        
    public Snapshot() {
        super("Snapshot",1);
    }
    
}
