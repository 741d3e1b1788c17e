package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

/**
 * Implementation of the <code>RoleMgr</code> interface.
 */
public class RoleMgrFEImpl extends RoleMgrBase implements RoleMgr {
    /**
     * Hides the inherited logger field; both fetch the SecurityManager logger.
     */
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    /**
     * Reads are inherited from RoleMgrBase and query the database here. Create, update, delete and
     * assignment calls go unchanged to this back end, so it must be set before any of them runs.
     */
    public RoleMgr theRoleMgrBE = null;


    /**
     * Leaves theRoleMgrBE null. The inherited read methods still work, because they do not use it.
     */
    public RoleMgrFEImpl() throws RemoteException {
    }

    public RoleMgrFEImpl(RoleMgr rolemgr) {
        super();
        theRoleMgrBE = rolemgr;
    }

    /**
     * Creates a <code>Role</code> object with the specified information
     * and stores it into the privilege management databases
     *
     */

    public Role createRole(
            int roleid,
            String name,
            String description,
            int status)
            throws RemoteException, SQLException {
        return theRoleMgrBE.createRole(roleid, name, description, status);
    }

    /**
     * Creates a <code>Role</code> object with the specified information
     * and stores it into the privilege management databases
     *
     */
    public Role createRole(Role role) throws RemoteException, SQLException {
        return theRoleMgrBE.createRole(role);
    }

    /**
     * Deletes a <code>Role</code> by its identifier from the
     * privilege management databases.
     *
     */
    public void deleteRole(int id) throws RemoteException, SQLException {
        theRoleMgrBE.deleteRole(id);
    }

    /**
     * Deletes a <code>Role</code> object from the privilege management databases
     *
     */
    public void deleteRole(Role role) throws RemoteException, SQLException {
        theRoleMgrBE.deleteRole(role);
    }

    /**
     * Updates a <code>Role</code> object in the privilege management databases.
     */
    public void updateRole(
            int id,
            int roleid,
            String name,
            String description,
            int status)
            throws RemoteException, SQLException {
        theRoleMgrBE.updateRole(id, roleid, name, description, status);
    }

    /**
     * Updates a <code>Role</code> object in the privilege management databases.
     *
     */
    public void updateRole(Role role) throws RemoteException, SQLException {
        theRoleMgrBE.updateRole(role);
    }


    /**
     * Assigns a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void assignPrivilege(int privilegeid, int roleid)
            throws RemoteException, SQLException {
        theRoleMgrBE.assignPrivilege(privilegeid, roleid);
    }

    /**
     * Assigns a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void assignPrivilege(Privilege privilege, Role role)
            throws RemoteException, SQLException {
        theRoleMgrBE.assignPrivilege(privilege, role);
    }

    /**
     * Removes a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void removePrivilege(int privilegeid, int roleid)
            throws RemoteException, SQLException {
        theRoleMgrBE.removePrivilege(privilegeid, roleid);
    }

    /**
     * Removes a <code>Privilege</code> to a <code>Role</code> object
     *
     */
    public void removePrivilege(Privilege privilege, Role role)
            throws RemoteException, SQLException {
        theRoleMgrBE.removePrivilege(privilege, role);
    }

    /**
     * Overrides the local query in RoleMgrBase, so the domain id comes through the back end rather
     * than from the database here.
     */
    public int readAssignMOD(int roleid)
            throws RemoteException, SQLException {
        return theRoleMgrBE.readAssignMOD(roleid);
    }

    public void assignMOD(int roleid, int modomainid)
            throws RemoteException, SQLException {
        theRoleMgrBE.assignMOD(roleid, modomainid);
    }

    public void updateAssignMOD(
            int roleid,
            int oldmodomainid,
            int modomainid)
            throws RemoteException, SQLException {
        theRoleMgrBE.updateAssignMOD(roleid, oldmodomainid, modomainid);
    }

    public void deleteAssignMOD(int roleid, int modomainid)
            throws RemoteException, SQLException {
        theRoleMgrBE.deleteAssignMOD(roleid, modomainid);
    }

    /**
     * The session key is passed through; no session check is made on this side.
     */
    public Role createRole(String sessionKey, Role role, int modId, List privileges)
            throws RemoteException, SQLException {
        return theRoleMgrBE.createRole(sessionKey, role, modId, privileges);
    }

    public Role copyRole(String sessionKey, Role role, int modId, List privileges)
            throws RemoteException, SQLException {
        return theRoleMgrBE.copyRole(sessionKey, role, modId, privileges);
    }

    public Role updateRole(String sessionKey, Role role, int modId, List privileges)
            throws RemoteException, SQLException {
        logger.debug("RoleMgrFEImpl updateRole is called!");
        return theRoleMgrBE.updateRole(sessionKey, role, modId, privileges);
    }

    /**
     * Deletes a <code>Role</code> from the
     * privilege management databases.
     *
     */
    public void deleteRole(String sessionKey, int id) throws RemoteException, SQLException {
        theRoleMgrBE.deleteRole(sessionKey, id);
    }


}
