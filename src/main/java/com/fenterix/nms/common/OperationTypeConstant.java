package com.fenterix.nms.common;

// this part used for the usrmgr
public interface OperationTypeConstant {
    // View user
    public String VIEW_USER = "SM_UserHome";
    /**
     * Interface fields are implicitly public static final constants, which the compiler inlines
     * into using classes. After changing a value, recompile every class that uses it. Each
     * operation name is paired with a level; here they run from 1 for viewing up to 5 for the
     * security policy update.
     */
    public int OPERATION_VIEW_USER_LEVEL = 1;
    // add user
    public String ADD_USER = "AddUser";
    public int OPERATION_ADD_USER_LEVEL = 4;
    // modify user
    public String UPDATE_USER = "ModifyUser";
    public int OPERATION_UPDATE_USER_LEVEL = 4;
    // DELETE user
    public String DELETE_USER = "DeleteUser";
    public int OPERATION_DELETE_USER_LEVEL = 4;
    // view role
    public String VIEW_ROLE = "RoleHome";
    public int OPERATION_VIEW_ROLE_LEVEL = 1;
    // add role
    public String ADD_ROLE = "CreateRole";
    public int OPERATION_ADD_ROLE_LEVEL = 4;
    // clone role
    public String CLONE_ROLE = "CloneRole";
    public int OPERATION_CLONE_ROLE_LEVEL = 4;
    // modify role
    public String UPDATE_ROLE = "ModifyRole";
    public int OPERATION_UPDATE_ROLE_LEVEL = 4;
    // DELET_ROLE
    public String DELET_ROLE = "DeleteRole";
    public int OPERATION_DELET_ROLE_LEVEL = 4;
    // VIEW_MODOMAIN
    public String VIEW_MODOMAIN = "MODHome";
    public int OPERATION_VIEW_MODOMAIN_LEVEL = 1;
    // add modomain
    public String ADD_MODOMAIN = "AddMODomain";
    public int OPERATION_ADD_MODOMAIN_LEVEL = 4;
    // Update modomain
    public String UPDATE_MODOMAIN = "ModifyMODomain";
    public int OPERATION_UPDATE_MODOMAIN_LEVEL = 4;
    // DELETE modomain
    public String DELETE_MODOMAIN = "DeleteMODomain";
    public int OPERATION_DELETE_MODOMAIN_LEVEL = 4;
    // this part used for sessionmgr
    public String SESSION_MANAGE = "sessionmgr";
    // session kickout
    public String SESSION_KICKOUT = "SessionKickout";
    public int OPERATION_SESSION_KICKOUT_LEVEL = 4;
    // user login
    public String USER_LOGIN = "UserLogin";
    /**
     * Session events (login, logout, kick-offs) all carry level 4. SESSION_MANAGE above has no
     * level.
     */
    public int OPERATION_USER_LOGIN_LEVEL = 4;
    // user logout
    public String USER_LOGOUT = "UserLogout";
    public int OPERATION_USER_LOGOUT_LEVEL = 4;
    // user kick off by session over-time
    public String USER_KICKOFF_BY_SESSION_OVERTIME = "UserKickOffBySessionTimeout";
    public int OPERATION_USER_KICKOFF_BY_SESSION_OVERTIME_LEVEL = 4;
    // user kick off by manual
    public String USER_KICKOFF_BY_MANUALLY = "UserKickOffManually";
    public int OPERATION_USER_KICKOFF_BY_MANUALLY_LEVEL = 4;
    // this part used for log manager
    // browse sys_log
    public String VIEW_SYS_LOG = "BrowseSysLog";
    public int OPERATION_VIEW_SYS_LOG_LEVEL = 1;
    // browse user operation log
    public String VIEW_USER_OP_LOG = "BrowseUserOPLog";
    public int OPERATION_VIEW_USER_OP_LOG_LEVEL = 1;
    // config Log filter policy
    public String CONFIG_LOG_FILTER = "ConfigureLogFilterPolicy";
    public int OPERATION_CONFIG_LOG_FILTER_LEVEL = 4;
    // config Log backup policy
    public String CONFIG_LOG_BACKUP = "ConfigureBackupPolicy";
    /**
     * Backup and removal of logs sit at level 3, below the filter policy at 4.
     */
    public int OPERATION_CONFIG_LOG_BACKUP_LEVEL = 3;
    // log backup
    public String LOG_BACKUP = "LogBackup";
    public int OPERATION_LOG_BACKUP_LEVEL = 3;
    // log remove
    public String REMOVE_LOG = "Remove Log";
    public int OPERATION_REMOVE_LOG_LEVEL = 3;
    // user change password
    public String USER_CHANGE_PWD = "ChangePwd";
    /**
     * Level for USER_CHANGE_PWD.
     */
    public int OPERATION_USER_CHANGE_PWD = 3;
    // this part used for securitymgr
    // Security Policy update
    public String SECURITY_POLICY_UPDATE = "SecurityPolicyUpdate";
    public int SECURITY_POLICY_UPDATE_LEVEL = 5;
    // Lock User Account
    public String LOCK_USER_ACCOUNT = "LockUserAccount";
    public int LOCK_USER_ACCOUNT_LEVEL = 3;
    // Unlock User Account
    public String UNLOCK_USER_ACCOUNT = "UnlockUserAccount";
    public int UNLOCK_USER_ACCOUNT_LEVEL = 3;

    // Freeze User
    public String FREEZE_USER = "FreezeUser";
    public int FREEZE_USER_LEVEL = 3;

    // Unfreeze User
    public String UNFREEZE_USER = "UnfreezeUser";
    public int UNFREEZE_USER_LEVEL = 3;

}
