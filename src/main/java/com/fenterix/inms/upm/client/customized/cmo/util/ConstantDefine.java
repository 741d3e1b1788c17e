package com.fenterix.inms.upm.client.customized.cmo.util;

/**
 * Description: This class is to define some constant values for specific purpose.
 */
public class ConstantDefine
{
    /**
     * These keys are not final, so any code can reassign them at run time.
     */
    public static String OBJECT_GROUPING = "CMO_Object_Grouping";
    public static String GROUP_OBJECT_MANAGER_TITLE = "CMO_Customized_Measurement_Object_List";
    public static String ADD = "CMO_Add";
    public static String MODIFY = "CMO_Modify";
    public static String DELETE = "CMO_Delete";
    public static String CLOSE = "CMO_Close";

    public static String GROUP_OBJECT_NAME = "CMO_group_object_name";
    public static String GROUP_OBJECT_TYPE = "CMO_group_object_type";


    /**
     * Marks that the members of the group object are input in the table.
     */
    public static final String INPUT_IN_TABLE = "Table_Input";

    /**
     * Marks that the members of the group object are selected from the tree.
     */
    public static final String SELECTION_IN_TREE = "Tree_Select";

    /**
     * Key of the EMS based customization setting.
     */
    public static final String EMS_CUSTOMIZE = "EMS_customize";

    /**
     * Here define the valid characters for a group object name.
     */
    public static final String NAME_VALID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:";
    /**
     * Length limit kept next to NAME_VALID_CHARS for group object names.
     */
    public static final int NAME_LENGTH = 64;

}
