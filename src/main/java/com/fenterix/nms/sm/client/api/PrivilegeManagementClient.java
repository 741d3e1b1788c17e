/*
 * Client-side access to privilege data. Each method looks up the SMMgr registered under
 * smServerName through the CommonClientAPI singleton, gets its PrivilegeMgr and forwards the
 * request. Nothing is cached between calls. A missing SMMgr raises IllegalArgumentException, and
 * RemoteException or SQLException from the manager pass through. readPrivileges additionally
 * converts the manager's array into a List, while the other methods return the manager's result as
 * is.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.PrivilegeMapping;
import com.fenterix.nms.securitydb.PrivilegeMgr;
import com.fenterix.nms.securitydb.PrivilegeRelation;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PrivilegeManagementClient implements SMConstant {
    final String smServerName = "SMMgr";

    public PrivilegeManagementClient() {
    }

    // Privilege
    public List readPrivileges() throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        PrivilegeMgr privilegeMgr = null;
        privilegeMgr = smmgr.getPrivilegeMgrAPI();

        if (privilegeMgr == null) {
            throw new IllegalArgumentException("NO Privilege Management Server found!!!");
        }

        // privs stays null when the manager returns a null array, so callers get null rather than
        // an empty list; an empty array yields an empty ArrayList.
        List privs = null;
        // null is the sole argument to readPrivilege; which privileges that selects is decided by
        // PrivilegeMgr.
        Privilege[] privileges = privilegeMgr.readPrivilege(
                null);
        if (null != privileges) {
            privs = new ArrayList();
            // Elements are copied in array order, e.g. an array of three privileges becomes a
            // three-element list with the same first, second and third entries.
            for (int i = 0; i < privileges.length; i++) {
                privs.add(privileges[i]);
            }
        }

        return privs;
    }

    public List getPrivilegeGroups() throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        PrivilegeMgr privilegeMgr = null;
        privilegeMgr = smmgr.getPrivilegeMgrAPI();

        if (privilegeMgr == null) {
            throw new IllegalArgumentException("NO Privilege Management Server found!!!");
        }

        // The result of getPrivilegeTree is returned directly as the List, without copying.
        return privilegeMgr.getPrivilegeTree();
    }

    public PrivilegeMapping getPriviegeMapping(String privilegeType) throws
            RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        PrivilegeMgr privilegeMgr = null;
        privilegeMgr = smmgr.getPrivilegeMgrAPI();

        if (privilegeMgr == null) {
            throw new IllegalArgumentException("NO Privilege Management Server found!!!");
        }

        // privilegeType is forwarded as-is, and the PrivilegeMapping returned by the manager is
        // passed back unchanged.
        PrivilegeMapping privilegeMapping = privilegeMgr.getPriviegeMapping(
                privilegeType);
        return privilegeMapping;
    }

    public PrivilegeRelation getPrivilegeRelation() throws RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        PrivilegeMgr privilegeMgr = smmgr.getPrivilegeMgrAPI();
        // Only RemoteException is declared here; the relation object comes straight from
        // getPrivilegeRelation.
        return privilegeMgr.getPrivilegeRelation();
    }
}
