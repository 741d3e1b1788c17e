package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.expression.token.Minus;
import com.fenterix.inms.upm.common.expression.token.Negative;
import com.fenterix.inms.upm.common.expression.token.Plus;
import com.fenterix.inms.upm.common.expression.token.Positive;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Converts infix token lists into reverse polish notation.
 */
class Converter 
{
    /** 
     * Convert an infix expression into a reverse polish notation.
     * If no error happen, errorCode will be 0 and tokenList contains information of RPL.
     * @param infixExpr input infix expression
     * @return parse result
     */
    public static ParseResult convert(Object[] infixExpr)
    {
    	// process unitary forward and negative
    	infixExpr = processUnitary( infixExpr);
    
        // processUnitary returns an empty array for null input, so reading length here cannot fail
        // on null.
        return convert(infixExpr, 0, infixExpr.length);        
    }
    
    // removes blanks and turns leading / bracket-following signs into unitary tokens
    private static Object[] processUnitary( Object[] infixExpr)
    {    	        	   
    	// Holds the same TokenInfo objects as the input array, so the setToken calls below also
    	// change the caller's tokens.
    	ArrayList newInfixExpr = new ArrayList();
    			
    	if( null != infixExpr)
    	{			   		
    		// delete spaces before process unitary
    		for( int i=0; i < infixExpr.length; i++)
    		{
    			// Every element is cast to TokenInfo; any other element type raises
    			// ClassCastException.
    			if( false == ((TokenInfo)infixExpr[i]).getToken() instanceof Blank )
    			{
    				newInfixExpr.add( infixExpr[i]);	
    			}    			
    		}    		   		
    		
	   		for( int i=0; i < newInfixExpr.size(); i++)
	   		{		   			   				   					   		
				// process unitary minus
				if( ((TokenInfo)newInfixExpr.get(i)).getToken() instanceof Minus)
				{					
					// A minus at the very start or right after "(" has no left operand, so it
					// becomes a Negative sign, e.g. "-3" or "(-3".
					if( i == 0)
					{						
						((TokenInfo)newInfixExpr.get(i)).setToken( new Negative());							   								
					}
					else
					{						
						// Brackets are compared by their text, so any Bracket whose toString
						// matches "(" counts.
						if( ((TokenInfo)newInfixExpr.get(i-1)).getToken() instanceof Bracket 
							&& ((TokenInfo)newInfixExpr.get(i-1)).getToken().toString().equals( Bracket.LEFT_BRACKET.toString()))
						{						
								((TokenInfo)newInfixExpr.get(i)).setToken( new Negative());							
						}
					}					
				}
				
				// process unitary plus
				if( ((TokenInfo)newInfixExpr.get(i)).getToken() instanceof Plus)
				{
					if( i == 0)
					{						
						// A leading plus changes nothing, so it is dropped instead of becoming a
						// Positive token.
						newInfixExpr.remove(i);							   											
					}
					else
					{						
						if( ((TokenInfo)newInfixExpr.get(i-1)).getToken() instanceof Bracket 
							&& ((TokenInfo)newInfixExpr.get(i-1)).getToken().toString().equals( Bracket.LEFT_BRACKET.toString()))
						{							
								((TokenInfo)newInfixExpr.get(i)).setToken( new Positive());								
						}
					}						
				}
											
			}	   		   		
	   		
    	}
    	    	
    	// Returns TokenInfo elements with blanks removed.
    	return newInfixExpr.toArray();    	   	
    }
        
