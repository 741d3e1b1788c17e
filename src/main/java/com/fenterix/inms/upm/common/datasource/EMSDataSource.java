/*
 * Abstract data source that adds a flag starting true and a repeat time created with each
 * instance; subclasses may change either through the protected fields.
 */
package com.fenterix.inms.upm.common.datasource;

import com.fenterix.inms.upm.common.job.entities.RepeatTime;

public abstract class EMSDataSource extends DataSource
{
	public boolean isAllieByDp()
	{
		return isAllieByDpSign;
	}

	public RepeatTime getRepeatTime()
	{
		return repeatTime;
	}

	protected boolean isAllieByDpSign = true;

	protected RepeatTime repeatTime = new RepeatTime();
}
