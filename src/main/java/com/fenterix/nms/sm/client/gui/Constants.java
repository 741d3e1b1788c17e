/*
 * Constants for the GUI layer. They cover comparison results, dialog outcomes, input value kinds,
 * table container kinds, list panel ids, column widths, field length limits and ranges, action
 * handler numbers, access restriction types, entity edit modes and dialog command strings.
 */
package com.fenterix.nms.sm.client.gui;

/**
 *
 * This is SM Constant.
 * It lists all constant of SM being used.
 */


public interface Constants
{

 public static final String TEMP_STRING = "temp";



 /**
  * Three-way comparison results: -1 for less, 0 for equal, 1 for greater, following the sign
  * convention of compareTo.
  */
 public static final int LESS = -1;
 public static final int EQUAL = 0;
 public static final int GREATER = 1;

 /**
  * Dialog outcome codes for OK, Cancel and Apply, numbered 1 to 3.
  */
 public static final int DLG_OK = 1;
 public static final int DLG_CANCEL = 2;
 public static final int DLG_APPLY = 3;

 /**
  * Codes 1 through 12 name the kind of value an input holds, from plain integer up to IP address.
  */
 public static final int INT_STR       = 1;
 public static final int LONG_STR      = 2;
 public static final int DOUBLE_STR    = 3;
 public static final int CHAR_STR      = 4;
 public static final int EMAIL_STR     = 5;
 public static final int PHONE_STR     = 6;
 public static final int PINCODE_STR   = 7;
 public static final int KEY_STR       = 8;
 public static final int DATE_STR      = 9;
 public static final int PASSWORD_STR  = 10;
 public static final int EMAIL_MULTI_STR  = 11;
 public static final int IPADDRESS_STR = 12;

 /**
  * The non-zero values 1, 2 and 4 are separate bits, so an OR such as 1|4 = 5 still shows each
  * kind, and 0 means none.
  */
 public static final int TBL_TYPE_DIALOG     = 1;
 public static final int TBL_TYPE_SCROLLPANE = 2;
 public static final int TBL_TYPE_TREE       = 4;
 public static final int TBL_TYPE_NONE       = 0;

 /**
  * Yes/no switches stored as 1 and 0.
  */
 public static final int Sorting_No  = 0;
 public static final int Sorting_Yes = 1;
 public static final int SameThread_No = 0;
 public static final int SameThread_Yes = 1;


 /**
  * The root list id is 400; the SM list is 500, and its user, role, MOD and session lists follow
  * at 501 to 504.
  */
 public static final int MgRootTblList    =  400;
 public static final int MgSMTblList      =  500;
 public static final int MgUserTblList    =  501;
 public static final int MgRoleTblList    =  502;
 public static final int MgMODTblList     =  503;
 public static final int MgSessionTblList =  504;




 /**
  * Column widths in pixels. The string widths come to 7 pixels per character: 8×7 = 56, 16×7 = 112
  * and 32×7 = 224.
  */
 public static final int DATE_PIXEL_SIZE = 77;
 public static final int INT_PIXCEL_SIZE = 77;
 public static final int DOUBLE_PIXCEL_SIZE = 81;
 public static final int STR32_PIXCEL_SIZE = 224;
 public static final int STR16_PIXCEL_SIZE = 112;
 public static final int STR8_PIXCEL_SIZE = 56;
 public static final int IMAGE_PIXCEL_SIZE = 38;

 /**
  * Language codes: English is 0 and Hindi is 9.
  */
 public static final int ENGLISH_LNG = 0;
 public static final int HINDI_LNG = 9;


 /**
  * Maximum lengths for user fields. A password must be between 6 and 64 characters long.
  */
 public static final int SM_USER_NAME_LENGTH = 16;
 public static final int SM_USER_FULL_NAME_LENGTH = 64;
 public static final int SM_USER_PASSWORD_LENGTH_MIN = 6;
 public static final int SM_USER_PASSWORD_LENGTH_MAX = 64;
 /**
  * Allowed user name characters: ten digits, 26 upper-case letters, 26 lower-case letters and the
  * underscore, 63 in all.
  */
 public static final String SM_USER_NAME_VALID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_";
 public static final int SM_USER_DESCRIPTION_LENGTH = 255;
 public static final int SM_USER_ACCESSORY_LENGTH = 64;

 /**
  * Session time must lie between 5 and 150 inclusive.
  */
 public static final int SM_USER_MIN_SESSION_TIME = 5;
 public static final int SM_USER_MAX_SESSION_TIME = 150;

 /**
  * Password validity runs from 1 to 365 days, and the default of 100 falls inside that range.
  */
 public static final int SM_USER_MIN_PWD_VALID_DAY = 1;
 public static final int SM_USER_MAX_PWD_VALID_DAY = 365;
 public static final int SM_USER_DEFAULT_PWD_VALID_DAY = 100;

 public static final int SM_ROLE_NAME_LENGTH = 64;
 public static final int SM_ROLE_DESCRIPTION_LENGTH = 127;


