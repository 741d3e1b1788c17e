package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;
import com.fenterix.inms.upm.common.expression.interfaces.ParserInf;
import com.fenterix.inms.upm.common.expression.interfaces.RestrictFuncVarInf;

import java.util.ArrayList;
import java.util.List;

/**
 * represent Function behaviore
 * 
 * 
 */
public abstract class Function
{
    /* function name */
    protected String name; // function name
    // function argument number
    protected int arguNum;
    // function argument string array
    protected String[] arguArray;
    // function argument expression
    protected Expression[] arguExpression;

    /**
     * One token list per argument, filled by analyse from the parser's output; its entries are
     * TokenInfo objects.
     */
    protected List[] infixList; // function argument infix list

    /**
     * Filled by convert from infixList. check and the argument expressions read it, so it has to
     * be set before the status reaches 2.
     */
    protected List[] postfixList; // function argument postfix list

    // 0: not parsed, 1: parsed, 2: converted, 3: checked
    protected int parseStatus = 0;

    /**
     * use this list to output the function body string. different from the
     * basic expression, the function not only may contain basic expression in
     * operator expression for its argument(such as "+"), but aslo is separated
     * by some special character, for example "(,)".
     */
    protected List funcInfixList = new ArrayList();

    public Function(String name, int argumentNum)
    {
        this.name = name;
        this.arguNum = argumentNum;
        // With zero or a negative argumentNum the arrays stay null; every later use is bounded by
        // arguNum or guarded by arguNum > 0.
        if (arguNum > 0)
        {
            arguArray = new String[arguNum];
            infixList = new List[arguNum];
            postfixList = new List[arguNum];
            arguExpression = new Expression[arguNum];
        }
        this.funcInfixList = new ArrayList();
    }

    /**
     * get the function argument number
     * @return int functions's argument number
     */
    public int getArgumentNum()
    {
        return arguNum;
    }

    /**
     * get the function name
     * @return String function name
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * get array of function argument expression
     * @return array of function arguments
     */
    public Expression[] getArguList()
    {
        return this.arguExpression;
    }

    /**
     * caculate the function result
     * @return Number the calculated result
     * @throws IncalculableExpressionException
     */
    abstract public Number eval()
            throws IncalculableExpressionException;

    /**
     * get the function infix string
     * @see java.lang.Object#toString()
     * @return String function string
     */
    public String toString()
    {
        // Joins the pieces analyse recorded: name, blanks, "(", argument expressions split by ",",
        // and ")". Before analyse it is empty, and after a failed analyse it may hold only part of
        // them.
        String szFunc = "";
        for (int i = 0; i < funcInfixList.size(); i++)
        {
            szFunc += funcInfixList.get(i).toString();
        }
        return szFunc;
    }

    /**
     * get String display name of this function
     * 
     * @return String display name string
     */
    public String getStringByDisplayName()
    {
        String szFunc = "";
        for (int i = 0; i < funcInfixList.size(); i++)
        {
            // Argument expressions show variables by display name; the name, blanks and
            // punctuation are written as they are.
            if (funcInfixList.get(i) instanceof Expression)
            {
                szFunc += ((Expression) funcInfixList.get(i))
                        .getStringByDisplayName();
            }
            else
            {
                szFunc += funcInfixList.get(i).toString();
            }

        }
        return szFunc;
    }

    /**
     * check if the function argument is correct in both syntax and semantic
     * @return ErrorInfo information of the error, if error occured
     */
    private ErrorInfo check()
    {
        // A fresh ErrorInfo counts as success (code 0); only a code other than 0 stops analyse.
        ErrorInfo errorInfo = new ErrorInfo();

        // Status 3 means every argument already passed, so a repeated call reports success without
        // checking again.
        if (3 == parseStatus)
        {
            /* message had check, need not check again */
            return errorInfo;
        }
        // check needs the postfix lists that convert builds; at status 0 or 1 it gives error 100.
        if (2 != parseStatus)
        {
            /* message is not converted to postfix expression, can not check */
            errorInfo.setErrorCode(100);
            errorInfo.setErrorLoc(0);
            errorInfo.setErrorObject(name);
            return errorInfo;
        }

        for (int i = 0; i < arguNum; i++)
        {
            /* check postfix expression */
            ParseResult result = Checker.check(postfixList[i].toArray());
            // The first failing argument ends the loop and its error is returned; later arguments
            // are not checked.
            if (0 != result.getErrorCode())
            {
                errorInfo.setErrorCode(result.getErrorCode());
                errorInfo.setErrorLoc(result.getErrorLoc());
                errorInfo.setErrorObject(result.getErrorObject());
                break;
            }

            /* check if function argument virable is correct */
            errorInfo = checkFuncVar(postfixList[i]);
            if (errorInfo.getErrorCode() != 0)
            {
                break;
            }
        }
        /* set parser status to CHECKED */
        if (0 == errorInfo.getErrorCode())
        {
            parseStatus = 3;
        }
        return errorInfo;
    }

