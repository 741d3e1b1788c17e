/*
 * Alarm severities, each with a numeric value, a display name and a colour. Every constant
 * overrides the three accessors, so these five constants never reach the throwing base versions.
 * The two getSeverity lookups map back from the number or from the name.
 */
package com.fenterix.ems.fm;

import java.awt.Color;

public enum Severity {

	Critical {
		public int getValue() {
			return 1;
		}

		public String getName() {
			return "Critical";
		}

		// The three arguments are the red, green and blue components for java.awt.Color.
		public Color getColor() {
			return new Color(255, 0, 0);
		}
	},
	Major {
		public int getValue() {
			return 2;
		}

		public String getName() {
			return "Major";
		}

		public Color getColor() {
			return new Color(255, 200, 0);
		}
	},
	Minor {
		public int getValue() {
			return 3;
		}

		public String getName() {
			return "Minor";
		}

		public Color getColor() {
			return new Color(255, 255, 0);
		}
	},
	Warning {
		public int getValue() {
			return 4;
		}

		public String getName() {
			return "Warning";
		}

		public Color getColor() {
			return new Color(0, 255, 255);
		}
	},
	Clear {
		public int getValue() {
			return 5;
		}

		public String getName() {
			return "Clear";
		}

		public Color getColor() {
			return new Color(51, 255, 255);
		}
	};

	public static Severity getSeverity(int severity) {

		// Inverse of getValue: 1 to 5 map to Critical through Clear, and any other value returns
		// null.
		switch (severity) {
			case 1:
				return Critical;
			case 2:
				return Major;
			case 3:
				return Minor;
			case 4:
				return Warning;
			case 5:
				return Clear;
			default:
				return null;
		}

	}

	public static Severity getSeverity(String severity) {

		// Matching ignores case, so "major" gives Major; null or unknown text returns null.
		if ("Critical".equalsIgnoreCase(severity)) {
			return Critical;
		}
		if ("Major".equalsIgnoreCase(severity)) {
			return Major;
		}
		if ("Minor".equalsIgnoreCase(severity)) {
			return Minor;
		}
		if ("Warning".equalsIgnoreCase(severity)) {
			return Warning;
		}
		if ("Clear".equalsIgnoreCase(severity)) {
			return Clear;
		}
		return null;
	}

	public int getValue() {
		throw new UnsupportedOperationException();
	}

	public String getName() {
		throw new UnsupportedOperationException();
	}

	public Color getColor() {
		throw new UnsupportedOperationException();
	}

}
