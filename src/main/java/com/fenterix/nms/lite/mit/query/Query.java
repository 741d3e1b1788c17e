package com.fenterix.nms.lite.mit.query;

import com.fenterix.nms.lite.momodel.MOIntf;

import java.io.Serializable;

/**
 * A queryable object which evaluates some rules against MOIntf.
 * 
 * <p> The below is a sample of a query combining two conditions:</p>
 *
 *<pre>
 *    Condition c1 = new Condition("key", key, Condition.LIKE);
 *    Condition c2 = new Condition("type", type, Condition.LIKE);
 *    Query query = new Query(c1, Query.AND, c2);
 *</pre>   
 * @see com.fenterix.nms.lite.mit.query.Condition
 */

public class Query implements Rule, Serializable {
	static final long serialVersionUID = 653117627561555509L;
	public static final int AND = 1;
	public static final int OR = 2;
	public static final int XOR = 3;
	
	private Rule leftRule;
	private Rule rightRule;
	private int operation;

	/**
	 * A Constructure
	 * @param leftRule Left Rule
	 * @param operation One of Query.AND, OR, XOR
	 * @param rightRule Right rule
	 */
	public Query(Rule leftRule, int operation, Rule rightRule) {
		this.leftRule = leftRule;
		this.rightRule = rightRule;
		// Only AND, OR and XOR are accepted. The rules are not checked, so a null rule fails later
		// in match().
		if ((operation == AND) || (operation == OR) || (operation == XOR) )
			this.operation = operation;
		else
			throw new IllegalArgumentException("The Argument should be Query.AND,OR,NOT");
	}
	/**
	 * get Left Rule
	 * @return Left Rule
	 */
	public Rule getLeftRule() {
		return leftRule;
	}
	/**
	 * set Left Rule
	 * @param leftRule left rule
	 */
	public void setLeftRule(Rule leftRule) {
		// Setters change this query in place, so every tree that holds it sees the change.
		this.leftRule = leftRule;
	}
	/**
	 * Get Right Rule
	 * @return right rule
	 */
	public Rule getRightRule() {
		return rightRule;
	}
	/**
	 * Set Right Rule
	 * @param rightRule right rule
	 */
	public void setRightRule(Rule rightRule) {
		this.rightRule = rightRule;
	}

	/**
	 * Get Operation of this Query
	 * @return AND/OR/XOR
	 */
	public int getOperation() {
		return operation;
	}
	/**
	 * Set Operation of this Query
	 * @param operation operation of by One of Query.AND, OR, XOR
	 */
	public void setOperation(int operation) {
		if ((operation == AND) || (operation == OR) || (operation == XOR) )
			this.operation = operation;
		else
			throw new IllegalArgumentException("The Argument should be Query.AND,OR,NOT");
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#and(com.fenterix.nms.lite.mit.query.Rule)
	 */
	public Rule and(Rule aRule) {
		// This query becomes the left side, so a.and(b).or(c) nests as ((a and b) or c).
		return new Query(this, Query.AND, aRule);
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#or(com.fenterix.nms.lite.mit.query.Rule)
	 */
	public Rule or(Rule aRule) {
		return new Query(this, Query.OR, aRule);
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#xor(com.fenterix.nms.lite.mit.query.Rule)
	 */
	public Rule xor(Rule aRule) {
		return new Query(this, Query.XOR, aRule);
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#match(com.fenterix.nms.lite.momodel.MOIntf)
	 */
	public boolean match(MOIntf aMo) {
		switch(operation){
		case AND:
			// Both branches short-circuit: the right rule is not evaluated once the left rule
			// decides the result.
			return leftRule.match(aMo) && rightRule.match(aMo);
		case OR:
			return leftRule.match(aMo) || rightRule.match(aMo);
		default:
			// XOR: exactly one of the two rules matches
			return leftRule.match(aMo) != rightRule.match(aMo);
		}
	}
	
	public String toString(){
		// Each Query adds its own parentheses, so the printed form shows the nesting.
		return "(" + leftRule + getOpString() + rightRule +")";
	}
	
	private String getOpString(){
		if (operation == AND)
			return " and ";
		else if (operation == OR)
			return " or ";
		else if (operation == XOR)
			return " xor ";
		else 
			return "";
	}
}
