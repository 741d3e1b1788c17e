/*
 * Plain English message and label texts shared by the backup code. Each value can be passed to
 * MgProperties.getResourceString, which returns the loaded label for that text, or the text itself
 * when no label is loaded under it. Lookups match by exact value, so the spelling and case of each
 * string matter, not the constant name.
 */
package com.fenterix.nms.databackup.common;

public class ResourceConstants
{
	public static final String	CAN_NOT_GET_DATABASE_CONNECTION				= "Can not get database connection"; 
	
	public static final String	YOU_HAVE_NOT_SELECTED_ANY_MODULE			= "You have not selected any module";

	public static final String	YOU_MUST_INPUT_THE_STORED_DIRECTORY			= "You must input the stored directory";

	/**
	 * This constant and CAN_NOT_CONNECTION_WITH_SERVER hold identical text, so they resolve to the
	 * same label.
	 */
	public static final String CAN_NOT_CONNECT_WITH_SERVER					= "Can not connect with server";
	
	public static final String	CAN_NOT_GET_BACKUP_INFORMATION_FROM_SERVER	= "Can not get backup information from server";

	public static final String	RESTORE_RESULT								= "Restore Result";

	public static final String	STORE_RESULT								= "Store Result";

	public static final String	STORE_FILE_DIRECTORY						= "Please input the directory";

	public static final String	CAN_NOT_CONNECTION_WITH_SERVER				= "Can not connect with server";

	public static final String	PLEASE_SELECT_A_RECORD						= "Please select a record";

	public static final String	ARE_YOU_SURE_TO_DELETE						= "Are you sure to delete";

	public static final String	ARE_YOU_SURE_TO_RESTORE						= "Are you sure to restore";

	/**
	 * The value is spelled exactly as written here, and only a resource key with this exact
	 * spelling will match it.
	 */
	public static final String	AUTOMATIC									= "Automatci";

	public static final String	MANUAL										= "Manual";

	public static final String	STORED_DATA_LIST							= "stored data list";

	public static final String	NO_PRIVILEGE_OR_PATH_DOES_NOT_EXISTED		= "No privilege or path does not existed";

	public static final String	DO_YOU_WANT_TO_INPUT_AGAIN					= "Do you want to input again";

	public static final String	COMMUNICATION_ERROR							= "Communicate error";

	public static final String	STORE_SUCESS								= "Store successfully";

	public static final String	RESTORE_SUCESS								= "Restore successfully";

	public static final String	MODULELIST									= "Module list";

	public static final String	OK											= "OK";

	public static final String	CLOSE										= "Close";

	public static final String	CANCEL										= "Cancel";
	
	public static final String	ADD											= "Add";

	public static final String	DELETE										= "Delete";
	
	public static final String BACKUP_DATA									= "Backup data";

	public static final String	RESTORE_DATA								= "Restore data";

	public static final String	VIEW										= "View";

	public static final String	REFRESH										= "Refresh";

	public static final String	STOREDIRECTORY								= "The stored directory";

	public static final String	DESCRIPTION									= "Description";

	/**
	 * MODULE and TABLE are lower case, unlike most values here, and a case-sensitive lookup treats
	 * them as distinct keys.
	 */
	public static final String	MODULE								    	= "module";

	public static final String	TABLE								    	= "table";
	
	/**
	 * The constant named STORE holds "Storing", while RESTORE below holds "Restore" and RESTORING
	 * holds "Restoring".
	 */
	public static final String	STORE								    	= "Storing";

	public static final String	RESTORING								    = "Restoring";

	public static final String	RESTORE								    	= "Restore";
	
	public static final String	BACKUP								    	= "Backup";
	
	public static final String	NO_PRIVILEGE									= "No privilege";
}
