/*
 * Client-side facade for MODomain operations. Every public method looks up the object registered
 * under smServerName through the CommonClientAPI singleton, casts it to SMMgr, asks it for its
 * MODomainMgr and forwards the call. The manager's result is returned unchanged. No handle is kept
 * in fields, so each call repeats the lookup and uses whatever is registered at that moment. A
 * missing SMMgr, and in most methods a missing MODomainMgr, is reported as
 * IllegalArgumentException, while RemoteException and SQLException from the manager pass straight
 * through to the caller.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.securitydb.MODomainMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class MODomainManagementClient implements SMConstant {
    /**
     * Registry key handed to CommonClientAPI.getAPI in every method; the object found under it
     * must be an SMMgr, or the cast that follows each lookup throws ClassCastException.
     */
    final String smServerName = "SMMgr";

    /**
     * Create one new MODomain record.
     *
     * @param modomain
     * @param MOes
     * @return The created MODomain.
     * @throws java.rmi.RemoteException
     * @throws SQLException
     */
    public MODomain createMODomain(MODomain modomain, List MOes) throws RemoteException, SQLException {
        // The lookup is repeated on every call rather than stored, and its null result is checked
        // before any manager is requested, so the failure names the first missing piece.
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // The session key is read from the ClientCommonStore singleton at call time, so whichever
        // session is current then is sent; the domain and its list travel to the manager together
        // in a single call.
        return modMgr.createMODomain(ClientCommonStore.getInstance().getSessionKey(), modomain, MOes);
    }

    /**
     * Create one new MODomain
     *
     * @param moDomainInfo
     * @return The created MODomain.
     * @throws RemoteException
     * @throws SQLException
     */
    public MODomain createMODomain(MODomainInfo moDomainInfo) throws RemoteException, SQLException {
        // Same lookup chain as the other overload; here a single MODomainInfo replaces the
        // MODomain plus list pair, and overload resolution on the argument type picks which
        // manager method runs.
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        return modMgr.createMODomain(ClientCommonStore.getInstance().getSessionKey(), moDomainInfo);
    }

    /**
     * The type argument is forwarded untouched to deleteOneMODomain, which alone gives it meaning;
     * nothing is returned, so success is signalled only by the absence of an exception.
     */
    public void deleteMODomain(int modomainid, int type) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        modMgr.deleteOneMODomain(ClientCommonStore.getInstance().getSessionKey(),
                modomainid, type);
    }

    /**
     * Update one MODomain record.
     *
     * @param modomain
     * @param moes
     * @return The updated MODomain.
     * @throws RemoteException
     * @throws SQLException
     */
    public MODomain updateMODomain(MODomain modomain, List moes) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        // The session key and the list are sent with the domain; the MODomain handed back is
        // whatever the manager reports after applying the update.
        return modMgr.updateMODomain(ClientCommonStore.getInstance().getSessionKey(), modomain, moes);
    }

    /**
     * Update one MODomain
     *
     * @param moDomainInfo
     * @return The updated MODomain
     * @throws RemoteException
     * @throws SQLException
     */
    public MODomain updateMODomain(MODomainInfo moDomainInfo) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        // Overload taking a MODomainInfo; as with the create pair, the argument's static type
        // decides which manager method is invoked.
        return modMgr.updateMODomain(ClientCommonStore.getInstance().getSessionKey(), moDomainInfo);
    }

    /**
     * Read one MODomain record.
     *
     * @param modomainid
     * @return a MODomain Object which contain all informations.
     */
    public MODomainInfo readMODomain(int modomainid) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // Selects by numeric id; the String overload below selects by name, and both return a
        // MODomainInfo rather than a MODomain.
        return modMgr.readMODomainInfo(ClientCommonStore.getInstance().getSessionKey(), modomainid);
    }

    /**
     * Read one MODomain record.
     *
     * @param modname
     * @return a MODomain Object which contain all informations.
     */
    public MODomainInfo readMODomain(String modname) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // Java overload resolution routes a String argument here, so readMODomain("x") reads by
        // name while readMODomain(5) reads by id.
        return modMgr.readMODomainInfo(ClientCommonStore.getInstance().getSessionKey(), modname);
    }

    /**
     * Read Multi object which fit the condition.
     *
     * @param condition
     * @param loadMoes
     * @return the list which contain all informations.
     * @throws RemoteException
     * @throws SQLException
     */
    public List readMODomains(String condition, boolean loadMoes) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // The condition string and loadMoes are forwarded unchanged with the session key; how the
        // condition is interpreted and what the returned List holds are decided by
        // readMODomainInfos.
        return modMgr.readMODomainInfos(ClientCommonStore.getInstance().getSessionKey(), condition, loadMoes);
    }

    /**
     * Convenience overload that fixes loadMoes to true, so readMODomains(c) behaves exactly like
     * readMODomains(c, true).
     */
    public List readMODomains(String condition) throws RemoteException, SQLException {
        return readMODomains(condition, true);
    }

    public List readRoles(int roleid) throws SQLException, RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // Forwards roleid to MODomainMgr.getRoles without a session key; getDomainRoles calls the
        // same manager method with its domain id, so for the same number both return the same
        // result.
        return modMgr.getRoles(roleid);
    }

    public Users[] readUsers(int domainid) throws SQLException, RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // No session key is sent; the Users array comes back exactly as the manager built it.
        return modMgr.readUsers(domainid);
    }

    public List getDomainRoles(int domainid) throws SQLException, RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // Same manager call as readRoles, passing the domain id as the single argument.
        return modMgr.getRoles(domainid);
    }

    public boolean checkMODDel(int modid, Vector relationalroleid) throws SQLException, RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        MODomainMgr modMgr = smmgr.getMODomainMgrAPI();

        if (modMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }

        // The boolean answer comes straight from MODomainMgr.checkMODDel; no local checks are made
        // on modid or on the Vector before forwarding.
        return modMgr.checkMODDel(modid, relationalroleid);
    }

    public CheckTreeNode getMOTree(String parentKey, String type, Vector selKeys, boolean showLeaf) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // Four-argument tree query; the five-argument overload adds neSourceType in front, and the
        // one-argument overload returns a DefaultMutableTreeNode instead of a CheckTreeNode.
        return domainMgr.getMOTree(parentKey, type, selKeys, showLeaf);
    }

    public CheckTreeNode getMOTree(String neSourceType, String parentKey, String type, Vector selKeys, boolean showLeaf)
            throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // neSourceType goes first, followed by the same four arguments in the same order as the
        // shorter overload.
        return domainMgr.getMOTree(neSourceType, parentKey, type, selKeys, showLeaf);
    }

    public Vector getMOTypes() throws RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // The client method getMOTypes is served by the manager's getNETypes, and the Vector is
        // returned without conversion; only RemoteException is declared here, unlike most methods
        // of this class.
        return domainMgr.getNETypes();
    }

    public Vector getDomainByUser(String userName) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // The second argument is a fixed string, so every call through this client queries with
        // that same value and callers cannot choose another.
        return domainMgr.getDomainByUser(userName, "DomainMaintenance");
    }

    public DefaultMutableTreeNode getMOTree(String type) throws RemoteException, SQLException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // Unlike the other two getMOTree overloads, this one yields a plain DefaultMutableTreeNode
        // and takes only the type.
        return domainMgr.getMOTree(type);
    }

    public List<String> getSupportedNESourceTypes() throws RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // The list of strings is returned straight from the manager; no session key is sent.
        return domainMgr.getSupportedNESourceTypes();
    }

    public boolean isIncludeGlobalDomain(String userName) throws RemoteException {
        CommonClientAPI commonClientAPI = CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr) commonClientAPI.getAPI(smServerName);
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
        MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
        if (domainMgr == null) {
            throw new IllegalArgumentException("NO MODomain Management Server found!!!");
        }
        // Answers for the given user name alone, with no session key; the boolean is the manager's
        // reply unchanged.
        return domainMgr.isIncludeGlobalDomain(userName);
    }
}
