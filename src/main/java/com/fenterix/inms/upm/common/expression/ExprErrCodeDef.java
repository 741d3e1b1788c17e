/*
 * Public int constants name the expression error codes, grouped by parse, calculation and
 * conversion stage. The private constructor blocks instances, so the codes are only read
 * statically.
 */
package com.fenterix.inms.upm.common.expression;

/**
 * A library of error code definition. 
 *
 */
public class ExprErrCodeDef 
{
    private ExprErrCodeDef()
    {
    }

    //Parse error
    public static final int SUCCESS                     = 0;
    /**
     * ExpressionUtil.getErrorMsg appends each value to "exp_err_msg_" to look up its text, so
     * renumbering a code changes which message is shown.
     */
    public static final int MISS_LEFT_BRACKET           = 1;
    public static final int MISS_RIGHT_BRACKET          = 2;
    public static final int UNKNOWN_FUNCTION            = 3;
    public static final int UNKNOWN_OPERATOR            = 4;
    public static final int UNKNOWN_TOKEN               = 5;
    public static final int NOMATCHING_FUNCTION         = 6;
    public static final int NUMBER_EXCEED_LIMIT         = 7;
    public static final int CAN_NOT_PARSE               = 8;

    
    // parse and calculate error
    public static final int CAN_NOT_FIND_OPERATOR         = 9;
    
    public static final int CAN_NOT_FIND_FUNCTION         = 10;
 
    // convert error
    public static final int LACK_OPERAND_FOR_OPERATOR     = 11;
    public static final int PARA_ERROR_FOR_FUNCTION       = 12;
    public static final int REDUNDANT_OPERANDS            = 13;
    /**
     * Converter sets this when a right bracket empties the stack without finding a left bracket.
     */
    public static final int BRACKET_MISMATCH              = 14;
    public static final int UNWANTED_BRACKET              = 15;
    /**
     * One comma-separated declaration continues the sequence from 16 through 23.
     */
    public static final int NEEDLESS_TOKEN                = 16,
        PARSE_FUNCTION_ERROR = 17,
        EMPTY_EXPRESSION = 18,
        MISS_VARIABLE_DELIMIT = 19,
        EMPTY_VARIABLE = 20,
        REDUNDAN_BRACKET = 21, 
        NOT_SUPPORT_DBFUNC_NESTED          = 22,
        VAR_CAN_NOT_USE_TO_FUNC            = 23;

	public static final int DENOMINATOR_IS_ZERO        = 24;
	
    public static final int UNKNOWN_ERROR               = 100;
};
