package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * UsersMgr interface.
 */
public interface UsersMgr extends Remote, UCommonModuleAPI {

    /**
     * Create user.
     *
     * @param users The user object is created based on the
     *   specified Users class.
     * @return The user object is created based on the specified Users class.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Users createUser(Users users) throws RemoteException, SQLException;

    /**
     * Create user.
     *
     * @param userid - the username
     * @param name - realname?
     * @param fullName - fullname?
     * @param description - descriptional text for the user
     * @param password - the password
     * @param homeDirectory - the home directory
     * @param parentID - domain id
     * @param checkType - this is about rights (levels). WebFormUser, AdminisiterGroup, etc
     * @return - the user
     * @exception RemoteException
     * @exception SQLException
     */
    public Users createUser(String userid, 
                            String name,
			                     String fullName,
			                     String description,
                         String password, 
                         String homeDirectory, 
                         int parentID, 
                         int checkType) throws RemoteException, SQLException;


    /**
     * Delete user.
     *
     * @param id - The database id
     * @exception RemoteException for RemoteException, SQLException for
     * database operation.
     */
    public void deleteUser(int id) throws RemoteException, SQLException;

    /**
     * Delete user.
     *
     * @param users The user object is created based on the
     *   specified Users class.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void deleteUser(Users users) throws RemoteException, SQLException;

    /**
     * See if the user is online or offline. Online means the user is
     * currently logged in the system.
     * @param id User id
     * @return true - on-line;
     *         false - off-line.
     */
    public boolean isOnline(int id) throws RemoteException;


    /**
     * Update user.
     *
     * @param users Users object.
     * @exception RemoteException for RemoteException, SQLException for
     * database operation.
     */
    public void updateUser(Users users) throws RemoteException, SQLException;

    /**
     * Update user.
     *
     * @param id User id.
     * @param userid UserID.
     * @param name Login name.
     * @param fullName Full name.
     * @param description Description.
     * @param password Password
     * @param homeDirectory Home directory.
     * @param parentID Parent ID.
     * @param checkType
     * @exception RemoteException for RemoteException, SQLException for
     * database operation.
     */
    public void updateUser(int id,
                           String userid,
    		               String name,
    		               String fullName,
    		               String description,
                           String password,
                           String homeDirectory,
                           int parentID,
                           int checkType) 
                           throws RemoteException, SQLException;

    /**
     * As with every method of this Remote interface, the arguments, passwords included, are
     * serialized and sent to the server by value. Unlike the update methods, this one returns a
     * String.
     */
    public String changeUserPwd(String adminUser, String oldPassword, String newPassword)
    throws SQLException, RemoteException;

    /**
     * Looks up by the numeric ID returned by Users.getID. Over RMI the returned Users is a copy,
     * so changing it alters nothing on the server until it is passed to updateUser.
     */
    public Users readUser(int id) throws RemoteException, SQLException;
    /**
     * Keyed by a String rather than by the numeric ID used by readUser(int). The result is a
     * serialized copy, as with readUser.
     */
    public Users getUser(String username) throws RemoteException, SQLException;

    /**
     * Read out user information this method returns all values except password.
     *
     * @param whereClause whereClause for read out.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Users[] readUser(String whereClause) throws RemoteException, SQLException;
    /**
     * Paged form of readUser(String). Use the same whereClause with getRowCount to size the pages.
     * For example, 45 rows at a pageSize of 20 take three pages, the last holding 5.
     */
    public Users[] readUser(String whereClause, int first, int pageSize) throws RemoteException, SQLException;
    /**
     * Pair this with readUser(String, int, int) using an identical whereClause. Otherwise the
     * count and the pages describe different sets of rows.
     */
    public int getRowCount(String whereClause) throws RemoteException, SQLException;


