/*
 * Function subtype that Calculator evaluates directly, with no value map.
 */
package com.fenterix.inms.upm.common.expression;

public abstract class ArithmeticFunction extends Function
{
	public ArithmeticFunction(String name,int k)
    {
      super(name,k);
    }
}
