package com.fenterix.nms.taskapi;

import java.io.Serializable;
import java.util.Date;

/**
 * Abstract base class for task handlers.
 * Subclasses implement {@link #run()} with their own task logic.
 * <p>
 * Life cycle of {@link #start()}: <br>
 * <br>
 * 1 change task's status to running <br>
 * 2 update the last executed time and the run cycle <br>
 * 3 compute the next executed time <br>
 * 4 enter run method. <br>
 * 5 change task's status to waiting/finish, or fail on exception <br>
 * 6 persist the task <br>
 * <p>
 */
public abstract class UTaskHandler implements Serializable, TaskHandler {
	protected UTask theTask = null;

	/**
	 * Final so subclasses cannot reorder the life cycle. setOwnerTask must be called first, or the
	 * first line throws NullPointerException.
	 */
	public final void start() {
		// running
		theTask.setStatus(2);

		long beforeRunTime = System.currentTimeMillis();
		theTask.setLastExecutedTime(beforeRunTime);

		getOwnerTask().increaseRunCycle();

		// Computed before run(), so the next run time is set even when run() throws.
		theTask.setNextExecutedTime(UTaskUtils.computeNextExecutedTime(theTask));

		// set default.
		theTask.setLastExcutedResult(0);

		// Remembers the failure so the failed status set below is not overwritten by waiting or
		// finished.
		boolean happenException = false;

		try {
			run();

			// keep a result set by run(), otherwise mark as success
			if (theTask.getLastExcutedResult() == 0) {
				theTask.setLastExcutedResult(1);
			}

		}
		catch (Exception ex) {
			// Only Exception is caught; an Error skips the time cost update and persistence.
			ex.printStackTrace();

			happenException = true;

			// failed
			theTask.setStatus(-1);

			if (theTask.getLastExcutedResult() == 0) {
				theTask.setLastExcutedResult(2);
			}
		}

		long afterRunTime = System.currentTimeMillis();

		// Failed runs are counted in the total time too.
		getOwnerTask().increaseTotalTimeCost(afterRunTime - beforeRunTime);

		// one-time task
		if (theTask.getType() == 3) {
			UTaskUtils.debugMsg("task:" + theTask.getName() + "(" + theTask.getID() + ") was finished!");

			if (!happenException) {
				// finished
				theTask.setStatus(4);
			}
		}
		else {
			if (!happenException) {
				// waiting
				theTask.setStatus(3);
			}
		}

		// fixed-time task
		if (theTask.getType() == 2) {
			UTaskUtils.debugMsg("Fixedtime-task:" + theTask.getName() + "(" + theTask.getID() +
					") was run at " + new Date(beforeRunTime).toString());
		}

		// persist only this task instead of the whole task list
		UTaskPersistenceHelper.getInstance().deleteRuntimeTask(theTask.getName());
		UTaskPersistenceHelper.getInstance().savePersistentTask(theTask.getName());
	}

	/**
	 * implement this method, let the task can be run correctly.
	 */
	abstract protected void run();

	public void setOwnerTask(UTask task) {
		theTask = task;
	}

	public UTask getOwnerTask() {
		return theTask;
	}
}