    /**
     * Assign role to user.
     *
     * @param userId User id.
     * @param roleId Role id.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void assignRole(int userId, int roleId) 
    throws RemoteException, SQLException;

    /**
     * Assign role to user.
     *
     * @param role The role needed for the assignment.
     * @param users Users needing assigning role to.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void assignRole(Role role, Users users) 
    throws RemoteException, SQLException;

    /**
     * Remove role from user.
     *
     * @param userId User id.
     * @param roleId Role id.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void removeRole(int userId, int roleId) 
    throws RemoteException, SQLException;

    /**
     * Remove role from user.
     *
     * @param role The role needed for the assignment.
     * @param users Users needing assigning role to.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void removeRole(Role role, Users users) 
    throws RemoteException, SQLException;

    /**
     * Read out roles assigned to user.
     *
     * @param userId User id.
     * @return roles assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Role[] readRoles(int userId) 
        throws RemoteException, SQLException;

    /**
     * Read out roles assigned to user.
     *
     * @param users Users object with user id set.
     * @return roles assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Role[] readRoles(Users users) 
        throws RemoteException, SQLException;

    /**
     * Read out roles assigned to user.
     *
     * @param userId User id.
     * @param first
     * @param pageSize
     * @return roles assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Role[] readRoles(int userId, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Read out roles assigned to user.
     *
     * @param users Users object with user id set.
     * @param first
     * @param pageSize
     * @return roles assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public Role[] readRoles(Users users, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Assign MO domain to user.
     *
     * @param userId User id.
     * @param domainId MO domain id.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void assignMODomain(int userId, int domainId) 
    throws RemoteException, SQLException;

    /**
     * Assign MO domain to user.
     *
     * @param domain - MO domain.
     * @param users User object.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void assignMODomain(MODomain domain, Users users) 
    throws RemoteException, SQLException;

    /**
     * Remove MO domain from user.
     *
     * @param userId User id.
     * @param domainId MO domain id.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void removeMODomain(int userId, int domainId) 
    throws RemoteException, SQLException;

    /**
     * Remove MO domain from user.
     *
     * @param domain MO domain.
     * @param users User object.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public void removeMODomain(MODomain domain, Users users) 
    throws RemoteException, SQLException;

    /**
     * Read out MO domain assigned to user.
     *
     * @param userId User id.
     * @return MO domains assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public MODomain[] readMODomain(int userId) 
        throws RemoteException, SQLException;

    /**
     * Read out MO domain assigned to user.
     *
     * @param users Users object with user id set..
     * @return MO domains assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public MODomain[] readMODomain(Users users) 
        throws RemoteException, SQLException;

    /**
     * Read out MO domain assigned to user.
     *
     * @param userId User id.
     * @param first
     * @param pageSize
     * @return MO domains assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public MODomain[] readMODomain(int userId, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Read out MO domain assigned to user.
     *
     * @param users Users object with user id set.
     * @param first
     * @param pageSize
     * @return MO domains assigned to user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public MODomain[] readMODomain(Users users, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Read out user group.
     *
     * @param userId user id.
     * @return User group
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public UserGroup[] readUserGroup(int userId) 
        throws RemoteException, SQLException;

    /**
     * Read out user group.
     *
     * @param users Users object with user id set..
     * @return User group
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public UserGroup[] readUserGroup(Users users) 
        throws RemoteException, SQLException;

    /**
     * Read out user group.
     *
     * @param userId user id.
     * @param first
     * @param pageSize
     * @return User groups
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public UserGroup[] readUserGroup(int userId, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Read out user group.
     *
     * @param users Users object with user id set.
     * @param first
     * @param pageSize
     * @return User groups
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public UserGroup[] readUserGroup(Users users, int first, int pageSize) 
        throws RemoteException, SQLException;

    /**
     * Get home directory of user.
     *
     * @param userId User ID.
     * @return home directory of user.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public String getHomeDirectory(String userId)
		throws RemoteException, SQLException;

    /**
     * Create home screen of the user.
     *
     * @param userId User ID.
     * @param username User name.
     * @param password
     * @return true if homescreen has been successfully created.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public boolean createHomeScr(int userId, String username,
		String password)
		throws RemoteException, SQLException;

	/**
	 * Get home screen ID of the user.
	 * @param userId User ID.
	 * @return a string of the screen id of the user with user id as
	 * passed in, and null if there is an exception.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public String getHomeScr(int userId)
		throws RemoteException, SQLException;

	/**
	 * Delete home screen of the user.
	 * @param userId User ID.
	 * @return true if it has been successfully deleted,
	 *		 else return false.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public boolean deleteHomeScr(int userId)
		throws RemoteException, SQLException;

	// IP address and access time are used for security checking.
	/**
	 * Create IP address.
	 * @param IPAddress IPAddress class.
	 * @return IPAddress class with ID filled in.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public IPAddress createIPAddress(IPAddress IPAddress)
		throws RemoteException, SQLException;

	/**
	 * Delete IP address.
	 * @param ipAddress IPAddress class.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void deleteIPAddress(IPAddress ipAddress)
		throws RemoteException, SQLException;

	/**
	 * Delete IP address.
	 * @param ID ID of ip address.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void deleteIPAddress(int ID)
		throws RemoteException, SQLException;

	/**
	 * Update IP address.
	 * @param IPAddress IP address.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void updateIPAddress(IPAddress IPAddress)
		throws RemoteException, SQLException;

	/**
	 * Get IP address.
	 * @param ID IP address ID.
	 * @return IP address.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public IPAddress getTheIPAddress(int ID)
		throws RemoteException, SQLException;

	/**
	 * Get IP address.
	 * @param userId User ID.
	 * @return IP address.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public IPAddress[] getIPAddress(int userId)
		throws RemoteException, SQLException;

	/**
	 * Get IP address.
	 * @param users Users object with user id set.
	 * @return IP address.
	 * @exception RemoteException for RemoteException,SQLException for
	 * WebScriptUser database.
	 */
	public IPAddress[] getIPAddress(Users users)
		throws RemoteException, SQLException;

