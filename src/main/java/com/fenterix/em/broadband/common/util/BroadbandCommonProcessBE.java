/*
 * Runs as a back-end process and as an RMI remote object for inventory synchronization. callMain
 * fetches the InventoryManager, registers an inventory observer, binds this object under
 * BroadbandCommonServiceBE.API_NAME, subscribes to topology and board-status notifications, and
 * only then sets fInitialized, which getInstance polls before handing the instance out. Both
 * notification listeners feed the synchronized handleNotification. By event type it triggers alarm
 * and inventory sync for a node, syncs one slot, or removes a node's inventory. fInventoryManager
 * is shared by the handler and syncInventory, so it is assigned before any listener is registered.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationFilter;
import com.fenterix.common.notification.nc.UNotificationClient;
import com.fenterix.common.notification.nc.UNotificationClientListener;
import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.em.broadband.common.inventory.DNUtils;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.em.broadband.common.notification.BoardStatus;
import com.fenterix.em.broadband.common.notification.IEventType;
import com.fenterix.ems.epon.topo.impl.CommonInventoryObserver;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgr;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.modelbridge.ModelBridge;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPIImpl;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULTopoObject;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Back-end process providing the broadband common service BroadbandCommonServiceBE
 */
public class BroadbandCommonProcessBE extends UnicastRemoteObject implements ULRunProcessInterface, BroadbandCommonServiceBE
{
    /**
     * Set by the constructor; getInstance hands it out only after callMain has finished on it. The
     * transient fields are left out when this remote object is serialized.
     */
    private static transient BroadbandCommonProcessBE fgInstance;
    /**
     * Turns true only as the last step of callMain; getInstance polls it.
     */
    private transient boolean fInitialized;
    private transient InventoryManager fInventoryManager;
    private transient UNotificationClient fTopoNC;

    public BroadbandCommonProcessBE()throws RemoteException
    {
	    super();
	    // Publishing the instance here lets getInstance find it, but callers still wait until
	    // callMain has marked it initialized.
	    fgInstance = this;
	  
    }

