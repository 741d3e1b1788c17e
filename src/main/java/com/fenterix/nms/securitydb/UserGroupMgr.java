package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * The session bean is for management group. It is based on the UserGroup
 * Manager API.
 */
public interface UserGroupMgr extends Remote, UCommonModuleAPI {

	/**
	 * Create a new user group
	 * 
	 * @param groupID
	 *            user group identifier
	 * @param name
	 *            name of user group
	 * @param description
	 *            description of user group
	 * @return object of UserGroup class
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public UserGroup createUserGroup(int groupID, String name,
			String description) throws RemoteException, SQLException;

	/**
	 * Create a new user group
	 * 
	 * @param usergroup
	 *            UserGroup object to load
	 * @return object of UserGroup class
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public UserGroup createUserGroup(UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Delete user group from the database. The child records will be deleted if
	 * exists
	 * 
	 * @param id
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void deleteUserGroup(int id) throws RemoteException, SQLException;

	/**
	 * Delete user group from the database. The child records will be deleted if
	 * exists
	 * 
	 * @param usergroup
	 *            delete instance of UserGroup
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void deleteUserGroup(UserGroup usergroup) throws RemoteException,
			SQLException;

	/**
	 * Update user group data in the database
	 * 
	 * @param id
	 *            user group object identifier
	 * @param groupID
	 *            user group ID
	 * @param name
	 *            name of user group
	 * @param description
	 *            description of user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void updateUserGroup(int id, int groupID, String name,
			String description) throws RemoteException, SQLException;

	/**
	 * Update user group data in the database
	 * 
	 * @param usergroup
	 *            update user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void updateUserGroup(UserGroup usergroup) throws RemoteException,
			SQLException;

	/**
	 * Read one registered user group data form the database
	 * 
	 * @param id
	 *            user group object identifier
	 * @return object of UserGroup class
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public UserGroup readUserGroup(int id) throws RemoteException, SQLException;

	/**
	 * Read multiple user group data matching an SQL condition
	 * 
	 * @param condition
	 *            SQL conditional expression
	 * @return array of user group data
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see UserGroup
	 */
	public UserGroup[] readUserGroup(String condition) throws RemoteException,
			SQLException;

	/**
	 * Read a range of user group data. User query Criteria supplied as method
	 * parameter
	 * 
	 * @param condition
	 *            SQL Transact conditional expression
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group data
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see UserGroup
	 */
	public UserGroup[] readUserGroup(String condition, int startRecord,
			int recordNum) throws RemoteException, SQLException;

	/**
	 * Get the user group number
	 * 
	 * @param condition
	 *            SQL Transact conditional expression
	 * @return user group records number
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public int getRowNum(String condition) throws RemoteException, SQLException;

	/**
	 * Assign a new role to user group
	 * 
	 * @param roleid
	 *            role identifier to assign
	 * @param groupID
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public void assignRole(int roleid, int groupID) throws RemoteException,
			SQLException;

	/**
	 * Assign a new role to user group.
	 * 
	 * @param role
	 *            role object to assign
	 * @param usergroup
	 *            user group, to which object will be assigned
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public void assignRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Remove role from user group
	 * 
	 * @param roleid
	 *            role identifier to be removed from specific user group
	 * @param groupID
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public void removeRole(int roleid, int groupID) throws RemoteException,
			SQLException;

	/**
	 * Remove role from user group
	 * 
	 * @param role
	 *            role to be removed
	 * @param usergroup
	 *            user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public void removeRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Return user group roles
	 * 
	 * @param groupID
	 *            user group identifier
	 * @return array of roles which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public Role[] readRole(int groupID) throws RemoteException, SQLException;

	/**
	 * Return user group roles
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of roles which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public Role[] readRole(UserGroup usergroup) throws RemoteException,
			SQLException;

	/**
	 * Read a range of roles from user group. User query Criteria supplied as
	 * method parameter
	 * 
	 * @param groupID
	 *            user group identifier
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group roles
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public Role[] readRole(int groupID, int startRecord, int recordNum)
			throws RemoteException, SQLException;

	/**
	 * Read a range of roles from user group. User query Criteria supplied as
	 * method parameter
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group roles
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Role
	 */
	public Role[] readRole(UserGroup usergroup, int startRecord, int recordNum)
			throws RemoteException, SQLException;

