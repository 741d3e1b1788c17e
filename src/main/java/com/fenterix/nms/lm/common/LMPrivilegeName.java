/*
 * Maps each log operation to one of two privilege names: browsing maps to "BrowseLog", and policy,
 * backup and deletion map to "ManageLog".
 */
package com.fenterix.nms.lm.common;

/**
 * Privilege Name of Log Manager Module.
 */
public class LMPrivilegeName {
	/**
	 * The privilege names.
	 */
	public static final String BROWSELOG = "BrowseLog";
	public static final String MANAGELOG = "ManageLog";
	/**
	 * Each alias holds its base string, so changing BROWSELOG or MANAGELOG changes every alias
	 * with it.
	 */
	public static final String BROWSESYSLOG_PRV = BROWSELOG;
	public static final String BROWSEUSEROPLOG_PRV = BROWSELOG;
	public static final String CONFIGURELOGFILTERPOLICY_PRV = MANAGELOG;
	public static final String CONFIGUREBACKUPPOLICY_PRV = MANAGELOG;
	public static final String LOGBACKUP_PRV = MANAGELOG;
	public static final String VIEW_LOG_PRV = BROWSELOG;
	public static final String MANAGE_LOG_PRV = MANAGELOG;
	public static final String DELETE_LOG_PRV = MANAGELOG;
}
