/*
 * Declares the RMI contract through which a process reaches the topology store. It covers adding,
 * updating, deleting and fetching managed objects by DN string; querying them by rule, category,
 * model name, index, or parent and type; listing managed elements; and keeping directional and
 * non-directional relations between two DNs. Every method throws RemoteException, so callers must
 * handle transport failure as well as failure the server reports. Lists are untyped, so callers
 * cast the elements themselves.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface RemoteTopoAPI extends Remote {
	public static final String TOPO_NOTIFICATION_SERVER = "TNS";
    public static final String LOG = "Topo";
    
    /**
     * The result is the MOIntf the server returns after adding, which can differ from the argument
     * the caller passed in.
     */
    public MOIntf addMO(MOIntf aMo) throws RemoteException;
    /**
     * Same as the single-argument add, but with a parent DN string that the server uses when
     * placing the object.
     */
    public MOIntf addMO(MOIntf aMo, String aParentDN) throws RemoteException;
    public void updateMO(MOIntf aMo) throws RemoteException;
    public void deleteMO(String aDN) throws RemoteException;
    public MOIntf getMOByDN(String aDN) throws RemoteException;

    public List getMOChildren(String aDN) throws RemoteException;
    /**
     * Rule is an ordinary parameter, not a Remote one, so RMI can only pass it to the server if it
     * is serializable.
     */
    public List getMOListByRule(Rule aRule) throws RemoteException;
    public List getMOListByCategoryAndRule(String category, Rule aRule) throws RemoteException;
    public List getMOListByModelNameAndRule(String modelname, Rule aRule) throws RemoteException;
    public List getMOListByCategory(String category) throws RemoteException;
    public List getMOesByModelNameAndIndex(String modelname, String index, String key) throws RemoteException;
    
    public List getMOListByParentAndMOType(String aParentDN, String aType) throws RemoteException;
    
    public ManagedElement getMEByMoName(String aMoName) throws RemoteException;
    public List getAllMEList() throws RemoteException;
    public List getAllMEDNs() throws RemoteException;
    public List getMEListByAddress(String anAddr) throws RemoteException;
    public List getMEListByMEType(String aType) throws RemoteException;
    public List getMEListByMETypes(List types) throws RemoteException;
    
    /**
     * A directional relation is keyed by the triple of source DN, destination DN and type string,
     * and removal takes the same triple. The three queries below read it forward from a source,
     * backward from a destination, or by a single DN.
     */
    public void addDirectionalRelation(String aSrcDN, String aDstDN, String aType) throws RemoteException;
    public void removeDirectionalRelation(String aSrcDN, String aDstDN, String aType) throws RemoteException;
    public List getAllDirectionalMoList(String aDN, String aRelationType) throws RemoteException;
    public List getDestinationMOListByRelationType(String aSrcMoDN, String aRelationType) throws RemoteException;
    public List getSourceMOListByRelationType(String aDestMoDN, String aRelationType) throws RemoteException;
    
    /**
     * A non-directional relation uses the same triple but is queried by one peer DN through
     * getNonDirectionalMOListByRelationType.
     */
    public void addNonDirectionalRelation(String aSrcDN, String aDstDN, String aType) throws RemoteException;
    public void removeNonDirectionalRelation(String aSrcDN, String aDstDN, String aType) throws RemoteException;
    public List getNonDirectionalMOListByRelationType(String aPeerMoDN, String aRelationType) throws RemoteException;
    
    /**
     * Returns nothing, so the caller gets no confirmation that the client id was queued.
     */
    public void initNEStatus(int clientId) throws RemoteException;
}
