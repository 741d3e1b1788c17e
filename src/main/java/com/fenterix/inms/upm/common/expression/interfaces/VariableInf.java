package com.fenterix.inms.upm.common.expression.interfaces;

/**
 * name is abstract, display name is physical
 */
public interface VariableInf {
    /**
     * SimpleVariable implements both methods from the NamePair fields it extends.
     */
    public String getName();
    public String getDisplayName();
}
