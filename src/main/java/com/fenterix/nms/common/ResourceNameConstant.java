package com.fenterix.nms.common;

/**
 * This interface defines the resources names that may be referenced by EMS components 
 * for loading the descriptive resources (e.g. tip message) in current locale.
 *
 */
public interface ResourceNameConstant {
	/* EMS Operation and Alarm Types */
	public static final String USER_OPERATION_TYPE = "UserOperationType"; 
	/**
	 * Resource name for system operation types, alongside the one for user operation types.
	 */
	public static final String SYSTEM_OPERATION_TYPE = "SystemOperationType" ;

}