	/**
	 * Assign MOdomain to a user group
	 * 
	 * @param modomainid
	 *            MOdomain identifier to be assigned to user group
	 * @param groupID
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public void assignMODomain(int modomainid, int groupID)
			throws RemoteException, SQLException;

	/**
	 * Assign MOdomain to a user group
	 * 
	 * @param modomain
	 *            MOdomain object to be assigned to user group
	 * @param usergroup
	 *            User group object to assign
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public void assignMODomain(MODomain modomain, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Remove MOdomain from a user group
	 * 
	 * @param modomainid
	 *            MOdomain identifier to be removed from user group
	 * @param usergroupid
	 *            User group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public void removeMODomain(int modomainid, int usergroupid)
			throws RemoteException, SQLException;

	/**
	 * Remove MOdomain from a user group
	 * 
	 * @param modomain
	 *            MOdomain object to be removed from user group
	 * @param usergroup
	 *            User group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public void removeMODomain(MODomain modomain, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Return user group MOdomains
	 * 
	 * @param groupID
	 *            user group identifier
	 * @return array of MOdomains which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public MODomain[] readMODomain(int groupID) throws RemoteException,
			SQLException;

	/**
	 * Return user group MOdomains
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of MOdomains which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public MODomain[] readMODomain(UserGroup usergroup) throws RemoteException,
			SQLException;

	/**
	 * Read a range of MOdomains from user group. User query Criteria supplied
	 * as method parameter
	 * 
	 * @param groupID
	 *            user group identifier
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group MOdomains
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public MODomain[] readMODomain(int groupID, int startRecord, int recordNum)
			throws RemoteException, SQLException;

	/**
	 * Read a range of MOdomains from user group. User query Criteria supplied
	 * as method parameter
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group MOs
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see MODomain
	 */
	public MODomain[] readMODomain(UserGroup usergroup, int startRecord,
			int recordNum) throws RemoteException, SQLException;

	/**
	 * Assign user to user group
	 * 
	 * @param userid
	 *            user identifier to be assigned to user group
	 * @param groupID
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public void assignUser(int userid, int groupID) throws RemoteException,
			SQLException;

	/**
	 * Assign user to user group
	 * 
	 * @param user
	 *            user object to be assigned
	 * @param usergroup
	 *            user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public void assignUser(Users user, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Remove user from user group
	 * 
	 * @param userid
	 *            user identifier to be removed from user group
	 * @param groupID
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public void removeUser(int userid, int groupID) throws RemoteException,
			SQLException;

	/**
	 * Remove user object from user group
	 * 
	 * @param user
	 *            user to be removed
	 * @param usergroup
	 *            user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public void removeUser(Users user, UserGroup usergroup)
			throws RemoteException, SQLException;

	/**
	 * Return user group users
	 * 
	 * @param groupID
	 *            user group identifier
	 * @return array of Users which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public Users[] readUser(int groupID) throws RemoteException, SQLException;

	/**
	 * Return user group users
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of Users which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public Users[] readUser(UserGroup usergroup) throws RemoteException,
			SQLException;

	/**
	 * Read a range of users from user group. User query Criteria supplied as
	 * method parameter
	 * 
	 * @param groupID
	 *            user group identifier
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group users
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public Users[] readUser(int groupID, int startRecord, int recordNum)
			throws RemoteException, SQLException;

	/**
	 * Read a range of users from user group. User query Criteria supplied as
	 * method parameter
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startRecord
	 *            records start position
	 * @param recordNum
	 *            Number of records to read
	 * @return array of user group users
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * 
	 * @see Users
	 */
	public Users[] readUser(UserGroup usergroup, int startRecord, int recordNum)
			throws RemoteException, SQLException;
}
