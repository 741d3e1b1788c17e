/*
 * Client-side wrapper for role operations. Each method looks up the SMMgr registered under
 * smServerName via the CommonClientAPI singleton, gets its RoleMgr and forwards the request,
 * returning the manager's result. A missing SMMgr or RoleMgr raises IllegalArgumentException
 * before any manager call is made, while RemoteException and SQLException pass through. Create,
 * copy, update, delete and the reads take the session key from ClientCommonStore at call time. The
 * exceptions are the three-argument readRole, which uses the key its caller supplies, and
 * readUsers, which sends none.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleInfo;
import com.fenterix.nms.securitydb.RoleMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class RoleManagementClient implements SMConstant {
    /**
     * Registry key used by every method's lookup; the object found under it is cast to SMMgr.
     */
    final String smServerName = "SMMgr";

    /**
     * Create one new Role record.
     *
     * @param role
     * @param modId
     * @return The created Role.
     * @throws java.rmi.RemoteException
     * @throws SQLException
     */
    public Role createRole(Role role, int modId, List privileges) throws
            RemoteException, SQLException {
        // The lookup is repeated per call, so nothing here depends on earlier calls having run.
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }

        // getSessionKey is evaluated as the call is built, so the session current at that moment
        // is the one sent along with the role, modId and privileges.
        return roleMgr.createRole(ClientCommonStore.getInstance().
                getSessionKey(), role, modId, privileges);
    }

    /**
     * Copy one Role
     *
     * @param role
     * @param modId
     * @return The copied Role.
     * @throws java.rmi.RemoteException
     * @throws SQLException
     */
    public Role copyRole(Role role, int modId, List privileges) throws
            RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }

        // Takes the same arguments in the same order as createRole; only the manager method
        // differs, and the Role returned is the manager's copy.
        return roleMgr.copyRole(ClientCommonStore.getInstance().getSessionKey(),
                                role, modId, privileges);
    }

    public void deleteRole(int roleid) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }

        // Returns nothing, so a completed delete is signalled only by the absence of an exception.
        roleMgr.deleteRole(ClientCommonStore.getInstance().getSessionKey(),
                           roleid);
    }

    /**
     * Update one Role record.
     *
     * @param role
     * @param modId
     * @return The updated Role.
     * @throws java.rmi.RemoteException
     * @throws SQLException
     */
    public Role updateRole(Role role, int modId, List privileges) throws
            RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }

        // The Role returned is whatever the manager reports after applying the role, modId and
        // privileges.
        return roleMgr.updateRole(ClientCommonStore.getInstance().getSessionKey(),
                                  role, modId, privileges);
    }

    /**
     * Read one Role Info.
     *
     * @param roleId
     * @return a Role Object which contain all informations.
     */
    public RoleInfo readRole(int roleId) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }

        // Reads a single RoleInfo by id; the String overloads below return a List instead.
        return roleMgr.readRoleInfo(ClientCommonStore.getInstance().
                                    getSessionKey(), roleId);
    }

    public List readRole(String condition, boolean loadPrivs) throws
            RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }
        // The condition and loadPrivs are forwarded unchanged with the current session key; how
        // the condition is interpreted is decided by readRoleInfos.
        return roleMgr.readRoleInfos(ClientCommonStore.getInstance().
                                     getSessionKey(), condition, loadPrivs);
    }

    /**
     * Same as the two-argument version, but the caller's session key is used instead of the one
     * held by ClientCommonStore, so a read can be made under a different session.
     */
    public List readRole(String sessionkey, String condition,
                         boolean loadPrivs) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }
        return roleMgr.readRoleInfos(sessionkey, condition, loadPrivs);
    }

    /**
     * Read related Users for this Role
     *
     * @param roleId
     * @return the list of related users
     * @throws RemoteException
     * @throws SQLException
     */
    public List readUsers(int roleId) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        RoleMgr roleMgr = smmgr.getRoleMgrAPI();

        if (roleMgr == null) {
            throw new IllegalArgumentException("NO Role Management Server found!!!");
        }
        // getUsers takes only the role id, and no session key is sent with it.
        return roleMgr.getUsers(roleId);
    }
}
