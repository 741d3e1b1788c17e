package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

/**
 * A RoleMgr is responsible for creating, updating and deleting <code>Role</code>
 * objects in the privilege management databases.
 */
public interface RoleMgr extends Remote, UCommonModuleAPI
{
    /**
     * Creates a <code>Role</code> object with the specified information
     * and stores it into the privilege management databases
     *
     */
    public Role createRole (
        int roleid,
        String name,
        String description,
        int status)
        throws RemoteException, SQLException;

    /**
     * Creates a <code>Role</code> object with the specified information
     * and stores it into the privilege management databases
     *
     */
    public Role createRole (Role role) throws RemoteException, SQLException;

    /**
     * Deletes a <code>Role</code> by its identifier from the
     * privilege management databases.
     *
     */
    public void deleteRole (int id) throws RemoteException, SQLException;

    /**
     * Deletes a <code>Role</code> object from the privilege management databases
     *
     */
    public void deleteRole (Role rl) throws RemoteException, SQLException;

    /**
     * Updates a <code>Role</code> object in the privilege management databases.
     */
    public void updateRole (
        int id,
        int roleid,
        String name,
        String description,
        int status)
        throws RemoteException, SQLException;

    /**
     * Updates a <code>Role</code> object in the privilege management databases.
     *
     */
    public void updateRole (Role rl) throws RemoteException, SQLException;

    /**
     * Returns a <code>Role</code> object by its identifier.
     *
     */
    public Role readRole (int id) throws RemoteException, SQLException;

    /**
     * Returns a list of <code>Role</code> objects by some criterions in the
     * privilege management databases.
     *
     */
    public Role[] readRole (String condition)
        throws RemoteException, SQLException;

    /**
     * Returns a number of <code>Role</code> objects by some criterions in the
     * privilege management databases.
     *
     */
    public Role[] readRole (
        String condition,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Counts the roles matching condition, an SQL predicate over Roles; null counts every role.
     * RoleMgrBase returns 0 when the count query yields no row.
     */
    int getRowCount(String condition)
            throws SQLException, RemoteException;

    /**
     * Assigns a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void assignPrivilege (int privilegeid, int roleid)
        throws RemoteException, SQLException;

    /**
     * Assigns a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void assignPrivilege (Privilege privilege, Role role)
        throws RemoteException, SQLException;

    /**
     * Removes a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void removePrivilege (int privilegeid, int roleid)
        throws RemoteException, SQLException;

    /**
     * Removes a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void removePrivilege (Privilege privilege, Role role)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege (int roleid)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege (Role role)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege (
        int roleid,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege (
        Role role,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers (int roleid)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers (Role role)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers (
        int roleid,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers (
        Role role,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

     /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup (int roleid)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup (Role role)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup (
        int roleid,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup (
        Role userRole,
        int startrecord,
        int recordnum)
        throws RemoteException, SQLException;

    /**
     * Returns the domain id assigned to the role. RoleMgrBase answers -1 when there is none and
     * reads only the first assignment.
     */
    public int readAssignMOD (int roleid)
        throws RemoteException, SQLException;

    /**
     * Readers of this assignment take only one row per role (readAssignMOD and readRoleInfos), so
     * a role is expected to hold at most one domain.
     */
    public void assignMOD (int roleid, int modomainid)
        throws RemoteException, SQLException;

    /**
     * Takes both the role's current domain id and the one that replaces it.
     */
    public void updateAssignMOD (
        int roleid,
        int oldmodomainid,
        int modomainid)
        throws RemoteException, SQLException;

    public void deleteAssignMOD (int roleid, int modomainid)
        throws RemoteException, SQLException;


    /**
     * These session variants take the role, its managed object domain id modId and its privileges
     * in one call. RoleMgrFEImpl passes them on unchanged.
     */
    public Role createRole(String sessionKey, Role role, int modId, List privileges) throws RemoteException, SQLException;
    public Role copyRole(String sessionKey, Role role, int modId, List privileges) throws RemoteException, SQLException;

	public Role updateRole(String sessionKey, Role role, int modId, List privileges) throws RemoteException, SQLException;

    /**
     * Reads one role with its domain and privileges. RoleMgrBase rejects an id of zero or less
     * with a RemoteException and returns null when no role has that id.
     */
    public RoleInfo readRoleInfo(String sessionKey, int id) throws RemoteException, SQLException;
    /**
     * Reads the roles matching an SQL condition over the Roles table. A null or blank condition
     * reads every role; a non-blank session key must then belong to a live session authorized for
     * RoleHome. getPrivileges also loads each role's privileges.
     */
    public List readRoleInfos(String sessionKey, String condition, boolean getPrivileges) throws RemoteException, SQLException;

   /**
    * Returns the Users holding the role as a List, unpaged and in no set order.
    */
   public List getUsers(int roleID) throws RemoteException, SQLException;

	public void deleteRole(String sessionKey, int id) throws RemoteException, SQLException;

}
