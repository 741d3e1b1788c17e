package com.fenterix.nms.taskapi;

import java.io.Serializable;
import java.util.Properties;

/**
 * A scheduled task of the task API. The type follows from the constructor: 1 periodical
 * (period and delay, milliseconds), 2 fixed time (a UFixedTime), 3 run once (a delay), 4 span
 * task (periodical with a duration pattern of "HH:MM-HH:MM" spans). Status values: 0 init,
 * 2 running, 3 pending, 4 finished, 9 cancelled, 11 out of span, -1 failed. The work is done by
 * a TaskHandler, given as an object or by class name.
 */
public class UTask implements Serializable {
	/**
	 * Tasks are passed through UTaskAPI by serialization, so both sides must agree on this value.
	 */
	private static final long serialVersionUID = 1L;

	public static final int PRIORITY_LOW = 1;
	public static final int PRIORITY_MEDIUM = 2;
	public static final int PRIORITY_HIGH = 3;

	/** Task parameter naming how often a run-once task may run. */
	public static final String RUNONCE_ATTRIBUTE = "runonce";
	/** Value of RUNONCE_ATTRIBUTE: the task runs one time only, also across restarts. */
	public static final String RUNONCE_ONLY_ONE = "only_one";
	/** Task parameter set when such a task has run. */
	public static final String RUNONCE_STATUS = "runonce_status";
	public static final String RUNONCE_STATUS_EXCUTED_ALREADY = "executed_already";

	private int theID = 0;
	private String theName = null;
	private String theModuleName = "default";
	private int theType = 1;
	private int theStatus = 0;
	private int thePriority = PRIORITY_MEDIUM;
	private long thePeriod = 0;
	private long theBeginAfterTime = 0;
	private UFixedTime theFixedTime = null;
	private String theDurationPattern = null;
	private String theHandlerClassName = null;
	private TaskHandler theHandler = null;
	private Properties theTaskParameters = new Properties();
	private long theCreatedTime = 0;
	private long theLastExecutedTime = 0;
	private int theLastExcutedResult = 0;
	private int theRunCycle = 0;
	private long theTotalTimeCost = 0;
	private boolean runonce = false;
	private boolean writeSysLog = false;
	private boolean needBrodcast = true;
	/** Time of the next run; -1 when there is none. */
	long theNextExecutedTime = 0;

	/** A periodical task: first run beginAfterTime ms after creation, then every period ms. */
	public UTask(long period, long beginAfterTime) {
		// A period of 0 or less makes the task invalid for UTaskUtils.isValidTask.
		theType = 1;
		thePeriod = period;
		theBeginAfterTime = beginAfterTime;
	}

	/** A run-once task, run beginAfterTime ms after creation. */
	public UTask(long beginAfterTime) {
		theType = 3;
		theBeginAfterTime = beginAfterTime;
	}

	/** A fixed-time task. */
	public UTask(UFixedTime fixedTime, long beginAfterTime) {
		theType = 2;
		theFixedTime = fixedTime;
		theBeginAfterTime = beginAfterTime;
	}

	public int getID() {
		return theID;
	}

	public void setID(int id) {
		theID = id;
	}

	public String getName() {
		return theName;
	}

	public void setName(String name) {
		theName = name;
	}

	public String getModuleName() {
		return theModuleName;
	}

	public void setModuleName(String moduleName) {
		theModuleName = moduleName;
	}

	public int getType() {
		return theType;
	}

	public int getStatus() {
		return theStatus;
	}

	public void setStatus(int status) {
		theStatus = status;
	}

	public int getPriority() {
		return thePriority;
	}

	public void setPriority(int priority) {
		thePriority = priority;
	}

	/**
	 * Milliseconds between two runs. A fixed-time task repeats once per unit of its UFixedTime.
	 */
	public long getPeriod() {
		if (theType == 2 && theFixedTime != null) {
			return fixedTimeCycle(theFixedTime.getType());
		}
		return thePeriod;
	}

	/**
	 * Month and year are taken as 30 and 365 days; 365 * 86400000 = 31,536,000,000 ms is past the
	 * int range, hence the long literals.
	 */
	private static long fixedTimeCycle(int fixedTimeType) {
		switch (fixedTimeType) {
		case UFixedTime.BY_MINUTE:
			return 60000L;
		case UFixedTime.BY_HOUR:
			return 3600000L;
		case UFixedTime.BY_WEEK:
			return 7 * 86400000L;
		case UFixedTime.BY_MONTH:
			return 30 * 86400000L;
		case UFixedTime.BY_YEAR:
			return 365 * 86400000L;
		default:
			// Daily, for BY_DAY and any unknown type.
			return 86400000L;
		}
	}

	public long getBeginAfterTime() {
		return theBeginAfterTime;
	}

	public UFixedTime getFixedTime() {
		return theFixedTime;
	}

	public void setFixedTime(UFixedTime fixedTime) {
		theFixedTime = fixedTime;
	}

	public String getDurationPattern() {
		return theDurationPattern;
	}

	/** A periodical task given a duration pattern becomes a span task. */
	public void setDurationPattern(String durationPattern) {
		theDurationPattern = durationPattern;
		// Only a periodical task becomes a span task; on other types the pattern is just stored,
		// and null does not turn a span task back.
		if (durationPattern != null && theType == 1) {
			theType = 4;
		}
	}

