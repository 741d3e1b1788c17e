/*
 * Holds one eagerly created, shared registry of the expression language's tokens, filled once by
 * the private constructor. Functions are registered by class name and instantiated afresh on every
 * lookup, whereas each operator is created once by reflection and that same instance is handed to
 * every caller. It also fixes the lexical rules the parser relies on: the '##' variable delimiter,
 * the delimiter characters, the longest function and operator lengths, and copies of the supported
 * operator and function name lists.
 */
package com.fenterix.inms.upm.common.expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TokenCache
{
	 	/**
	 	 * Built during class initialisation, so initCache has run before any static getter can
	 	 * return data.
	 	 */
	 	private static TokenCache m_tokenCache = new TokenCache();

	    public final static String FUNC_SNAPSHOT = "Snapshot";
	    public final static String FUNC_SUM = "Sum";
	    public final static String FUNC_AVG = "Avg";
	    public final static String FUNC_MAX = "Max";
	    public final static String FUNC_MIN = "Min";

	    private TokenCache()
	    {
	        initCache();
	    }

	    //以后每个语义的函数、操作符都要注册所在的子类名到TokenCache中，这方面的使用要特别注意
	    private void initCache() {
	        // Values are class names, not instances; getFunction loads and instantiates them on
	        // each call, so a wrong name only shows up at lookup time.
	        m_hFunction.put(FUNC_SUM, "com.fenterix.inms.upm.common.expression.token.Sum");
	        m_hFunction.put(FUNC_AVG, "com.fenterix.inms.upm.common.expression.token.Avg");
	        m_hFunction.put(FUNC_MAX, "com.fenterix.inms.upm.common.expression.token.Max");
	        m_hFunction.put(FUNC_MIN, "com.fenterix.inms.upm.common.expression.token.Min");

	        // Snapshot can be looked up as a function but is not added to the list returned by
	        // getUpmFuncList.
	        m_hFunction.put(FUNC_SNAPSHOT, "com.fenterix.inms.upm.common.expression.token.Snapshot");


	        // A failed class load or instantiation prints its trace and skips every operator after
	        // it in this block, while the name lists below are still filled.
	        try {
	            m_hOperator.put("+", Class.forName("com.fenterix.inms.upm.common.expression.token.Plus").newInstance());
	            m_hOperator.put("-", Class.forName("com.fenterix.inms.upm.common.expression.token.Minus").newInstance());
	            m_hOperator.put("*", Class.forName("com.fenterix.inms.upm.common.expression.token.Multiplication").newInstance());
	            m_hOperator.put("/", Class.forName("com.fenterix.inms.upm.common.expression.token.Division").newInstance());

	            m_hOperator.put("=", Class.forName("com.fenterix.inms.upm.common.expression.token.Equality").newInstance());
	            m_hOperator.put("!=", Class.forName("com.fenterix.inms.upm.common.expression.token.Inequality").newInstance());
	            m_hOperator.put(">", Class.forName("com.fenterix.inms.upm.common.expression.token.Greater").newInstance());
	            m_hOperator.put(">=", Class.forName("com.fenterix.inms.upm.common.expression.token.GreaterEqual").newInstance());
	            m_hOperator.put("<", Class.forName("com.fenterix.inms.upm.common.expression.token.Less").newInstance());
	            m_hOperator.put("<=", Class.forName("com.fenterix.inms.upm.common.expression.token.LessEqual").newInstance());

	            m_hOperator.put("and", Class.forName("com.fenterix.inms.upm.common.expression.token.And").newInstance());
	            m_hOperator.put("or", Class.forName("com.fenterix.inms.upm.common.expression.token.Or").newInstance());
	        }
	        catch (Exception ex) {
	           ex.printStackTrace();
	        }


	        m_upmFuncList.add(FUNC_AVG);
	        m_upmFuncList.add(FUNC_SUM);
	        m_upmFuncList.add(FUNC_MIN);
	        m_upmFuncList.add(FUNC_MAX);


	        m_upmAllOperatorList.add("+");
	        m_upmAllOperatorList.add("-");
	        m_upmAllOperatorList.add("*");
	        m_upmAllOperatorList.add("/");

	        m_upmAllOperatorList.add("=");
	        m_upmAllOperatorList.add(">=");
	        m_upmAllOperatorList.add("<=");
	        m_upmAllOperatorList.add(">");
	        m_upmAllOperatorList.add("<");
	        m_upmAllOperatorList.add("!=");
	        m_upmAllOperatorList.add("and");
	        m_upmAllOperatorList.add("or");

	        // The split depends on the order above: indices 0 to 3 are the four arithmetic
	        // operators and 4 to 11 the comparison and logical ones, so adding an entry shifts
	        // both ranges.
	        m_upmArithOperatorList.addAll(m_upmAllOperatorList.subList(0, 4));
	        m_upmLogicOperatorList.addAll(m_upmAllOperatorList.subList(4, 12));

	    }

	    //每次调用都按类名创建新的Function实例
	    public static Function getFunction(String szFunc) {
	        // Returns null for an unknown name or when the class cannot be created; each
	        // successful call yields a new instance, so instances are not shared between calls.
	        Object obj = m_tokenCache.m_hFunction.get(szFunc);

	        try {
				if (null == obj) {
					return null;
				}
				obj = Class.forName((String) obj).newInstance();
				return (Function) obj;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
	    }

	    public static Operator getOperator(String szOper) {
	        // Unlike functions, the same operator instance is returned on every call for a given
	        // spelling.
	        return (Operator) m_tokenCache.m_hOperator.get(szOper);
	    }

	    public TokenCache getInstance() {
	        return m_tokenCache;
	    }

	    /**
	     * Eight, the length of the longest registered function name, 'Snapshot'; the parser tries
	     * names from this length down.
	     */
	    public static int getMaxFuncLen() {
	        return MAX_FUNC_LENGTH;
	    }

	    /**
	     * Three, the length of 'and', the longest operator spelling; the parser tries operators
	     * from this length down.
	     */
	    public static int getMaxOperLen() {
	        return MAX_OPERATOR_LENGTH;
	    }

	    //判断字符是否为分隔符：空格、运算符字符、括号、函数参数分隔符
	    public static boolean isDelim(char ch) {
	        // '.' and letters are not delimiters, so '1.5' stays one number and 'andx' stays one
	        // word to the parser.
	        String szDlim = " +-/*&(),><=|";
	        if( szDlim.indexOf(ch) >= 0 )
	            return true;
	        return false;
	    }

	    //判断字符是否为函数参数分隔符所用的分隔符号
	    public static boolean isFuncArguDelim(char ch) {
	        return ch == ',';
	    }

	    /**
	     * 获得函数map
	     * @return
	     */
	    public static HashMap getFunctionMap() {
	        // Returns the live map, so changes made through it affect every later lookup.
	        return m_tokenCache.m_hFunction;
	    }

	    /**
	     * 获得操作符map
	     * @return
	     */
	    public static HashMap getOperatorMap() {
	        return m_tokenCache.m_hOperator;
	    }

	    public static List getUpmAllOperatorList() {
	        // Returns a shallow copy, so callers can change the list without touching the
	        // registry.
	        return (List) m_tokenCache.m_upmAllOperatorList.clone();
	    }

	    public static List getUpmLogicOperatorList() {
	        return (List) m_tokenCache.m_upmLogicOperatorList.clone();
	    }

	    public static List getUpmArithOperatorList() {
	        return (List) m_tokenCache.m_upmArithOperatorList.clone();
	    }

	    public static List getUpmFuncList() {
	        return (List) m_tokenCache.m_upmFuncList.clone();
	    }

	    /**
	     * The parser requires this on both sides of a variable name, as in '##name##'.
	     */
	    public static String getVarDelimit() {
	        return "##";
	    }

	    //=========================================================== Variables

	    private HashMap m_hFunction = new HashMap();
	    private HashMap m_hOperator = new HashMap();

	    private static int MAX_FUNC_LENGTH = 8;
	    private static int MAX_OPERATOR_LENGTH = 3;

	    //网管支持的所有运算符
	    private ArrayList m_upmAllOperatorList = new ArrayList();

	    //网管支持的逻辑运算符
	    private ArrayList m_upmLogicOperatorList = new ArrayList();

	    //网管支持的算数运算符
	    private ArrayList m_upmArithOperatorList = new ArrayList();

	    //网管支持的所有函数
	    private ArrayList m_upmFuncList = new ArrayList();


}
