/*
 * Statistics result extending StatResult holding an interface type string with a total count and a
 * locked count, each behind a plain getter and setter.
 */
package com.fenterix.common.inventory.model;

public class StatResult4ONUInstall extends StatResult
{
	public String getInterfaceType()
	{
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType)
	{
		this.interfaceType = interfaceType;
	}

	public int getLockedCount()
	{
		return lockedCount;
	}

	public void setLockedCount(int lockedCount)
	{
		this.lockedCount = lockedCount;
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
	private String interfaceType = null;
	private int totalCount = 0;
	private int lockedCount = 0;
}
