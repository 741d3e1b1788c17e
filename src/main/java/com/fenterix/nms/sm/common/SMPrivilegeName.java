/*
 * Declares privilege names as public string constants, grouped into user, MO domain, role and
 * session-manager sets. Each value is a compile-time constant, so it is inlined into any class
 * that reads it.
 */
package com.fenterix.nms.sm.common;

/**
 * Privilege names
 */
public class SMPrivilegeName {

    public static final String USER_SM_USERHOME_PRV = "SM_UserHome";
    public static final String USER_ADD_PRV = "AddUser";
    public static final String USER_MODIFY_PRV = "ModifyUser";
    public static final String USER_DELETE_PRV = "DeleteUser";

    public static final String MODOMAIN_MODHOME_PRV = "DomainMaintenance";
    public static final String MODOMAIN_ADD_PRV = "AddMODomain";
    /**
     * Holds the same value as MODOMAIN_MODHOME_PRV, so a check against either constant tests one
     * privilege.
     */
    public static final String MODOMAIN_MODIFY_PRV = "DomainMaintenance";
    public static final String MODOMAIN_DELETE_PRV = "DeleteMODomain";

    public static final String ROLE_ROLEHOME_PRV = "RoleHome";
    public static final String ROLE_DELETE_PRV = "DeleteRole";
    public static final String ROLE_CREATE_PRV = "CreateRole";
    public static final String ROLE_MODIFY_PRV = "ModifyRole";

    public static final String SESSIONMGR_PRV = "sessionmgr";

}
