/*
 * Bundles the tables of one report with the criteria that produced them.
 */
package com.fenterix.ems.fm.statistic;

import java.io.Serializable;
import java.util.Vector;

public class StatisticDataObject  implements Serializable
{
	Vector 		data			= null;
	StatisticCriteria criteria  = null;
	
	public StatisticDataObject()
	{
		data 	= new Vector();
	}
	public Vector getTables()
	{
		return data;
	}
	public void setTables(Vector v)
	{
		this.data = v;
	}
	public StatisticCriteria getCriteria()
	{
		return criteria;
	}
	public void setCriteria(StatisticCriteria cri)
	{
		this.criteria = cri;
	}
	public void addTable(StatTable table)
	{
		data.addElement(table);
	}
	/**
	 * An index past the end is ignored, but a negative one still throws from Vector.
	 */
	public void removeTable(int i)
	{
		if(i>=data.size())
			return;
		data.removeElementAt(i);
	}
}
