/*
 * Serves inventory requests by passing most calls straight to static MITDAO methods and returning
 * their result unchanged. It also keeps the InventoryObserver callbacks that change events are
 * pushed to. getInventoryManagerAPI hands out the single InventoryManagerImpl and exports it for
 * RMI on the first call. Each observer is held once and is dropped on the first RemoteException
 * raised while an event is delivered.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.api.InventoryManager;
import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.common.inventory.model.InventoryEvent;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * The server's InventoryAPI (bound as "InventoryAPI" by InventoryStart): the inventory objects
 * through MITDAO, and the observers that each InventoryEvent is handed to.
 */
public class InventoryAPIImpl implements InventoryAPI {

    /**
     * Created on the first getInstance call; the private constructor keeps it the only instance.
     */
    private static InventoryAPIImpl instance = null;

    private final Vector observers = new Vector();

    private InventoryAPIImpl() {
    }

    public static synchronized InventoryAPIImpl getInstance() {
        if (instance == null) {
            instance = new InventoryAPIImpl();
        }
        return instance;
    }

    /**
     * The manager is exported on first use, so a remote caller receives its stub.
     */
    public synchronized InventoryManager getInventoryManagerAPI() throws RemoteException {
        // The flag prevents a second export, which UnicastRemoteObject rejects with an
        // ExportException. Port 0 lets the RMI runtime choose the port, and because the method is
        // synchronized, two first calls cannot both export.
        if (!managerExported) {
            UnicastRemoteObject.exportObject(InventoryManagerImpl.getInstance(), 0);
            managerExported = true;
        }
        return InventoryManagerImpl.getInstance();
    }

    /**
     * Set only after exportObject returns, so a failed export is tried again on the next call.
     */
    private boolean managerExported = false;

    public String addObject(AbstractMO mo) throws RemoteException {
        return MITDAO.addObject(mo);
    }

    public String updateObject(AbstractMO mo) throws RemoteException {
        return MITDAO.modifyObject(mo);
    }

    public String deleteObjectByNodeName(String nodeName) throws RemoteException {
        return MITDAO.deleteObjectByMEDN(nodeName);
    }

    public String deleteObject(AbstractMO mo) throws RemoteException {
        return MITDAO.deleteObject(mo);
    }

    public AbstractMO getByDN(AbstractMO mo) throws RemoteException {
        return MITDAO.getByDN(mo);
    }

    public AbstractMO getByDN(String dn) throws RemoteException {
        return MITDAO.getByDN(dn);
    }

    public Vector getObjectsByMEID(String meid) throws RemoteException {
        return MITDAO.getObjectsByMEID(meid);
    }

    public Vector getObjectsByParentKey(AbstractMO parent) throws RemoteException {
        return MITDAO.getObjectsByParentKey(parent);
    }

    public Vector getObjectsByParentDN(String strPDn, int moType) throws RemoteException {
        return MITDAO.getObjectsByParentDN(strPDn, moType);
    }

    public Vector getChildrenDNByParentKey(String parentKey) throws RemoteException {
        return MITDAO.getChildrenDNByParentKey(parentKey);
    }

    public AbstractMO getObjectByDN(String dn) throws RemoteException {
        return MITDAO.getObjectByDN(dn);
    }

    public List getInventoryObjects(int numberflag, String dn, int moType) throws RemoteException {
        // MITDAO takes the same values in another order: moType first and numberflag last.
        return MITDAO.getInventoryObjects(moType, dn, numberflag);
    }

    public List getInvObjectsByProperties(String className, Properties props) throws RemoteException {
        return MITDAO.getInvObjectsByProperties(className, props);
    }

    public List getObjectsByType(String classname) throws RemoteException {
        return MITDAO.getObjectsByType(classname);
    }

    public void registerObserver(InventoryObserver observer) throws RemoteException {
        // Membership is decided by equals, so registering an observer twice leaves one entry and
        // one onChange call per event.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(InventoryObserver observer) throws RemoteException {
        // Removing an observer that was never registered does nothing.
        observers.remove(observer);
    }

    /**
     * Hands the event to every observer; an observer that cannot be reached is dropped.
     */
    public void addInventoryEvent(InventoryEvent event) throws RemoteException {
        // Delivery runs over a snapshot, so removing a failed observer inside the loop does not
        // shift the remaining ones. An observer registered during delivery first hears the next
        // event.
        Object[] all = observers.toArray();
        for (int i = 0; i < all.length; i++) {
            try {
                ((InventoryObserver) all[i]).onChange(event);
            } catch (RemoteException e) {
                // Only a RemoteException drops the observer, and delivery then goes on to the
                // rest. Any other exception from onChange leaves the loop and reaches the caller,
                // and the later observers miss the event.
                e.printStackTrace();
                observers.remove(all[i]);
            }
        }
    }

    public int getObjectsSizeByType(String classname) throws RemoteException {
        return MITDAO.getObjectsSizeByType(classname);
    }

    public List getObjectsByType(String classname, int start, int number) throws RemoteException {
        // The third argument is the last position, start + number - 1: start 20 with number 10
        // passes 20 and 29.
        return MITDAO.getObjectsByType(classname, start, start + number - 1);
    }

    public String deleteObjectsByParentDN(String parentDN, int mo_type) throws RemoteException {
        return MITDAO.deleteObjectsByParentDN(parentDN, mo_type);
    }

    public int getObjectsCountByParentDN(String parentDN, int moType) throws RemoteException {
        return MITDAO.getObjectsCountByParentDN(parentDN, moType);
    }

    public boolean addObjectsBatch(List mosList) throws RemoteException {
        return MITDAO.addObjectBatch(mosList);
    }

    public boolean updateObjectsBatch(List mosList) throws RemoteException {
        return MITDAO.modifyObjectBatch(mosList);
    }
}
