package com.fenterix.nms.securitydb;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * The class contains the read queries for user groups
 */
public class UserGroupMgrBase {

	/**
	 * Read one user group by its object identifier
	 * 
	 * @param usergroupid
	 *            user group id
	 * @return the user group, or null if none matches
	 */
	public UserGroup readUserGroup(int usergroupid) throws RemoteException,
			SQLException {
		// Returns the row with the lowest matching id, because readUserGroup sorts ascending.
		// Returns null when nothing matches.
		String condition = "usergroup_id" + "=" + usergroupid;
		UserGroup[] usergroups = readUserGroup(condition);
		if (usergroups.length == 0) {
			return null;
		}
		return usergroups[0];
	}

	/**
	 * A method of UserGroup to find all records matching a condition.
	 * 
	 * @param condition
	 *            SQL conditional query statement
	 * @return Array of userGroups
	 */
	public UserGroup[] readUserGroup(String condition) throws RemoteException,
			SQLException {
		// startrecord 1 and recordnum -1 mean every matching row, starting from the first.
		return readUserGroup(condition, 1, -1);
	}

	/**
	 * A method of UserGroup to read all records from a database table. The
	 * method uses three parameters: SQL Transact conditional expression, the
	 * record number to start with, and a number of rows to be returned
	 * 
	 * @param condition
	 *            SQL Transact conditional expression
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return UserGroup[] Array of UserGroup
	 */
	public UserGroup[] readUserGroup(String condition, int startrecord,
			int recordnum) throws RemoteException, SQLException {
		String sqlstatement = "SELECT usergroup_id, " + "groupid" + ", "
				+ "name" + ", " + "description"
				+ " FROM UserGroup";
		// With a null condition every group is read. Otherwise the text is placed after WHERE
		// exactly as given.
		if (condition != null) {
			sqlstatement = sqlstatement + " WHERE " + condition;
		}
		// A fixed order keeps startrecord and recordnum paging consistent between calls.
		sqlstatement = sqlstatement + " ORDER BY " + "usergroup_id" + " ASC";
		return getUserGroup(sqlstatement, startrecord, recordnum);
	}

	/**
	 * This method implement all different kind of read method for UserGroup
	 * interface by user condition SQL Transact conditional expression,the
	 * record number to start with, and a number of rows to be returned
	 * 
	 * @param sqlstatement
	 *            SQL conditional query statement
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return Array of userGroups
	 */
	public UserGroup[] getUserGroup(String sqlstatement, int startrecord,
			int recordnum) throws SQLException {
		// startrecord is 1-based and must be at least 1. With 0 no next() is made, and the first
		// getInt runs with the cursor still before the first row. recordnum -1 reads all remaining
		// rows, and 0 or other negatives read none. For example, with 5 rows, startrecord 2 and
		// recordnum 2 return rows 2 and 3.
		CachedRowSet crs;
		boolean rowflag = true;
		crs = PooledRelationalAPI.executeQuery(sqlstatement);
		// ignore the records before startrecord
		int i = 0;
		// Each next() moves one row, so after this loop the cursor sits on row number startrecord,
		// which is read first.
		while (i < startrecord && crs.next()) {
			i++;
		}
		// There are fewer rows than startrecord, so the cursor has no current row to read and an
		// empty array is returned.
		if (i < startrecord) {
			rowflag = false;
		}
		i = 0;
		Vector usergroups = new Vector();
		UserGroup usergroup;
		// The current row is read before advancing. The loop stops when recordnum rows are taken
		// or next() finds no more rows.
		while (rowflag && (i < recordnum || recordnum == -1)) {
			int usergroup_id = crs.getInt(1);
			int groupid = crs.getInt(2);
			String name = crs.getString(3);
			String description = crs.getString(4);
			usergroup = new UserGroup(usergroup_id, groupid, name, description);
			usergroups.addElement(usergroup);
			i++;
			if (!crs.next()) {
				break;
			}
		}
		// All values were copied into UserGroup objects, so the row set can be closed before the
		// array is built.
		crs.close();
		UserGroup[] usergroup_s = new UserGroup[usergroups.size()];
		for (int j = 0; j < usergroups.size(); j++) {
			usergroup_s[j] = (UserGroup) usergroups.elementAt(j);
		}
		return (usergroup_s);
	}

