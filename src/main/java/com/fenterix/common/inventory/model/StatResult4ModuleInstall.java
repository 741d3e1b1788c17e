/*
 * Statistics result extending StatResult that pairs a module type string with a total count and a
 * locked count, each behind a plain getter and setter.
 */
package com.fenterix.common.inventory.model;

public class StatResult4ModuleInstall extends StatResult
{
	public int getLockedCount()
	{
		return lockedCount;
	}

	public void setLockedCount(int lockedCount)
	{
		this.lockedCount = lockedCount;
	}

	public String getModuleType()
	{
		return moduleType;
	}

	public void setModuleType(String moduleType)
	{
		this.moduleType = moduleType;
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
	private String moduleType = null;
	private int totalCount = 0;
	private int lockedCount = 0;
}