	/**
	 * Create accessTime.
	 * @param accessTime AccessTime
	 * @return AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public AccessTime createAccessTime(AccessTime accessTime)
		throws RemoteException, SQLException;

	/**
	 * Delete accessTime with ID of accesstime as ID field.
	 * @param accessTime AccessTime used to delete access time.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void deleteAccessTime(AccessTime accessTime)
		throws RemoteException, SQLException;

	/**
	 * Delete accessTime.
	 * @param ID ID of AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void deleteAccessTime(int ID)
		throws RemoteException, SQLException;

	/**
	 * Update AccessTime.
	 * @param accessTime AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public void updateAccessTime(AccessTime accessTime)
		throws RemoteException, SQLException;

	/**
	 * get AccessTime.
	 * @param ID AccessTime ID.
	 * @return AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public AccessTime getTheAccessTime(int ID)
		throws RemoteException, SQLException;

	/**
	 * get AccessTime
	 * @param userId User ID.
	 * @return AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public AccessTime[] getAccessTime(int userId)
		throws RemoteException, SQLException;

	/**
	 * get AccessTime.
	 * @param users Users object with user id set.
	 * @return AccessTime.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public AccessTime[] getAccessTime(Users users)
		throws RemoteException, SQLException;

	/**
	 * Return true if user has superuser right.
	 * @param userId User ID.
	 * @return true if user has superuser right,
	 *		 else return false.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public boolean isSuperUser(int userId)
		throws RemoteException, SQLException;

	/**
	 * Return true if user has superuser right.
	 * @param userId User ID.
	 * @return true if user has superuser right,
	 *		 else return false.
	 * @exception RemoteException for RemoteException, SQLException for
	 * WebScriptUser database operation.
	 */
	public boolean isSuperUser(String userId)
		throws RemoteException, SQLException;

	/**
	 * Return true if user has superuser right.
	 * @param users Users object with user id set.
	 * @return true if user has superuser right,
	 *		 else return false.
	 * @exception RemoteException for RemoteException,SQLException for
	 * WebScriptUser database.
	 */
	public boolean isSuperUser(Users users)
		throws RemoteException, SQLException;
	
	 /**
     * Return true if user has globe domain right
     * @param userId User ID.
     * @return true if user has globe domain right,
     *         else return false.
     * @exception RemoteException for RemoteException, SQLException for
     * WebScriptUser database operation.
     */
    public boolean hasGlobeDomain(String userId)
        throws RemoteException, SQLException;
    

    /**
     * createUser.
     * @param userId String
     * @param info UserInfo
     * @return boolean
     */
    public boolean createUser(String userId, UserInfo info)
            throws RemoteException, SQLException;

    /**
     * Takes the same inputs as createUser(String, UserInfo) but returns an int instead of a
     * boolean. The whole UserInfo, including its Users, its lists and the packed flag int, is
     * serialized to the server.
     */
    public int createNewUser(String userId, UserInfo info)
            throws RemoteException, SQLException;

