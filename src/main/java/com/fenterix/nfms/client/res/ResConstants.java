/*
 * Turns resource keys into localized labels for task columns, recurring modes, weekdays and task
 * statuses, each read once through UIRes when the class first loads. Two lookup methods map
 * integer codes to those labels: weekdays by java.util.Calendar day constants, and statuses by
 * fixed integer codes with an unknown fallback.
 */
package com.fenterix.nfms.client.res;

import com.fenterix.nfms.util.AssertFailedException;

import java.util.Calendar;

public class ResConstants {

	public static final String TASK_NAME = UIRes.getString("task.name");

	public static final String TASK_RECURRING_MODE = UIRes.getString("task.recurring.mode");

	public static final String TASK_RECURRING_TIME = UIRes.getString("task.recurring.time");

	public static final String TASK_OWNER = UIRes.getString("task.owner");

	public static final String TASK_CREATE_TIME = UIRes.getString("task.create.time");

	public static final String TASK_STATUS = UIRes.getString("task.status");

	public static final String RUN_ONCE = UIRes.getString("recurring.mode.once");

	public static final String RUN_DAILY = UIRes.getString("recurring.mode.by_day");

	public static final String RUN_WEEKLY = UIRes.getString("recurring.mode.by_week");

	public static final String RUN_MONTHLY = UIRes.getString("recurring.mode.by_month");

	/**
	 * Static fields initialize in textual order, so this array must stay below the four labels it
	 * holds or it would capture nulls. The trailing comma adds no element, giving four entries in
	 * the order once, daily, weekly, monthly.
	 */
	public static final String[] RECURRING_MODES = { RUN_ONCE, RUN_DAILY, RUN_WEEKLY, RUN_MONTHLY, };

	public static final String WEEK_SUN = UIRes.getString("week.Sunday");

	public static final String WEEK_MON = UIRes.getString("week.Monday");

	public static final String WEEK_TUE = UIRes.getString("week.Tuesday");

	public static final String WEEK_WED = UIRes.getString("week.Wednesday");

	public static final String WEEK_THU = UIRes.getString("week.Thursday");

	public static final String WEEK_FRI = UIRes.getString("week.Friday");

	public static final String WEEK_SAT = UIRes.getString("week.Saturday");

	/**
	 * The index equals the Calendar day constant minus one, since Calendar.SUNDAY is 1 and
	 * Calendar.SATURDAY is 7. For example, WEEKS[Calendar.MONDAY - 1] is WEEK_MON.
	 */
	public static final String[] WEEKS = {WEEK_SUN, WEEK_MON, WEEK_TUE, WEEK_WED, WEEK_THU, WEEK_FRI, WEEK_SAT, };

	public static String getWeekLabel(int whichDay) {
		switch (whichDay) {
		case Calendar.SUNDAY: {
			return WEEK_SUN;
		}
		case Calendar.MONDAY: {
			return WEEK_MON;
		}
		case Calendar.TUESDAY: {
			return WEEK_TUE;
		}
		case Calendar.WEDNESDAY: {
			return WEEK_WED;
		}
		case Calendar.THURSDAY: {
			return WEEK_THU;
		}
		case Calendar.FRIDAY: {
			return WEEK_FRI;
		}
		case Calendar.SATURDAY: {
			return WEEK_SAT;
		}
		}

		// Reached for any value outside Calendar.SUNDAY to Calendar.SATURDAY, such as 0 or 8, so
		// callers must pass a real Calendar day constant.
		throw new AssertFailedException();
	}

	public static final String STATUS_INIT = UIRes.getString("status.init");

	public static final String STATUS_RUNNING = UIRes.getString("status.running");

	public static final String STATUS_PENDING = UIRes.getString("status.pending");

	public static final String STATUS_FAILED = UIRes.getString("status.failed");

	public static final String STATUS_FINISHED = UIRes.getString("status.finished");

	public static final String STATUS_CANCEL = UIRes.getString("status.cancel");

	public static final String STATUS_OUTOFSPAN = UIRes.getString("status.outofspan");

	public static final String STATUS_UNKNOWN = UIRes.getString("status.unknown");

	public static final String STATUS_STOPPING = UIRes.getString("status.stopping");

	/**
	 * Codes are matched exactly and there is no range logic: getStatusLabel(85) returns
	 * STATUS_STOPPING, while an unlisted code such as 1 or 5 falls through to STATUS_UNKNOWN
	 * instead of throwing.
	 */
	public static String getStatusLabel(int status) {
		switch (status) {
		case 0: {
			return STATUS_INIT;
		}
		case 2: {
			return STATUS_RUNNING;
		}
		case 3: {
			return STATUS_PENDING;
		}
		case -1: {
			return STATUS_FAILED;
		}
		case 4: {
			return STATUS_FINISHED;
		}
		case 9: {
			return STATUS_CANCEL;
		}
		case 11: {
			return STATUS_OUTOFSPAN;
		}
		case 85: {
			return STATUS_STOPPING;
		}
		}
		return STATUS_UNKNOWN;
	}

	/**
	 * The private constructor keeps this holder of constants from being instantiated.
	 */
	private ResConstants() {
		super();
	}
}