    /**
     * check if the variable in function argument expression is allowed to
     * exist;if the variable can only be in some specifical functions, the
     * variable will use function list to record which function it can exist
     * @param list function argument expression list
     * @return ErrorInfo information of the error, if error occured
     */
    private ErrorInfo checkFuncVar(List list)
    {
        ErrorInfo errorInfo = new ErrorInfo();
        for (int i = 0; i < list.size(); i++)
        {
            TokenInfo tokenInfo = (TokenInfo) list.get(i);
            /* element of the argument expression is a restricted variable */
            if (tokenInfo.getToken() instanceof RestrictFuncVarInf)
            {
                /* is there a specifical function includes this variable */
                boolean passCheck = false;
                /* get the function list to which this variable can exist */
                List funcList =
                        ((RestrictFuncVarInf) tokenInfo.getToken()).getFuncList();
                // A null list leaves passCheck false, so the variable is rejected in every
                // function.
                if (null != funcList)
                {
                    for (int j = 0; j < funcList.size(); j++)
                    {
                        // Names are compared with equals, so the case must match exactly.
                        if (funcList.get(j).equals(name))
                        {
                            /* yes, there is a specifical function */
                            passCheck = true;
                            break;
                        }

                    }
                }
                // Error 23 stops at the first misplaced variable. Its location is relative to the
                // string the argument was parsed from, not to the whole expression.
                if (false == passCheck)
                {
                    /* this function is not in the variable's function list */
                    errorInfo.setErrorCode(23);
                    errorInfo.setErrorLoc(tokenInfo.getLoc());
                    errorInfo.setErrorObject(tokenInfo.getToken().toString());
                    return errorInfo;
                }
            }
        }
        ;
        return errorInfo;
    }

