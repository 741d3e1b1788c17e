/*
 * Holds a recurring fixed time as a period type plus month, day, hour, minute and second fields,
 * where -1 means unset. getFixedTimeInstance reads the numbers before the first slash through
 * UTaskUtils.getIntValues. The period word after them picks the type and which setDetail overload
 * receives those numbers. toString renders the day, week and month types back as numbers followed
 * by the period.
 */
package com.fenterix.nms.taskapi;

import java.io.Serializable;

public class UFixedTime implements Serializable {
	private static final long serialVersionUID = -1323557075389018320L;

	public static final int BY_YEAR = 1;
	public static final int BY_MONTH = 2;
	public static final int BY_WEEK = 3;
	public static final int BY_DAY = 4;
	public static final int BY_HOUR = 5;
	public static final int BY_MINUTE = 6;

	/**
	 * BY_DAY is the default type when no type is given.
	 */
	private int theType = BY_DAY;

	/**
	 * -1 marks a field as unset; the shorter setDetail overloads write -1 to the fields they do
	 * not take.
	 */
	private int whichMonth = -1;
	private int whichDay = -1;
	private int whichHour = -1;
	private int whichMinute = -1;
	private int whichSecond = -1;

	public UFixedTime() {
		this(BY_DAY);
	}

	public UFixedTime(int type) {
		theType = type;
	}

	/**
	 * Returns null for a null pattern, a missing slash or one at position 0, numbers that
	 * getIntValues rejects, or an unknown period word, which is logged.
	 */
	public static UFixedTime getFixedTimeInstance(String fixedTimePattern) {
		if (fixedTimePattern == null)
			return null;
		UFixedTime fixedTime = null;
		int pos = fixedTimePattern.indexOf("/");
		if (pos < 1)
			return null;
		final String strNumVals = fixedTimePattern.substring(0, pos);
		int[] numVals = UTaskUtils.getIntValues(strNumVals);
		if (numVals == null)
			return null;

		// Words are tested in the order month, week, day, hour, year, so an earlier word wins when
		// a pattern contains several.
		if (fixedTimePattern.indexOf("month") > 0) {
			fixedTime = new UFixedTime(UFixedTime.BY_MONTH);
			// Example: numbers 15, 8, 30 give day 15, hour 8, minute 30, second 0; missing numbers
			// become 0, and whichMonth stays -1.
			if (numVals.length > 2)
				fixedTime.setDetail(numVals[0], numVals[1], numVals[2], 0);
			else if (numVals.length == 2)
				fixedTime.setDetail(numVals[0], numVals[1], 0, 0);
			else
				fixedTime.setDetail(numVals[0], 0, 0, 0);
		}

		else if (fixedTimePattern.indexOf("week") > 0) {
			fixedTime = new UFixedTime(UFixedTime.BY_WEEK);
			if (numVals.length > 2)
				fixedTime.setDetail(numVals[0], numVals[1], numVals[2], 0);
			else if (numVals.length == 2)
				fixedTime.setDetail(numVals[0], numVals[1], 0, 0);
			else
				fixedTime.setDetail(numVals[0], 0, 0, 0);
		}

		else if (fixedTimePattern.indexOf("day") > 0) {
			// Uses the three-argument overload, so whichDay is -1 and the numbers are hour, minute
			// and second; 8, 30 gives 8:30:00.
			fixedTime = new UFixedTime(UFixedTime.BY_DAY);
			if (numVals.length > 2)
				fixedTime.setDetail(numVals[0], numVals[1], numVals[2]);
			else if (numVals.length == 2)
				fixedTime.setDetail(numVals[0], numVals[1], 0);
			else
				fixedTime.setDetail(numVals[0], 0, 0);
		}

		else if (fixedTimePattern.indexOf("hour") > 0) {
			// The numbers are minute and second; hour and day are reset to -1.
			fixedTime = new UFixedTime(UFixedTime.BY_HOUR);
			if (numVals.length > 1)
				fixedTime.setDetail(numVals[0], numVals[1]);
			else
				fixedTime.setDetail(numVals[0], 0);
		}

		else if (fixedTimePattern.indexOf("year") > 0) {
			UTaskUtils
					.debugError("Year-type FixedTime patter:["
							+ fixedTimePattern
							+ "] is NOT supported well so far!");
			// The numbers map to month, day, hour, minute and second. The instance is created
			// before the length check, so a single number or more than five numbers returns a year
			// instance with every field at -1.
			fixedTime = new UFixedTime(UFixedTime.BY_YEAR);
			if (numVals.length > 1) {
				if (numVals.length == 2)
					fixedTime.setDetail(numVals[0], numVals[1], 0, 0, 0);
				else if (numVals.length == 3)
					fixedTime.setDetail(numVals[0], numVals[1], numVals[2], 0,
							0);
				else if (numVals.length == 4)
					fixedTime.setDetail(numVals[0], numVals[1], numVals[2],
							numVals[3], 0);
				else if (numVals.length == 5)
					fixedTime.setDetail(numVals[0], numVals[1], numVals[2],
							numVals[3], numVals[4]);
			} else
				UTaskUtils.debugError("Unknown FixedTime patter:"
						+ fixedTimePattern);
		} else
			UTaskUtils.debugError("Unknown FixedTime patter:"
					+ fixedTimePattern);
		return fixedTime;
	}

	public int getType() {
		return theType;
	}

	/**
	 * Leaves whichMonth unchanged.
	 */
	public void setDetail(int whichDay, int whichHour, int whichMinute,
			int whichSecond) {
		this.whichDay = whichDay;
		this.whichHour = whichHour;
		this.whichMinute = whichMinute;
		this.whichSecond = whichSecond;
	}

	/**
	 * Resets whichDay to -1.
	 */
	public void setDetail(int whichHour, int whichMinute, int whichSecond) {
		setDetail(-1, whichHour, whichMinute, whichSecond);
	}

	public void setDetail(int whichMinute, int whichSecond) {
		setDetail(-1, -1, whichMinute, whichSecond);
	}

	/**
	 * Sets the month first, then fills the rest through the four-argument overload.
	 */
	public void setDetail(int whichMonth, int whichDay, int whichHour,
			int whichMinute, int whichSecond) {
		this.whichMonth = whichMonth;
		setDetail(whichDay, whichHour, whichMinute, whichSecond);
	}

	public int getWhichMonth() {
		return whichMonth;
	}

	public int getWhichDay() {
		return whichDay;
	}

	public int getWhichHour() {
		return whichHour;
	}

	public int getWhichMinute() {
		return whichMinute;
	}

	public int getWhichSecond() {
		return whichSecond;
	}

	/**
	 * Seconds are never shown; BY_DAY with hour 8 and minute 30 gives "8:30/day", and the types
	 * without a pattern form fall back to a name=value listing.
	 */
	public String toString() {
		if (theType == BY_DAY) {
			return whichHour + ":" + whichMinute + "/day";
		} else if (theType == BY_MONTH) {
			return whichDay + ":" + whichHour + ":" + whichMinute + "/month";
		} else if (theType == BY_WEEK) {
			return whichDay + ":" + whichHour + ":" + whichMinute + "/week";
		} else
			return "theType=" + theType + " whichMonth=" + whichMonth
					+ " whichDay=" + whichDay + " whichHour=" + whichHour
					+ " whichMinute=" + whichMinute;
	}
}
