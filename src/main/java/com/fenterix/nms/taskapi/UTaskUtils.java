package com.fenterix.nms.taskapi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Static helpers of the task API: names and values of task types, statuses and priorities,
 * the run-time computations, and the debug output.
 */
public class UTaskUtils {

	/**
	 * The order sets the type values: index + 1.
	 */
	private static final String[] TYPE_NAMES = { "periodical", "fixedtime", "runonce", "spantask" };

	public static void debugMsg(String msg) {
		// Debug messages need UTaskAPIImpl.DEBUG; errors are always printed.
		if (UTaskAPIImpl.DEBUG) {
			System.out.println("[UTaskAPI] " + msg);
		}
	}

	public static void debugError(String msg) {
		System.err.println("[UTaskAPI] " + msg);
	}

	public static void sleepMe(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			// The interrupt flag is restored so the caller can still see it.
			Thread.currentThread().interrupt();
		}
	}

	/** A new instance of the named class, or null when it cannot be made. */
	public static Object className2Object(String className) {
		if (className == null || className.trim().length() == 0) {
			return null;
		}
		try {
			// The class needs a public no-argument constructor; a missing class, a failing
			// constructor or static initializer all give null.
			return Class.forName(className.trim()).newInstance();
		} catch (Throwable ex) {
			debugError("Cannot create an instance of class:" + className + ", " + ex);
			return null;
		}
	}

	public static String toDisplayDateString(long time) {
		// A new format each call, as SimpleDateFormat is not thread-safe; local time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	/** 1 periodical, 2 fixedtime, 3 runonce, 4 spantask; anything else is periodical. */
	public static int getTaskTypeValue(String type) {
		for (int i = 0; type != null && i < TYPE_NAMES.length; i++) {
			if (TYPE_NAMES[i].equalsIgnoreCase(type.trim())) {
				return i + 1;
			}
		}
		// Null or unknown names are periodical.
		return 1;
	}

	public static String getTaskTypeString(int type) {
		if (type >= 1 && type <= TYPE_NAMES.length) {
			return TYPE_NAMES[type - 1];
		}
		return "unknown";
	}

	public static int getTaskPiorityValue(String priority) {
		if ("high".equalsIgnoreCase(priority)) {
			return UTask.PRIORITY_HIGH;
		} else if ("low".equalsIgnoreCase(priority)) {
			return UTask.PRIORITY_LOW;
		}
		// Null or unknown names are medium.
		return UTask.PRIORITY_MEDIUM;
	}

	/** The names UTaskPersistenceHelper stores, back to status values; unknown names are init. */
	public static int getTaskStatusInt(String status) {
		if (status == null) {
			return 0;
		}
		status = status.trim();
		if ("outofspan".equalsIgnoreCase(status)) {
			return 11;
		} else if ("pending".equalsIgnoreCase(status)) {
			return 3;
		} else if ("finished".equalsIgnoreCase(status)) {
			return 4;
		} else if ("running".equalsIgnoreCase(status)) {
			return 2;
		} else if ("cancelled".equalsIgnoreCase(status)) {
			return 9;
		} else if ("failed".equalsIgnoreCase(status)) {
			return -1;
		}
		return 0;
	}

	public static String getTaskStatusString(int status) {
		switch (status) {
		case 11:
			return "outofspan";
		case 3:
			return "pending";
		case 4:
			return "finished";
		case 2:
			return "running";
		case 9:
			return "cancelled";
		case -1:
			return "failed";
		default:
			return "init";
		}
	}

	/** The pattern UFixedTime.getFixedTimeInstance reads back, or "" for none. */
	public static String fixedtimeObject2String(UFixedTime fixedTime) {
		if (fixedTime == null) {
			return "";
		}
		switch (fixedTime.getType()) {
		case UFixedTime.BY_MONTH:
			// Example: day 1 at 8:30 gives "1:8:30/month".
			return fixedTime.getWhichDay() + ":" + fixedTime.getWhichHour() + ":" + fixedTime.getWhichMinute() + "/month";
		case UFixedTime.BY_WEEK:
			return fixedTime.getWhichDay() + ":" + fixedTime.getWhichHour() + ":" + fixedTime.getWhichMinute() + "/week";
		case UFixedTime.BY_HOUR:
			return fixedTime.getWhichMinute() + ":" + fixedTime.getWhichSecond() + "/hour";
		case UFixedTime.BY_YEAR:
			return fixedTime.getWhichMonth() + ":" + fixedTime.getWhichDay() + ":" + fixedTime.getWhichHour() + ":"
					+ fixedTime.getWhichMinute() + ":" + fixedTime.getWhichSecond() + "/year";
		default:
			return fixedTime.getWhichHour() + ":" + fixedTime.getWhichMinute() + ":" + fixedTime.getWhichSecond() + "/day";
		}
	}

	/** "8:30:0" or "8,30,0" to {8,30,0}; null when a value is not a number. */
	public static int[] getIntValues(String values) {
		// Either character splits, so "8:30,0" works; empty pieces are skipped, so "8::30" gives
		// {8,30}.
		String[] parts = stringlist2Array(values, ":,");
		if (parts == null) {
			return null;
		}
		int[] rtn = new int[parts.length];
		try {
			for (int i = 0; i < parts.length; i++) {
				rtn[i] = Integer.parseInt(parts[i].trim());
			}
		} catch (NumberFormatException ex) {
			return null;
		}
		return rtn;
	}

	/** The pieces of a delimited list (every character of delims splits), or null if none. */
	public static String[] stringlist2Array(String list, String delims) {
		if (list == null) {
			return null;
		}
		StringTokenizer st = new StringTokenizer(list, delims);
		// An empty string or one of only delimiters gives null, not an empty array.
		if (!st.hasMoreTokens()) {
			return null;
		}
		String[] rtn = new String[st.countTokens()];
		for (int i = 0; i < rtn.length; i++) {
			rtn[i] = st.nextToken().trim();
		}
		return rtn;
	}

	/** The number in the string, or -1 when it is none. */
	public static int string2Int(String value) {
		try {
			// Null also gives -1, as does the text "-1".
			return Integer.parseInt(value.trim());
		} catch (Exception ex) {
			return -1;
		}
	}

	/**
	 * A task can be added when it is not finished or cancelled and its schedule is complete:
	 * a period for periodical and span tasks, a fixed time for fixed-time tasks.
	 */
	public static boolean isValidTask(UTask task) {
		// Status 4 is finished, 9 cancelled.
		if (task == null || task.getStatus() == 4 || task.getStatus() == 9) {
			return false;
		}
		switch (task.getType()) {
		case 1:
		case 4:
			return task.getPeriod() > 0;
		case 2:
			return task.getFixedTime() != null;
		case 3:
			return true;
		default:
			return false;
		}
	}

	/** Due, not running, finished, cancelled or spent, and for a span task inside its span. */
	public static boolean isTimeToExecuteTask(UTask task) {
		int status = task.getStatus();
		// Status 2 running, 4 finished, 9 cancelled; a run-once flag also stops it.
		if (status == 2 || status == 4 || status == 9 || task.isRunonce()) {
			return false;
		}
		long now = System.currentTimeMillis();
		// -1 means there is no next run.
		if (task.theNextExecutedTime < 0 || now < task.theNextExecutedTime) {
			return false;
		}
		// Outside its span the task is not due; its status is not changed here.
		if (task.getType() == 4 && !UTimeComputing.isInTimeSpan(now, task.getDurationPattern())) {
			return false;
		}
		return true;
	}

	/**
	 * The time of the run after the one now due: for periodical and span tasks the next point of
	 * the period grid after now, for fixed-time tasks the next fixed time after now, and -1 (none)
	 * for run-once tasks.
	 */
	public static long computeNextExecutedTime(UTask task) {
		long now = System.currentTimeMillis();
		if (task.getType() == 3) {
			return -1;
		}
		if (task.getType() == 2) {
			UFixedTime ft = task.getFixedTime();
			if (ft == null) {
				return -1;
			}
			long next = UTimeComputing.getFirstTimeValueOfFixedTimeTask(ft);
			// A result up to one second ahead of now is taken as the run now due and moved one
			// unit on.
			if (next >= 0 && next <= now + 1000) {
				// the fixed time is the current one: the next is one unit later
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(next);
				switch (ft.getType()) {
				case UFixedTime.BY_MONTH:
					cal.add(Calendar.MONTH, 1);
					break;
				case UFixedTime.BY_YEAR:
					cal.add(Calendar.YEAR, 1);
					break;
				case UFixedTime.BY_WEEK:
					// Calendar arithmetic follows real month and year lengths, unlike the 30 and
					// 365 days of getPeriod.
					cal.add(Calendar.WEEK_OF_YEAR, 1);
					break;
				case UFixedTime.BY_HOUR:
					cal.add(Calendar.HOUR_OF_DAY, 1);
					break;
				default:
					cal.add(Calendar.DAY_OF_MONTH, 1);
				}
				next = cal.getTimeInMillis();
			}
			return next;
		}
		long period = task.getPeriod();
		long next = task.theNextExecutedTime;
		if (period <= 0) {
			return -1;
		}
		// Always at least one period ahead. Example: next 10:00, period 15 min, now 10:40, gives
		// 10:45.
		do {
			next += period;
		} while (next <= now);
		return next;
	}

	/**
	 * Moves the due time of a resumed periodical task to the last point of its period grid
	 * that is not in the future, so that it does not catch up on the runs it missed.
	 */
	public static void adjustLastExpectedTimeFor_CancelResume(UTask task) {
		long period = task.getPeriod();
		if (period <= 0) {
			return;
		}
		long now = System.currentTimeMillis();
		long last = task.getExpectedLastExecutedTime();
		// Example: last due 10:00, period 15 min, now 10:40, gives 10:30, so the next run is
		// 10:45.
		while (last + period <= now) {
			last += period;
		}
		task.setNewExpectedTime(last);
	}
}
