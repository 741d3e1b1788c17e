/*
 * Four predefined alarm severities, each with a full name, one-letter nickname, numeric value,
 * color and slot index in a static table. The class initializer builds them, and callers look them
 * up by value or by index. Identity is the numeric value alone: equals, hashCode and compareTo all
 * use it, so higher values rank above lower ones. The color can be changed at run time; the UI
 * learns of the change only through fireAlarmColorChanged.
 */
package com.fenterix.tgcl.alarm;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;

import java.awt.Color;
import java.io.Serializable;

public class AlarmSeverity implements Serializable, Comparable {

	public static final Color COLOR_CRITICAL = Color.RED;
	public static final Color COLOR_MAJOR = new Color(255, 200, 0);
	public static final Color COLOR_MINOR = Color.YELLOW;
	public static final Color COLOR_WARNING = Color.CYAN;

	/**
	 * Public and not final: every initializeDefaultSeverities call creates new instances, but
	 * since equals uses the value, older references still compare equal.
	 */
	public static AlarmSeverity CRITICAL, MAJOR, MINOR, WARNING;

	public static void initializeDefaultSeverities() {
		// The NAME_, NICKNAME_ and VALUE_ constants are compile-time constants and are inlined, so
		// they are usable here even though they are declared after the static block.
		CRITICAL = new AlarmSeverity(AlarmSeverity.NAME_CRITICAL, AlarmSeverity.NICKNAME_CRITICAL,
				AlarmSeverity.VALUE_CRITICAL, COLOR_CRITICAL, null, 0);
		MAJOR = new AlarmSeverity(AlarmSeverity.NAME_MAJOR, AlarmSeverity.NICKNAME_MAJOR,
				AlarmSeverity.VALUE_MAJOR, COLOR_MAJOR, null, 1);
		MINOR = new AlarmSeverity(AlarmSeverity.NAME_MINOR, AlarmSeverity.NICKNAME_MINOR,
				AlarmSeverity.VALUE_MINOR, COLOR_MINOR, null, 2);
		WARNING = new AlarmSeverity(AlarmSeverity.NAME_WARNING, AlarmSeverity.NICKNAME_WARNING,
				AlarmSeverity.VALUE_WARNING, COLOR_WARNING, null, 3);

		initializeAlarmSeverities(new AlarmSeverity[] { CRITICAL, MAJOR, MINOR, WARNING });
	}

	public static void initializeAlarmSeverities(AlarmSeverity... asArgs) {
		// The table is sized by the argument count and each severity is placed at its own index.
		// Indexes must therefore be distinct and run from 0 to n-1: an index out of range throws,
		// and duplicates overwrite each other and leave null slots. AlarmState sizes its count
		// arrays from this length.
		allSeverities = new AlarmSeverity[asArgs.length];
		for (AlarmSeverity as : asArgs) {
			allSeverities[as.getIndex()] = as;
		}
	}

	public static AlarmSeverity[] getAllSeverities() {
		return allSeverities;
	}

	public static AlarmSeverity getByValue(int value) {
		for (AlarmSeverity as : allSeverities) {
			// Linear scan that skips null slots; returns null when no severity has this value.
			if (as != null && as.getValue() == value) {
				return as;
			}
		}
		return null;
	}

	public static AlarmSeverity getByIndex(int index) {
		// Throws ArrayIndexOutOfBoundsException for an index outside the table.
		return allSeverities[index];
	}

	/**
	 * Auxiliary function: notify UIParams to fire ALARM_COLOR property change. If you modify
	 * alarmcolor, and don't call this function, the change won't be effective on the UI.
	 */
	public static void fireAlarmColorChanged() {
		UIParams.fireGlobalPropertChange(UIConstants.ALARM_COLOR);
	}

	// ------------------------------------------
	public void setColor(Color c) {
		// Changes the color on the shared instance, so every holder of this severity sees the new
		// color.
		color = c;
	}

	public Color getColor() {
		return color;
	}

	public String getName() {
		return fullName;
	}

	public String getNickName() {
		return nickName;
	}

	public int getValue() {
		return value;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object obj) {
		return (obj != null && obj instanceof AlarmSeverity && ((AlarmSeverity) obj).getValue() == getValue());
	}

	@Override
	public int hashCode() {
		return getValue();
	}

	@Override
	public String toString() {
		return getName();
	}

	public String getDisplayName() {
		// The predefined severities pass null here, so this returns null for them.
		return displayName;
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof AlarmSeverity) {
			// Difference of the values: CRITICAL against WARNING gives 400 - 100 = 300, so an
			// ascending sort puts WARNING first. Any other object gives -1.
			return getValue() - ((AlarmSeverity) obj).getValue();
		}
		return -1;
	}

	// ---------------- private ---------------------------------
	private static final int AlarmSeverityCount = 4;
	/**
	 * Holds four empty slots until the static block below replaces it.
	 */
	private static AlarmSeverity[] allSeverities = new AlarmSeverity[AlarmSeverityCount];

	private int value;
	private Color color;
	private final String fullName;
	private final String nickName;
	private final String displayName;
	private int index;

	// static class initialize; must run after allSeverities has been assigned its default
	static {
		// The COLOR_ fields are declared above this block and are already set; the constructor
		// rejects a null color, so that order matters.
		initializeDefaultSeverities();
	}

	public static final String NAME_CRITICAL = "Critical";
	public static final String NICKNAME_CRITICAL = "C";
	public static final int VALUE_CRITICAL = 400;

	public static final String NAME_MAJOR = "Major";
	public static final String NICKNAME_MAJOR = "M";
	public static final int VALUE_MAJOR = 300;

	public static final String NAME_MINOR = "Minor";
	public static final String NICKNAME_MINOR = "m";
	public static final int VALUE_MINOR = 200;

	public static final String NAME_WARNING = "Warning";
	public static final String NICKNAME_WARNING = "W";
	public static final int VALUE_WARNING = 100;

	// Private constructor, please use static variable for those predefined severities
	private AlarmSeverity(String fullName, String nickName, int value, Color color,
			String displayName, int index) {
		// Color, full name and nickname are required; displayName may be null.
		if (color == null) {
			throw new NullPointerException("Representation color can't be null.");
		}
		if (fullName == null) {
			throw new NullPointerException("Full name can't be null.");
		}
		if (nickName == null) {
			throw new NullPointerException("Nick name can't be null.");
		}

		this.color = color;
		this.fullName = fullName;
		this.nickName = nickName;
		this.value = value;
		this.displayName = displayName;
		this.index = index;
	}
}
