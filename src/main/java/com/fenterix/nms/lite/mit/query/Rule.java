package com.fenterix.nms.lite.mit.query;

import com.fenterix.nms.lite.momodel.MOIntf;

/**
 * A rule to evaludate a MOIntf
 * For example: <p>
 *   <code>if( rule.match( mo ) ){</code><br>
 * 	 <code>// do something</code><br>
 *   <code>}</code>
 * <p>
 * We also have Condition.java/WideCondition.java for almost all operations between both subvalues.
 * The Operation must between both subValues:
 *    GREATER_THAN/LESS_THAN/EQUAL_TO/NOT_EQUAL_TO/GREATER_OR_EQUAL_TO/LESS_OR_EQUAL_TO/
 *    LIKE(left Value first)/INSTANCEOF(left Value first)/LIKE_IGNORECASE/EQUAL_TO_IGNORECASE/
 *    REGEX/REGEX_IGNORECASE
 * @see com.fenterix.nms.lite.mit.query.Condition
 * @see com.fenterix.nms.lite.mit.query.WideCondition
 * @see com.fenterix.nms.lite.mit.query.Query
 */
public interface Rule {

	/**
	 * match the inputted MOIntf to the rule
	 * @param aMo A Managed object to evaluate
	 * @return true if match the rule, otherwise false
	 */
	public boolean match(MOIntf aMo);

	/** 
	 * Get a AND logic operation for two rules
	 * @param aRule Right Rule
	 * @return Query
	 */
	public Rule and(Rule aRule);

	/** 
	 * Get a OR logic operation for two rules
	 * @param aRule Right Rule
	 * @return Query
	 */
	public Rule or(Rule aRule);
	
	/** 
	 * Get a Xor logic operation for two rules
	 * @param aRule Right Rule
	 * @return Query
	 */
	public Rule xor(Rule aRule);
}
