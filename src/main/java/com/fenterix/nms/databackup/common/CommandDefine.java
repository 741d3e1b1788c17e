/*
 * Holds the command names and default port used by the backup code; every command string is final,
 * but DEFAULT_PORT is not.
 */
package com.fenterix.nms.databackup.common;

public class CommandDefine
{
	public static final String COMMAND_STORE = "store";
	
	public static final String COMMAND_RESTORE = "restore";
	
	public static final String COMMAND_DELETE = "delete";

	public static final String COMMAND_GET_ALLMODULES = "getAllModules";

	public static final String COMMAND_GET_COLUMNS = "getColumns";

	public static final String COMMAND_GET_STOREDLIST = "getStoredList";
	
	public static final String COMMAND_GET_LANGUAGE 		= "language";
	
	/**
	 * Not final, so any code can reassign it; 5566 fits in a short, whose maximum is 32767.
	 */
	public static short DEFAULT_PORT	 		= 5566;
}
