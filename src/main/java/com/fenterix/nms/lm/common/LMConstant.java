/*
 * Shared constants for the log module: result codes, log category names, operation-type keys,
 * destinations and help topic ids, all reached as static fields of this interface.
 */
package com.fenterix.nms.lm.common;

/**
 * Constants of LogManager with public restriction.
 */
public interface LMConstant {
	/**
	 * These four values equal the ones declared in BaseLog, so a result code from either type
	 * compares the same.
	 */
	public static final short OK = 1;
	public static final short FAILED = -1;
	public static final short ALL = -111;
	public static final short PART_OK = 111;
	
	/**
	 * The LOG_RESULT set is numbered differently from the codes above: success is 0 here but OK is
	 * 1, so a value from one set does not mean the same in the other.
	 */
	public static final short LOG_RESULT_ALL = -1;
	public static final short LOG_RESULT_SUCCESS = 0;
	public static final short LOG_RESULT_FAILED = 1;
	public static final short LOG_RESULT_PART_OK = 2;

	public static final String LMSERVER_NAME = "LogManagerFE";
	public static final String USER_OPERATION_LOG = "USER_LOG";
	public static final String SYSTE_LOG = "SYSTEM_LOG";
	public static final String LOGIN_LOG = "LOGIN_LOG";
	public static final String ALL_LOG = "ALL_LOG";
	
	public static final String USER_OPERATION_TYPE = "UserOperationType";
	public static final String SYSTEM_OPERATION_TYPE = "SystemOperationType";
	
	public static final String DESTINATION_DATABASE = "DATABASE";
	public static final String DESTINATION_NO = "NO";
	
	public static final String HELP_LOG_ID = "log";
	public static final String HELP_LOG_POLICY_ID = "log_policy";
	public static final String HELP_LOG_BACKUP_ID = "log_logbackup";
}
