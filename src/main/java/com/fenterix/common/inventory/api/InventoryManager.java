package com.fenterix.common.inventory.api;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.util.TextIDValuePair;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Interface to list all APIs to retrieve information from server side.
 * To get this InventoryManager, call
 * InventoryAPI.getInventoryManagerAPI()
 *
 */
public interface InventoryManager extends Remote {
    /*
     * Return a Hashtable which use location as key
     * and ne name collection (string vector) as value
     */
    public Hashtable getAllLocations() throws RemoteException;
    /**
     * Return a vector of supported catalogs
     */
    public Vector getSupportedCatalogs() throws RemoteException;

    /*
     * Return a Hashtable which use location as key
     * and ne name collection (Object vector) as value
     */
    public Hashtable getAllNEs() throws RemoteException;

    /** Return All the group and NEs belong to those group
     *  return the normal group mixed with outlier group
     */
    public ISubMap getAllNEsAndGroups() throws RemoteException;

    /** Return All the group and NEs belong to those group
     *  under the site
     */
    public ISubMap getAllNEsAndGroups(String location)
    	throws RemoteException;

    /** Return all the groups */
    public ISubMap getAllGroups() throws RemoteException;

    /**
     *
     * @param fc FilterCriteria the search criteria for dynamic filter catalog
     * @return Vector of the filter results
     * @throws RemoteException
     */
    public Vector getFilterResult(FilterCriteria fc)
    	throws RemoteException;
    /*
    * Method to retrieve the statistics results by a given
    * criteria.
    *
    * @param sc show how statistics results for which types
    *           of object
    */
    public Vector getStatisticsResult(StatCriteria sc)
    	throws RemoteException;

    public Hashtable getAllFieldScope()throws RemoteException;
    
    /**
     * Remote return types such as InventoryConfig must be serializable or remote to cross RMI.
     */
    public InventoryConfig getInventoryConfig() throws RemoteException;
    
    public TextIDValuePair getNEVersion(String neName, String invType) throws RemoteException;
    
    /**
     * used to get the available port's number by a given criteria.
     *
     * @param filter filter catalog's node info
     * @return int how many the results will be
     * @throws RemoteException
     */
    public int getFileterPortResultCount(FilterCriteria filter) throws RemoteException;

    /**
     * Key for NEs that have no site.
     */
    public static final String KEY_NO_SITE_NE = "KEY_NO_SITE_NE";

	/**
	 * Interface methods are implicitly public and abstract even without the modifier.
	 */
	TextIDValuePair getBoardVersion(String neName, String boardName)
			throws RemoteException;
}