	public String getHandlerClassName() {
		// With a handler object and no class name, the class name comes from the object.
		if (theHandlerClassName == null && theHandler != null) {
			return theHandler.getClass().getName();
		}
		return theHandlerClassName;
	}

	public void setHandlerClassName(String className) {
		theHandlerClassName = className;
	}

	public void setHandlerClass(TaskHandler handler) {
		theHandler = handler;
	}

	public Properties getTaskParameters() {
		return theTaskParameters;
	}

	public void setTaskParameters(Properties taskParameters) {
		theTaskParameters = taskParameters;
	}

	public long getCreatedTime() {
		return theCreatedTime;
	}

	public void setCreatedTime(long createdTime) {
		theCreatedTime = createdTime;
	}

	public long getLastExecutedTime() {
		return theLastExecutedTime;
	}

	public void setLastExecutedTime(long lastExecutedTime) {
		theLastExecutedTime = lastExecutedTime;
	}

	/** 0 not yet known, 1 success, 2 failure. */
	public int getLastExcutedResult() {
		return theLastExcutedResult;
	}

	public void setLastExcutedResult(int result) {
		theLastExcutedResult = result;
	}

	public void setNextExecutedTime(long nextExecutedTime) {
		theNextExecutedTime = nextExecutedTime;
	}

	/**
	 * The time the last run of a periodical task was due, one period before the next run; for
	 * other tasks the time of the next run.
	 */
	public long getExpectedLastExecutedTime() {
		// Example: next run 10:05, period 5 min, gives 10:00.
		if (theType == 1 || theType == 4) {
			return theNextExecutedTime - thePeriod;
		}
		return theNextExecutedTime;
	}

	/** Sets when the last run was due, so that the next one is one period later. */
	public void setNewExpectedTime(long expectedLastExecutedTime) {
		// The inverse of getExpectedLastExecutedTime.
		if (theType == 1 || theType == 4) {
			theNextExecutedTime = expectedLastExecutedTime + thePeriod;
		} else {
			theNextExecutedTime = expectedLastExecutedTime;
		}
	}

	public int getRunCycle() {
		return theRunCycle;
	}

	public void increaseRunCycle() {
		theRunCycle++;
	}

	public long getTotalTimeCost() {
		return theTotalTimeCost;
	}

	public void increaseTotalTimeCost(long timeCost) {
		theTotalTimeCost += timeCost;
	}

	public boolean isRunonce() {
		return runonce;
	}

	public void setRunonce(boolean runonce) {
		this.runonce = runonce;
	}

	public boolean isWriteSysLog() {
		return writeSysLog;
	}

	public void setWriteSysLog(boolean writeSysLog) {
		this.writeSysLog = writeSysLog;
	}

	public boolean isNeedBrodcast() {
		return needBrodcast;
	}

	public void setNeedBrodcast(boolean needBrodcast) {
		this.needBrodcast = needBrodcast;
	}

	/**
	 * Called when the task is added to the API: stamps the creation time if there is none and
	 * computes the first run time.
	 */
	public void setTaskTimeStatus() {
		long now = System.currentTimeMillis();
		// Only stamped when unset, so a task whose creation time is already set keeps its period
		// grid.
		if (theCreatedTime <= 0) {
			theCreatedTime = now;
		}
		if (theType == 2) {
			// No fixed time gives -1, so the task is never due.
			theNextExecutedTime = theFixedTime == null ? -1
					: UTimeComputing.getFirstTimeValueOfFixedTimeTask(theFixedTime) + theBeginAfterTime;
		} else if (theType == 3) {
			theNextExecutedTime = theCreatedTime + theBeginAfterTime;
		} else {
			long first = theCreatedTime + theBeginAfterTime;
			// A span task without a delay starts at the first time of its span.
			if (theType == 4 && theDurationPattern != null && theBeginAfterTime <= 0) {
				first = UTimeComputing.getFirstTimeValueOfSpan(theDurationPattern);
			}
			// a task created long ago keeps its place on the period grid
			while (thePeriod > 0 && first + thePeriod <= now) {
				first += thePeriod;
			}
			theNextExecutedTime = first;
		}
	}

	/**
	 * Runs the task in the calling thread through its handler; a handler that cannot be made
	 * fails the task.
	 */
	public void beginRun() {
		// A handler object wins over the class name.
		TaskHandler handler = theHandler;
		if (handler == null) {
			// Given only a class name, each run makes a new handler instance.
			Object obj = UTaskUtils.className2Object(theHandlerClassName);
			if (obj instanceof TaskHandler) {
				handler = (TaskHandler) obj;
			}
		}
		if (handler == null) {
			UTaskUtils.debugError("No handler for task:" + theName + ", class:" + theHandlerClassName);
			// A missing handler is recorded as a failed run (result 2) and a failed task (status
			// -1).
			theLastExecutedTime = System.currentTimeMillis();
			theLastExcutedResult = 2;
			theStatus = -1;
			return;
		}
		handler.setOwnerTask(this);
		handler.start();
	}

	/** Tasks are the same when they have the same ID, also when one was sent over RMI. */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UTask)) {
			return false;
		}
		UTask other = (UTask) obj;
		// A task without an ID (0 or less) equals only itself.
		return theID > 0 && theID == other.theID;
	}

	public int hashCode() {
		// Matches equals: equal tasks share an ID.
		return theID;
	}

	public String toString() {
		return theName + "(" + theID + ")";
	}
}
