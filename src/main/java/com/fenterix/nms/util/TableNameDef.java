/*
 * Supplies the database table and column names as string constants, so SQL text built elsewhere
 * spells each identifier in one place. Interface fields are implicitly public, static and final,
 * so a class can refer to them as TableNameDef.X or implement the interface and use them
 * unqualified. Each group gives the table name and then its columns. Many values repeat across
 * tables, such as users_id, role_id, modomain_id and logtime, so the constant's prefix, not its
 * value, tells which table it belongs to. Letter case varies between tables and is kept exactly as
 * written.
 */
package com.fenterix.nms.util;

/**
 * Holds the table names and column names
 */

public interface TableNameDef {
	
	//user operation log
	public static final String TABLE_USEROPLOG = "UserOPLog";
	/**
	 * id, notation, levels and logtime have the same values here as in SysLog, so these constants
	 * name identically spelled columns in both log tables.
	 */
	public static final String TABLE_USEROPLOG_ID = "id";
	public static final String TABLE_USEROPLOG_USERNAME = "username";
	public static final String TABLE_USEROPLOG_OPERATEOBJECT = "operateobject";
	public static final String TABLE_USEROPLOG_OPERATION = "operation";
	public static final String TABLE_USEROPLOG_NOTATION = "notation";
	public static final String TABLE_USEROPLOG_LEVELS = "levels";
	public static final String TABLE_USEROPLOG_LOGTIME = "logtime";
	public static final String TABLE_USEROPLOG_IP = "ip";
	public static final String TABLE_USEROPLOG_HOSTNAME = "hostname";
	public static final String TABLE_USEROPLOG_OBJID = "objid";
	/**
	 * This sits in the user-operation block, but its name has no USEROPLOG prefix, so nothing in
	 * the constant itself ties it to that table.
	 */
	public static final String TABLE_LOG_SUCCESS = "Success";
	
	
	// system log
	public static final String TABLE_SYSLOG = "SysLog";
	/**
	 * sysid is the only SysLog column without a UserOPLog counterpart of the same value.
	 */
	public static final String TABLE_SYSLOG_ID = "id";
	public static final String TABLE_SYSLOG_SYSID = "sysid";
	public static final String TABLE_SYSLOG_NOTATION = "notation";
	public static final String TABLE_SYSLOG_LOGTIME = "logtime";	
	public static final String TABLE_SYSLOG_LEVELS = "levels";
	
	//Login log
	public static final String TABLE_LOGINLOG = "LOGINLOG";
	/**
	 * LOGINLOG spells its table and every column in upper case. Unquoted SQL identifiers are
	 * case-insensitive, so this only matters where statements quote them.
	 */
	public static final String TABLE_LOGINLOG_ID = "ID";
	public static final String TABLE_LOGINLOG_USERID = "USERID";
	public static final String TABLE_LOGINLOG_IPADDRESS = "IPADDRESS";
	public static final String TABLE_LOGINLOG_LOGINTIME = "LOGINTIME";
	public static final String TABLE_LOGINLOG_LOGOUTTIME = "LOGOUTTIME";
    public static final String TABLE_LOGINLOG_LOGOUTTYPE = "LOGOUTTYPE";
	
	//Command log
	public static final String TABLE_CMDLOG = "CmdLog";
	/**
	 * CmdLog and DBAccessLog share id, logtime, levels and operid. They differ only in netsource
	 * and message versus operation and statement.
	 */
	public static final String TABLE_CMDLOG_ID = "id";
	public static final String TABLE_CMDLOG_NETSOURCE = "netsource";
	public static final String TABLE_CMDLOG_MESSAGE = "message";
	public static final String TABLE_CMDLOG_LOGTIME = "logtime";
	public static final String TABLE_CMDLOG_LEVELS = "levels";
	public static final String TABLE_CMDLOG_OPERID = "operid";

	//Database access log
	public static final String TABLE_DBACCESSLOG = "DBAccessLog";
	public static final String TABLE_DBACCESSLOG_ID = "id";
	public static final String TABLE_DBACCESSLOG_OPERATION = "operation";
	public static final String TABLE_DBACCESSLOG_STATEMENT = "statement";
	public static final String TABLE_DBACCESSLOG_LOGTIME = "logtime";
	public static final String TABLE_DBACCESSLOG_LEVELS = "levels";
	public static final String TABLE_DBACCESSLOG_OPERID = "operid";

