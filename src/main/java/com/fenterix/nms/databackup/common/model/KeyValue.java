/*
 * Serializable pair of strings whose toString returns the value rather than the key. A component
 * listing these pairs therefore shows the values, while code can still read the keys.
 */
package com.fenterix.nms.databackup.common.model;

import java.io.Serializable;

public class KeyValue
implements Serializable
{
	public KeyValue()
	{
	}
	
	/**
	 * Sets both fields at once; the no-argument constructor leaves both null.
	 */
	public KeyValue(String sKey, String sValue)
	{
		this.sKey = sKey;
		this.sValue = sValue;
	}
	
	public void setKey(String sKey)
	{
		this.sKey = sKey;
	}

	public String getKey()
	{
		return this.sKey;
	}

	public void setValue(String sValue)
	{
		this.sValue = sValue;
	}

	public String getValue()
	{
		return this.sValue;
	}

	public String toString()
	{
		return this.sValue;
	}
	
	private static final long	serialVersionUID	= -323732294790601859L;

	private String				sKey;

	private String				sValue;

}
