/*
 * A variable holding a list of member variables and a calculable flag, both fixed at construction.
 */
package com.fenterix.inms.upm.common.expression.entities;

import com.fenterix.inms.upm.common.expression.interfaces.VariableSetInf;

import java.util.List;

public class SimpleVariableSet extends SimpleVariable implements  VariableSetInf{
    public SimpleVariableSet(String nm, String nf, List l, boolean iscalculabe) {
        super(nm, nf);
        variableList = l;
        isCalculable = iscalculabe;
    }
    
    public List getVariableList() {
        return variableList;
    }
    
    public boolean isCalculable() {
        return isCalculable;
    }
    
    /**
     * Returns the inherited displayName field; getDisplayName still calls NamePair's toString
     * directly, bypassing this override.
     */
    public String toString() {
        return displayName;
    }

    private List variableList;
    private boolean isCalculable = false;
}
