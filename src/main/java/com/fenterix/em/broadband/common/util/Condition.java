/*
 * Parses a comparison of the form left-operator-right into an operator code and two Statement
 * objects, replacing parameter names with @index@ markers taken from a list of variable-binding
 * names. judgement then evaluates both statements against a vector of values and compares the
 * results as quoted text or as long numbers. judgement needs a successful init first, since it
 * uses both statements.
 */
package com.fenterix.em.broadband.common.util;

import java.util.Vector;

public class Condition
{  
    private static final int EQU = 1 ;
    
    private static final int GREATER = 2;
    
    private static final int LESS = 3;
    
    private static final int GREATEREQU = 4;
    
    private static final int LESSEQU = 5;
    
    /**
     * Stays -1 until init finds an operator; otherwise it is one of the five codes above.
     */
    private int condition = -1;
    
    private Statement leftStatement  = null;
    
    private Statement rightStatement = null;
 
    /**
     * Evaluates both sides, and a null result on either side gives false. The branch is chosen by
     * which results start with a double quote.
     */
    public boolean judgement(Vector varbindValues) 
    {
        //calc
        String leftResult = leftStatement.caculate(varbindValues);
        if (leftResult == null)
        {
            return false;
        }
        String rightResult = rightStatement.caculate(varbindValues);
        if (rightResult == null)
        {
            return false;
        }
        //parser
        boolean ret = false;
        // Both sides quoted: they are compared as text, quotes included. For "\"abc\"" against
        // "\"abd\"", compareTo is negative, so only LESS or LESSEQU give true.
        if (leftResult.startsWith("\"") && rightResult.startsWith("\"")) // String comp
        {
            int result = leftResult.compareTo(rightResult);
            if (result == 0)
            {
                if (condition == EQU ||
                    condition == GREATEREQU ||
                    condition == LESSEQU)
                    ret = true;
                else
                    ret = false;
            }
            else if (result > 0)
            {
                if (condition == GREATER ||
                    condition == GREATEREQU)
                    ret = true;
                else
                    ret = false;
            }
            else
            {
                if (condition == LESS ||
                    condition == LESSEQU)
                    ret = true;
                else
                    ret = false;
            }
        }
        else if (leftResult.startsWith("\"") || rightResult.startsWith("\"")) // one quoted, one number
        {
            // One side quoted: surrounding quotes are stripped from whichever side has them, then
            // both are compared as longs. For "\"10\"" and "9", 10 and 9 give true for GREATER. A
            // quoted value that is not a number fails parsing and gives false.
            if (leftResult.startsWith("\"") && leftResult.endsWith("\""))
            {
                leftResult = leftResult.substring(1, leftResult.length()-1);
            }
            if (rightResult.startsWith("\"") && rightResult.endsWith("\""))
            {
                rightResult = rightResult.substring(1, rightResult.length()-1);
            }
            try
            {
                long left  = Long.parseLong(leftResult);
                long right = Long.parseLong(rightResult);
                if (condition == EQU)
                    ret = (left == right);
                else if (condition == GREATER)
                    ret = (left > right);
                else if (condition == LESS)
                    ret = (left < right);
                else if (condition == GREATEREQU)
                    ret = (left >= right);
                else if (condition == LESSEQU)
                    ret = (left <= right);
                else
                    ret = false;                          
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                ret = false;
            }
        }
        else // num
        {      
            try
            {
            	// Neither side quoted: both must parse as long, so a value such as "1.5" prints a
            	// trace and gives false.
            	long left  = Long.parseLong(leftResult);
                long right = Long.parseLong(rightResult);
                if (condition == EQU)
                    ret = (left == right);
                else if (condition == GREATER)
                    ret = (left > right);
                else if (condition == LESS)
                    ret = (left < right);
                else if (condition == GREATEREQU)
                    ret = (left >= right);
                else if (condition == LESSEQU)
                    ret = (left <= right);
                else
                    ret = false;                
            }
            catch (Exception ex)
            {
            	ex.printStackTrace();
            	ret = false;
            }
        }
             
       return ret;
    }
    
    private Statement parserStatement(String statement)
    {
       return  Statement.getStatement(statement);
    }
    
    private String parserStatement(String statement, Vector varBindNames)
    {
          //replace parameter names with @index@
           if(statement ==null|| statement.length() == 0)
           {
               return null;
           }
           String ret = "";
           int i = 1;
           while (true)
           {
               String paraName = Judgement.getParaNameAt(i, statement);
               if (paraName == null)
               {
                   ret += statement;
                   break;
               }
               int beginIndex = Judgement.indexOfParaName(statement,paraName );
               ret += statement.substring(0, beginIndex);
               int index = Statement.getVarIndex(paraName, varBindNames);
               ret += ("@"+index+"@");
               // Drops the consumed prefix and the name, so the next pass starts right after the
               // name just replaced.
               statement = statement.substring(beginIndex + Judgement.sizeOfParaName(paraName));
           }
        return ret;
    }
    
    /**
     * Splits at the operator; two-character operators skip two characters. For "a>=10" with
     * condIndex 1, the left side is "a" and the right side is "10". If a later step fails, the
     * statements already parsed stay assigned.
     */
    private boolean parserCondition(String cond,int condIndex,Vector varBindNames)
    {
        String leftStr  = cond.substring(0,condIndex);
        String rightStr = null;
        if (condition == GREATEREQU ||
            condition == LESSEQU)
        {
            rightStr = cond.substring(condIndex+2 );
        }
        else
        {
            rightStr = cond.substring(condIndex+1);
        }

        leftStr = parserStatement(leftStr, varBindNames);
        if(leftStr ==null||leftStr.length() == 0)
        {
            return false;
        }
        rightStr = parserStatement(rightStr, varBindNames);
        if(rightStr ==null||rightStr.length() == 0)
        {
            return false;
        }
        leftStatement = parserStatement(leftStr);
        if (leftStatement == null)
        {
            return false;
        }
        rightStatement = parserStatement(rightStr);
        if (rightStatement == null)
        {
            return false;
        }
        return true;
    }
    
    /**
     * The two-character operators are tried first. If they were not, "a>=10" would match "=" at
     * index 2 and leave "a>" as the left side. The test is > 0, not >= 0, so an operator at index
     * 0 is passed over and the next operator is tried.
     */
    public boolean init(String cond, Vector varBindNames) 
    {
        //parse operator: >=, <=, =, >, <
        int condIndex = cond.indexOf(">=");
        if (condIndex > 0 )
        {
           condition = GREATEREQU;
        }
        else if ((condIndex = cond.indexOf("<=")) > 0 )
        {
            condition = LESSEQU;
        }
        else if ((condIndex =cond.indexOf("=")) > 0)
        {
            condition = EQU;
        }
        else if ((condIndex = cond.indexOf(">")) > 0)
        {
            condition = GREATER;
        }
        else if ((condIndex = cond.indexOf("<")) > 0)
        {
            condition = LESS;
        }

        
        // A value not above 0 means no operator was found after the first character, so there is
        // no left side to parse.
        if (condIndex <= 0)
        {
            return false;
        }
        if (parserCondition(cond, condIndex, varBindNames))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
