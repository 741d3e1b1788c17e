package com.fenterix.nms.lite.mit.query;

import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.util.MiscUtil;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * This object holds a condition between Values to be tested against a MOIntf.
 * Similar to a Condition in Criteria().The Operation must between both subValues. 
 * One of GREATER_THAN/LESS_THAN/EQUAL_TO/NOT_EQUAL_TO/GREATER_OR_EQUAL_TO/LESS_OR_EQUAL_TO/
 *		  LIKE(left Value first)/INSTANCEOF(left Value first)/LIKE_IGNORECASE/EQUAL_TO_IGNORECASE/REGEX/REGEX_IGNORECASE as the 
 * 	operation in the constructure. 
 * LIKE/INSTANCOF/LIKE_IGNORECASE must left Value first
 * @see com.fenterix.nms.lite.mit.query.Condition
 * @see com.fenterix.nms.lite.mit.query.Query
 */
public class WideCondition implements Rule, Serializable {
	/**
	 * These are the same operation codes as Condition. Here they are tested against the MO's
	 * string property instead of an MOAttribute.
	 */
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
	
	public static final String NULL = "<@null@/>";
	
	private String field = null;
	private Object value = null;
	private int operation = -1;
	
	public WideCondition(String aField, Object aValue, int operation) {
		this.operation = operation;
		this.field = aField;
		// match() answers the marker by whether the MO has the property at all.
		this.value = aValue==null? NULL:aValue;
		check();
	}

	protected void check(){
		if (operation > 12 || operation < 1){
			throw new IllegalArgumentException("Illegal operation");
		}
		else{
			// INSTANCEOF is the only operation allowed a null field, because it never reads a
			// property.
			if (operation != INSTANCEOF && field == null){
				throw new IllegalArgumentException("Illegal Argument, the field shouldn't be null!");
			}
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
	public Rule xor(Rule aRule) {
		return new Query(this, Query.XOR, aRule);
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.nms.lite.mit.query.Rule#match(com.fenterix.nms.lite.momodel.MOIntf)
	 */
	public boolean match(MOIntf aMo) {
		if (operation == INSTANCEOF){
			return value instanceof Class && ((Class) value).isInstance(aMo);
		}
		String propValue = aMo.getProperty(this.field);
		// A missing property counts as null: "= null" matches it and "<> null" matches only a
		// property that is set.
		if (NULL.equals(value)){
			if (operation == EQUAL_TO){
				return propValue == null;
			}
			if (operation == NOT_EQUAL_TO){
				return propValue != null;
			}
		}
		// For every other condition, a missing property never matches, including NOT_EQUAL_TO.
		if(  propValue  == null){
			return false;
		}
			
		if (operation == LIKE){
			String subStr = value.toString();
			return propValue.indexOf(subStr) == -1?false:true;
		}
		
				
		if (operation == LIKE_IGNORECASE){
			// Both sides are lowercased before the substring search.
			String s = propValue.toLowerCase();
			String subStr = value.toString().toLowerCase();
			return s.indexOf(subStr) == -1?false:true;
		}

		if (operation == EQUAL_TO_IGNORECASE){
			String subStr = value.toString();
			return propValue.equalsIgnoreCase(subStr);
		}

		if (operation == REGEX){
			String subStr = value.toString();
			return MiscUtil.regexMatch(propValue, subStr);
		}
		
		if (operation == REGEX_IGNORECASE){
			// The pattern is matched ignoring case, leaving escapes intact.
			String subStr = value.toString();
			return MiscUtil.regexMatch(propValue, subStr, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		}
		// Ordering is lexicographic String.compareTo, so "10" < "9". A non-String value never
		// matches any comparison.
		if( value instanceof String )
		{
			int result = propValue.compareTo( (String)value );
			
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
			default:
				// Only NOT_EQUAL_TO reaches the default branch.
				return result != 0;
			}
		}
		return false;
	}


	
	public String toString(){
		return "Condition[" + field + " "+ getOpString() + " " + value + "]" ;
	}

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
