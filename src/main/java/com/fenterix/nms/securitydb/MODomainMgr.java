/*
 * Declares the remote contract for MODomain management: creating, reading, updating and deleting
 * domains, assigning and removing MO entries, linking slave domains to master domains, and reading
 * the users, groups, roles, NE types and trees tied to them. Most operations come in pairs that
 * take either a numeric domain ID or a MODomain object, and many reads add a paged form with a
 * start offset and row count. A later group of methods takes a session or login key and exchanges
 * MODomainInfo bundles. Failures are reported through the declared SQLException and
 * RemoteException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Extending Remote makes this an RMI interface: each method must declare RemoteException, and
 * arguments and results passed by value must be Serializable, as MODomainInfo is.
 */
public interface MODomainMgr extends Remote, UCommonModuleAPI
{
    MODomain createMODomain(int theDomainID, String theName, String theDescription, int theEtype)
            throws RemoteException, SQLException;

    MODomain createMODomain(MODomain theMODomain) throws RemoteException, SQLException;

    void deleteMODomain(int theDomainID) throws RemoteException, SQLException;

    void deleteMODomain(MODomain theMODomain) throws RemoteException, SQLException;

    /**
     * Takes both the current and a new domain ID, so one call can change a domain's ID along with
     * its other fields.
     */
    void updateMODomain(int theDomainID, int theNewDomainID, String theNewName,
            String theNewDescription, int theEtype) throws RemoteException, SQLException;

    void updateMODomain(MODomain theMODomain) throws RemoteException, SQLException;

    MODomain readMODomain(int theDomainID) throws RemoteException, SQLException;

    /**
     * Java cannot overload on return type alone, so this single-result lookup by name needs a name
     * distinct from the array-returning readMODomain(String).
     */
    MODomain readAMODomain(String theName) throws RemoteException, SQLException;

    MODomain[] readMODomain(String theName) throws RemoteException, SQLException;

    /**
     * Paged read where theStart and theRows select a window of results; getRowCount takes the same
     * name argument.
     */
    MODomain[] readMODomain(String theName, int theStart, int theRows) throws RemoteException,
            SQLException;

    int getRowCount(String theName) throws SQLException, RemoteException;

    /**
     * The assignMO overloads differ in cardinality: one MO into one domain, one MO into a List of
     * domain IDs, or a Vector of MO names into one domain.
     */
    void assignMO(String theMOName, String theNEType, int theDomainID) throws RemoteException,
            SQLException;

    void assignMO(String theMOName, String theNEType, List theDomainIDList) throws RemoteException,
            SQLException;

    void assignMO(Vector theMONameList, String theNEType, int theDomainID) throws RemoteException,
            SQLException;

    void removeMO(Vector theMONameList, String theNEType, int theDomainID) throws RemoteException,
            SQLException;

    void removeMO(String theMOName, String theNEType, int theDomainID) throws RemoteException,
            SQLException;

    /**
     * Unlike the other removeMO forms, this one names no domain ID.
     */
    void removeMO(String theMOName, String theNEType) throws RemoteException, SQLException;

    /**
     * Keyed by an NE system ID string and a domain ID rather than by MO names.
     */
    void removeAllMO(String theNESysID, int theDomainID) throws RemoteException, SQLException;

    List readMO(int theDomainID) throws SQLException, RemoteException;

    List readMO(MODomain theDomain) throws SQLException, RemoteException;

    Vector readMOName(int theDomainID, String theNESysID) throws SQLException, RemoteException;

    Vector readMOName(MODomain theDomain, String theNESysID) throws SQLException, RemoteException;

    /**
     * The Users and UserGroup reads each come in four forms: by ID or by MODomain, with or without
     * a start and rows page.
     */
    Users[] readUsers(int theDomainID) throws SQLException, RemoteException;

    Users[] readUsers(MODomain theDomain) throws SQLException, RemoteException;

    Users[] readUsers(int theDomainID, int theStart, int theRows) throws SQLException,
            RemoteException;

    Users[] readUsers(MODomain theDomain, int theStart, int theRows) throws SQLException,
            RemoteException;

    UserGroup[] readUserGroup(int theDomainID) throws SQLException, RemoteException;

    UserGroup[] readUserGroup(MODomain theDomain) throws SQLException, RemoteException;

    UserGroup[] readUserGroup(int theDomainID, int theStart, int theRows) throws SQLException,
            RemoteException;

    UserGroup[] readUserGroup(MODomain theDomain, int theStart, int theRows) throws SQLException,
            RemoteException;

    /**
     * Slave comes first and master second in every MOD link call; swapping the arguments names the
     * reverse link.
     */
    void assignMOD(int theSlaveDomainID, int theMasterDomainID) throws SQLException,
            RemoteException;

    void assignMOD(MODomain theSlaveDomain, MODomain theMasterDomain) throws SQLException,
            RemoteException;

    void removeMOD(int theSlaveDomainID, int theMasterDomainID) throws SQLException,
            RemoteException;

    void removeMOD(MODomain theSlaveDomain, MODomain theMasterDomain) throws SQLException,
            RemoteException;

    MODomain[] readSlaveMODs(int theDomainID) throws SQLException, RemoteException;

    MODomain[] readSlaveMODs(MODomain theDomain) throws SQLException, RemoteException;

    MODomain[] readSlaveMODs(int theDomainID, int theStart, int theRows) throws SQLException,
            RemoteException;

    MODomain[] readSlaveMODs(MODomain theDomain, int theStart, int theRows) throws SQLException,
            RemoteException;

