/*
 * Statistics result extending StatResult holding an NE type string with a total count and a
 * planning count, each behind a plain getter and setter.
 */
package com.fenterix.common.inventory.model;

public class StatResult4NEInstall extends StatResult
{
	public String getNEType()
	{
		return NEType;
	}

	public void setNEType(String neType)
	{
		NEType = neType;
	}

	public int getPlanningCount()
	{
		return planningCount;
	}

	public void setPlanningCount(int planningCount)
	{
		this.planningCount = planningCount;
	}

	public int getTotalCount()
	{
		return totalCount;
	}

	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}

	/**
	 * An unset result reads as a null type and zero counts.
	 */
	private String NEType = null;
	private int totalCount = 0;
	private int planningCount = 0;
}
