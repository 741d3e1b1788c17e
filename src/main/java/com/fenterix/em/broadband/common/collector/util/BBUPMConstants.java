/*
 * Shared constants for the collector: millisecond durations, name prefixes for Quartz jobs, groups
 * and triggers, data-file naming patterns and map keys.
 */
package com.fenterix.em.broadband.common.collector.util;

public class BBUPMConstants {

	/**
	 * Equals 60,000 milliseconds.
	 */
	public final static long ONE_MINUTE = 1000 * 60;
	public final static long ONE_SECOND = 1000;
    /**
     * Prefix of trigger names.
     */
	public final static String TRIGGER_PREFIX = "UPM-Tigger-";
    /**
     * Prefix of job group names.
     */
	public final static String JOB_GROUP_PREFIX = "BB-GROUP-";
    /**
     * Prefix of job detail names.
     */
	public final static String JOB_DETAIL_PREFIX = "BB-JOB-";

	/**
	 * Four numbered placeholders, {0} to {3}, are filled in to build a data-file name.
	 */
	public final static String PM_DATA_FILE_FORMAT = "PM_1.0_{0}_{1}_{2}_{3}.dat";

	/**
	 * Date pattern that gives fourteen digits, year through second.
	 */
	public final static String PM_DATA_FILE_TIME_FORMAT = "yyyyMMddHHmmss";

	public final static String ONEBlank = " ";
	public final static String Tone = "T ";
	public final static String Rone = "R ";
	public final static String OTone = "O ";
	public final static String NTone = "N ";
	public final static String EndLine = "\n";

	public final static String $_Chassis = "Chassis";
	public final static String $_Board = "Board";
	public final static String $_Slot = "Slot";
	public final static String $_Port = "Port";
	public final static String $_Queue = "Queue";


	/**
	 * Key under which the UPMJobContext is stored in a job data map.
	 */
	public final static String $_BB_Context = "BB";

	public final static String $_NetElement = "NetElement";

}
