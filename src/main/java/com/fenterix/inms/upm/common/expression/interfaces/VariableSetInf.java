/*
 * Extends VariableInf with a member list and a calculable flag.
 */
package com.fenterix.inms.upm.common.expression.interfaces;

import java.util.List;

public interface VariableSetInf extends VariableInf{
    public List getVariableList();
    
    public boolean isCalculable();  
}
