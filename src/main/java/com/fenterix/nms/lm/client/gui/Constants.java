package com.fenterix.nms.lm.client.gui;

import com.fenterix.nms.lm.client.common.LMClientConstant;

public interface Constants extends LMClientConstant {

	/**
	 * Both labels are resolved through MgProperties once, when the interface is initialised.
	 */
	public static final String Total_Number = MgProperties.
			getResourceString("Total Number:");
	public static final String Searched_Number = MgProperties.
			getResourceString("Searched Number:");

	/**
	 * These follow the sign convention of compareTo: negative, zero or positive.
	 */
	public static final int LESS = -1; //Less
	public static final int EQUAL = 0; //Equal
	public static final int GREATER = 1; //Greater

	public static final int DLG_OK = 1; /*OK*/
	public static final int DLG_CANCEL = 2; /*Cancel*/
	public static final int DLG_APPLY = 3; /*Apply*/

	/**
	 * The input kind codes run from 1 to 12 and must stay distinct.
	 */
	public static final int INT_STR = 1;
	public static final int LONG_STR = 2;
	public static final int DOUBLE_STR = 3;
	public static final int CHAR_STR = 4;
	public static final int EMAIL_STR = 5;
	public static final int PHONE_STR = 6;
	public static final int PINCODE_STR = 7;
	public static final int KEY_STR = 8; /*Key*/
	public static final int DATE_STR = 9; /*Date*/
	public static final int PASSWORD_STR = 10; /*Password*/
	public static final int EMAIL_MULTI_STR = 11; /*Email Multi*/
	public static final int IPADDRESS_STR = 12; /*Ip address*/

    /*Entity operation modes*/
    public static final int ENTITY_ADD = 0; /*Add*/
    public static final int ENTITY_MODIFY = 1; /*Modify*/
    public static final int ENTITY_VIEW = 2; /*View*/
    public static final int ENTITY_DELETE = 3; /*Delete*/

    //Node Selection Change
    public static final String NODE_SELECTION_CHANGE="NODE_SELECTION_CHANGE";

    // treeNode
    public static final int TREETYPE_ROOT = 0;
    public static final int TREETYPE_LEAF = 1;

    /**
     * These node labels are plain text and are not passed through MgProperties here.
     */
    public static final String ROOT_NODE = "Log Manager";
    public static final String USEROPR_LOG_NODE = "Operation Log";
    public static final String SYS_LOG_NODE = "System Log";
    public static final String LOGIN_LOG_NODE = "Login Log";
    public static final String INV_LOG_NODE = "Inventory Log";

    // Log Manager Menu Handler Constance
    public static final Long HELPACTION_HANDLER = new Long(0L);
    /**
     * Handler keys are boxed Long objects built with new Long, so each is a separate instance.
     * Match them with equals or use them as map keys, not ==.
     */
    public static final Long HELPACTION_TOOLBAR_HANDLER = new Long(2L);
    public static final Long EXITACTION_HANDLER = new Long(70L);

    // Log Manager Menu Handler Constance
    public static final Long PRINT_HANDLER = new Long(71L); //Print
    public static final Long EXPORTCURRENT_HANDLER = new Long(201L); //Export Current Page
    public static final Long EXPORTALL_HANDLER = new Long(202L); //Export All Pages

    //log backup
    public static final Long LOG_BACKUP_HANDLER = new Long(80L); //Log Backup
    public static final Long LOG_BACKUP_TOOLBAR_HANDLER = new Long(81L); //Log Backup

    //backup policy
    public static final Long LOG_BACKUP_POLICY_HANDLER = new Long(90L); //Log Backup Policy
    public static final Long LOG_BACKUP_POLICY_TOOLBAR_HANDLER = new Long(91L); //Log Backup Policy

    //filter policy
    public static final Long LOG_FILTER_HANDLER = new Long(100L); //Log Filter Policy
    public static final Long LOG_FILTER_TOOLBAR_HANDLER = new Long(101L); //Log Filter Policy

    //refresh
    public static final Long LOG_REFRESH_HANDLER = new Long(110L); //Log Refresh Page
    public static final Long LOG_REFRESH_TOOLBAR_HANDLER = new Long(111L); //Log Refresh Page

    //search log data
    public static final Long LOG_SEARCH_HANDLER = new Long(120L); //Log Search
    /**
     * This is 130 rather than 121 because 121 to 126 are taken by the popup menu handlers below.
     */
    public static final Long LOG_SEARCH_TOOLBAR_HANDLER = new Long(130L); //Log Search

    //popup menu for table
    public static final Long LOG_USEROPLOG_VIEW_HANDLER = new Long(121L); //view user operation log page
    public static final Long LOG_USEROPLOG_DEL_HANDLER = new Long(122L); //del user operation log
    public static final Long LOG_USEROPLOG_DETAIL_HANDLER = new Long(123L); //see detail of user operation
    public static final Long LOG_SYSLOG_DETAIL_HANDLER = new Long(124L); //see detail of system log
    public static final Long LOG_SESSIONLOG_DETAIL_HANDLER = new Long(125L); //see detail of session log
    public static final Long LOG_INVLOG_DETAIL_HANDLER = new Long(126L); //see detail of inventory log

    public static final String ALL_ITEM = "All"; //All
    /**
     * This array holds LEVEL_NUMBER (6) entries, and the two must be kept in step.
     */
    public static final String[] LOG_LEVELS =
            new String[] {"1", "2", "3", "4", "5", "6"};
    public static final String[] LOG_COMP_LEVELS =
            new String[] {">=", "="};
    public static final int LEVEL_NUMBER = 6;

    public static final int SECURITY_AND = 0;
    public static final int SECURITY_OR = 1;
    public static final int SECURITY_NOT = 2;

    public static final String LOGOUT_TYPE_NORMAL = "User logout";
    public static final String LOGOUT_TYPE_TIMEOUT = "User logout by timeout";
    public static final String LOGOUT_TYPE_KILLED = "User logout by killed";
    public static final String LOGOUT_TYPE_EXCEPTION = "User logout by exception";

    /**
     * message keys
     */
    public static final String LOG_SEARCH_DATE_MSG = "Data_Search_Msg";
    public static final String LOG_SEARCH_LOGTIME_MSG =
            "Log_LogIn_LogOut_Time_Msg";
    /**
     * exception code
     */
    public static final long EXCEPTION_NO_SELECTED_LOG_PAGE = 20076L;
}