    /**
     * analyse function string
     * 1. parse function's arguments
     * the argument string is cut off according to the pair of brackets, then
     * the arguments are parsed one after another, each ending at a comma (,)
     * or at the end of the argument string.
     * 2. convert all arguments of the function to postfix format
     * 3. check the correct of the arguments
     * eample:
     * fucntion1(function2(1),function3(2)) 
     * arguments are function2(1),function3(2)
     * @param expression
     * @param parser
     * @return ErrorInfo error information; on success the error location
     *         holds the index after the closing bracket
     */
    public ErrorInfo analyse(String expression, ParserInf parser)
    {
        int expIdx = 0; // parsing index of the function string
        int arguStartLoc = 0;
        int funcEndIdx = 0;
        String argu = null;
        int bracketCount = 0;
        ErrorInfo errorInfo = new ErrorInfo();

        if (1 == parseStatus)
        {
            /* had been analysed, no necessary to analyse again */
            return errorInfo;
        }
        // Null and empty strings both give error 17 at index 0, with the function name as the
        // object.
        if (null == expression)
        {
            errorInfo.setErrorCode(17);
            errorInfo.setErrorLoc(expIdx);
            errorInfo.setErrorObject(name);
            return errorInfo;
        }
        if (expression.length() <= 0)
        {
            errorInfo.setErrorCode(17);
            errorInfo.setErrorLoc(expIdx);
            errorInfo.setErrorObject(name);
            return errorInfo;
        }

        /* the function string starts with the function name */
        funcInfixList.add(name);

        /* skip the blank, if existed */
        while (expression.charAt(expIdx) == ' ')
        {
            // Blanks between the name and "(" are kept as Blank objects so toString reproduces the
            // spacing.
            funcInfixList.add(new Blank());
            expIdx++;
            if (expIdx >= expression.length())
            {
                break;
            }
        }

        // Anything other than "(" after the name and blanks is error 17 at that index.
        if (expIdx < expression.length() && '(' == expression.charAt(expIdx))
        { /* get first "(" of the function string */
            funcInfixList.add("(");
            expIdx++;
            arguStartLoc = expIdx;
            // Finds the ")" that closes the first "(", counting nested pairs; argu becomes the
            // text between them. Example: for "(1,2)+3", argu is "1,2" and funcEndIdx is 5, the
            // index after ")". Without a closing bracket argu stays null, so no argument slot is
            // filled.
            while (expIdx < expression.length())
            { /* search from left to right */
                if (expIdx >= expression.length())
                {
                    break;
                }
                if ('(' == expression
                        .charAt(expIdx)) // Is that occur '(' ?
                {
                    bracketCount++; // encounter '(' ,Increase By One
                }
                else if (')' == expression
                        .charAt(expIdx)) // Is that occur ')' ?
                {
                    if (0 == bracketCount) // Is it the last ')' ?
                        // cut argument string
                    {
                        argu = expression.substring(arguStartLoc, expIdx);
                        break; // find the last right parenthesis
                    }
                    else
                    {
                        bracketCount--; // encounter ')' ,Decrease by One
                    }
                }
                expIdx++;
            }
            ;
            // funcEndIdx is relative to the string passed in; the parser adds it to its own index
            // to continue after the call.
            funcEndIdx = expIdx + 1; // funcEndIdx record the parsing end
            // index
        }
        else
        {
            /* need "(" followed after the fucntion name */
            errorInfo.setErrorCode(17);
            errorInfo.setErrorLoc(expIdx);
            errorInfo.setErrorObject(name);
            return errorInfo;
        }

        /* parse argument of the function string */
        for (int i = 0; i < arguNum; i++)
        {
            // Each pass takes one argument off the front of argu. The parser returns 0 when the
            // rest is one complete expression and 16 when it stops at an argument separator; any
            // other code is a real error.
            if (null != argu && argu.length() > 0)
            {
                ParseResult result = parser.parseExpressin(argu);

                if (result.getErrorCode() == 0)
                {
                    /* get argument string */
                    arguArray[i] = argu;
                    /* get argument infix expression */
                    infixList[i] = result.getTokenList();
                    /* reset start argument string */
                    expIdx += argu.length();
                    // Emptying argu stops further passes, so if there are fewer arguments than
                    // arguNum the remaining slots stay null and give error 17 below.
                    argu = "";
                }
                else if (result.getErrorCode() != 16)
                {
                    errorInfo.setErrorCode(result.getErrorCode());
                    errorInfo.setErrorLoc(result.getErrorLoc());
                    errorInfo.setErrorObject(result.getErrorObject());
                    return errorInfo;
                }
                else
                {
                    /* stopped at an argument separator: get argument string */
                    arguArray[i] =
                            argu.substring(0,
                                    result.getErrorLoc());
                    /* get argument infix expression */
                    infixList[i] = result.getTokenList();
                    /* reset start argument string */
                    expIdx += result.getErrorLoc();
                    // The remainder keeps the separator as its first character and is parsed from
                    // there on the next pass. If the separator is at location 3, the argument is
                    // the first 3 characters.
                    argu = argu.substring(result.getErrorLoc(), argu.length());
                }

            }
        }
        ;

        // if argument had not been splited here, the parsing expression is
        // wrong
        if (argu != null && argu.length() > 0)
        {
            // Text left after the last argument means more arguments than arguNum; error 17
            // carries the leftover text.
            errorInfo.setErrorCode(17);
            errorInfo.setErrorLoc(expIdx);
            errorInfo.setErrorObject(argu);
            return errorInfo;
        }

        if (arguNum > 0)
        {
            for (int i = 0; i < arguArray.length; i++)
            {
                // A null slot means fewer arguments were found than arguNum.
                if (null == arguArray[i])
                {
                    errorInfo.setErrorCode(17);
                    errorInfo.setErrorLoc(0);
                    errorInfo.setErrorObject(name);
                    return errorInfo;
                }
            }
        }
        // Parse, convert and check must run in this order, because each of them refuses to run
        // unless the step before set its status.
        if (0 == errorInfo.getErrorCode())
        {
            /* set parser status to PARSED */
            parseStatus = 1;
            /* convert infix list of argument to postfix list */
            errorInfo = convert();
            if (0 == errorInfo.getErrorCode())
            {
                /* check the postfix lists of the arguments */
                errorInfo = check();
            }
        }

        if (0 == errorInfo.getErrorCode())
        {
            for (int i = 0; i < arguNum; i++)
            {
                // The argument expression gets the bare tokens without their TokenInfo wrappers,
                // together with the postfix list built by convert.
                List newList = new ArrayList();
                for (int j = 0; j < infixList[i].size(); j++)
                {
                    newList.add(((TokenInfo) infixList[i].get(j)).getToken());
                }
                if (i != 0)
                {
                    // A literal "," is written between arguments in the rebuilt text, whatever
                    // separator the input used.
                    funcInfixList.add(",");
                }
                arguExpression[i] = new MercurialExpression(newList,
                        postfixList[i]);
                funcInfixList.add(arguExpression[i]);
            }
            funcInfixList.add(")");
            // On success the error location carries funcEndIdx, not an error position.
            errorInfo.setErrorLoc(funcEndIdx);
        }
        return errorInfo;
    }

    /**
     * convert argument expression to postfix expression
     * @return ErrorInfo information of the error, if error occured
     */
    private ErrorInfo convert()
    {
        ErrorInfo errorInfo = new ErrorInfo();
        // convert works only from status 1; analyse sets that status just before calling it.
        if (2 == parseStatus)
        {
            return errorInfo;
        }
        if (1 != parseStatus)
        {
            /* message is not analysed yet, can not convert */
            errorInfo.setErrorCode(100);
            errorInfo.setErrorLoc(0);
            errorInfo.setErrorObject(name);
            return errorInfo;
        }
        for (int i = 0; i < arguNum; i++)
        {
            /* convert argument(i) expression to postfix expression */
            ParseResult result = Converter.convert(infixList[i].toArray());
            // Stops at the first argument that fails. postfixList keeps the lists of the earlier
            // arguments, but the status stays 1.
            if (0 != result.getErrorCode())
            {
                errorInfo.setErrorCode(result.getErrorCode());
                errorInfo.setErrorLoc(result.getErrorLoc());
                errorInfo.setErrorObject(result.getErrorObject());
                break;
            }
            postfixList[i] = result.getTokenList();
        }
        if (0 == errorInfo.getErrorCode())
        {
            /* set parse status to postfix */
            parseStatus = 2;
        }
        return errorInfo;
    }

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {
        return null;
    }
}