	/** 
     * Convert an infix expression into a reverse polish notation.
     * If no error happen, errorCode will be 0 and tokenList contains information of RPL.
     * @param infixExpr input infix expression
     * @param offset The offset within the array of the first token to be parsed
     * @param len The number of tokens to be parsed
     * @return parse result
     */
    public static ParseResult convert(Object[] infixExpr, int offset, int len)
    {
        ParseResult parseResult = new ParseResult();
        ArrayList output = new ArrayList();        
        // The output list is attached before it is filled, so on an error return tokenList holds
        // whatever was emitted so far.
        parseResult.setTokenList(output);
        
        //These code are for 
        //1.check if operator is the first or last in the bracket;
        //2.check if a opearator behide another operator
        ArrayList newInfixList = new ArrayList();
        if( null != infixExpr)
        {
            //Check if a opearator behide another operator
            for( int i=0; i < infixExpr.length; i++)
            {           
                // These checks scan the whole array regardless of offset and len. Negative is left
                // out so a sign after an operator, as in "3 * -2", is not seen as two operators in
                // a row.
                if( (((TokenInfo)infixExpr[i]).getToken() instanceof Operator && !(((TokenInfo)infixExpr[i]).getToken() instanceof Negative))
                        || (((TokenInfo)infixExpr[i]).getToken() instanceof VariableInf)
                        || (((TokenInfo)infixExpr[i]).getToken() instanceof Numeral)
                        || (((TokenInfo)infixExpr[i]).getToken() instanceof Function))
                    newInfixList.add( ((TokenInfo)infixExpr[i]).getToken() );
                
                //Check if operator is the first or last in the bracket
                if( ((TokenInfo)infixExpr[i]).getToken() instanceof Operator
                        && false == ( i 
                        == 0 ) 
                        && false == ( i == infixExpr.length -1)   
                        && ((TokenInfo)infixExpr[i-1]).getToken().toString().equals(Bracket.LEFT_BRACKET.toString())
                        && ((TokenInfo)infixExpr[i+1]).getToken().toString().equals(Bracket.RIGHT_BRACKET.toString()))
                {
                        // An operator alone inside brackets, as in "(+)", is rejected; the i
                        // bounds tests keep i-1 and i+1 inside the array.
                        parseResult.setErrorCode(ExprErrCodeDef.REDUNDAN_BRACKET);
                        parseResult.setErrorLoc(((TokenInfo)infixExpr[i]).getLoc());
                        parseResult.setErrorObject( ((TokenInfo)infixExpr[i]).getToken().toString());
                        return parseResult;
                }
            }
            
            // Adjacent pairs: two operands in a row, e.g. "a b", give REDUNDANT_OPERANDS; two
            // operators, e.g. "3 + * 4", give LACK_OPERAND_FOR_OPERATOR.
            for( int i=0; i< newInfixList.size()-1; i++)
            {
               if( false == (newInfixList.get(i) instanceof Operator ) && false ==   ( newInfixList.get(i+1) instanceof Operator))
               {
                   parseResult.setErrorCode(ExprErrCodeDef.REDUNDANT_OPERANDS);
                   parseResult.setErrorLoc( ((TokenInfo)infixExpr[i+1]).getLoc());
                   parseResult.setErrorObject( ((TokenInfo)infixExpr[i+1]).getToken().toString());                   
                   return parseResult;
               }
               else if(newInfixList.get(i) instanceof Operator && newInfixList.get(i+1) instanceof Operator)
               {
                   parseResult.setErrorCode(ExprErrCodeDef.LACK_OPERAND_FOR_OPERATOR);
                   parseResult.setErrorLoc( ((TokenInfo)infixExpr[i+1]).getLoc());
                   parseResult.setErrorObject( ((TokenInfo)infixExpr[i+1]).getToken().toString());                   
                   return parseResult;
               }
            }   
        }        
        
        // The stack is for storing the operator and Bracket(if exsit) token.
        Stack stack = new Stack();

        // Only the slice from offset to offset+len-1 is converted.
        int currInputPosition = offset; 
        
        // reading an element from infixExpr every time
        while( currInputPosition < offset + len)
        {
            Object currInputElement = infixExpr[currInputPosition++];
            
            // the token is Numeral, then appends it to the end of output list
            if(((TokenInfo)currInputElement).getToken() instanceof Numeral)
            {
                // The Numeral is replaced by its Number value, so output holds TokenInfo objects
                // wrapping plain numbers.
                output.add( new TokenInfo( ((Numeral)(((TokenInfo)currInputElement).getToken())).getNumber(), ((TokenInfo)currInputElement).getLoc()));
                continue;
            }
            
            // the token is Bracket
            if(((TokenInfo)currInputElement).getToken() instanceof Bracket)
            {
                Bracket currInputBracket = (Bracket)(((TokenInfo)currInputElement).getToken());
                
                // the token is (, then push it onto the stack
                if(currInputBracket.equals(Bracket.LEFT_BRACKET))
                {
                    // Only "(" is ever pushed, so any Bracket later found on the stack is an open
                    // bracket.
                    stack.push(currInputElement);                   
                }
                else
                {
                    // If the token is a right bracket ")"
                    // pop iteratively the stack one by one
                    // until a left bracket token "(" is encountered.
                    boolean matchFound = false;
                    while( !stack.empty())
                    {
                        Object stackElement = stack.pop(); 
                        if (((TokenInfo)stackElement).getToken() instanceof Bracket)
                        {
                            // The matching "(" is discarded and ")" is never emitted, so the
                            // output has no brackets from matched pairs.
                            matchFound = true;
                            break;
                        }
                        else
                        {
                            output.add(stackElement);                        	
                        }
                    }

                    // there is no matching bracket
                    if( !matchFound)
                    {
                        // A ")" with no open "(" on the stack is reported at the ")" position.
                        parseResult.setErrorCode(ExprErrCodeDef.BRACKET_MISMATCH);
                        parseResult.setErrorLoc( ((TokenInfo)currInputElement).getLoc());
                        parseResult.setErrorObject( currInputBracket.toString());                        
                        return parseResult;
                    }
                }
                
                continue;
            }

            // the token is Operator
            if(((TokenInfo)currInputElement).getToken() instanceof Operator)
            {
                Operator currInputOperator = (Operator)( ((TokenInfo)currInputElement).getToken());
                
                //   Pop operators from the stack onto the output list while
                //   the top is not a bracket and its priority value is not
                //   greater than the current operator's,
                //   then push the current operator onto the stack.
                while( !stack.empty())
                {
                    Object stackElement = stack.peek(); 
                    // Stopping at "(" keeps operators inside brackets from popping those outside.
                    if (((TokenInfo)stackElement).getToken() instanceof Bracket)
                    	break;

                    Operator stackOperator = (Operator)( ((TokenInfo)stackElement).getToken());
                    // A smaller getPrioriet value binds tighter. An equal value is popped, so "a -
                    // b - c" gives "a b - c -". If "*" has a smaller value than "+", "a + b * c"
                    // gives "a b c * +".
                    if( stackOperator.getPrioriet() > currInputOperator.getPrioriet())                      
                    {
                        break;
                    }
                    else                    
                    {
                        stack.pop();
                        output.add(stackElement);
                    }
                }
                
                stack.push(currInputElement);
                continue;
            }
            
            // the token is Function, then appends it to the end of output list
            if(((TokenInfo)currInputElement).getToken() instanceof Function)
            {            	
                // Functions are not stacked; they are emitted at the point they are read.
                output.add(currInputElement);
                continue;                
            }
            
            // just skip blank
            if(((TokenInfo)currInputElement).getToken() instanceof Blank)
            {
                // The single-array convert has already removed blanks, but callers of this
                // overload may still pass them.
                continue;
            }
            
            // Any other token, e.g. a variable, goes to output unchanged.
            output.add(currInputElement);
        }
        
        // output all remaining elements of the stack one by one
        // into the output list as last part
        while( !stack.empty())
        {
            // Remaining operators come out last-pushed first; any "(" still open is moved to
            // output too.
            Object stackElement = stack.pop();
            output.add(stackElement);            
        }
        
        return parseResult;
    }
    

}