	//Trap log
	public static final String TABLE_TRAPLOG = "TrapLog";
	/**
	 * TrapLog keeps severity and levels as two separate columns, and neither constant stands in
	 * for the other.
	 */
	public static final String TABLE_TRAPLOG_ID = "id";
	public static final String TABLE_TRAPLOG_NODE = "node";
	public static final String TABLE_TRAPLOG_SEVERITY = "severity";
	public static final String TABLE_TRAPLOG_LOGTIME = "logtime";
	public static final String TABLE_TRAPLOG_LEVELS = "levels";
	public static final String TABLE_TRAPLOG_MESSAGE = "message";

	
	//user table
	public static final String TABLE_USERS = "USERS";
	/**
	 * USERS has two id columns. users_id is the name that recurs in Users_Role, Users_UserGroup,
	 * Users_MODomain, USER_IPADDRESS and AccessTime, while userid is a different column, so don't
	 * swap them in joins.
	 */
	public static final String TABLE_USERS_USERS_ID = "users_id";
	public static final String TABLE_USERS_USERID = "userid";
	public static final String TABLE_USERS_NAME = "name"; //user name
	public static final String TABLE_USERS_FULLNAME = "fullname";
	public static final String TABLE_USERS_DESCRIPTION = "description"; 
	public static final String TABLE_USERS_PASSWORD = "password";
	public static final String TABLE_USERS_HOMEDIRECTORY = "homedirectory";
	public static final String TABLE_USERS_PARENTID = "parentid";
	public static final String TABLE_USERS_CHECKTYPE = "checktype";
	public static final String TABLE_USERS_PWDSETDATE = "pwdsetdate";
	public static final String TABLE_USERS_LASTACTIVETIME = "LASTACTIVETIME";
	/**
	 * The value carries its own double quotes, so concatenated into SQL it forms a quoted
	 * identifier matching exactly the upper-case spelling. Wrapping it in another pair of quotes
	 * would break the statement.
	 */
	public static final String TABLE_USERS_FREEZE = "\"FREEZE\"";
	
	/**
	 * USERID here is upper case, like LOGINLOG's USERID, and differs from the users_id column
	 * named by the other per-user tables.
	 */
	public static final String TABLE_HISTORYPASSWORD = "HISTORY_OF_PASSWORD_SET";
	public static final String TABLE_HISTORYPASSWORD_USERID = "USERID";
	public static final String TABLE_HISTORYPASSWORD_SETTIME = "SETTIME";
	public static final String TABLE_HISTORYPASSWORD_PASSWORD = "PASSWORD";

    //user homescreen type table
	public static final String TABLE_USERS_HOMESCR = "USER_HOMESCREEN";
	/**
	 * The user column here is UserID, not users_id as in most other per-user tables.
	 */
	public static final String TABLE_USERS_HOMESCR_USERS_ID = "UserID";
	public static final String TABLE_USERS_HOMESCR_HOMESCR = "HomeScreen";
	public static final String TABLE_USERS_HOMESCR_HOMESCRTYPE = "HomeScreenType";
	
	//session security params table
	public static final String TABLE_SESSION_SECURITY_PARAMS = "SESSION_SECURITY_PARAMS";


	//Privilege type table
	public static final String TABLE_PRIVILEGETYPE = "PrivilegeType";
	/**
	 * Privilege separately has a column named type (TABLE_PRIVILEGE_TYPE).
	 */
	public static final String TABLE_PRIVILEGETYPE_TYPEID = "TypeID";
	public static final String TABLE_PRIVILEGETYPE_NAME = "Name";
	
	//role / MO domain table
	public static final String TABLE_ROLE_MODOMAIN = "Role_MODomain";
	/**
	 * Role_MODomain spells its key columns Role_ID and MODomain_ID, while other link tables use
	 * role_id and modomain_id. The values differ only by case.
	 */
	public static final String TABLE_ROLE_MODOMAIN_ROLEID = "Role_ID"; //role_id
	public static final String TABLE_ROLE_MODOMAIN_MODID = "MODomain_ID";// MODomain id
	