 public static final int SM_MOD_NAME_LENGTH = 16;
 public static final int SM_MOD_DESCRIPTION_LENGTH = 127;

 /**
  * Role id 1 marks the administrator role.
  */
 public static final int SM_ADMIN_ROLE = 1;

 /**
  * Handler numbers passed to IActionListener.actionPerformed. They are grouped by range: 0–2
  * general, 70 exit, 80–87 users, 90–97 roles, 100–106 MODs and 112–118 sessions. Each one is a
  * distinct Long object, so compare them with equals, not ==.
  */
 public static final Long HELPACTION_HANDLER = new Long(0);
 public static final Long PARAMS_SET_ACTION_HANDLER = new Long(1);
 public static final Long HELPACTION_TOOLBAR_HANDLER = new Long(2);

 public static final Long EXITACTION_HANDLER = new Long(70);

 public static final Long CREATEUSER_HANDLER = new Long(80);
 public static final Long MODIFYUSER_HANDLER = new Long(81);
 public static final Long DELETEUSER_HANDLER = new Long(82);
 public static final Long REFRESHUSER_HANDLER = new Long(83);
 public static final Long VIEWUSER_HANDLER = new Long(84);
 public static final Long VIEWUSERLIST_HANDLER = new Long(85);
 public static final Long LOCKUSER_HANDLER = new Long(86);
 public static final Long CREATEUSER_TOOLBAR_HANDLER = new Long(87);

 public static final Long CREATEROLE_HANDLER = new Long(90);
 public static final Long MODIFYROLE_HANDLER = new Long(91);
 public static final Long DELETEROLE_HANDLER = new Long(92);
 public static final Long REFRESHROLE_HANDLER = new Long(93);
 public static final Long VIEWROLE_HANDLER = new Long(94);
 public static final Long VIEWROLELIST_HANDLER = new Long(95);
 public static final Long SAVE_ROLE_HANDLER = new Long(96);
 public static final Long CREATEROLE_TOOLBAR_HANDLER = new Long(97);


 public static final Long CREATEMOD_HANDLER = new Long(100);
 public static final Long MODIFYMOD_HANDLER = new Long(101);
 public static final Long DELETEMOD_HANDLER = new Long(102);
 public static final Long REFRESHMOD_HANDLER = new Long(103);
 public static final Long VIEWMOD_HANDLER = new Long(104);
 public static final Long VIEWMODLIST_HANDLER = new Long(105);
 public static final Long CREATEMOD_TOOLBAR_HANDLER = new Long(106);


 public static final Long DELETESESSION_HANDLER = new Long(112);
 public static final Long REFRESHSESSION_HANDLER = new Long(113);
 public static final Long VIEWSESSION_HANDLER = new Long(114);
 public static final Long VIEWSESSIONLIST_HANDLER = new Long(115);
 public static final Long SET_SESSION_HANDLER = new Long(116);
 public static final Long REFRESH_TOOLBAR_HANDLER = new Long(117);
 public static final Long USERMGR_UNFREEZE = new Long(118);




 /**
  * The array is indexed by the ACCESS_TYPE codes below, so index 2 (ACCESS_TYPE_TIME) gives
  * "Access Time".
  */
 public static final String[] ACCESS_TYPE_STRING = {
     "No limited",
     "IP Address",
     "Access Time",
     "IP Address and Access Time" };

 public static final int ACCESS_TYPE_NO = 0;
 public static final int ACCESS_TYPE_IP = 1;
 public static final int ACCESS_TYPE_TIME = 2;
 /**
  * The value 3 equals IP (1) OR TIME (2), which matches the combined label at index 3.
  */
 public static final int ACCESS_TYPE_ALL = 3;

 /**
  * Entity modes 0 to 4: add, modify, view, delete and save-as.
  */
 public static final int ENTITY_ADD = 0;
 public static final int ENTITY_MODIFY = 1;
 public static final int ENTITY_VIEW = 2;
 public static final int ENTITY_DELETE = 3;
 public static final int ENTITY_SAVE_AS = 4;

 /**
  * These two codes reuse the values 0 and 1, the same as ENTITY_ADD and ENTITY_MODIFY.
  */
 public static final int ENTITY_ADD_REGION = 0;
 public static final int ENTITY_MODIFY_MOD = 1;

 /**
  * Command strings for the OK, Cancel and Apply buttons.
  */
 public static final String  OK_COMMAND = "OK";
 public static final String  CANCEL_COMMAND = "CANCEL";
 public static final String  APPLY_COMMAND = "APPLY";


 /**
  * The default of 100 days equals SM_USER_DEFAULT_PWD_VALID_DAY.
  */
 public static final int PASSWORD_EXPIRED_DEFAULT_DAY = 100;

 public static final int CHECK_TYPE_SPECIAL_MULTI_REGION_USER = -1;
 public static final int CHECK_TYPE_LOCKED_USER = 100;

}
