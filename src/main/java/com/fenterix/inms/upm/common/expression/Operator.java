package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

/**
 * <p>
 * Title:	Operator
 * </p>
 * 
 * <p>
 * Description:
 * This class represents abstract behavior of operator.
 * This class is used as a base class for operator classes.
 * </p>
 * 
 * 
 */
public abstract class Operator
{

    /**
     * @param name	the name of operator
     * @param prioritet		the value of prioritet
     * @param dimension		the dimension of operand
     */
    protected Operator(String name, int prioritet, int dimension)
    {
        // toString returns this name, so expression text rebuilt from tokens shows operators by
        // name.
        this.name = name;
        this.prioritet = prioritet;
        this.dimension = dimension;
    }

    /**
     * get the name of this operator
     * @return String operator name 
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * get the prioritet
     * @return int prioritet of this operator
     */
    public int getPrioriet()
    {
        return this.prioritet;
    }

    /**
     * get the dimension
     * @return int dimension of operand
     */
    public int getDimension()
    {
        return this.dimension;
    }

    /**
     * Calculate
     * @param arguments
     * @return Number result
     * @throws IncalculableExpressionException
     */
    public abstract Number eval(Number[] arguments)
            throws IncalculableExpressionException;

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return this.name;
    }

    /**
     * Set only in the constructor and with no setters, so an operator's name, priority and
     * dimension never change.
     */
    private String name;    //the name of operator
    private int prioritet;    // the value of prioritet
    private int dimension;    //the dimension of operand
}
