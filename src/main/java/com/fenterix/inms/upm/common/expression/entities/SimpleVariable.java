/*
 * Adapts NamePair to VariableInf: getName returns the inherited name field, while getDisplayName
 * and toString both return NamePair's own toString result.
 */
package com.fenterix.inms.upm.common.expression.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;

public class SimpleVariable extends NamePair implements VariableInf {
    public SimpleVariable(String nm, String dm) {
        super(nm,dm);    
    }
    public String getName() {
       return name;      
    }    
    public String getDisplayName() {
        return super.toString();  
    }
      
    public String toString() {
        return super.toString();
    }
}
