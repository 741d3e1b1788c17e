/*
 * Base statistics row holding one scope value; being Serializable, subclasses and their added
 * fields serialize along with it.
 */
package com.fenterix.common.inventory.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StatResult implements Serializable {
	public String getScopeValue() {
		return scopeValue;
	}
	public void setScopeValue(String scopeValue) {
		this.scopeValue = scopeValue;
	}
	
	private String scopeValue = null;
}
