/*
 * Serializable pair of strings whose toString returns the value, so components that render through
 * toString show the value while code reads the key.
 */
package com.fenterix.nms.databackup.client;

import java.io.Serializable;

/**
 * 
 * <p>
 * Simple object to save attribute of key value.
 * </p>
 * 
 */
public class KeyValue implements Serializable {

	public KeyValue() {
	}

	public KeyValue(String sKey, String sValue) {
		this.sKey = sKey;
		this.sValue = sValue;
	}

	public void setKey(String sKey) {
		this.sKey = sKey;
	}

	public String getKey() {
		return sKey;
	}

	public void setValue(String sValue) {
		this.sValue = sValue;
	}

	public String getValue() {
		return sValue;
	}

	public String toString() {
		return sValue;
	}

	private String sKey;

	private String sValue;

	private static final long serialVersionUID = -323732294790601859L;
}
