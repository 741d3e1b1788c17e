package com.fenterix.inms.upm.common.main;

/**
 * Switches of the PM main process.
 */
public class PMContext {
    /** Prints the timing of each report step. */
    public static boolean REPORT_DEBUG = Boolean.getBoolean("upm.report.debug");
}
