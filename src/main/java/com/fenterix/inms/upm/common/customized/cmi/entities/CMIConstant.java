/*
 * Gathers the constants used by the customized measurement information module. These are localized
 * texts for panels, labels, buttons, titles and messages, integer status codes with matching
 * message texts, byte codes for data types, log keys and the set of characters allowed in names.
 * Each text field is filled by UPMTextResourceUtil.getText during class initialization, so its
 * value stays whatever that lookup returned at that moment. Numeric codes and their texts are
 * separate fields that a caller pairs by name, for example CMISERVICE_DB_EXCEPTION with
 * CMISERVICE_DB_EXCEPTION_MSG.
 */
package com.fenterix.inms.upm.common.customized.cmi.entities;

import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

/**
 * Defines the customized measurement information constants.
 *
 */
public class CMIConstant {

    public static final String CMI_CONFIGURATION = UPMTextResourceUtil.getText("CMI_Configuration");
    public static final String CMI_MANAGEMENT = UPMTextResourceUtil.getText("CMI_Management");

    /**
     * Both module strings are handed to every ReferInstance that CustomizedMI builds, so changing
     * their resource keys changes the values that reference records carry.
     */
    public static final String CMI_MODULE_NAME = UPMTextResourceUtil.getText("CMI_Module_Name");
    public static final String CMI_MODULE_DIAPLAY_NAME = UPMTextResourceUtil.getText("CMI_Module_DisplayName");

    /**
     * Service result codes run from 0 for success to 6 without gaps, and each has a matching _MSG
     * text below. A new code needs both an unused number and its own message field.
     */
    public static final int CMISERVICE_SUCCESS = 0;
    public static final int CMISERVICE_CMI_NULL = 1;
    public static final int CMISERVICE_SERVICE_UNINITIALIZED = 2;
    public static final int CMISERVICE_DB_EXCEPTION = 3;
    public static final int CMISERVICE_CMI_ALREADY_EXISTS = 4;
    public static final int CMISERVICE_CMI_DOSE_NOT_EXIST = 5;
    public static final int CMISERVICE_CMI_REFERED_BY_OTHERES = 6;

    public static final String CMISERVICE_SUCCESS_MSG = UPMTextResourceUtil.getText("CMI_CMIService_Success");
    public static final String CMISERVICE_CMI_NULL_MSG = UPMTextResourceUtil.getText("CMI_CMIService_CMI_Null");
    public static final String CMISERVICE_SERVICE_UNINITIALIZED_MSG = UPMTextResourceUtil.getText("CMI_CMIService_Service_Uninitialized");
    public static final String CMISERVICE_DB_EXCEPTION_MSG = UPMTextResourceUtil.getText("CMI_CMIService_DB_Exception");
    public static final String CMISERVICE_CMI_ALREADY_EXISTS_MSG = UPMTextResourceUtil.getText("CMI_CMIService_CMI_Exists");
    public static final String CMISERVICE_CMI_DOSE_NOT_EXIST_MSG = UPMTextResourceUtil.getText("CMI_CMIService_CMI_Dose_Not_Exist");
    public static final String CMISERVICE_CMI_REFERED_BY_OTHERES_MSG = UPMTextResourceUtil.getText("CMI_CMIService_Referenced_By_Others");

    public static final String PANEL_MESITEM_INFO = UPMTextResourceUtil.getText("CMI_Mes_Item_Info");
    public static final String PANEL_FORMULA = UPMTextResourceUtil.getText("CMI_Formula");

    public static final String LABEL_MESITEM_NAME = UPMTextResourceUtil.getText("CMI_Mes_Item_Name");
    public static final String LABEL_NETYPE = UPMTextResourceUtil.getText("CMI_NE_Type");
    public static final String LABEL_NEVERSION = UPMTextResourceUtil.getText("CMI_NE_Version");
    public static final String LABEL_MESTYPESET = UPMTextResourceUtil.getText("CMI_Mes_Type_Set");
    public static final String LABEL_MESTYPE = UPMTextResourceUtil.getText("CMI_Mes_Type");

    public static final String LABEL_DATATYPE = UPMTextResourceUtil.getText("CMI_Data_Type");

