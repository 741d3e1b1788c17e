/*
 * Extends Function with a name and argument count, but eval always throws
 * IncalculableExpressionException and clone returns null.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;

/**
 * 
 * These Classes are parent classes of DB-Function
 * 
 */
public class DbFunction extends Function
{
    public DbFunction(String name, int argumentNum)
    {
        super(name, argumentNum);
    }
    
	public Number eval() throws IncalculableExpressionException
	{
		throw new IncalculableExpressionException("");
	}
	
    /**
     * Yields null rather than a copy.
     */
    public Object clone()
    {
        return null;
    }
}