    /**
     * updateUser.
     * @param userId String
     * @param info UserInfo
     * @return boolean
     */
    public boolean updateUser(String userId, UserInfo info)
            throws RemoteException , SQLException;

    /**
     * deleteUser.
     * @param userId String
     * @param isConfig int
     */
    public void deleteUser(String userId, int isConfig)
            throws RemoteException, SQLException;

    /**
     * get UserInfo.
     * @param userId String
     * @return UserInfo
     */
    public UserInfo readUserInfo(String userId, int userOption)
            throws RemoteException, SQLException;
    /**
     * get UserInfo.
     * @param whereClause String
     * @return UserInfo
     */
    public List readUserInfo(String whereClause, String orderBy, boolean isAsc)
            throws RemoteException, SQLException;
    /**
     * Vector getPrivilegeList(String userName)
     * @param userName String
     * @return Vector
     */
    public Vector getPrivilegeList(String userName)
            throws RemoteException, SQLException;
    /**
     * getUserSessionTime.
     * @param userId String
     * @return int
     */
    public int getUserSessionTime(String userId)
            throws RemoteException, SQLException;
    /**
     * setUserSessionTime.
     * @param userId String
     * @param aTime int
     */
    public void setUserSessionTime(String userId, int aTime)
            throws RemoteException, SQLException;
    /**
     * getUserTopoView.
     * @param userId String
     * @return int
     */
    public int getUserTopoView(String userId)
            throws RemoteException, SQLException;
    /**
     * setUserTopoView.
     * @param userId String
     * @param aView int
     */
    public void setUserTopoView(String userId, int aView)
            throws RemoteException, SQLException;
    /**
     * get UserInfo from OSS db and user file.
     * @param userName String
     * @return UserInfo
     */
    public UserInfo getUserInfo(String userName)
            throws RemoteException, SQLException;
    /**
     * set UserInfo.
     * @param info UserInfo
     */
    public void setUserExtInfo(UserInfo info)
            throws RemoteException, SQLException;

    /**
     * Declares only RemoteException, so callers need not handle SQLException here.
     */
    public String getHomemapLabelByKey(String label)
            throws RemoteException;

    /**
     * The returned tree is serialized whole. The caller gets its own copy of every node, and
     * changes made to it stay on the client.
     */
    public DefaultMutableTreeNode getViewData(String userId)
            throws RemoteException;
    
    /** 
     * This sets the current system time to user as the time when the user is last active
     * @param aUId the user id value to update the value
     * @throws RemoteException
     * @throws SQLException
     */
    public void changeLastActiveTime(String aUId) throws RemoteException, SQLException;
    
    /**
     * This disables the user account
     * @param aUId the user id of the user to freeze the account
     * @throws RemoteException
     * @throws SQLException
     */
    public void freezeUser(final String aUId) throws RemoteException, SQLException;
    
    /**
     * This enables the user
     * @param aUId the user id of the user to unfreeze
     * @param aEId the user id of the admin who enables the user
     * @throws RemoteException
     * @throws SQLException
     */
    public void unfreezeUser(final String aUId, final String aEId) throws RemoteException, SQLException;
    
    /**
     * This locks the user account(as the case of failure login on account)
     * @param aUId the user id of the user to disable the account
     * @param aAuthId the user id of the account currently logged in and cause this operation
     * @param aIsFrozen indicate if a freeze is performed
     * @throws RemoteException
     * @throws SQLException
     */
    public void lockUser(final String aUId, final String aAuthId, final boolean aIsFrozen) throws RemoteException, SQLException;
    
    /**
     * get the Remaining number of days for password expiration info(0,-1 for unlimited,>0 for expiring)
     * @param userId name of the user
     * @return the number of days(calculated from current time) for password expiration
     * @throws RemoteException
     */
    public int getPwdExpireInfo(String userId) throws RemoteException;
    
    /**
     * This lets the admin change user password
     * @param adminUserId user id of the admin
     * @param userId user id of the user to change passsword
     * @param oldPwd old password of the user
     * @param newPwd new password of the user
     * @return null if succeed other error massage
     * @throws SQLException
     * @throws RemoteException
     */
    public String changeUserPwdByAdmin(final String adminUserId, final String userId, final String oldPwd, final String newPwd) throws RemoteException, SQLException;
}
