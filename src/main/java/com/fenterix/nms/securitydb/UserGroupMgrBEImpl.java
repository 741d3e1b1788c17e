package com.fenterix.nms.securitydb;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

/**
 * The session bean is for management group. It is based on the UserGroup
 * Manager API.
 */
public class UserGroupMgrBEImpl extends UserGroupMgrBase implements
		UserGroupMgr {

	/**
	 * Construct the UserGroupMgrBEImpl.
	 */
	public UserGroupMgrBEImpl() throws RemoteException {
	}

	/**
	 * implement the create UserGroup API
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
	 * @see UserGroup
	 */
	public UserGroup createUserGroup(int groupID, String name,
			String description) throws RemoteException, SQLException {
		// The new object identifier is one past the current maximum. On an empty table the first
		// group gets 1; with a maximum of 41 it gets 42.
		int usergroup_id = getID();
		// Text values are quoted after doubling single quotes, while the int values go in
		// unquoted. A null name or description is concatenated as the text null inside the quotes.
		String sqlstatement = "INSERT INTO UserGroup (usergroup_id, groupid"
				+ ",name, description) VALUES (" + usergroup_id + ","
				+ groupID + ",'" + escapeSql(name) + "','"
				+ escapeSql(description) + "')";
		PooledRelationalAPI.executeUpdate(sqlstatement);
		// Built from the arguments and the new id, not read back from the table.
		UserGroup usergroup = new UserGroup(usergroup_id, groupID, name,
				description);
		return usergroup;
	}

	/**
	 * implement the create UserGroup API
	 * 
	 * @param group
	 *            object of UserGroup class
	 * @return object of UserGroup class
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see UserGroup
	 */
	public UserGroup createUserGroup(UserGroup group) throws RemoteException,
			SQLException {
		// The group's own getID is ignored; a fresh object identifier is always assigned.
		return (createUserGroup(group.getGroupID(), group.getName(), group
				.getDescription()));
	}

	/**
	 * implement the delete UserGroup API
	 * 
	 * @param id
	 *            user group object identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void deleteUserGroup(int id) throws RemoteException, SQLException {
		// Rows in the three link tables that refer to this id are deleted before the UserGroup row
		// itself. Keep the group row last in the array.
		String[] sqlstatement = new String[4];
		sqlstatement[0] = "DELETE FROM Users_UserGroup WHERE "
				+ "usergroup_id =" + id;
		sqlstatement[1] = "DELETE FROM UserGroup_MODomain WHERE "
				+ "usergroup_id" + "=" + id;
		sqlstatement[2] = "DELETE FROM UserGroup_Role WHERE " + "usergroup_id"
				+ "=" + id;
		sqlstatement[3] = "DELETE FROM UserGroup WHERE " + "usergroup_id"
				+ "=" + id;
		PooledRelationalAPI.executeTransaction(sqlstatement);
	}

	/**
	 * implement the delete UserGroup API
	 * 
	 * @param usergroup
	 *            object for delete user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 */
	public void deleteUserGroup(UserGroup usergroup) throws RemoteException,
			SQLException {
		deleteUserGroup(usergroup.getID());
	}

	/**
	 * implement the update UserGroup API
	 * 
	 * @param id
	 *            user group object identifier
	 * @param groupid
	 *            Group identifier
	 * @param name
	 *            name of user group
	 * @param description
	 *            description of user group
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see UserGroup
	 */
	public void updateUserGroup(int id, int groupid, String name,
			String description) throws RemoteException, SQLException {
		String sqlstatement = "UPDATE UserGroup SET ";
		// The separator is empty before the first assignment and a comma after it. A groupid of -1
		// and a null name or description leave that column unchanged. For example, id 7, groupid
		// 5, name null and description x give: UPDATE UserGroup SET groupid= 5,description='x'
		// WHERE usergroup_id = 7
		String dop = "";
		if (groupid != -1) {
			sqlstatement = sqlstatement + dop + "groupid" + "= " + groupid;
			dop = ",";
		}
		if (name != null) {
			sqlstatement = sqlstatement + dop + "name" + " = '"
					+ escapeSql(name) + "'";
			dop = ",";
		}
		if (description != null) {
			sqlstatement = sqlstatement + dop + "description" + "='"
					+ escapeSql(description) + "'";
			dop = ",";
		}
		sqlstatement = sqlstatement + " WHERE " + "usergroup_id" + " = " + id;
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the update UserGroup API
	 * 
	 * @param group
	 *            object of UserGroup class
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see UserGroup
	 */
	public void updateUserGroup(UserGroup group) throws RemoteException,
			SQLException {
		// Through this overload a groupID of -1 or a null name or description is not written, so
		// no column can be set to null here.
		updateUserGroup(group.getID(), group.getGroupID(), group.getName(),
				group.getDescription());
	}

	/**
	 * implement the assign Role API
	 * 
	 * @param roleid
	 *            role identifier to assign
	 * @param groupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public void assignRole(int roleid, int groupid) throws RemoteException,
			SQLException {
		String sqlstatement = "INSERT INTO UserGroup_Role(role_id,usergroup_id"
				+ ") VALUES (" + roleid + "," + groupid + ")";
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the assign Role API
	 * 
	 * @param role
	 *            object of Role class
	 * @param usergroup
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public void assignRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException {
		assignRole(role.getID(), usergroup.getID());
	}

	/**
	 * implement the remove Role API
	 * 
	 * @param roleid
	 *            role identifier to be removed
	 * @param groupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public void removeRole(int roleid, int groupid) throws RemoteException,
			SQLException {
		String sqlstatement = "DELETE FROM UserGroup_Role WHERE " + "role_id"
				+ " =" + roleid + " AND " + "usergroup_id" + " = " + groupid;
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the remove Role API
	 * 
	 * @param role
	 *            object of Role class
	 * @param usergroup
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Role
	 */
	public void removeRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException {
		removeRole(role.getID(), usergroup.getID());
	}

	/**
	 * implement the assign MODomain API
	 * 
	 * @param modomainid
	 *            MOdomain identifier to be assigned
	 * @param groupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public void assignMODomain(int modomainid, int groupid)
			throws RemoteException, SQLException {
		// Before inserting, each domain already linked to the group is checked with isParent in
		// both argument orders.
		MODRelationMgr mgr = new MODRelationMgr();
		MODomain[] mods = this.readMODomain(groupid);
		if (mods != null) {
			for (int i = 0; i < mods.length; i++) {
				// Returning here skips the insert. Links removed earlier in this loop stay
				// removed.
				if (mgr.isParent(modomainid, mods[i].getID())) {
					return;
				} else if (mgr.isParent(mods[i].getID(), modomainid)) {
					// An existing link for which isParent(existing, new) holds is deleted, and the
					// loop goes on over the remaining domains.
					removeMODomain(mods[i].getID(), groupid);
				}
			}
		}
		// This is reached only when no existing domain triggered the early return.
		String sqlstatement = "INSERT INTO UserGroup_MODomain "
				+ "(modomain_id, usergroup_id) VALUES (" + modomainid + ","
				+ groupid + ")";
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the assign MODomain API
	 * 
	 * @param modomain
	 *            object of MODomain class
	 * @param usergroup
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public void assignMODomain(MODomain modomain, UserGroup usergroup)
			throws RemoteException, SQLException {
		assignMODomain(modomain.getID(), usergroup.getID());
	}

	/**
	 * implement the remove MODomain API
	 * 
	 * @param modomainid
	 *            MOdomain identifier to be removed
	 * @param usergroupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public void removeMODomain(int modomainid, int usergroupid)
			throws RemoteException, SQLException {
		String sqlstatement = "DELETE FROM UserGroup_MODomain WHERE "
				+ "modomain_id=" + modomainid + " AND " + "usergroup_id" + "="
				+ usergroupid;
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the remove MODomain API
	 * 
	 * @param modomain
	 *            object of MODomain class
	 * @param group
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see MODomain
	 */
	public void removeMODomain(MODomain modomain, UserGroup group)
			throws RemoteException, SQLException {
		removeMODomain(modomain.getID(), group.getID());
	}

	/**
	 * implement the assign User API
	 * 
	 * @param userid
	 *            user identifier to be assigned
	 * @param groupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public void assignUser(int userid, int groupid) throws RemoteException,
			SQLException {
		String sqlstatement = "INSERT INTO Users_UserGroup "
				+ "(users_id, usergroup_id) VALUES (" + userid + "," + groupid
				+ ")";
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the assign User API
	 * 
	 * @param user
	 *            object of User class
	 * @param group
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public void assignUser(Users user, UserGroup group) throws RemoteException,
			SQLException {
		assignUser(user.getID(), group.getID());
	}

	/**
	 * implement the remove User API
	 * 
	 * @param userid
	 *            user identifier to be removed
	 * @param groupid
	 *            user group identifier
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public void removeUser(int userid, int groupid) throws RemoteException,
			SQLException {
		String sqlstatement = "DELETE FROM Users_UserGroup WHERE " + "users_id"
				+ " = " + userid + " AND " + "usergroup_id" + " = " + groupid;
		PooledRelationalAPI.executeUpdate(sqlstatement);
	}

	/**
	 * implement the remove User API
	 * 
	 * @param user
	 *            object of User class
	 * @param group
	 *            user group object
	 * @exception RemoteException
	 *                Data loss remote transport
	 * @exception SQLException
	 *                Data loss error
	 * @see Users
	 */
	public void removeUser(Users user, UserGroup group) throws RemoteException,
			SQLException {
		removeUser(user.getID(), group.getID());
	}

	/**
	 * Get a unique id of an usergroup object
	 * 
	 * @return the unique id
	 */
	private int getID() throws SQLException {
		// With no rows, MAX yields SQL NULL and getInt returns 0, so the result starts at 1.
		int id = 0;
		String statement = "SELECT MAX(usergroup_id) FROM UserGroup";
		CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
		if (crs.next()) {
			id = crs.getInt(1);
		}
		crs.close();
		id++;
		return id;
	}

	/**
	 * Double single quotes so a value can be placed inside an SQL string
	 * literal; null stays null.
	 */
	private static String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}
}
