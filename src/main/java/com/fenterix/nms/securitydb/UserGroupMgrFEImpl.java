package com.fenterix.nms.securitydb;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * The Facade bean is for calling BE session bean. It is based on the UserGroup
 * Manager API.
 */
public class UserGroupMgrFEImpl extends UserGroupMgrBase implements
		UserGroupMgr {

	/**
	 * Every create, update, delete, assign and remove call is forwarded to this reference. The
	 * read methods are not overridden, so reads run the queries inherited from UserGroupMgrBase
	 * here and do not go through it. The no-argument constructor leaves this field null, so write
	 * calls throw NullPointerException until it is set.
	 */
	public UserGroupMgr theUserGroupMgrBE;

	/**
	 * Construct the UserGroupMgrFEImpl.
	 */
	public UserGroupMgrFEImpl() throws RemoteException {
	}

	/**
	 * Construct the UserGroupMgrFEImpl.
	 * 
	 * @param usergroupmgr
	 *            Session bean UserGroupMgr
	 */
	public UserGroupMgrFEImpl(UserGroupMgr usergroupmgr) {
		super();
		// Stored as given; a null argument shows up only on the first write call.
		theUserGroupMgrBE = usergroupmgr;
	}

	/**
	 * implement the create UserGroup API
	 * 
	 * @param usergroupid
	 *            user group object identifier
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
	public UserGroup createUserGroup(int usergroupid, String name,
			String description) throws RemoteException, SQLException {
		// Despite its name, usergroupid is passed on as the group identifier. The object
		// identifier is assigned by the back end.
		return (theUserGroupMgrBE.createUserGroup(usergroupid, name,
				description));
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
	 */
	public UserGroup createUserGroup(UserGroup group) throws RemoteException,
			SQLException {
		// The back end ignores the group's getID and assigns a new object identifier.
		return (theUserGroupMgrBE.createUserGroup(group));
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
		// Removal of the user, role and domain link rows happens in the back end together with the
		// group row.
		theUserGroupMgrBE.deleteUserGroup(id);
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
		theUserGroupMgrBE.deleteUserGroup(usergroup);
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
	 */
	public void updateUserGroup(int id, int groupid, String name,
			String description) throws RemoteException, SQLException {
		// groupid -1 and a null name or description reach the back end unchanged and mean "leave
		// this column as it is".
		theUserGroupMgrBE.updateUserGroup(id, groupid, name, description);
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
	 */
	public void updateUserGroup(UserGroup group) throws RemoteException,
			SQLException {
		// The back end applies the same rules as the four-argument update, so null fields in the
		// object are not written.
		theUserGroupMgrBE.updateUserGroup(group);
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
	 */
	public void assignRole(int roleid, int groupid) throws RemoteException,
			SQLException {
		// Exceptions from the back end, RemoteException and SQLException, reach the caller
		// unchanged.
		theUserGroupMgrBE.assignRole(roleid, groupid);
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
	 */
	public void assignRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException {
		theUserGroupMgrBE.assignRole(role, usergroup);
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
	 */
	public void removeRole(int roleid, int groupid) throws RemoteException,
			SQLException {
		theUserGroupMgrBE.removeRole(roleid, groupid);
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
	 */
	public void removeRole(Role role, UserGroup usergroup)
			throws RemoteException, SQLException {
		theUserGroupMgrBE.removeRole(role, usergroup);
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
	 */
	public void assignMODomain(int modomainid, int groupid)
			throws RemoteException, SQLException {
		// The parent and child checks against the group's current domains are done by the back
		// end, not here.
		theUserGroupMgrBE.assignMODomain(modomainid, groupid);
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
	 */
	public void assignMODomain(MODomain modomain, UserGroup usergroup)
			throws RemoteException, SQLException {
		// Forwards the objects themselves; the back end takes only their getID values.
		theUserGroupMgrBE.assignMODomain(modomain, usergroup);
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
	 */
	public void removeMODomain(int modomainid, int usergroupid)
			throws RemoteException, SQLException {
		theUserGroupMgrBE.removeMODomain(modomainid, usergroupid);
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
	 */
	public void removeMODomain(MODomain modomain, UserGroup group)
			throws RemoteException, SQLException {
		theUserGroupMgrBE.removeMODomain(modomain, group);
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
	 */
	public void assignUser(int userid, int groupid) throws RemoteException,
			SQLException {
		// The back end inserts the link row directly, without reading the user or the group first.
		theUserGroupMgrBE.assignUser(userid, groupid);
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
	 */
	public void assignUser(Users user, UserGroup group) throws RemoteException,
			SQLException {
		theUserGroupMgrBE.assignUser(user, group);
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
	 */
	public void removeUser(int userid, int groupid) throws RemoteException,
			SQLException {
		// Deletes only the link row. The user and the group themselves are left in place.
		theUserGroupMgrBE.removeUser(userid, groupid);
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
	 */
	public void removeUser(Users user, UserGroup group) throws RemoteException,
			SQLException {
		theUserGroupMgrBE.removeUser(user, group);
	}
}
