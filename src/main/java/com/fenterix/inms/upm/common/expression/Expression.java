package com.fenterix.inms.upm.common.expression;

import java.util.List;

/**
 * Base class of expressions, e.g. <code>MercurialExpression</code>.
 *
 */
public abstract class Expression 
{            
    /** {@inheritDoc} */
    public abstract String toString();    
	
	/**
	 * Gets the infix list.
	 * @return a List that stored the infix form of the expression.
	 */
	public abstract List getInfixList();
    
	/**
	 * This is separate from toString(), which ExpressionUtil parses again when it evaluates an
	 * expression.
	 */
	public abstract String getStringByDisplayName();            
}