    MODomain[] readMasterMODs(int theDomainID) throws SQLException, RemoteException;

    MODomain[] readMasterMODs(MODomain theDomain) throws SQLException, RemoteException;

    MODomain[] readMasterMODs(int theDomainID, int theStart, int theRows) throws SQLException,
            RemoteException;

    MODomain[] readMasterMODs(MODomain theDomain, int theStart, int theRows) throws SQLException,
            RemoteException;

    String[] getMOTypes() throws SQLException, RemoteException;

    MODomain[] getAssignedMOD(int theDomainID) throws SQLException, RemoteException;

    MODomain[] getAssignedMOD(MODomain theDomain) throws SQLException, RemoteException;

    MODomain[] getUNAssignedMOD(int theDomainID) throws SQLException, RemoteException;

    MODomain[] getUNAssignedMOD(MODomain theDomain) throws SQLException, RemoteException;

    MODomain[] getNoRelationsMOD(MODomain[] theDomainList) throws SQLException, RemoteException;

    String[][] getAllUNMSSysID() throws SQLException, RemoteException;

    String getNESysID(String theNEType) throws SQLException, RemoteException;

    /**
     * Takes the domain ID as a String, unlike the int IDs elsewhere, so callers convert before
     * calling.
     */
    String[] getUNMSNETypeList(String theDomainID) throws SQLException, RemoteException;

    Vector getUNMSMOList(String theDomainID, String theCurrentNEType) throws SQLException,
            RemoteException;

    Vector getUNMSMOTreeList() throws SQLException, RemoteException;

    boolean checkMODDel(int theDomainID, Vector theMONameList) throws SQLException, RemoteException;

    /**
     * From here many calls take a session or login key, and the create and update forms accept
     * either a MODomain with an MO List or a whole MODomainInfo.
     */
    MODomain createMODomain(String theSessionKey, MODomain theMODomain, List theMOList)
            throws RemoteException, SQLException;

    MODomain createMODomain(String theSessionKey, MODomainInfo theInfo) throws RemoteException,
            SQLException;

    MODomain updateMODomain(String theSessionKey, MODomain theMODomain, List theMOList)
            throws RemoteException, SQLException;

    MODomain updateMODomain(String theSessionKey, MODomainInfo theInfo) throws RemoteException,
            SQLException;

    MODomainInfo readMODomainInfo(String theSessionKey, int theDomainID) throws RemoteException,
            SQLException;

    MODomainInfo readMODomainInfo(String theSessionKey, String theDomainName)
            throws RemoteException, SQLException;

    /**
     * The theVersion1Flag overloads add a boolean switch to the ID and name lookups; the shorter
     * overloads omit it.
     */
    MODomainInfo readMODomainInfo(String theSessionKey, int theDomainID, boolean theVersion1Flag)
            throws RemoteException, SQLException;

    MODomainInfo readMODomainInfo(String theSessionKey, String theDomainName, boolean theVersion1Flag)
            throws RemoteException, SQLException;

    List readMODomainInfos(String theLoginUserSessionKey, String theName, int theType)
            throws RemoteException, SQLException;

    List readMODomainInfos(String theLoginUserSessionKey, String theName, boolean theVersion1Flag, int theMaxRows)
            throws RemoteException, SQLException;

    List readMODomainInfos(String theLoginUserSessionKey, String theName, boolean theVersion1Flag)
            throws RemoteException, SQLException;

    List getRoles(int theDomainID) throws RemoteException, SQLException;

    /**
     * theNEType is an int here, while other methods take an NE type as a String.
     */
    void deleteOneMODomain(String theSessionKey, int theDomainID, int theNEType)
            throws RemoteException, SQLException;

    /**
     * Returns int[] while the user-based domain lookups below return raw Vectors.
     */
    int[] getDomainIdByMO(String name) throws RemoteException, SQLException;

    Vector getDomainIdByUser(String name) throws RemoteException, SQLException;

    Vector getLogicalDomainIdByUser(String theUserID) throws RemoteException, SQLException;

    Vector getPhysicalDomainIdByUser(String theUserID) throws RemoteException, SQLException;

    Vector getDomainIdByUser(String name, int theEtype) throws RemoteException, SQLException;

    Vector getDomainByUser(String theUserID, String theSessionKey) throws RemoteException,
            SQLException;

    /**
     * The two CheckTreeNode overloads differ only by a leading theDomainType string;
     * getMOTree(String) alone returns a DefaultMutableTreeNode instead.
     */
    CheckTreeNode getMOTree(String theLoginKey, String theKeyLabel, Vector theExpandPath,
            boolean theDisplayInterface) throws RemoteException, SQLException;

    CheckTreeNode getMOTree(String theDomainType, String theLoginKey, String theKeyLabel,
            Vector theExpandPath, boolean theDisplayInterface) throws RemoteException,
            SQLException;

    /**
     * getNETypes, getSupportedNESourceTypes and isIncludeGlobalDomain declare only
     * RemoteException, so callers need not handle SQLException for them.
     */
    Vector getNETypes() throws RemoteException;

    DefaultMutableTreeNode getMOTree(String theLoginKey) throws RemoteException, SQLException;

    Map<String, String> getSelectedGroups(String theLoginKey) throws RemoteException, SQLException;

    List<String> getSupportedNESourceTypes() throws RemoteException;

    boolean isIncludeGlobalDomain(String theLoginKey) throws RemoteException;

    List getMOListForLogical(int domainId) throws RemoteException, SQLException;
}
