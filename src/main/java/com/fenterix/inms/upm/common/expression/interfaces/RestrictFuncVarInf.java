package com.fenterix.inms.upm.common.expression.interfaces;

import java.util.List;

/**
 * variable that is restricted to a list of functions
 */
public interface RestrictFuncVarInf extends VariableInf {
    /**
     * Functions this variable may be used with; implementations return the list they were given.
     */
    public List getFuncList();
}
