/*
 * Holds shared integer and string constants that any implementing class inherits by simple name.
 * They cover comparison results, dialog button results, field data type codes, entity edit modes,
 * tree node types and labels, handler ids, log level choices and security operators. MgJTextField
 * implements this interface and switches on the data type codes to choose its insert filters and
 * its checks.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui.component;

public interface Constants
{

    public static final int LESS 		= -1;
    public static final int EQUAL		= 0;
    public static final int GREATER 	= 1;
    public static final int DLG_OK = 1;
    public static final int DLG_CANCEL	= 2;
    public static final int DLG_APPLY	= 3;

    //Used for data type validation
    public final static int INT_STR = 1;
    /**
     * MgJTextField switches on these codes in both its document and checkField, so each code must
     * stay distinct.
     */
    public final static int LONG_STR = 2;
    public final static int DOUBLE_STR = 3;
    public final static int CHAR_STR = 4;
    public final static int EMAIL_STR = 5;
    public final static int PHONE_STR = 6;
    public final static int PINCODE_STR = 7;
    public final static int KEY_STR = 8;
    public final static int DATE_STR = 9;
    public final static int PASSWORD_STR = 10;
    public final static int EMAIL_MULTI_STR = 11;
    public final static int IPADDRESS_STR = 12;

    /**
     * These are entity edit modes numbered from zero. They are not final, so their values can be
     * reassigned at run time.
     */
    public static int ENTITY_ADD = 0;
    public static int ENTITY_MODIFY = 1;
    public static int ENTITY_VIEW = 2;
    public static int ENTITY_DELETE = 3;
    
    public static final String NODE_SELECTION_CHANGE="NODE_SELECTION_CHANGE";
    
    public static int TREETYPE_ROOT = 0;
	public static int TREETYPE_LEAF = 1;
	
	public static String ROOT_NODE="Log Manager";
	public static String USEROPR_LOG_NODE="User Operaiton Log";
	public static String SYS_LOG_NODE="System Log";
	
	//handler's id
	public static Long HELPACTION_HANDLER 		= new Long(0);
	/**
	 * Handler ids are separate boxed Long objects, so compare them with equals: a freshly boxed
	 * Long of the same value need not be the same object.
	 */
	public static Long EXITACTION_HANDLER 		= new Long(70);	
	public static Long LOG_BACKUP_HANDLER 		= new Long(80);
	public static Long LOG_BACKUP_POLICY_HANDLER	= new Long(90);
	public static Long LOG_FILTER_HANDLER 		= new Long(100);
	public static Long LOG_REFRESH_HANDLER 		= new Long(110);
	public static Long LOG_SEARCH_HANDLER 		= new Long(120);
	public static Long LOG_USEROPLOG_VIEW_HANDLER 	= new Long(121);
	public static Long LOG_USEROPLOG_DEL_HANDLER 	= new Long(122);
	
	public static String	ALL_ITEM = "All";
	
	/**
	 * LOG_LEVELS has LEVEL_NUMBER entries stored as strings. LOG_COMP_LEVELS has the two operators
	 * offered for comparing a level.
	 */
	public static final String[] LOG_LEVELS = {"1","2","3","4","5","6"};
	public static final String[] LOG_COMP_LEVELS = {">=","="};
	public static final int LEVEL_NUMBER = 6;
	
	public static final int SECURITY_AND = 0;
	public static final int SECURITY_OR = 1;
	public static final int SECURITY_NOT = 2;
}
