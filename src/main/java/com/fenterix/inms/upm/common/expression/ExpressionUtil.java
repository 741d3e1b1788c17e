package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.expression.exceptions.DuplicateException;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;
import com.fenterix.inms.upm.common.expression.exceptions.IsNotVariableTypeException;
import com.fenterix.inms.upm.common.expression.exceptions.UnknownFunctionException;
import com.fenterix.inms.upm.common.expression.exceptions.UnknownOperatorException;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Static entry point for calculating and analysing expressions.
 *
 */
public class ExpressionUtil
{
    /**
     * Static instance of this class.
     */
    private static ExpressionUtil m_expression = new ExpressionUtil();

    /**
     * Analyst instance cache.
     */    
    private Analyst m_analystForCalc;

    /**
     * Private constructor cause this class won't be instantiated.
     *
     */
    private ExpressionUtil()
    {
        init();
    }
    
    /**
     * Initiates member variables.
     *
     */
    private void init()
    {
        try {        	
            // If this throws, the exception is only printed and m_analystForCalc stays null, so
            // every later calcValues or analyse call raises NullPointerException.
            m_analystForCalc = new Analyst(null,
                    TokenCache.getUpmAllOperatorList(),
                    null);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * calculate expression and return value
     */
    public static Number calcValues(String expression)
    throws IncalculableExpressionException
    {
         // A null map means no variable values are supplied.
         return m_expression.m_analystForCalc.calcValues(expression, null);
    }
    
    /**
     * Calculates an expression with the given variable values.
     * @param szExpression
     * @param mapValue
     * @return
     * @throws IncalculableExpressionException
     */
    public static Number calcValues(String szExpression, HashMap mapValue)
    throws IncalculableExpressionException
    {
         return m_expression.m_analystForCalc.calcValues(szExpression, mapValue);
    }
    
    /**
     * Calculates an expression object with the given variable values.
     * @param expression
     * @param mapValue
     * @return
     * @throws IncalculableExpressionException
     */
    public static Number calcValues(Expression expression, HashMap mapValue)
    throws IncalculableExpressionException
    {
        // a MercurialExpression is evaluated directly from its postfix list
        if(expression instanceof MercurialExpression) {
            // A MercurialExpression is evaluated from its stored postfix list without parsing
            // again; other expressions are parsed from toString().
            return Calculator.eval(((MercurialExpression)expression).getPostfixList().toArray(), mapValue);
        }
        else
            return m_expression.m_analystForCalc.calcValues(expression.toString(), mapValue);
    }

    /**
     * Gets long value of a Number object.
     * @param number a number to be converted into long.
     * @return a long value.
     */
    public static long getLong(Number number)
    {
        return number.longValue();
    }
    
    /**
     * Gets int value of a Number object.
     * @param number a number to be converted into int.
     * @return an int value.
     */
    public static int getInt(Number number)
    {
        // Narrows and truncates, e.g. 3.9 gives 3; a null number raises NullPointerException.
        return number.intValue();
    }
    
    /**
     * Convert a number to a double number strings with specified precision. 
     * The number is rounded at the digit after the specified precision.
     * @param number double value.
     * @param precision the specified precision value, negative values are treated as 0.
     * @return A float number representation strings, empty if number is null.
     */
    public static String getDoubleString(Number number, int precision)
    {
        // With precision 2, numPrecision is 0.005. Values in (-0.015, 0.005) print as "0" with no
        // decimals. Other values are rounded by roundValue with step 0.01.
        String returnValue = "";
        
        if(number == null)
        {
        	returnValue = "";
        	return returnValue; 
        }

        if(precision < 0)
        {
        	precision = 0;
        }
        
        // define precision format
        String strPrecision = "0.";
        for(int i=0; i<precision; i++)
        {
        	strPrecision = strPrecision + "0";
        }          
        strPrecision = strPrecision + "5";
          
        Double numPrecision = new Double(strPrecision);

        try
        {        	        	         
	        double db_1 = number.doubleValue() + numPrecision.doubleValue();        	
	        if(Math.abs(db_1) < numPrecision.doubleValue() * 2)
	        {
	        	returnValue = "0";        	
	        }
	        else
	        {        	
				returnValue = roundValue(String.valueOf(number), precision, numPrecision.doubleValue() * 2);
			}
	    }
		catch(Exception ex)
		{
			// If roundValue throws, the error is printed and "" is returned.
			ex.printStackTrace();
		}
                
        return returnValue;
    }


	/**
     * Convert a number string to a double number strings with specified precision. 
     */
    private static String roundValue(String strValue, int precision, double numPrecision)
    {       
        String returnValue = "";
        
        returnValue = strValue.indexOf('E') >= 0 ? new BigDecimal(strValue).toPlainString() : strValue;
        
		int decimalDigits = 0;
        // has decimal values
        if(returnValue.indexOf('.') > 0)
		{
			// Counts the digits after the point, e.g. "3.14159" has 5.
			decimalDigits = returnValue.length() - returnValue.indexOf('.') - 1;
		}else if(returnValue.indexOf('.') >= 0)
		{
			// A string that starts with "." is returned unchanged.
			return returnValue;	
		}else
		{
			decimalDigits = 0;
			// An integer string gets a point, so "7" with precision 2 becomes "7.00", and with
			// precision 0 it becomes "7.".
			returnValue = returnValue + ".";	
		}
		
        if(decimalDigits > precision)
		{
			// Only the first dropped digit decides the rounding. "3.14159" with precision 2 sees
			// "1" and truncates to "3.14". On 5 or more, one step of the last kept place is added
			// to the magnitude and the sum is formatted again by the recursive call.
			if(new Integer(returnValue.substring(returnValue.indexOf('.') + 1 + precision, 
				returnValue.indexOf('.') + 1 + precision + 1)).intValue() >= 5)
			{
				double roundValue = new Double(returnValue.substring(0, returnValue.indexOf('.') 
					+ 1 + precision)).doubleValue();														
				roundValue += returnValue.startsWith("-") ? -numPrecision : numPrecision;
				returnValue = roundValue(String.valueOf(roundValue), precision, numPrecision);				
			}
			else
			{
				returnValue = returnValue.substring(0, returnValue.indexOf('.') + 1 + precision);
			}			
		}
		else
		{
			for(int i=0; i<precision - decimalDigits; i++)
			{
				returnValue = returnValue + "0";	
			}											
		}		
			
        return returnValue;
    }

    /**
     * Convents a Number with boolean value.
     * @param number
     * @return return false if value is 0. otherwise true.
     */
    public static boolean getBoolean(Number number)
    {
        // Only the integer part counts, so 0.5 gives false.
        if(number.longValue() == 0)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * Remove delemit character of variable expression.
     * @param szExpr Variable expression string 
     * @return 
     */
    public static String removeVarDelimit(String szExpr)
    {
        // The delimiter is used as a regular expression, so regex metacharacters in it have
        // special meaning.
        if(null != szExpr)
            return szExpr.replaceAll(TokenCache.getVarDelimit(),"");
        else
            return szExpr;
    }
        
//  for upm, analyse methods return a AnalyseResult
    
    /**
     * Analyses an expression return information in a structure called <code>AnalyseResult</code>.
     * 
     * Uses built-in operator list.
     * @param expression Expression to be analysed.
     * @return AnalyseResult instance which contains all information about the analysed expression.
     */
    public static AnalyseResult analyse(String expression)
    {
        // Uses the shared analyst, which knows only the built-in operators and no functions or
        // variables.
        return m_expression.m_analystForCalc.analyse(expression, false);
    }

    public static AnalyseResult analyse(String expression, List funcList, List operatorList, List variableList) throws 
        IsNotVariableTypeException, UnknownFunctionException, UnknownOperatorException, DuplicateException
    {
        // A new Analyst is built on every call, so the given lists are not cached.
        Analyst analyst = new Analyst(funcList, operatorList, variableList);
        return analyst.analyse(expression, false);
    }
    
    public static String getErrorMsg(Object result)
    {
        // The key is "exp_err_msg_" plus the error code. A non-empty error object adds the
        // "exp_loc_nearby" text before the mark. Any other Exception gives its message plus the
        // mark, and anything else gives "".
        if(result instanceof ErrorInfo)
        return UPMTextResourceUtil.getText("exp_err_msg_" + ((ErrorInfo)result).getErrorCode()) 
            + (null != ((ErrorInfo)result).getErrorObject() 
            && ((ErrorInfo)result).getErrorObject().length() > 0 
            ? UPMTextResourceUtil.getText("exp_loc_nearby", ((ErrorInfo)result).getErrorObject()) 
                    + UPMTextResourceUtil.getText("exp_excalmatory_mark")
        : UPMTextResourceUtil.getText("exp_excalmatory_mark"));
        else if(result instanceof Exception)
        return ((Exception)result).getMessage() + UPMTextResourceUtil.getText("exp_excalmatory_mark");
        else
            return "";            
    }
}