    /**
     * Display texts for data types; the byte codes that follow are the stored form.
     * DATATYPE_UNKNOWN reads the same CMI_Unknown key as UNKNOWN.
     */
    public static final String DATATYPE_INTEGER = UPMTextResourceUtil.getText("CMI_Integer");
    public static final String DATATYPE_LONG = UPMTextResourceUtil.getText("CMI_Long");
    public static final String DATATYPE_NUMBER = UPMTextResourceUtil.getText("CMI_Number");
    public static final String DATATYPE_PERCENTAGE = UPMTextResourceUtil.getText("CMI_Percentage");
    public static final String DATATYPE_UNKNOWN = UPMTextResourceUtil.getText("CMI_Unknown");

    /**
     * Byte codes run from 1 to 4. The value 0, which CustomizedMI constructors pass when no data
     * type is given, is not one of them.
     */
    public static final byte B_DATATYPE_INTEGER = 1;
    public static final byte B_DATATYPE_LONG = 2;
    public static final byte B_DATATYPE_NUMBER = 3;
    public static final byte B_DATATYPE_PERCENTAGE = 4;
    /**
     * Aliases the number code, so an unknown type holds 3 and cannot be told apart from
     * B_DATATYPE_NUMBER once stored.
     */
    public static final byte B_DATATYPE_UNKNOWN = B_DATATYPE_NUMBER;

    public static final String FORMULA_EMPTY = UPMTextResourceUtil.getText("CMI_FORMULA_EMPTY");
    public static final String CMI_NAME_EMPTY = UPMTextResourceUtil.getText("CMI_NAME_EMPTY");
    public static final String ADD_CMI_TITLE = UPMTextResourceUtil.getText("CMI_Add_Title");
    public static final String MODIFY_CMI_TITLE = UPMTextResourceUtil.getText("CMI_Modify_Title");
    public static final String MODIFY_DEFAULT_CMI_NOT_ALLOWED = UPMTextResourceUtil.getText("CMI_Default_Can_Not_Be_Modified");
    public static final String ITEM_NAME = UPMTextResourceUtil.getText("CMI_Item_Name");
    /**
     * Reuses the formula panel text rather than looking up its own key, so both fields always hold
     * the same string.
     */
    public static final String FORMULA = PANEL_FORMULA;
    public static final String DELETE_CONFIRM = UPMTextResourceUtil.getText("CMI_Delete_Confirm");
    public static final String NO_CMI_SELECTED = UPMTextResourceUtil.getText("CMI_No_CMI_Selected");
    public static final String CMI_TYPE = UPMTextResourceUtil.getText("CMI_Type");
    public static final String CMI_TYPE_DEFAULT = UPMTextResourceUtil.getText("CMI_Default");
    public static final String CMI_TYPE_USERDEFINED = UPMTextResourceUtil.getText("CMI_User_Defined");
    public static final String CMI_TYPE_TEMPLATE_USERDEFINED = UPMTextResourceUtil.getText("CMI_Template_Defined");
    public static final String PANEL_CMI_LIST = UPMTextResourceUtil.getText("CMI_List");

    /**
     * Unlike the fields around them, these four hold the resource key strings themselves, not text
     * returned by getText.
     */
    public static final String ADD_CMI = "CMI_Add_Log";
    public static final String MODIFY_CMI = "CMI_Modify_Log";
    public static final String DELETE_CMI = "CMI_Delete_Log";
    public static final String GET_ALL_CMI = "CMI_Get_All_CMI";

    public static final String OK = UPMTextResourceUtil.getText("CMI_OK");
    public static final String CANCEL = UPMTextResourceUtil.getText("CMI_Cancel");
    public static final String CLOSE = UPMTextResourceUtil.getText("CMI_Close");
    public static final String ADD = UPMTextResourceUtil.getText("CMI_Add");
    public static final String MODIFY = UPMTextResourceUtil.getText("CMI_Modify");
    public static final String DELETE = UPMTextResourceUtil.getText("CMI_Delete");
    public static final String UNKNOWN = UPMTextResourceUtil.getText("CMI_Unknown");
    public static final String WARNING = UPMTextResourceUtil.getText("CMI_Warning");

    public static final String ALL = UPMTextResourceUtil.getText("CMI_All");

    /**
     * Lists 63 characters: the ten digits, the 26 ASCII letters in each case and the underscore.
     * It is a plain literal, not a localized text.
     */
    public static final String VALID_WORDS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_";
    public static final String VALID_WORDS_MENTION = UPMTextResourceUtil.getText("CMI_Valid_Words_Mention");
}
