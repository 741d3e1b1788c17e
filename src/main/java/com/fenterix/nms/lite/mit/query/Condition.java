/*
 * Tests one attribute of an MOIntf against a fixed value using one of twelve numbered operations,
 * and chains with other rules into Query trees through and, or and xor. The constructor swaps a
 * null value for the NULL marker and then runs check. So every instance has an operation from 1 to
 * 12, a non-null field unless it is INSTANCEOF, and a null value only under EQUAL_TO or
 * NOT_EQUAL_TO. match tries INSTANCEOF, then the null tests, the validity gate and the string
 * operations in turn, and falls through to attr.compareTo only for the six ordering and equality
 * operations.
 */
package com.fenterix.nms.lite.mit.query;

import com.fenterix.nms.lite.momodel.MOAttribute;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.util.MiscUtil;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * This object holds a condition to be tested against a MOIntf.
 * Similar to a Condition in Criteria.
 *
 *<pre>
 * For example:
 * if we want to get all Products with productName="Test", the condition of this Query
 * can be defined like this:
 * 	Condition c = new Condition("productName", "Test", Condition.EQUAL_TO);
 *</pre>  
 *
 * @see com.fenterix.nms.lite.mit.query.Query
 */
public class Condition implements Rule, Serializable {
	static final long serialVersionUID = -5498229644995138429L;
	public static final int GREATER_THAN = 1;
	public static final int LESS_THAN = 2;
	public static final int EQUAL_TO = 3;
	public static final int NOT_EQUAL_TO = 4;
	public static final int GREATER_OR_EQUAL_TO = 5;
	public static final int LESS_OR_EQUAL_TO = 6;
	public static final int LIKE = 7;
	public static final int INSTANCEOF = 8;
	public static final int LIKE_IGNORECASE = 9;
	public static final int EQUAL_TO_IGNORECASE = 10;
	public static final int REGEX = 11;
	public static final int REGEX_IGNORECASE = 12;
	
	/**
	 * Marker that stands in for a null value; any value equal to this string, including one passed
	 * in as a String, is treated as null by check and match.
	 */
	public static final String NULL = "<@null@/>";
	
	private String field = null;
	private Object value = null;
	private int operation = -1;
	
	/**
	 * Throws IllegalArgumentException from check when the combination is rejected; for example a
	 * null value with LIKE becomes the marker, passes the String test and is then rejected by the
	 * null test.
	 */
	public Condition(String aField, Object aValue, int operation) {
		this.operation = operation;
		this.field = aField;
		this.value = aValue==null? NULL:aValue;
		check();
	}

	protected void check(){
		// The bounds match the constant range GREATER_THAN (1) to REGEX_IGNORECASE (12), so 0 or
		// 13 are rejected.
		if (operation > 12 || operation < 1){
			throw new IllegalArgumentException("Illegal operation");
		}
		else{
			// INSTANCEOF reads no attribute, so it alone may have a null field.
			if (operation != INSTANCEOF && field == null){
				throw new IllegalArgumentException("Illegal Argument, the field shouldn't be null!");
			}
			// Only LIKE insists on a String value; LIKE_IGNORECASE and the other string operations
			// work on value.toString().
			if (operation == LIKE)
				if (! (value instanceof String ))
					throw new IllegalArgumentException("Cannot apply the "+getOpString()+" to the value in the MOAttribute");
			if (NULL.equals(value)){
				if (operation != EQUAL_TO && operation != NOT_EQUAL_TO)
					throw new IllegalArgumentException("Cannot apply the "+getOpString()+" to the null");
			}
		}
	}

	public String getField() {
		return field;
	}
	public int getOperation() {
		return operation;
	}
	public Object getValue() {
		return value;
	}



	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#and(com.fenterix.nms.lite.mit.query.Rule)
	 */
	public Rule and(Rule aRule) {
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
	public Rule xor(Rule aRule){
		return new Query(this, Query.XOR, aRule);
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#match(com.fenterix.nms.lite.momodel.MOIntf)
	 */
	public boolean match(MOIntf aMo) {
		// The value must be a Class object; any other value makes INSTANCEOF false rather than
		// throwing.
		if (operation == INSTANCEOF){
			return value instanceof Class && ((Class) value).isInstance(aMo);
		}
		MOAttribute attr = aMo.getAttribute(this.field);
		// check allows the marker only with EQUAL_TO or NOT_EQUAL_TO, so one of these two returns
		// here, and an invalid attribute counts as null.
		if (NULL.equals(value)){
			if (operation == EQUAL_TO){
				return !attr.isValid();
			}
			if (operation == NOT_EQUAL_TO){
				return attr.isValid();
			}
		}
		
		// From here an invalid attribute never matches, so NOT_EQUAL_TO against a non-null value
		// is false for it rather than true.
		if (!attr.isValid()){
			return false;
		}
			
		// Substring test on the string forms; for example an attribute "Router-12" LIKE "ter"
		// matches.
		if (operation == LIKE){
			String s = attr.getValue().toString();
			String subStr = value.toString();
			return s.indexOf(subStr) == -1?false:true;
		}
		
				
		if (operation == LIKE_IGNORECASE){
			String s = attr.getValue().toString().toLowerCase();
			String subStr = value.toString().toLowerCase();
			return s.indexOf(subStr) == -1?false:true;
		}

		if (operation == EQUAL_TO_IGNORECASE){
			String s = attr.getValue().toString();
			String subStr = value.toString();
			return s.equalsIgnoreCase(subStr);
		}

		if (operation == REGEX){
			String s = attr.getValue().toString();
			String subStr = value.toString();
			return MiscUtil.regexMatch(s, subStr);
		}
		
		if (operation == REGEX_IGNORECASE){
			// The pattern is left as written and matched ignoring case, so escapes such as \D keep their meaning.
			String s = attr.getValue().toString().toLowerCase();
			String subStr = value.toString();
			return MiscUtil.regexMatch(s, subStr, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		}
		// Only the six comparisons remain, and the sign of compareTo picks the answer; for example
		// a result of -3 gives true for LESS_THAN and LESS_OR_EQUAL_TO.
		int result = attr.compareTo(value);
		
		switch (operation){
		case GREATER_THAN:
			return result > 0;
		case LESS_THAN:
			return result < 0;
		case GREATER_OR_EQUAL_TO:
			return (result > 0) || (result == 0) ;
		case LESS_OR_EQUAL_TO:
			return (result < 0) || (result == 0);
		case EQUAL_TO:
			return result == 0;
		// Only NOT_EQUAL_TO reaches here, since every other operation returned earlier.
		default:
			return result != 0;
		}
	}


	
	public String toString(){
		return "Condition[" + field + " "+ getOpString() + " " + value + "]" ;
	}

	/**
	 * Gives the symbol used by toString and by check's error messages; the empty string appears
	 * only for an operation outside 1 to 12.
	 */
	private String getOpString(){
		switch (operation){
		case GREATER_THAN: return ">";
		case GREATER_OR_EQUAL_TO: return ">=";
		case LESS_THAN: return "<";
		case LESS_OR_EQUAL_TO: return "<=";
		case EQUAL_TO: return "=";
		case NOT_EQUAL_TO: return "<>";
		case LIKE: return "like";
		case LIKE_IGNORECASE: return "like ignorecase";
		case EQUAL_TO_IGNORECASE: return "ignorecase =";
		case INSTANCEOF: return "instanceof";
		case REGEX: return "regex";
		case REGEX_IGNORECASE: return "regex ignorecase";
		}
		return "";
	}
}
