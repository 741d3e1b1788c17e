/*
 * A SimpleVariable that also keeps the list of functions it may use, stored as given and returned
 * unchanged by getFuncList.
 */
package com.fenterix.inms.upm.common.expression.entities;

import com.fenterix.inms.upm.common.expression.interfaces.RestrictFuncVarInf;

import java.util.List;

public class SimpleRestrictFuncVar extends SimpleVariable implements RestrictFuncVarInf {
    public SimpleRestrictFuncVar(String nm, String nf, List l) {
        super(nm, nf);
        functionList = l;
    }
    
    public List getFuncList(){
        return functionList;
    }
    
    List functionList;            //functions this variable can use
}
