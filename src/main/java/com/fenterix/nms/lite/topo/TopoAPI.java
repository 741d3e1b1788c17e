package com.fenterix.nms.lite.topo;

import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The Interface TopoAPI.
 */
public interface TopoAPI extends Remote{

    /** The API name. */
    public final String API_NAME = "LiteTopoAPI";

    /**
     * Every method here declares RemoteException because the interface extends Remote and is
     * reached through RMI. Callers must handle it alongside TopoException.
     */
    public final String TOPO_NOTIFICATION_SERVER = "TNS";

    /**
     * Same logger name that MOChecker uses for its errors.
     */
    public final String LOG = "Topo";

    /**
     * Add the mo defined in the parameter under the given parent DN.
     * @param aMO
     * @param theParentDN
     */
    public MOIntf addMO(MOIntf aMO, String theParentDN) throws TopoException, RemoteException;

    /**
     * Add the mo defined in the parameter.
     *
     * @param aMO
     */
    public MOIntf addMO(MOIntf aMO) throws TopoException, RemoteException;

    /**
     * Update the given MO.
     * @param moToBeUpdated
     */
    public void updateMO(MOIntf moToBeUpdated)throws TopoException, RemoteException;

    /**
     * Delete the mo specified by theDN.
     * 
     * @param theDN
     * @throws TopoException
     */
    public void deleteMO(String theDN) throws TopoException, RemoteException;

    /**
     * Return the mo specified by theDN.
     *
     * @param theDN
     * @throws TopoException
     */
    public MOIntf getMOByDN(String theDN) throws TopoException, RemoteException;

    /**
     * @return Return a list of MOIntf object which are contained by
     * the MO specified in the parameter of the method.
     * @throws TopoException
     */
    public List getMOChildren(String theParentDN) throws TopoException, RemoteException;

    /**
     * Retrieve the list of children MO specified by the theChildModelName  of the MO whose DN specified in theParentDN.
     * @param theParentDN
     * @param theChildModelName
     * @throws TopoException
     */
    public List getMOChildrenFromDB(String theParentDN, String theChildModelName) throws TopoException, RemoteException;

    /**
     * @param aRule
     * @throws TopoException
     */
    public List getMOListByRule(Rule aRule) throws TopoException, RemoteException;

    /**
     * @param theCategory
     * @param aRule
     * @throws TopoException
     */
    public List getMOListByCategoryAndRule(String theCategory, Rule aRule)
            throws TopoException, RemoteException;

    /**
     * @param theModelName
     * @param aRule
     * @throws TopoException
     */
    public List getMOListByModelNameAndRule(String theModelName, Rule aRule)
            throws TopoException, RemoteException;

    /**
     * @param theCategory
     * @throws TopoException
     */
    public List getMOListByCategory(String theCategory) 
            throws TopoException, RemoteException;

    /**
     * return all MOs that belong to the theInstanceModelName and field
     * theIndexName's value is theIndexValue.
     * @param theInstanceModelName
     * @param theIndexName
     * @param theIndexValue
     * @throws TopoException
     */
    public List getMOesByModelNameAndIndex(String theInstanceModelName,
            String theIndexName, String theIndexValue) throws TopoException, RemoteException;

    /**
     * the meaning of the parameter is the same as {@link #getMOesByModelNameAndIndex}. 
     * The difference is that this method will regard RULE as a factor.
     * @param theInstanceModeleName
     * @param _index_key
     * @param indexValue
     * @param aRule
     * @throws TopoException
     */
    public List getMOListByModelNameIndexAndRule(String theInstanceModeleName,
            String _index_key, String indexValue, Rule aRule)throws TopoException, RemoteException;

    /**
     * Return only the MO specified by theMOType which belongs to the MO specified
     * by the theParentDN.
     * @param theParentDN
     * @param theMOType
     * @throws TopoException
     */
    public List getMOListByParentAndMOType(String theParentDN,
            String theMOType) throws TopoException, RemoteException;