    /**
     * Blocks the caller, checking once per second, until the instance exists and callMain has
     * completed; there is no timeout. An interrupt is printed and the wait goes on. Because the
     * method is static synchronized, waiting callers queue behind each other.
     */
    public static synchronized BroadbandCommonServiceBE  getInstance()
    { 
		
        //wait till fgInstance and fInitialized are ready
        while (fgInstance == null || !fgInstance.isInitialized())
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ex)
            {
                ex.printStackTrace(System.err);
            }
        }
        return fgInstance;
    }

    /**
     * The order matters: the inventory manager must be set before the listeners are registered,
     * because handleNotification uses it. The initialized flag comes last, so getInstance releases
     * callers only after binding and subscription have been attempted.
     */
    public void callMain(String[] aStrings)
    {
        fInventoryManager = InventoryManager.getInstance();
        fInventoryManager.registerObserver(new CommonInventoryObserver());
        bindService();
        registerTopoObserver();        
        fInitialized = true;
    }
    
    private void registerTopoObserver() 
    {
        try {
        	
            // Kept in fTopoNC so that shutDown can stop the same client later.
            fTopoNC = new UNotificationClient("#localhost");
            
            //topo notifications 201..220
            fTopoNC.register(new UNotificationClientListener() {
                public void processNotification(UNotificationEvent anEvent)
                {
                    // Both listeners call the same synchronized handler, so topology and board
                    // events are processed one at a time.
                    BroadbandCommonProcessBE.this.handleNotification(anEvent);
                }
            },
            	new UNotificationFilter(201, 220));        	            
            //board status 10621, on a listener of its own: the client keeps one filter per listener
            fTopoNC.register(new UNotificationClientListener() {
                public void processNotification(UNotificationEvent anEvent)
                {
                    BroadbandCommonProcessBE.this.handleNotification(anEvent);
                }
            },
            	new UNotificationFilter(IEventType.BOARD_STATUS_CHANGE, IEventType.BOARD_STATUS_CHANGE));
        }
        catch (Exception ex) 
        {
            // If the first registration throws, the second is skipped. callMain still goes on to
            // mark the process initialized.
            ex.printStackTrace(System.err);
        }         
    }
    
    private void bindService()
    {   
        try 
	    {            
            // Front-end code looks the service up by this same API_NAME when it is not on the
            // back-end side.
            com.fenterix.util.RMIUtils.bindRemoteAPI(BroadbandCommonServiceBE.API_NAME, this);	            
	    }
	    catch (Exception ex)
	    {
	        ex.printStackTrace(System.err);                
	    }
    }
    
    /**
     * Synchronized on this instance so that notifications never run concurrently. Any exception
     * from a case is printed here and not passed back to the notification client.
     */
    private synchronized void handleNotification(UNotificationEvent anEvent) {      
        try {
            
        	switch(anEvent.getEventType()){
        		case 201: //node created
        			{
        				// The event object is used as a DN. Only a ManagedElement result is
        				// converted and activated, with alarm sync flag 5.
        				MOIntf mi = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN((String) anEvent.getObj());
        				if (mi instanceof ManagedElement) {
        					ULManagedObject mo = ModelBridge.me2mo((ManagedElement)mi);
        					this.nodeActived(mo, 5);
        				}
        			}
        			break;
        		case 203: //node status changed
        			try {
        				MOIntf moObj = null;
        				// The payload may be a DN string, a ManagedElement or an NEStatus; any
        				// other type leaves moObj null and nothing happens.
        				Object obj = anEvent.getObj();
        				if(obj instanceof String)
        				{
        					String dn = (String)anEvent.getObj();
        					moObj = TopoAPIImpl.getInstance().getMOByDN(dn);
        				}
        				else if (obj instanceof ManagedElement)
        				{
        					moObj = (ManagedElement)obj;	
        				}
        				else if (obj instanceof NEStatus) {
        				    NEStatus status = (NEStatus)obj;
        				    // Only a reachable usage state triggers activation. The break below
        				    // leaves the switch at once, so the ManagedElement handling further
        				    // down is skipped for NEStatus payloads.
        				    if (ManagedElement.USAGE_REACHABLE == status.getUsageState()){
        				        String moName = status.getName();
                                ULManagedObject mo = UTopoAPI.getAPI().getByName(moName);
                                this.nodeActived(mo, 1);        				        
        				    }
        				    break;
        				}
        				// A failed DN lookup, or a non-ManagedElement, fails this instanceof test,
        				// and the event is ignored.
        				if (moObj instanceof ManagedElement)
        				{
        					ManagedElement me = (ManagedElement) moObj;
        					String moName = me.getMOName();
        					ULManagedObject mo = UTopoAPI.getAPI().getByName(moName);
        					this.nodeActived(mo, 1);
        				}
        			} catch (RemoteException e) {
        				e.printStackTrace();
        			}
        			break;
        		case IEventType.BOARD_STATUS_CHANGE:{
        			BoardStatus status = (BoardStatus)anEvent.getObj();
        			String nodeAddress = status.getNodeAddress();
        			// The IP text is everything after the first '@'; for "abc@def" it is "def".
        			// With no '@', indexOf gives -1, so the whole address is used.
        			String ipAddress = nodeAddress.substring(nodeAddress.indexOf('@')+ 1);
        			Properties params = new Properties();     	
        			params.setProperty("ipAddress", ipAddress);
        			Vector nodeList = null;
        			// Finds topology objects whose ipAddress property matches and takes the first
        			// name. With no match moName stays null and is still passed on to getByName
        			// and composeDN.
        			nodeList = UTopoAPI.getAPI().getObjectNamesWithProps(params);
        			String moName = null;
        			if (nodeList != null && nodeList.size() > 0)
        			{
        				moName = (String) nodeList.get(0);	
        			}
        			ULManagedObject mo = UTopoAPI.getAPI().getByName(moName); 
        			// The chassis DN is built from the node name and shelf ID; the slot is synced
        			// only when that chassis is known to the inventory manager.
        			Chassis tChassis = fInventoryManager.getChassis(DNUtils.composeDN(moName,String.valueOf(status.getShelfID())));
        			if (tChassis != null)
        			{
        				Slot tSlot = new Slot();
        				tSlot.setIndex(String.valueOf(status.getSlotID()));
        				// The slot DN uses the chassis object's own index rather than the event's
        				// shelf ID.
        				tSlot.setDN(DNUtils.composeDN(moName,String.valueOf(tChassis.getIndex()),String.valueOf(tSlot.getIndex())));
        				fInventoryManager.syncSlot(mo, tChassis, tSlot);
        			}
        		}
        		break;
        		case 219: //batch: a deleted node takes its inventory with it
        			{
        				// The payload is a list of events. Only entries with op type 202 whose
        				// object is a ManagedElement have their inventory removed; other entries
        				// are skipped.
        				List events = (List) anEvent.getObj();
        				for (int i = 0; i < events.size(); i++) {
        					UNotificationEvent e = (UNotificationEvent) events.get(i);
        					if (e.getOpType() == 202 && e.getObj() instanceof ManagedElement)
        						fInventoryManager.removeAll(ModelBridge.me2mo((ManagedElement) e.getObj()));
        				}
        			}
        			break;
        		default:
        			break;
        	}
            
        } catch(Exception ex) {
            ex.printStackTrace();        
        } 
    }

    public boolean isInitialized()
    {
        return fInitialized;
    }
    
    /**
     * Acts only on ULTopoObject instances, and queues alarm sync before inventory sync. Each of
     * the two steps checks the object's status itself.
     */
    private void nodeActived(ULManagedObject mo, int alarmSyncFlag) throws Exception
    {   
    	if (mo instanceof ULTopoObject) {
    		doAlarmSync(mo, alarmSyncFlag);
    		syncInventory(mo);
    	}
    }

    /**
     * fTopoNC is null if the client was never created, and then there is nothing to stop.
     */
    public void shutDown()
    {
        if (fTopoNC != null)
            fTopoNC.shutdown();
    }

	/**
	 * The remote entry point: only objects with status 1 are synced. Failures are printed rather
	 * than thrown, so in the code shown no exception reaches the remote caller.
	 */
	public void syncInventory(ULManagedObject aManagedObject) throws RemoteException {
		try{
			if(aManagedObject.getStatus() == 1)
			{				
				fInventoryManager.syncMO(aManagedObject);
			}
		}catch(Exception ex){
			ex.printStackTrace(System.err);
		}		
	}
	
	 /**
	  * Queues the object's name with the given sync type for objects with status 1. A failure is
	  * logged with the name and swallowed.
	  */
	 private void doAlarmSync(ULManagedObject aManagedObject, int aSyncType) {
	        try {
	            if (aManagedObject.getStatus() == 1){
	                AlarmSyncMgr.getInstance().addSyncData(aManagedObject.getName(), aSyncType);
	                System.out.println("Sync alarm data done:" + aManagedObject.getName());
	            }
	        } catch (Exception ex) {
	        	System.err.println("Sync alarm data failed:" + aManagedObject.getName());
	            ex.printStackTrace(System.err);
	        }
	    }	
}
