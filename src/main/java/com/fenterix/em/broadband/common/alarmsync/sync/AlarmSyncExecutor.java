/*
 * Runnable handed to the sync worker pools. It runs its task's execute unless the task is null or
 * marked discarded.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

public class AlarmSyncExecutor implements Runnable
{

	public AlarmSyncExecutor(AlarmSyncTask aSyncTask)
	{
		syncTask = aSyncTask;
	}

	public void run()
	{
		if (null == syncTask)
		{
			return;
		}
		
		// Checked only when a worker starts, so a discard set while the task waits in the pool
		// still takes effect.
		if (syncTask.isDiscard())
		{
			return;
		}
		
		syncTask.execute();		
	}

	private AlarmSyncTask syncTask;
}