	/**
	 * Return the count records of the usergroup which match the query condition
	 * 
	 * @param condition
	 *            SQL Transact conditional expression
	 * @return user group records number
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public int getRowNum(String condition) throws SQLException,
			RemoteException {
		// A null condition counts every group. If no row comes back, 0 is returned.
		String statement = "SELECT COUNT(*) FROM UserGroup";
		if (condition != null) {
			statement = statement + " WHERE " + condition;
		}
		CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
		if (crs.next()) {
			int recordnum = crs.getInt(1);
			crs.close();
			return recordnum;
		}
		crs.close();
		return 0;
	}

	/**
	 * implement the read Role API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @return array of roles which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public Role[] readRole(int usergroupid) throws RemoteException, SQLException {
		// Reads all roles of the group, using the same 1-based start and -1 for all as
		// readUserGroup.
		return (readRole(usergroupid, 1, -1));
	}

	/**
	 * implement the read Role API
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of roles which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public Role[] readRole(UserGroup usergroup) throws RemoteException,
			SQLException {
		return (readRole(usergroup.getID()));
	}

	/**
	 * implement the read Role API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group roles
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public Role[] readRole(int usergroupid, int startrecord, int recordnum)
			throws RemoteException, SQLException {
		// Sorted by role_id so that paging through startrecord and recordnum stays stable across
		// calls.
		String sqlstatement = " SELECT a." + "role_id" + ", a." + "roleid"
				+ ", a." + "name" + ", a." + "description" + ", a." + "status"
				+ " FROM Roles a, UserGroup_Role b " + " WHERE a."
				+ "role_id" + " = b." + "role_id" + " and b."
				+ "usergroup_id" + " =" + usergroupid
				+ " ORDER BY a." + "role_id" + " ASC ";

		RoleMgrBase mgr = new RoleMgrBase();
		return (mgr.getRole(sqlstatement, startrecord, recordnum));
	}

	/**
	 * implement the read Role API
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group roles
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public Role[] readRole(UserGroup usergroup, int startrecord, int recordnum)
			throws RemoteException, SQLException {
		return (readRole(usergroup.getID(), startrecord, recordnum));
	}

	/**
	 * implement the read MODomain API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @return array of MOdomains which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public MODomain[] readMODomain(int usergroupid) throws RemoteException,
			SQLException {
		// Reads every domain linked to the group. assignMODomain relies on this full list.
		return (readMODomain(usergroupid, 1, -1));
	}

	/**
	 * implement the read MODomain API
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of MOdomains which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public MODomain[] readMODomain(UserGroup usergroup) throws RemoteException,
			SQLException {
		return (readMODomain(usergroup.getID()));
	}

	/**
	 * implement the read MODomain API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group MOdomains
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public MODomain[] readMODomain(int usergroupid, int startrecord,
			int recordnum) throws RemoteException, SQLException {
		// Sorted by modomain_id so that paging through startrecord and recordnum stays stable
		// across calls.
		String sqlstatement = "SELECT a."
				+ "modomain_id" + ","
				+ "a.managedobjectdomainid" + "," + "a.name" + "," + "a."
				+ "description" + "," + "a.type"
				+ " FROM MODomain a, UserGroup_MODomain b "
				+ " WHERE a."
				+ "modomain_id" + " = b." + "modomain_id" + " AND b."
				+ "usergroup_id" + "=" + usergroupid
				+ " ORDER BY a." + "modomain_id" + " ASC";
		MODomainMgrBase mgr = new MODomainMgrBase();
		return (mgr.getMODomain(sqlstatement, startrecord, recordnum));
	}

	/**
	 * implement the read MODomain API
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group MOs
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public MODomain[] readMODomain(UserGroup usergroup, int startrecord,
			int recordnum) throws RemoteException, SQLException {
		return (readMODomain(usergroup.getID(), startrecord, recordnum));
	}

	/**
	 * implement the read user API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @return array of Users which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public Users[] readUser(int usergroupid) throws RemoteException,
			SQLException {
		return (readUser(usergroupid, 1, -1));
	}

	/**
	 * implement the read user API
	 * 
	 * @param usergroup
	 *            user group object
	 * @return array of Users which were assigned to user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public Users[] readUser(UserGroup usergroup) throws RemoteException,
			SQLException {
		return (readUser(usergroup.getID()));
	}

	/**
	 * implement the read user API
	 * 
	 * @param usergroupid
	 *            user group object identifier
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group users
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public Users[] readUser(int usergroupid, int startrecord, int recordnum)
			throws RemoteException, SQLException {
		// Sorted by users_id so that paging through startrecord and recordnum stays stable across
		// calls.
		String statement = "SELECT a."
				+ "users_id" + "," + "a." + "userid" + ", a." + "name" + ", a."
				+ "fullname" + ", a." + "description" + ", a." + "password"
				+ ", a." + "homedirectory" + ", " + "a." + "parentid"
				+ ", a." + "checktype"
				+ " FROM USERS a, Users_UserGroup b"
				+ " WHERE a." + "users_id" + " = b." + "users_id"
				+ " AND b." + "usergroup_id" + "=" + usergroupid
				+ " ORDER BY a." + "users_id" + " ASC";

		UsersMgrBase mgr = new UsersMgrBase();
		return (mgr.getUsers(statement, startrecord, recordnum));
	}

	/**
	 * implement the read user API
	 * 
	 * @param usergroup
	 *            user group object
	 * @param startrecord
	 *            records start position
	 * @param recordnum
	 *            Number of records to read
	 * @return array of user group users
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public Users[] readUser(UserGroup usergroup, int startrecord, int recordnum)
			throws RemoteException, SQLException {
		return (readUser(usergroup.getID(), startrecord, recordnum));
	}

}
