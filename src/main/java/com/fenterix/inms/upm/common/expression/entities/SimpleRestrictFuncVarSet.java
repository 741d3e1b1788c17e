/*
 * A SimpleVariableSet, with its member list and calculable flag, that also keeps the list of
 * functions it may use, stored and returned as given.
 */
package com.fenterix.inms.upm.common.expression.entities;

import com.fenterix.inms.upm.common.expression.interfaces.RestrictFuncVarSetInf;

import java.util.List;

public class SimpleRestrictFuncVarSet extends SimpleVariableSet implements RestrictFuncVarSetInf {
    public SimpleRestrictFuncVarSet(String nm, String nf, List v, List l, boolean iscalculabe) {
        super(nm, nf, v, iscalculabe);
        functionList = l;
    }
    
    public List getFuncList(){
        return functionList;
    }
    
    List functionList;            //functions this variable can use
}
