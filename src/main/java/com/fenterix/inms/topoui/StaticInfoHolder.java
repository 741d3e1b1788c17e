/*
 * Holds the process-wide startup mode in one static int that starts as MODE_NORMAL; setStartupMode
 * stores any value unchecked, and each isStartup query compares it to one constant.
 */
package com.fenterix.inms.topoui;

public class StaticInfoHolder {
    public static final int MODE_NORMAL = 1;
	public static final int MODE_CUTTHROUGH = 2;
	public static final int MODE_DIRECT = 3;

	public static void setStartupMode(int mode) {
		startupMode = mode;
	}

	public static boolean isStartupNormal() {
		return startupMode==MODE_NORMAL;
	}

	public static boolean isStartupCutThrough() {
		return startupMode==MODE_CUTTHROUGH;
	}

	public static boolean isStartupDirect() {
		return startupMode==MODE_DIRECT;
	}

	private static int startupMode = MODE_NORMAL;
    
}
