/*
 * Front-end MODomainMgr that forwards each call it declares, with the same arguments, to the
 * MODomainMgr held in theMODomainBEMgr and returns that result unchanged, so exceptions from the
 * back end reach the caller as they are. The delegate is set by the one-argument constructor or by
 * writing the public field; the no-argument constructor leaves it null. Interface methods not
 * declared here are supplied by MODomainMgrBase.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MODomainMgrFEImpl extends MODomainMgrBase implements MODomainMgr
{
    /**
     * Target of every forwarding method; it must be non-null before any of them runs, otherwise
     * each throws NullPointerException.
     */
    public MODomainMgr theMODomainBEMgr;

    public List<String> getSupportedNESourceTypes() throws RemoteException
    {
        return theMODomainBEMgr.getSupportedNESourceTypes();
    }

    /**
     * Leaves theMODomainBEMgr null, so the field must be assigned afterwards before any forwarded
     * call.
     */
    public MODomainMgrFEImpl() throws RemoteException
    {
        super();
    }

    /**
     * Stores the given back end without a null check, so a null argument only fails at the first
     * forwarded call.
     */
    public MODomainMgrFEImpl(MODomainMgr imodomainmgr)
    {
        theMODomainBEMgr = imodomainmgr;
    }

    /**
     * Both create overloads return the MODomain produced by the back end, not the argument passed
     * in.
     */
    public MODomain createMODomain(int theDomainID, String theName, String theDescription, int theEtype)
            throws RemoteException, SQLException
    {
        return theMODomainBEMgr.createMODomain(theDomainID, theName, theDescription, theEtype);
    }

    public MODomain createMODomain(MODomain theMODomain) throws RemoteException, SQLException
    {
        return theMODomainBEMgr.createMODomain(theMODomain);
    }

    public void deleteMODomain(int theDomainID) throws RemoteException, SQLException
    {
        theMODomainBEMgr.deleteMODomain(theDomainID);
    }

    public void deleteMODomain(MODomain theMODomain) throws RemoteException, SQLException
    {
        theMODomainBEMgr.deleteMODomain(theMODomain);
    }

    /**
     * Passes both the old and the new domain ID through, so renumbering a domain happens in the
     * back end in the same call.
     */
    public void updateMODomain(int theDomainID, int theNewDomainID, String theNewName,

                               String theNewDescription, int theEtype) throws RemoteException, SQLException
    {
        theMODomainBEMgr.updateMODomain(theDomainID, theNewDomainID, theNewName, theNewDescription, theEtype);
    }

    public void updateMODomain(MODomain theMODomain) throws RemoteException, SQLException
    {
        theMODomainBEMgr.updateMODomain(theMODomain);
    }

    /**
     * The three assignMO overloads differ only in cardinality: one MO to one domain, one MO to a
     * list of domain IDs, or a Vector of MO names to one domain.
     */
    public void assignMO(String theMOName, String theNEType, int theDomainID) throws RemoteException,
            SQLException
    {
        theMODomainBEMgr.assignMO(theMOName, theNEType, theDomainID);
    }

    public void assignMO(String theMOName, String theNEType, List theDomainIDList)
            throws RemoteException, SQLException
    {
        theMODomainBEMgr.assignMO(theMOName, theNEType, theDomainIDList);
    }

    public void assignMO(Vector theMONameList, String theNEType, int theDomainID)
            throws RemoteException, SQLException
    {
        theMODomainBEMgr.assignMO(theMONameList, theNEType, theDomainID);
    }

    public void removeMO(String theMOName, String theNEType, int theDomainID) throws RemoteException,
            SQLException
    {
        theMODomainBEMgr.removeMO(theMOName, theNEType, theDomainID);
    }

    public void removeMO(Vector theMONameList, String theNEType, int theDomainID)
            throws RemoteException, SQLException
    {
        theMODomainBEMgr.removeMO(theMONameList, theNEType, theDomainID);
    }

    /**
     * This removeMO form names no domain ID; which domains it affects is decided by the back end.
     */
    public void removeMO(String theMOName, String theNEType) throws RemoteException, SQLException
    {
        theMODomainBEMgr.removeMO(theMOName, theNEType);
    }

    public void removeAllMO(String theNESysID, int theDomainID) throws RemoteException, SQLException
    {
        theMODomainBEMgr.removeAllMO(theNESysID, theDomainID);
    }

    /**
     * Argument order is slave then master in every MOD method; swapping them passes the reverse
     * link to the back end.
     */
    public void assignMOD(int theSlaveDomainID, int theMasterDomainID) throws SQLException,

            RemoteException
    {
        theMODomainBEMgr.assignMOD(theSlaveDomainID, theMasterDomainID);
    }

    public void assignMOD(MODomain theSlaveDomain, MODomain theMasterDomain)
            throws SQLException, RemoteException
    {
        theMODomainBEMgr.assignMOD(theSlaveDomain, theMasterDomain);
    }

    public void removeMOD(int theSlaveDomainID, int theMasterDomainID) throws SQLException,
            RemoteException
    {
        theMODomainBEMgr.removeMOD(theSlaveDomainID, theMasterDomainID);
    }

    public void removeMOD(MODomain theSlaveDomain, MODomain theMasterDomain)
            throws SQLException, RemoteException
    {
        theMODomainBEMgr.removeMOD(theSlaveDomain, theMasterDomain);
    }

    /**
     * The session-keyed create and update calls pass the key through untouched; no check on it
     * happens here.
     */
    public MODomain createMODomain(String theSessionKey, MODomain theMODomain, List theMOList)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.createMODomain(theSessionKey, theMODomain, theMOList);
    }

    public MODomain createMODomain(String theSessionKey, MODomainInfo theInfo)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.createMODomain(theSessionKey, theInfo);
    }

    public MODomain updateMODomain(String theSessionKey, MODomain theMODomain, List theMOList)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.updateMODomain(theSessionKey, theMODomain, theMOList);
    }

    public MODomain updateMODomain(String theSessionKey, MODomainInfo theInfo)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.updateMODomain(theSessionKey, theInfo);
    }

    /**
     * theNEType is an int here, while the MO methods above take the NE type as a String.
     */
    public void deleteOneMODomain(String theSessionKey, int theDomainID, int theNEType)
            throws RemoteException, SQLException {
        theMODomainBEMgr.deleteOneMODomain(theSessionKey, theDomainID, theNEType);
    }

    /**
     * Only the two CheckTreeNode getMOTree overloads are forwarded here; the single-key form
     * returning DefaultMutableTreeNode comes from MODomainMgrBase.
     */
    public CheckTreeNode getMOTree(String theLoginKey, String theKeyLabel, Vector theExpandPath, boolean theDisplayInterface)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.getMOTree(theLoginKey, theKeyLabel, theExpandPath, theDisplayInterface);
    }

    public CheckTreeNode getMOTree(String theDomainType, String theLoginKey, String theKeyLabel, Vector theExpandPath, boolean theDisplayInterface)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.getMOTree(theDomainType, theLoginKey, theKeyLabel, theExpandPath, theDisplayInterface);
    }

    /**
     * Only this session key and domain ID overload of readMODomainInfo is forwarded; the
     * name-based and version-flag overloads come from MODomainMgrBase.
     */
    public MODomainInfo readMODomainInfo(String theSessionKey, int theDomainID)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.readMODomainInfo(theSessionKey, theDomainID);
    }

    public Vector getDomainByUser(String theUserID, String theSessionKey)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.getDomainByUser(theUserID, theSessionKey);
    }

    /**
     * The returned map is the back end's object, not a copy made here.
     */
    public Map<String, String> getSelectedGroups(String theLoginKey)
            throws RemoteException, SQLException {
        return theMODomainBEMgr.getSelectedGroups(theLoginKey);
    }
}
