/*
 * Turns an expression string into a list of TokenInfo entries, each holding a token object and its
 * start index in the string. At each position the main loop tries, in fixed order, a space, an
 * operator, a function, a bracket, a number, a variable and finally the function-argument
 * separator. The first step that consumes characters restarts the loop. Functions recurse:
 * Function.analyse receives the text after the function name together with this parser, and calls
 * parseExpressin back on its argument text. Stopping at a separator with code 16 is how analyse
 * splits the arguments. Failures are reported through the ParseResult's code, object and location
 * rather than by exceptions, except for a null input.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.interfaces.ParserInf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MercurialParser
        implements ParserInf
{
    /**
     * The operator and function maps are only asked whether a substring is a known key; the token
     * object itself is then fetched from TokenCache, so a name must be present in both to parse.
     */
    HashMap m_OperList;
    HashMap m_funcList;
    /**
     * Unlike the other two maps, this map's values are the variable tokens themselves, returned by
     * getVariable.
     */
    HashMap m_variableList;

    /**
     * The three maps are kept as given, not copied, so later changes to them change what this
     * parser recognises.
     */
    public MercurialParser(HashMap funcMap, HashMap operMap, HashMap variableMap)
    {
        m_funcList = funcMap;
        m_OperList = operMap;
        m_variableList = variableMap;
    }

    /**
     * The token list is attached to the result before parsing starts and filled in place. A result
     * carrying an error code therefore still holds every token found before the failure, which
     * Function.analyse uses when a parse stops at a separator.
     */
    public ParseResult parseExpressin(String expression)
    {
        // A null input is the one case that throws instead of returning an error code.
        if (null == expression)
        {
            throw new NullPointerException("expression is null");
        }
        ParseResult parseResult = new ParseResult();
        List tokenList = new ArrayList();
        parseResult.setTokenList(tokenList);

        // expIdx only moves forward; every location written into the result or into a TokenInfo is
        // an index into this same string.
        int expIdx = 0;
        /************************************************************************
         * expIdx		: index for parsing message
         * oldIdx		: index at which the previous step started
         ***********************************************************************/
        int oldIdx = -1;

        // The same variable is reused by every step below, so each step resets or overwrites it
        // before use.
        String szToken; // token currently being examined

        try
        {
            //Initiate the Parsing Process
            parseLoop: while (expIdx < expression.length())
            {
                // If a whole pass made no progress, the same index would be examined forever.
                // Comparing with the start index of the previous pass turns that case into error 8
                // carrying the unparsed rest of the string.
                if (oldIdx == expIdx)
                {
                    //don't know what the parsing is now,so return error
                    parseResult.setErrorCode(8);
                    parseResult.setErrorObject(expression.substring(oldIdx));
                    parseResult.setErrorLoc(oldIdx);
                    break;
                }
                oldIdx = expIdx;

                /* step1 Is that space ? */
                if (' ' == expression.charAt(expIdx))
                {

                    // Spaces produce no token; trailing spaces end the parse.
                    expIdx++;
                    if (expIdx >= expression.length())
                    {
                        break;
                    }

                    continue;
                }

                /* step2 Is that operator ? */
                {

                    // Operators are matched longest first. If both a two-character operator and
                    // its one-character prefix are defined, the longer one wins.
                    int i = TokenCache.getMaxOperLen();
                    /* search from longer to shorter */
                    while (i > 0)
                    {
                        // Shrinks the candidate length so the substring never runs past the end;
                        // since expIdx is inside the string, i stays at least 1.
                        while (expIdx + i > expression.length())
                        {
                            i--;
                        }
                        /* get possible operator from the expression */
                        szToken = expression.substring(expIdx, expIdx + i);
                        /* is current token defined? */
                        if (m_OperList.containsKey(szToken))
                        {
                            //is token "AND" "OR" ? 
                            if (expression.length() > expIdx + i
                                    && (szToken.equalsIgnoreCase("and") || szToken
                                            .equalsIgnoreCase("or")))
                            {
                                /* is the next char a delimit ? */
                                if (false == TokenCache.isDelim(expression
                                        .charAt(expIdx + i)))
                                {
                                    /* 
                                    * must be delimit after "AND" or "OR", 
                                    * otherwise the token is no operator here 
                                    */
                                    break;
                                }
                            }
                            /* get this token */
                            Object token = TokenCache.getOperator(szToken);
                            // A name known to the operator map but not resolvable through
                            // TokenCache stops parsing with error 9.
                            if (null != token)
                            {
                                TokenInfo tokenInfo = new TokenInfo();
                                tokenInfo.setLoc(expIdx);
                                tokenInfo.setToken(token);
                                tokenList.add(tokenInfo); // add into the token list
                                // Restarts the outer loop at the character after the operator.
                                expIdx += i;
                                continue parseLoop;
                            }
                            else
                            {
                                parseResult
                                        .setErrorCode(9);
                                parseResult.setErrorObject(szToken);
                                parseResult.setErrorLoc(expIdx);
                                break parseLoop;
                            }
                        }
                        else
                        {
                            // When "and" or "or" is followed by a non-delimiter (as in "order"),
                            // the break above leaves the operator search without trying shorter
                            // candidates, and the text falls through to the function and variable
                            // steps.
                            i--; /* shorten the possible operator */
                        }
                    }
                }

                /* step3 Is that function ? */
                {

                    // Functions are also matched longest first, with the same end-of-string
                    // shrinking as for operators.
                    int i = TokenCache.getMaxFuncLen();
                    /* search from longer to shorter */
                    while (i > 0)
                    {
                        while (expIdx + i > expression.length())
                        {
                            i--;
                        }

                        /* get possible function from the expression */
                        szToken = expression.substring(expIdx, expIdx + i);
                        /* is current function defined? */
                        if (m_funcList.containsKey(szToken))
                        {
                            // analyse gets only the text after the name. On success its error
                            // location is the index just past the closing bracket within that
                            // text. For "max(1,2)+3" at index 0, i is 3, analyse sees "(1,2)+3"
                            // and returns 5, so expIdx becomes 8, the '+'.
                            Function token = TokenCache.getFunction(szToken); //Got one instance object of this function
                            if (null != token)
                            {
                                // begin parsing for the function string  
                                ErrorInfo funcParseResult =
                                        token.analyse(expression.substring(
                                                expIdx + i, expression.length()),
                                                this);
                                // is the function parsed correctly ?
                                if (funcParseResult.getErrorCode() == 0)
                                {
                                    TokenInfo tokenInfo = new TokenInfo();
                                    tokenInfo.setLoc(expIdx);
                                    tokenInfo.setToken(token);
                                    /* add into the token list */
                                    tokenList.add(tokenInfo);
                                    expIdx += i + funcParseResult.getErrorLoc();
                                    break;
                                }
                                else
                                {
                                    parseResult
                                            .setErrorCode(funcParseResult.getErrorCode());
                                    // The location returned by analyse is relative to the text it
                                    // was given, so the start of the function name plus its length
                                    // is added back.
                                    parseResult.setErrorLoc(expIdx + i
                                            + funcParseResult.getErrorLoc());
                                    parseResult.setErrorObject(funcParseResult
                                            .getErrorObject());
                                    break parseLoop;
                                }
                            }
                            else
                            {
                                //can't get the instance object of this function, so return error
                                parseResult
                                        .setErrorCode(10);
                                parseResult.setErrorObject(szToken);
                                parseResult.setErrorLoc(expIdx);
                                break parseLoop;
                            }
                        }
                        else
                        {
                            i--;
                        }
                    }
                    // i is still positive only after a successful function match, because every
                    // failure inside the function step leaves the whole parse loop; i reaching 0
                    // means no function name starts here.
                    if (i > 0)
                    {
                        /* find the function, continue */
                        continue;
                    }
                }

                /* step4 Is that "("or ")" ?*/
                {

                    // A '(' is recorded, and its position is kept so that an immediately following
                    // ')' can be reported as an empty pair.
                    boolean leftBracket = false;
                    int leftBracketLoc = 0;
                    if ('(' == expression.charAt(expIdx))
                    {
                        TokenInfo tokenInfo = new TokenInfo();
                        tokenInfo.setLoc(expIdx);
                        tokenInfo.setToken(Bracket.LEFT_BRACKET);
                        /* add into the token list */
                        tokenList.add(tokenInfo);
                        leftBracket = true;
                        leftBracketLoc = expIdx;
                        expIdx++;
                    }

                    /* skip spaces */
                    while (' ' == expression.charAt(expIdx))
                    {
                        expIdx++;
                        if (expIdx >= expression.length())
                        {
                            // Reaching the end while skipping spaces ends the parse with the
                            // tokens gathered so far.
                            break parseLoop;
                        }
                    }
                    if (')' == expression.charAt(expIdx))
                    {
                        // Only spaces lie between this ')' and the '(' just consumed, for example
                        // "( )", so error 15 reports the whole bracket pair.
                        if (leftBracket)
                        {
                            // empty pair of brackets
                            parseResult
                                    .setErrorCode(15);
                            parseResult.setErrorObject(expression.substring(
                                    leftBracketLoc, expIdx + 1));
                            parseResult.setErrorLoc(leftBracketLoc);
                            break;
                        }

                        // closing bracket
                        TokenInfo tokenInfo = new TokenInfo();
                        tokenInfo.setLoc(expIdx);
                        tokenInfo.setToken(Bracket.RIGHT_BRACKET);
                        /* add into the token list */
                        tokenList.add(tokenInfo);
                        expIdx++;
                        // A '(' that is not followed by ')' does not continue here; it falls
                        // through to the number step with expIdx already past the bracket.
                        continue;
                    }
                }

                /* step5 Is that number ? */
                {

                    // Digits and dots are collected from the current position; an empty result
                    // means the text does not start with a number.
                    szToken = "";
                    int i = 0;
                    /* get the possible number string */
                    while ((expression.charAt(expIdx + i) >= '0' && expression
                            .charAt(expIdx + i) <= '9')
                            || expression.charAt(expIdx + i) == '.')
                    {
                        szToken +=
                                String.valueOf(expression
                                        .charAt(expIdx + i));
                        i++;
                        if (expIdx + i >= expression.length())
                        {
                            break;
                        }
                    }

                    /* is the following char a delimit ? */

                    if (expression.length() > expIdx + i
                            && false == TokenCache.isDelim(expression
                                    .charAt(expIdx + i)))
                    { // else, the szToken maybe part of a variable name. (ie. 345abc)
                        /* 
                        * a delimit must follow the number, otherwise the 
                        * token is checked as a variable 
                        */
                    }
                    else
                    /* a string beginning with '.' is checked as a variable */
                    {
                        // The number is accepted only when a delimiter or the end of the string
                        // follows it and it does not start with '.'. "345abc" and ".5" are left to
                        // the variable step, which reads them whole.
                        if (szToken.length() > 0 && szToken.indexOf(".") != 0)
                        {
                            Object token = null;
                            try
                            /* is the string avaliable? */
                            {

                                // A dot after the first character selects Float, otherwise Long.
                                // "3.5" becomes Float 3.5 and "42" becomes Long 42, while "1.2.3"
                                // fails to parse and gives error 7.
                                if (szToken.indexOf(".") > 0) /* Float */ {
                                    token = new Float(szToken);
                                }
                                else
                                /* Long */ {
                                    token = new Long(szToken);
                                }
                            }
                            catch (Exception ex)
                            {
                                ExprLog.Error("[MPARSER] " + ex);
                                ExprLog.Error("[MPARSER] " + ex.getStackTrace());
                                parseResult
                                        .setErrorCode(7);
                                parseResult.setErrorObject(szToken);
                                parseResult.setErrorLoc(expIdx);
                                break;
                            }

                            TokenInfo tokenInfo = new TokenInfo();
                            tokenInfo.setLoc(expIdx);
                            tokenInfo.setToken(token);
                            /*  add into the token list */
                            tokenList.add(tokenInfo);
                            expIdx += i;
                            continue;
                        }
                    }
                }

                /* step6 Is that variable ? */
                {

                    // Everything up to the next delimiter or the end of the string is taken as a
                    // variable name. If the current character is itself a delimiter, the name is
                    // empty and the separator check below is reached.
                    szToken = "";
                    int i = 0;
                    /* get possible variable name ,from the beginning to a delimit */
                    while ((TokenCache.isDelim(expression.charAt(expIdx + i)) == false))
                    {
                        szToken +=
                                String.valueOf(expression
                                        .charAt(expIdx + i));
                        i++;
                        if (expIdx + i >= expression.length())
                        {
                            break;
                        }
                    }
                    if (szToken.length() > 0)
                    {
                        // Names are looked up exactly as written in the variable map. An unknown
                        // name stops parsing with error 5 at the name's start.
                        Object token = getVariable(szToken);
                        // Is there the variable ?
                        if (null != token)
                        {
                            TokenInfo tokenInfo = new TokenInfo();
                            tokenInfo.setLoc(expIdx);
                            tokenInfo.setToken(token);
                            /* add into the token list */
                            tokenList.add(tokenInfo);
                            expIdx += i;
                            continue;
                        }
                        else
                        {
                            // variable is not available
                            parseResult
                                    .setErrorCode(5);
                            parseResult.setErrorObject(szToken);
                            parseResult.setErrorLoc(expIdx);
                            break;
                        }
                    }
                }

                {
                    /* step7 Is that function parameter separator ? */
                    if (true == TokenCache
                            .isFuncArguDelim(expression.charAt(expIdx)))
                    {
                        /* function parameter separator, so return */
                        parseResult
                                .setErrorCode(16);
                        // Error 16 is not a failure for Function.analyse: the location tells it
                        // where the current argument ends. The tokens collected so far form that
                        // argument.
                        parseResult.setErrorObject(String
                                .valueOf(expression.charAt(expIdx)));
                        parseResult.setErrorLoc(expIdx);
                        break;
                    }
                }

            }
        }
        catch (Exception ex)
        {
            // Any runtime exception during scanning, such as an index past the end, is turned into
            // error 100 at the current index.
            ExprLog.Error("[MPARSER] " + ex);
            ExprLog.Error("[MPARSER] " + ex.getStackTrace());
            parseResult.setErrorCode(100);
            parseResult.setErrorObject("");
            parseResult.setErrorLoc(expIdx);
        }

        /* is there expression ? */
        if (0 == tokenList.size())
        {
            // An empty token list overrides whatever code was set before, so input of only spaces
            // yields error 18 rather than success.
            parseResult.setErrorCode(18);
            parseResult.setErrorObject("");
            parseResult.setErrorLoc(expIdx);
        }
        return parseResult;

    }

    /**
     * Get a variable from the parser's variable list
     *
     * @param variable String The variable need return
     * @return Object The variable found,null if not found
     */
    Object getVariable(String variable)
    {
        // Returns null both for an unknown name and for a name mapped to null, and the caller
        // treats both as an unknown variable.
        return m_variableList.get(variable);

    }
}
