package com.fenterix.inms.upm.common.tca;

import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.tca.entities.Condition;

import java.io.Serializable;
import java.util.HashMap;

public class TCAUtil implements Serializable {

	private TCAUtil() {
	}

	/*
	 * <p>check condition expression with current value</p>
	 * <p>the expression of condition is for example: ! (<multiKeys..>=<value>)</p>
	 * @param condition Condition
	 * @return true/false the result of eval expression with current value
	 */
	public static boolean checkPrecondition(Condition condition){
		// A missing formula or value map means there is no precondition, so the check passes.
		Expression formula = condition.getFormula();
		HashMap itemToValue = condition.getItemToValue();
		if( formula == null || formula.equals("") || itemToValue == null){
			return true;
		} else {
			try {
				Number ret = ExpressionUtil.calcValues(formula,itemToValue);
				// Only a result whose integer part is positive passes; 0.5 truncates to 0 and
				// fails. Any evaluation failure, including a null result, fails the check.
				if( ret.intValue() > 0 ){
					return true;
				} else {
					return false;
				}
			} catch (Exception e) {				
				e.printStackTrace();
				return false;
			} 
		}
	}
}