	//user / role table
	public static final String TABLE_USERS_ROLE = "Users_Role";
	public static final String TABLE_USERS_ROLE_ROLE_ID = "role_id"; // role_id (not roleid in TABLE_ROLE)
	public static final String TABLE_USERS_ROLE_USERS_ID = "users_id"; // user id	
	
	//user / usergroup table
	public static final String TABLE_USERS_USERGROUP = "Users_UserGroup";
	public static final String TABLE_USERS_USERGROUP_USERS_ID = "users_id"; //user id
	public static final String TABLE_USERS_USERGROUP_USERGROUP_ID = "usergroup_id";  // usergroup id
	
	//usergroup / role table
	public static final String TABLE_USERGROUP_ROLE = "UserGroup_Role";
	public static final String TABLE_USERGROUP_ROLE_USERGROUP_ID = "usergroup_id";
	public static final String TABLE_USERGROUP_ROLE_ROLE_ID = "role_id" ;     // role_id (not roleid in TABLE_ROLE)
	
	//modomain table
	public static final String TABLE_MODOMAIN = "MODomain";
	public static final String TABLE_MODOMAIN_MODOMAIN_ID = "modomain_id";
	public static final String TABLE_MODOMAIN_MANAGEDOBJECTDOMAINID = "managedobjectdomainid";
	public static final String TABLE_MODOMAIN_NAME = "name";
	public static final String TABLE_MODOMAIN_DESCRIPTION = "description";
	public static final String TABLE_MODOMAIN_PARENTID = "parentid";
	public static final String TABLE_MODOMAIN_TYPE = "type";
	
	//privilege / role table
	public static final String TABLE_PRIVILEGE_ROLE = "Privilege_Role";
	public static final String TABLE_PRIVILEGE_ROLE_PRIVILEGE_ID = "privilege_id"; //reference to privilege_id
	public static final String TABLE_PRIVILEGE_ROLE_ROLE_ID = "role_id";    // reference to role_id
	
	public static final String TABLE_ROLE = "Roles";
	/**
	 * Roles, like USERS, UserGroup and Privilege, has two id columns. The underscored one
	 * (role_id) is the name the link tables use, and the other (roleid) is a distinct column.
	 */
	public static final String TABLE_ROLE_ROLE_ID = "role_id";  //role_id
	public static final String TABLE_ROLE_ROLEID = "roleid";
	public static final String TABLE_ROLE_NAME = "name";
	public static final String TABLE_ROLE_DESCRIPTION = "description";
	public static final String TABLE_ROLE_STATUS = "status";
	
	//user / MO domain table
	public static final String TABLE_USERS_MODOMAIN = "Users_MODomain";
	public static final String TABLE_USERS_MODOMAIN_USERS_ID = "users_id"; // reference to users_id in user table
	public static final String TABLE_USERS_MODOMAIN_MODOMAIN_ID = "modomain_id"; // reference to the modomain_id in modomain table
	
	public static final String TABLE_USERGROUP = "UserGroup";
	public static final String TABLE_USERGROUP_USERGROUP_ID = "usergroup_id"; //usergroup_id
	public static final String TABLE_USERGROUP_GROUPID = "groupid";
	public static final String TABLE_USERGROUP_NAME = "name";
	public static final String TABLE_USERGROUP_DESCRIPTION = "description";
	
	public static final String TABLE_PRIVILEGE = "Privilege";
	public static final String TABLE_PRIVILEGE_PRIVILEGE_ID = "privilege_id"; // privilege_id
	public static final String TABLE_PRIVILEGE_PRIVILEGEID = "privilegeid";
	public static final String TABLE_PRIVILEGE_NAME = "name";
	public static final String TABLE_PRIVILEGE_DESCRIPTION = "description";
	public static final String TABLE_PRIVILEGE_STATUS = "status";
	public static final String TABLE_PRIVILEGE_TYPE = "type";
	
