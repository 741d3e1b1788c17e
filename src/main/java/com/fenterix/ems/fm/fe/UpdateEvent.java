/*
 * Carries one alarm change: a string key, an int type code (constants such as ADD, ACK and
 * ALARM_LIST_CHANGE are defined here) and an optional Properties table.
 */
package com.fenterix.ems.fm.fe;

import java.io.Serializable;
import java.util.Properties;

public class UpdateEvent implements Cloneable, Serializable
{
	String key = "";
	int type = 0;
	Properties prop = null;
	public final static int ADD = 1;
	public final static int CLEAR = 2;
	public final static int ACK = 3;
	public final static int UNACK = 4;
    public final static int UPDATE = 5;
	public final static int ALARM_LIST_CHANGE = 100;

	public UpdateEvent()
	{
	}
	public UpdateEvent(String k)
	{
		key = k;
	}
	public void setKey(String k)
	{
		key = k;
	}
	public String getKey()
	{
		return key;
	}
	public void setType(int t)
	{
		type = t;
	}
	public int getType()
	{
		return type;
	}
	public void setProperties(Properties p)
	{
		prop = p;
	}
	public Properties getProperties()
	{
		return prop;
	}
	/**
	 * Copies the key and type and clones the Properties table, so entries put into the copy's
	 * table do not appear in this one; a null table stays null.
	 */
	protected Object clone()
	{
		UpdateEvent e = new UpdateEvent(key);
		e.setType(type);
		if (prop != null)
			e.setProperties(
				(Properties) prop.clone());
		return e;
	}

}
