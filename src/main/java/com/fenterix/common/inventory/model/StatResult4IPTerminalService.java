/*
 * Statistics result extending StatResult with two integer counters behind plain accessors; both
 * start at -1 rather than zero until a setter runs.
 */
package com.fenterix.common.inventory.model;

public class StatResult4IPTerminalService extends StatResult
{
	public int getHomeCount()
	{
		return homeCount;
	}

	public void setHomeCount(int homeCount)
	{
		this.homeCount = homeCount;
	}

	public int getPublicHSCount()
	{
		return publicHSCount;
	}

	public void setPublicHSCount(int publicHSCount)
	{
		this.publicHSCount = publicHSCount;
	}
	
	private int homeCount = -1;
	private int publicHSCount = -1;
}
