/*
 * Evaluates a postfix array of TokenInfo with an operand stack and returns the single Number left.
 * Numbers are pushed as they are, arithmetic functions are evaluated with no arguments, and
 * DbFunction and variable tokens take their values from a map. Each operator pops as many operands
 * as its dimension and pushes its result.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.util.HashMap;
import java.util.Stack;

class Calculator
{
	public static Number eval(Object[] postfixExpr, HashMap mapValue) throws IncalculableExpressionException
	{ return eval(postfixExpr, 0, postfixExpr.length, mapValue); }

	public static Number eval(Object[] postfixExpr, int offset, int len, HashMap mapValue) throws IncalculableExpressionException
	{
		// The window from offset for len elements must fit, e.g. length 5, offset 2, len 4 leaves
		// only 3 elements and throws.
		if((postfixExpr.length - offset) < len)
		{ throw new IllegalArgumentException(); }

		Stack stack = new Stack();

		int currPosition = offset;
		while(currPosition < (offset + len))
		{
			// fetch the next element
			Object element = ((TokenInfo)postfixExpr[currPosition++]).getToken();

			// if number or function, push
			if(element instanceof Number)
			{  stack.push(element); }
			else if(element instanceof ArithmeticFunction)  // arithmetic function
			{
				stack.push( ( (Function)element ).eval() );
			}
			else if( element instanceof DbFunction ) // db function
			{
				// A DbFunction's value is keyed by its toString text; a null map or a missing key
				// fails the evaluation.
				if( null != mapValue )
				{
					Object number = mapValue.get( element.toString() );
					if( null != number )
					{
						stack.push( (Number) number );
					}
					else
					{
						throw new IncalculableExpressionException( UPMTextResourceUtil.getText("exp_can_not_get_value_of_token") + ": " + element.toString() );
					}
				}
				else
				{
					throw new IncalculableExpressionException( UPMTextResourceUtil.getText("exp_can_not_get_value_of_token") + ": " + element.toString());
				}
			}
		  else if(element instanceof VariableInf)
		  {
		  	//  Variable. Without a value map it is skipped.
		  	if(null != mapValue)
		  	{
		  	  // Keyed by getName; a skipped variable pushes nothing, so an operator expecting it
		  	  // can then find too few operands and fail.
		  	  Object number = mapValue.get(((VariableInf)element).getName());
		  	  if(null != number)
		  	  {
		  	    stack.push((Number) number);
		  	  }
		  	  else
		  	  {
            throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_can_not_get_value_of_token")+": "+((VariableInf)element).getName());
          }
        }
      }
			else if(element instanceof Operator)
			{
				Operator op = (Operator)element;
				int dimensions = op.getDimension();
				// An operator needs a positive dimension and at least that many stacked values.
				if(dimensions < 1 || stack.size() < dimensions)
				{ throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_parse_invalidity_formula")); }  // we cannot evaluate this expression

				// obtain the parameters for the operator
				Number[] operands = new Number[dimensions];
				// Operands fill from the last slot down so their order matches the source: for
				// postfix 6 2 /, 2 goes to operands[1] and 6 to operands[0], giving 6 divided by
				// 2.
				for(int j = dimensions-1; j >= 0; j--)
				{ operands[j] = (Number)stack.pop(); }

				// evaluate and push the result
				Number result = op.eval(operands);
				stack.push(result);
			}
			else
			{  // bad token!
				throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_err_msg_5")+":"+element);
			}
		}

		// Exactly one value must remain: none means nothing was evaluated, more than one means
		// values were never combined, e.g. postfix 1 2 with no operator.
		if(stack.size() != 1)
		{  // ill-formed expression
		    if(0==stack.size())
		    {
		      throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_parse_invalidity_formula"));
		    }
		    else
		    {
			    // 表达式中有多于1个表达式
			    throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_err_msg_13"));
        }
		}
		else
		{  // return the result
			return (Number)stack.pop();
		}

	}
}