    /**
     *<p>
     * Get the ManagedElement MO that contains the specified MO.
     * </p>
     * @param theMoName The MO DN.
     * @return The ManagedElement MO.
     * @throws TopoException
     */
    public ManagedElement getMEByMoName(String theMoName)
            throws TopoException, RemoteException;

    /**
     * The same as {@link #getMEByMoName(String)}, but DN is specified in the params.
     * @param theDN
     * @throws TopoException
     */
    public ManagedElement getMEByDN(String theDN)
            throws TopoException, RemoteException;

    /**
     * Return all ManagedElements in the topology
     * @throws TopoException
     */
    public List getAllMEList() throws TopoException, RemoteException;

    /**
     *<p>
     * Get a list of all the ManagedElement's DNs
     *</p>
     * 
     * @return A list of the ManagedElement's DNs.
     * @throws TopoException
     */
    public List getAllMEDNs() throws TopoException, RemoteException;

    /**
     *<p>
     * Get a list of all the ManagedElement's whose address matches the given IP
     * address.
     *</p>
     * 
     * @param theIPAddress
     *            The IP address used to query.
     * @return A list of the ManagedElement's whose address attribute match the
     *         given theIPAddress string.
     * @throws TopoException
     *             Throws the TopoException if any error happens.
     */
    public List getMEListByAddress(String theIPAddress)
            throws TopoException, RemoteException;

    /**
     *<p>
     * Get a list of all the ManagedElement's whose meType matches the given
     * string.
     *</p>
     * 
     * @param theMeType
     *            The meType string used to query.
     * @return A list of the ManagedElement's whose meType attribute match the
     *         given theMeType string.
     * @throws TopoException
     *             Throws the TopoException if any error happens.
     */
    public List getMEListByMEType(String theMeType)
            throws TopoException, RemoteException;

    /**
     *<p>
     * Get a list of the ManagedElements whose meType attribute matches one of
     * the given meTypes.
     *</p>
     * 
     * @param theMeTypes
     *            The meTypes.
     * @return A list of those ManagedElements whose meType attribute match one
     *         of the given meTypes.
     * @throws TopoException Throws the TopoException if any error happens.
     */
    public List getMEListByMETypes(List theMeTypes) throws TopoException, RemoteException;


    /*************************************************************************
     * Add relation to MO, and retrieve the destination MO list.
     */
    public void addDirectionalRelation(String srcMoName, String desMoName, 
                                       String relationName) throws TopoException, RemoteException;

    /**
     * Takes the same source, destination and relation name triple as addDirectionalRelation. For a
     * directional relation the order of srcMoName and desMoName matters.
     */
    public void removeDirectionalRelation(String srcMoName, String desMoName,
                                          String relationName) throws TopoException, RemoteException;

    public List getAllDirectionalMoList(String moName, String relationName) throws
            TopoException, RemoteException;

    /**
     * Looks up along the relation from moName as source; see getSourceMOListByRelationType for the
     * opposite side.
     */
    public List getDestinationMOListByRelationType(String moName, String relationName) throws 
            TopoException, RemoteException;

    /**
     * Looks up along the relation with moName as destination.
     */
    public List getSourceMOListByRelationType(String moName, String relationName) throws 
            TopoException, RemoteException;

    /**
     * The two MOs are named moDN1 and moDN2 rather than source and destination, since the relation
     * has no direction.
     */
    public void addNonDirectionalRelation(String moDN1, String moDN2, String relationName) throws 
            TopoException, RemoteException;

    /**
     * Takes the same DN pair and relation name as addNonDirectionalRelation.
     */
    public void removeNonDirectionalRelation(String moDN1, String moDN2, String relationName) throws
            TopoException, RemoteException;

    /**
     * Takes a single DN, because a non-directional relation has no source or destination side to
     * pick.
     */
    public List getNonDirectionalMOListByRelationType(String moDN, String relationName) throws
            TopoException, RemoteException;

    /**
     * Returns a plain int count rather than a list of MOs.
     */
    public int getNumNodes() throws TopoException, RemoteException;
}
