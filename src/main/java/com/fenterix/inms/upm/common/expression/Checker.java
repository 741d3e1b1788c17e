/*
 * Validates a postfix TokenInfo array without a value map by simulating the evaluation stack,
 * returning the first problem as an ErrorInfo with code, location and token text. When every
 * operand of an operator is a Number constant it evaluates them, folding constant sub-expressions
 * so a zero divisor produced by them is caught too. Variables and functions stand on the stack as
 * opaque operands. Codes set here: 11 too few operands, 24 division by zero, 13 more than one
 * value left, 100 for other failures.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.expression.token.Division;

import java.util.Stack;

class Checker
{
	public static ParseResult check(Object[] infixExpr)
	{
		ParseResult oParseResult=new ParseResult();
    // Checks the whole array and wraps the ErrorInfo in a ParseResult; analyse passes its postfix
    // list here.
    oParseResult.setErrorInfo(check(infixExpr, 0, infixExpr.length));
		return oParseResult;
	}

	/**
     * 检查逆波兰式的正确性。
     * @param postfixExpr Object[]
     * @param offset int
     * @param len int
     * @return ErrorInfo
     */
	public static ErrorInfo check(Object[] postfixExpr, int offset, int len)
	{
		ErrorInfo oErrorInfo=new ErrorInfo();
		
		// 暂用Stack (Vector)
		Stack stack = new Stack();

		int currPosition = offset;
		while(currPosition < (offset + len))
		{
			// fetch the next element
			TokenInfo oTokenInfo=(TokenInfo)postfixExpr[currPosition++];
			Object element = oTokenInfo.getToken();

			// If number or Variable or a function without parameter,
			// leave it,处理的方式与入栈效果等同
			// push.
			if( element instanceof Number 
				|| element instanceof VariableInf
				|| element instanceof Function )
			{  
				// Functions count as single operands and take nothing from the stack, in line with
				// Calculator evaluating them without arguments.
				stack.push(oTokenInfo);
			}			
			else if(element instanceof Operator)
			{
				Operator op = (Operator)element;
				int dimensions = op.getDimension();
				// Code 11 is reported at the operator's location with the operator's name.
				if(dimensions < 1 || stack.size() < dimensions)
				{
					oErrorInfo.setErrorCode(11);
					oErrorInfo.setErrorLoc(oTokenInfo.getLoc());
					oErrorInfo.setErrorObject(op.getName());
					return oErrorInfo; // we cannot evaluate this expression
				}

				TokenInfo aOperand=null;//Value of expression.
				TokenInfo oCalcObj=null;//Object of calculating
				boolean bCalc=true;     //Whether to calculate.
				Number oResult=null;//Result of calculating.
				// 如果Operand都是Number，执行计算；否则只是通过了语法检查。
				Number[] operands = new Number[dimensions];
				//先执行检查的一遍，看看是否都是Number
				for(int j = dimensions-1; j >= 0; j--)
				{
					// Each pop fills operands from the last slot down; bCalc turns false if any
					// operand is not a Number, and oCalcObj ends as the last popped, leftmost
					// operand.
					aOperand = (TokenInfo)stack.pop();
					oCalcObj=aOperand;
	    		if(aOperand.getToken() instanceof Number)
	    		{//Is Number
	    			operands[j] = (Number)aOperand.getToken();	    			
	    		}
	    		else
	    		{//Is not a Number, so can not calculate
	    			bCalc=false;
	    		}
    		}
    		
    		if(bCalc)
    		{//If is calculatable.
	    		//检查除数是否为0
	    		if(op instanceof Division)
	    		{
	    			// Only a constant divisor is tested, e.g. 5/(3-3): 3-3 folds to 0 first, then
	    			// the division reports 24 at the slash's location.
	    			if(0==(operands[1]).doubleValue())
	    			{
	    				oErrorInfo.setErrorCode(24);
				    	oErrorInfo.setErrorLoc(oTokenInfo.getLoc());
				    	oErrorInfo.setErrorObject(element.toString());
				    	return oErrorInfo;
	    			}
	    		}
	    		
	    		// evaluate (exception is possible) and push the result.
	    		try
	    		{
	    			oResult = op.eval(operands);
	    		}
	    		catch(Exception e)
	    		{
	    			oErrorInfo.setErrorCode(100);
			    	oErrorInfo.setErrorLoc(oTokenInfo.getLoc());
			    	oErrorInfo.setErrorObject(element.toString());
			    	return oErrorInfo;
	    		}
	    		
	    		// The folded result takes the leftmost operand's location so later errors point
	    		// into the source text; without folding, the leftmost operand's TokenInfo is
	    		// pushed back to stand for the whole sub-expression.
	    		oCalcObj=new TokenInfo(oResult,oCalcObj.getLoc());
    		}
    		
    		if(null!=oCalcObj)
		    	stack.push(oCalcObj);
		    else
		    {
		    	oErrorInfo.setErrorCode(100);
		    	oErrorInfo.setErrorLoc(oTokenInfo.getLoc());
		    	oErrorInfo.setErrorObject(element.toString());
		    	return oErrorInfo;
		    }
    		
			}
			else
			{
				//未知的算法
				oErrorInfo.setErrorCode(100);
		    	oErrorInfo.setErrorLoc(oTokenInfo.getLoc());
		    	oErrorInfo.setErrorObject(element.toString());
		    	return oErrorInfo;
			}
		}
		if(stack.size() != 1)//没有留下1个且只剩余1个元素
		{
			if(stack.size() == 0)
			{
				// An empty array leaves no value; the error object is empty and no location is
				// set.
				oErrorInfo.setErrorCode(100);
		    	oErrorInfo.setErrorObject("");
		    	return oErrorInfo;
			}
			else
			{
				// The top entry is the last unconsumed value, so its location and text mark the
				// extra expression.
				Object nonTokenExpr=stack.pop();
			
			  oErrorInfo.setErrorCode(13);//表达式中有多于1个表达式
			  oErrorInfo.setErrorLoc(((TokenInfo)nonTokenExpr).getLoc());
			  oErrorInfo.setErrorObject(((TokenInfo)nonTokenExpr).getToken().toString());
		    return oErrorInfo;
			}
		}
		// Reaching here returns the ErrorInfo with no error set by any branch.
		return oErrorInfo;
	}
}
