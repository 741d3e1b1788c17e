/*
 * Fronts the broadband inventory. On the server, this code wraps sync and remove-all work for a
 * managed object in SyncRequest objects and hands them to a ThreadPool created with 10. On a
 * client, it reaches the inventory API through an RMI registry lookup instead. The protected
 * handle*Request methods do the work: they look up an InventoryProvider by the object's type and
 * pass it to the updator chosen by UPDATE_MODE. A whole-object sync that reports a change also
 * sends an inventory event. Reads, and single slot or board updates, go straight to the one
 * InventoryPersistenceManager built over the API. syncMO, syncSlot, removeAll, updateSlot and
 * updateBoard throw on any instance made with the public client constructor.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.InventoryEvent;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.common.inventory.server.InventoryAPIImpl;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.rmi.RMIRepository;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

public final class InventoryManager
{
    /**
     * This instance is built when the class loads, through the private server constructor.
     * getInstance therefore returns this server-side instance, and instances made with the public
     * constructor are separate client objects.
     */
    private static InventoryManager fInstance = new InventoryManager();
    private InventoryAPI fInventoryAPI;
    private InventoryPersistenceManager fPM;
    /**
     * Only the server constructor creates the pool. On a client it stays null, but every method
     * that queues work throws before reaching it.
     */
    private ThreadPool fgThreadPool = null;
    /**
     * True only for the instance built by the private constructor; the RMI constructor sets it to
     * false.
     */
    private boolean fServerSide;

	/* Whether remove All or increment when do sync
	 * Default is increment
	 */
	private static final int UPDATE_REMOVE_ALL = 1;
	private static final int UPDATE_INCREMENT = UPDATE_REMOVE_ALL + 1;
	/**
	 * This value is read only when getUpdator first builds fUpdator. Changing it later has no
	 * effect on an instance that has already built its updator.
	 */
	public static int UPDATE_MODE = UPDATE_INCREMENT;

    /**
     * Built lazily by getUpdator, then reused for every sync on this instance.
     */
    private IUpdator fUpdator;

    private InventoryManager()
    {
        fInventoryAPI = InventoryAPIImpl.getInstance();
        fPM = new InventoryPersistenceManager(fInventoryAPI);
        fgThreadPool = new ThreadPool(10);
        fServerSide = true;
    }

    public static InventoryManager getInstance()
    {
        return fInstance;
    }

    /**
     * Client-side constructor: looks up the server's inventory API over RMI
     * to view inventory data.
     */
    public InventoryManager(String aHost, int aPort)
    {
        try {
            // If the lookup throws, the error is printed and the constructor still returns,
            // leaving fInventoryAPI and fPM null.
            fInventoryAPI = (InventoryAPI) RMIRepository.getRepository(new RMIRepository.RMIKey(aHost, aPort))
                    .lookupObjectInRegistry("InventoryAPI");
            fPM = new InventoryPersistenceManager(fInventoryAPI);
        }
        catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        // This is set after the try, so even a failed lookup produces a client-mode instance.
        fServerSide = false;
    }

    private IUpdator getUpdator()
    {
    	// UPDATE_MODE defaults to 2, since UPDATE_INCREMENT is UPDATE_REMOVE_ALL + 1, which gives
    	// IncrementalUpdator. A mode of 1 gives AllUpdator. Any other value falls through to
    	// getDefaultUpdator, which also returns AllUpdator.
    	if (fUpdator == null) {
    		if (UPDATE_MODE == UPDATE_INCREMENT)
    			fUpdator = new IncrementalUpdator(fPM);
    		else if (UPDATE_MODE == UPDATE_REMOVE_ALL)
                fUpdator = new AllUpdator(fPM);
    		else
    			fUpdator = getDefaultUpdator(fPM);
    	}

    	return fUpdator;
    }

    private IUpdator getDefaultUpdator(InventoryPersistenceManager thePM)
	{
		return new AllUpdator(thePM);
	}

    /**
     * This method is used to sync data with Inventory on specified Managed Object.
     * This method should only be used on server side.
     *
     * @throws Exception
     */
    public boolean syncMO(ULManagedObject aManagedObject) throws Exception
    {
        if (fServerSide == false)
            throw new Exception("This method should only be used in server side");

        // Passes 1 here, where syncSlot passes 2 and removeAll passes 3 to the same SyncRequest
        // type.
        SyncRequest request = new SyncRequest(this, aManagedObject,
                1);
        handleSyncRequest(request);

        // Returns true even if handing the request over was interrupted, since handleSyncRequest
        // catches and prints that exception; the result says nothing about how the sync itself
        // ends.
        return true;
    }

    public boolean syncSlot(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot)
        throws Exception
    {
        if (fServerSide == false)
            throw new Exception("This method should only be used in server side");

        SyncRequest request = new SyncRequest(this, aManagedObject, aChassis, aSlot,
                2);
        handleSyncRequest(request);

        return true;
    }

    private void sendInventorySyncEvent(ULManagedObject aManagedObject)
    {
        try {
            InventoryEvent event = new InventoryEvent();
            event.setEventObject(aManagedObject.getName());
            // The event carries the managed object's name rather than the object itself, and type
            // 4 is the only type this class sends.
            event.setEventType(4);
            fInventoryAPI.addInventoryEvent(event);
        }
        catch (RemoteException ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Because the method is synchronized, only one caller at a time hands a request to the pool.
     * An InterruptedException from execute is printed and the request is not retried.
     */
    private synchronized void handleSyncRequest(SyncRequest aRequest)
    {
        try {
            fgThreadPool.execute(aRequest);
        }
        catch (InterruptedException ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void handleMORequest(ULManagedObject aManagedObject)
    {
        // An object whose type has no provider is skipped without sending an event.
        InventoryProvider provider = getProvider(aManagedObject.getType());
        if (provider == null)
            return;

        syncMOInternal(provider, aManagedObject);
    }

    protected void handleSlotRequest(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot)
    {
        InventoryProvider provider = getProvider(aManagedObject.getType());
        if (provider == null)
            return;

        // Unlike the whole-object path, a slot sync sends no inventory event and lets updator
        // exceptions propagate to its caller.
        getUpdator().syncSlotInternal(provider, aManagedObject, aChassis, aSlot);
    }

    protected void handleRemoveAllRequest(ULManagedObject aManagedObject)
    {
        // Goes directly to the persistence manager, with no provider lookup, no updator and no
        // event.
        fPM.removeAll(aManagedObject);
    }

    private void syncMOInternal(InventoryProvider provider, ULManagedObject aManagedObject)
    {
        // Starting at 0 makes an exception from the updator count as no change: the error is
        // printed and no event goes out. Any non-zero result, such as 1 or -1, triggers
        // sendInventorySyncEvent.
        int iUpdateStatus=0;
        try {
        	iUpdateStatus = getUpdator().syncMOInternal(provider, aManagedObject);
        }
        catch (Exception ex) {
            ex.printStackTrace(System.err);
            System.err.println("SyncMoInternal:"+ex);
        }

        if (iUpdateStatus != 0) {
            // Notify all others that Inventory data has been updated.
        	System.err.println("############## send notificaiton for updating MO... "+ iUpdateStatus);
            sendInventorySyncEvent(aManagedObject);
       }
       else
        	System.err.println("############## No event sent for sync!");
    }

    private InventoryProvider getProvider(String aMOType)
    {
        return InventoryProviderFactory.getInventoryProvider(aMOType);
    }

    public void removeAll(ULManagedObject aManagedObject) throws Exception {
        if (fServerSide == false)
            throw new Exception("This method should only be used in server side");

        SyncRequest request = new SyncRequest(this, aManagedObject, 3);
        handleSyncRequest(request);
    }


    public void updateSlot(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot) throws Exception
    {
        if (fServerSide == false)
            throw new Exception("This method should only be used in server side");

        // Unlike the sync methods, this writes through fPM on the caller's thread, with no
        // provider lookup and no event.
        fPM.updateSlot(aManagedObject, aChassis, aSlot);
    }

    public void updateBoard(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, Board aBoard) throws Exception
    {
        if (fServerSide == false)
            throw new Exception("This method should only be used in server side");

        fPM.updateBoard(aManagedObject, aChassis, aSlot, aBoard);
    }

    public List getChassisList(ULManagedObject aManagedObject)
    {
        return fPM.getChassisList(aManagedObject.getName());
    }

    public List getChassisList(String aMEID)
    {
        return fPM.getChassisList(aMEID);
    }

    public List getSlotList(ULManagedObject aManagedObject, Chassis aChassis)
    {
        // Slots are looked up by the chassis DN built from the object and the chassis; the String
        // overload expects that DN already composed.
        return fPM.getSlotList(DNUtils.composeDN(aManagedObject, aChassis));
    }

    public List getSlotList(String aChassisDN)
    {
        return fPM.getSlotList(aChassisDN);
    }

    public List getBoardList(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot)
    {
        return fPM.getBoardList(DNUtils.composeDN(aManagedObject, aChassis, aSlot));
    }

    public List getBoardList(String aSlotDN)
    {
        return fPM.getBoardList(aSlotDN);
    }

    public List getPortList(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, Board aBoard)
    {
        return fPM.getPortList(DNUtils.composeDN(aManagedObject, aChassis, aSlot, aBoard));
    }

    public List getPortList(String aBoardDN)
    {
        return fPM.getPortList(aBoardDN);
    }

    public Chassis getChassis(String aDN)
    {
        return fPM.getChassis(aDN);
    }

    public Slot getSlot(String aDN)
    {
        return fPM.getSlot(aDN);
    }

    public Board getBoard(String aDN)
    {
        return fPM.getBoard(aDN);
    }

    public Port getPort(String aDN)
    {
        return fPM.getPort(aDN);
    }

    public List getObjectListByProperties(int anObjectType, Properties aProperties)
    {
        // Stays null for any anObjectType outside the four MODEL_* codes, for example 5. In that
        // case the method returns null rather than an empty list.
        String iPlatformType = null;
        switch (anObjectType) {
            case InventoryConstants.MODEL_CHASSIS :
                iPlatformType = "inv_type_chassis";
                break;
            case InventoryConstants.MODEL_SLOT :
                iPlatformType = "inv_type_slot";
                break;
            case InventoryConstants.MODEL_BOARD :
                iPlatformType = "inv_type_board";
                break;
            case InventoryConstants.MODEL_PORT :
                iPlatformType = "inv_type_port";
                break;
        }

        if (iPlatformType != null) {
            return fPM.getObjectListByProperties(iPlatformType, aProperties);
        }

        return null;
    }

    public Hashtable getDisplayMap(String aType, String aFieldName)
    {
        try {
            // A RemoteException is printed and the method returns null, so callers must handle a
            // null map.
            InventoryConfig conf = fInventoryAPI.getInventoryManagerAPI().getInventoryConfig();
            return conf.getFieldConfig(aType, aFieldName).getHtProperty();
        }
        catch (RemoteException ex) {
            ex.printStackTrace(System.err);
            return null;
        }
    }

    public boolean registerObserver(InventoryObserver anObserver)
    {
        try {
            // Returns false only when the API call throws RemoteException.
            fInventoryAPI.registerObserver(anObserver);
            return true;
        }
        catch (RemoteException ex) {
            ex.printStackTrace(System.err);
        }
        return false;
    }

    public boolean unregisterObserver(InventoryObserver anObserver)
    {
        try {
            // Returns false only when the API call throws RemoteException, mirroring
            // registerObserver.
            fInventoryAPI.unregisterObserver(anObserver);
            return true;
        }
        catch (RemoteException ex) {
            ex.printStackTrace(System.err);
        }
        return false;
    }
}
