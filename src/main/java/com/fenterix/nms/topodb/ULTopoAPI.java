package com.fenterix.nms.topodb;

import com.fenterix.nms.util.ULCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * The API interface for the TopologyManager module.
 */
public interface ULTopoAPI
    extends Remote, ULCommonModuleAPI {


    /**
     * ULTopoAPI extends Remote. Every method here declares RemoteException, as RMI requires, and
     * new methods must do the same. Parameter and return types must stay Serializable, as
     * ULManagedObject is, or Remote, so RMI can marshal them.
     */
    public ULManagedObject getByName(String anUMOName) throws RemoteException;

	/**
	 * This method will retrieve an existing ULManagedObject  representing a
	 * Node device based on the passed in name.
	 *
	 * @param aName String
	 * @return ULNode
	 * @throws RemoteException
	 */
	public ULNode getNode(String aName) throws RemoteException;

	/**
	 * This method will retrieve all ULManagedObjects of type Node that exist in
	 * the topology database.
	 *
	 * @return A Vector of ULNode objects.
	 * @throws RemoteException
	 */
	public Vector getNodes() throws RemoteException;

	/**
	 * This method will add a new object in the database.
	 *
	 * @param anUMO ULManagedObject
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean addObject(ULManagedObject anUMO) throws
		java.rmi.RemoteException;

	/**
	 * Insert an ULManagedObject for the specified object.
	 *
	 * @param anUMO ULManagedObject
	 * @param needToUpdateTM boolean
	 * @param needToRegisterTP boolean
	 * @return String The name of the new object.
	 * @throws RemoteException
	 */
	public String addObject(ULManagedObject anUMO,
							boolean needToUpdateTM, boolean needToRegisterTP) throws
		RemoteException;

	/**
	 * This method will override an existing object.
	 *
     * @param anUMO ULManagedObject
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean updateObject(ULManagedObject anUMO) throws
		java.rmi.RemoteException;

	/**
	 * Updates an existing object, with flags controlling the follow-up steps.
	 */
	public boolean updateObject(ULManagedObject anUMO, boolean needToPollTime,
	    boolean updateStatus)
	    throws RemoteException;

	/**
	 * This method will delete an existing object in the database.
	 *
     * @param anUMO ULManagedObject
	 * @return boolean
	 */
	public boolean deleteObject(ULManagedObject anUMO) throws
		java.rmi.RemoteException;

	/**
	 * Deletes an existing object, with flags controlling the follow-up steps.
	 */
	public boolean deleteObject(ULManagedObject anUMO, boolean needToPollTime,
								boolean updateStatus) throws RemoteException;

	/**
     * This method checks if the object is present in the database.
	 *
	 * @param anUMOId the object name or key
	 * @return true if present otherwise false is returned
	 * @throws RemoteException
	 */
    public boolean isManagedObjectPresent(String anUMOId) throws RemoteException;

    /**
     * The result is a raw Vector, so the signature does not fix the element type.
     */
    public Vector getObjectNamesWithProps(Properties aProperties) throws RemoteException;

    /**
     * Same query with an explicit match mode. The one-argument form leaves the mode to the
     * implementation.
     */
    public Vector getObjectNamesWithProps(Properties aProperties, boolean anIsStringMatch) throws RemoteException;   
    
	public ULNetwork getNet(String aName) throws RemoteException;

	public boolean addNetwork(String aName, String aType) throws RemoteException;

	public Vector getObjects(String aType, Properties aProperties) throws
		RemoteException;

	/**
	 * This method sets up the range of IP addresses to auto-discover a certain
	 * network.
	 *
	 * @param aNetName String
	 * @param aStartingAddress String
	 * @param aRange String
	 * @param aLongMask String
	 * @return boolean
	 * @throws RemoteException
	 */
	public boolean setAddressRangeToDiscover(String aNetName, String
		aStartingAddress, String aRange, String aLongMask) throws
		RemoteException;
    
	/**
	 * This method will get all the networks from the Topology database.
	 *
     * @return A vector of networks
	 * @throws RemoteException
	 */
	public Vector getNetworks() throws RemoteException;
    
	/**
     * @return A vector of ULManagedObject
	 * @throws RemoteException
	 */
    public Vector getCompleteList() throws RemoteException;
    
    public void deleteObjects(String method,Properties p) throws RemoteException; 
    
    /**
     * use to get all the nodes of a network
     * @param name
     * @throws RemoteException
     */
    public Vector getNodesOfNetwork(String name)  throws RemoteException;
    
    
    /**
     * use to get the node name of its IP
     * @param name
     * @throws RemoteException
     */
    public  String getNodeNameByIP(String name)  throws RemoteException;
    
    /**
     * use to delete a subnet properly with its subnet element from Topology and Node from Inventory.
     * @param name
     * @throws RemoteException
     */
    public boolean deleteObjectAndSubElements(String name)  throws RemoteException ;
    
    /**
     * Returns a plain attribute map, so callers need no ULManagedObject type.
     */
    public Properties getPropertiesOfObject(String name) throws RemoteException;
    
    public boolean updateStatus(String name, int status) throws RemoteException;

	public Properties getNodeProperties(String name) throws RemoteException;
}
