/*
 * Joins RestrictFuncVarInf and VariableSetInf into one type without new methods.
 */
package com.fenterix.inms.upm.common.expression.interfaces;

public interface RestrictFuncVarSetInf  extends RestrictFuncVarInf, VariableSetInf {
}
