/*
 * Bundles the inputs for building a formula: an existing expression string plus untyped lists of
 * variables, functions and operators. The constructor and setters store the given references
 * directly, so callers share the same lists.
 */
package com.fenterix.inms.upm.client.customized.cmi.entities;

import java.util.List;

public class FormulaParameters {
	String oldExpression;
	/**
	 * Raw List; the dialog strategies below fill it with SimpleVariableSet entries.
	 */
	List variables;
	List functions;
	List operators;

	public FormulaParameters(String oldExpression, List variables, List functions, List operators) {
		this.oldExpression = oldExpression;
		this.variables = variables;
		this.functions = functions;
		this.operators = operators;
	}

	public String getOldExpression() {
		return oldExpression;
	}

	public void setOldExpression(String oldExpression) {
		this.oldExpression = oldExpression;
	}

	public List getVariables() {
		return variables;
	}

	public void setVariables(List variables) {
		this.variables = variables;
	}

	public List getFunctions() {
		return functions;
	}

	public void setFunctions(List functions) {
		this.functions = functions;
	}

	public List getOperators() {
		return operators;
	}

	public void setOperators(List operators) {
		this.operators = operators;
	}

}