	//usergroup / MO domain table
	public static final String TABLE_USERGROUP_MODOMAIN = "UserGroup_MODomain";
	public static final String TABLE_USERGROUP_MODOMAIN_MODOMAIN_ID = "modomain_id"; // reference to modomain_id in MODomain table
	public static final String TABLE_USERGROUP_MODOMAIN_USERGROUP_ID = "usergroup_id" ;  //reference to usergroup_id in UserGroup table
	
	//mo/modomain  table
	public static final String TABLE_MO_MODOMAIN = "MO_MODomain";
	/**
	 * MO_MODomain and GROUP_MODOMAIN both key by modomain_id and carry an owner column, spelled
	 * ownername and OWNERNAME respectively.
	 */
	public static final String TABLE_MO_MODOMAIN_MODOMAIN_ID = "modomain_id";  //modomain id
	public static final String TABLE_MO_MODOMAIN_NAME = "name";
	public static final String TABLE_MO_MODOMAIN_OWNERNAME = "ownername";
	
	//group  modomain table
	public static final String TABLE_GROUP_MODOMAIN = "GROUP_MODOMAIN";
	public static final String TABLE_GROUP_MODOMAIN_MODOMAIN_ID = "modomain_id";
	/**
	 * GROUP_ID here is a different value from the groupid column of UserGroup.
	 */
	public static final String TABLE_GROUP_MODOMAIN_GROUP_ID = "GROUP_ID"; // group id
	public static final String TABLE_GROUP_MODOMAIN_DISPLAYNAME = "DISPLAYNAME";
	public static final String TABLE_GROUP_MODOMAIN_OWNERNAME = "OWNERNAME";
	
	//modomain relation
	public static final String TABLE_MODMAIN_RELATION = "MODomainRelation";
	/**
	 * Each row pairs two domain ids in fixed roles, so swapping these two constants in a condition
	 * reverses the relation.
	 */
	public static final String TABLE_MODMAIN_RELATION_SLAVEMODID = "slavemodid"; // slave modid
	public static final String TABLE_MODMAIN_RELATION_MASTERMODID = "mastermodid"; // master modid
	
	//ManagedObject 
	public static final String TABLE_MANAGEDOBJECT = "ManagedObject";
	/**
	 * Only the type column of ManagedObject is named here.
	 */
	public static final String TABLE_MANAGEDOBJECT_TYPE = "type";
	
	//IP address table for user ip address
	public static final String TABLE_IPADDRESS = "USER_IPADDRESS";
	/**
	 * The key column is IPAddressID. Each users_id row has both an address-and-mask pair and a
	 * start/end pair of columns.
	 */
	public static final String TABLE_IPADDRESS_ID = "IPAddressID";
	public static final String TABLE_IPADDRESS_USERSID = "users_id";
	public static final String TABLE_IPADDRESS_IPADDRESS = "IPAddress";
	public static final String TABLE_IPADDRESS_NETMASK = "NetMask";
	public static final String TABLE_IPADDRESS_START = "START_IP";
	public static final String TABLE_IPADDRESS_END = "END_IP";
	
	//access time setting for user 
	public static final String TABLE_ACCESSTIME = "AccessTime";
	/**
	 * Rows are per users_id and give a weekday, start and end times and a timezone_id, keyed by
	 * accesstimeid rather than id.
	 */
	public static final String TABLE_ACCESSTIME_ID = "accesstimeid";
	public static final String TABLE_ACCESSTIME_USERSID = "users_id";
	public static final String TABLE_ACCESSTIME_TIMEZONEID = "timezone_id";
	public static final String TABLE_ACCESSTIME_WEEKDAY = "weekday";
	public static final String TABLE_ACCESSTIME_STARTTIME = "starttime";
	public static final String TABLE_ACCESSTIME_ENDTIME = "endtime";
	
	
	/**
	 * DOMAIN_USERGROUP names its columns in upper case, and GROUP_SYMBOLID shares no value with
	 * the group id columns above.
	 */
	public static final String TABLE_DOMAIN_USERGROUP = "DOMAIN_USERGROUP";
	public static final String TABLE_DOMAIN_USERGROUP_DOMAIN_ID = "DOMAIN_ID";
	public static final String TABLE_DOMAIN_USERGROUP_GROUP_SYMBOLID = "GROUP_SYMBOLID";
	
}
