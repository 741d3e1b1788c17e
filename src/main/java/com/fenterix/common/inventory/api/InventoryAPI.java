package com.fenterix.common.inventory.api;

import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.common.inventory.model.InventoryEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Interface to list all the API to retrieve inventory objects from server
 * side.
 *
 */
public interface InventoryAPI extends Remote {

    /**
     * Numeric codes for object kinds. Like every member of an interface, they are implicitly
     * public static final.
     */
    public static final int EQUIPMENTHOLDER = 1;
    public static final int PORT = 2;
    public static final int EQUIPMENT = 3;
    public static final int GEPONONU = 4;
   
    /** Retrieve instance of InventoryManager on server side. See
     *  InventoryManager for detail
     */
    public InventoryManager getInventoryManagerAPI() throws RemoteException;

    /** Add new AbstractMO to inventory tree */
    public String addObject(AbstractMO mo) throws RemoteException;

    /** Update inventory tree according to passed AbstractMO object */
    public String updateObject(AbstractMO mo) throws RemoteException;

    /** Delete the object from inventory tree by NodeName
     */
    public String deleteObjectByNodeName(String nodeName)
    	throws RemoteException;
    /** Delete the object from inventory tree */
    public String deleteObject(AbstractMO mo)
    	throws RemoteException;

    /** Return AbstractMO object by the DN */
    public AbstractMO getByDN(AbstractMO mo) throws RemoteException;

    /**
     * Overload that looks up the object by its DN string instead of by an MO instance.
     */
    public AbstractMO getByDN(String dn)
    	throws RemoteException;
    /** Return all the children of an equip */
    public Vector getObjectsByMEID(String meid) throws RemoteException;

    /** Return all the children of parent object
     *
     * @param parent Object AbstractMO
     * @return Vector all the children of parent
     * @throws RemoteException
     */
    public Vector getObjectsByParentKey(AbstractMO parent)
    	throws RemoteException;
    /**
     * 根据父节点的MO类型和父节点的dn
     *  获取父节点下所有子节点的列表。
     *
     * @param strPDn 父节点DN
     * @param moType 父节点类型
     * @return Vector
     * @throws RemoteException
     */
    public Vector getObjectsByParentDN(String strPDn, int moType)
    	throws RemoteException;

    /**
     * Return MEID collection from DN list under parent DN string.
     *
     * @param parentKey String
     * @return Vector
     * @throws RemoteException
     */
    public Vector getChildrenDNByParentKey(String parentKey)
    	throws RemoteException;

    public AbstractMO getObjectByDN(String dn)
    throws RemoteException;


    //numberflag 0:ALL,1:only one,2:more than 1
    public List getInventoryObjects(int numberflag, String dn, int moType)
    	throws RemoteException;
    /**
     * Finds objects of the named class whose attributes match the given properties.
     */
    public List getInvObjectsByProperties(String className,
    		Properties props)
    		throws RemoteException;
    public List getObjectsByType(String classname)
    		throws RemoteException;
     /*
     * register/unregister listener
     *
     */
    public void registerObserver(InventoryObserver observer) throws RemoteException;

    /**
     * Removes an observer that was previously registered.
     */
    public void unregisterObserver(InventoryObserver observer) throws RemoteException;

      /*
       * generates an event used to notify other components sharing inventory.
       */
       public void addInventoryEvent(InventoryEvent event) throws RemoteException;

       /**
        * Gives the total count to go with the paged getObjectsByType(classname, start, number).
        */
       public int getObjectsSizeByType(String classname)
       		throws RemoteException;

       public List getObjectsByType(String classname, int start, int number)
       		throws RemoteException;
       /**
        * Deletes objects of the given type under parentDN and returns a String result, like the
        * single-object calls.
        */
       public String deleteObjectsByParentDN(String parentDN, int mo_type)
       		throws RemoteException;
       public int getObjectsCountByParentDN(String parentDN, int moType)
       		throws RemoteException;
       /**
        * Batch calls report only success or failure as a boolean, not per-object results.
        */
       public boolean addObjectsBatch(List mosList)throws RemoteException;
       public boolean updateObjectsBatch(List mosList)throws RemoteException;

    /**
     * Name under which this API is looked up.
     */
    public static final String API_NAME = "InventoryAPI";

}
