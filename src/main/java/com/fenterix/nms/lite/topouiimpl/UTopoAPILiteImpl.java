/*
 * Serves topology requests over RMI by passing them to the topology API returned by APIUtil: it
 * adds elements by running node discovery, and it updates, looks up and deletes managed objects.
 * Keys that do not start with "Network#" are first turned into element DNs through the ScoaAPI
 * topo-util API before lookup or deletion. Most methods print any exception and return false or
 * null, while addObject wraps failures in a RemoteException. Deleting a link also clears it from
 * the alarm notification trigger and the alarm statistics cache. The instance holds no state of
 * its own.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.common.topo.impl.inms.AlarmNotificationTrigger;
import com.fenterix.nms.discovery.DiscoveryDaemon;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.LinkMO;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.omc.MOAlarmStat;
import com.fenterix.nms.lite.omc.OMCInterfaceConfigReader;
import com.fenterix.nms.lite.util.APIUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Vector;

/**
 * Server side RMI implementation of UTopoAPI.
 * 
 */
public class UTopoAPILiteImpl extends UnicastRemoteObject implements UTopoAPI {

   /**
    * The UnicastRemoteObject constructor exports this object for remote calls, and throws
    * RemoteException if the export fails.
    */
   public UTopoAPILiteImpl() throws RemoteException {
      super();
   }

   public ManagedElement addObject(ManagedElement managedElement) throws RemoteException {
      // The address is checked before discovery runs, so the flag reflects the state before this
      // call; a failed lookup leaves it false and the address is treated as new.
      boolean isExistBefore = false;
      try {
         List me = APIUtil.getTopoAPI().getMEListByAddress(managedElement.getIpAddress());
         if (me != null && me.size() > 0) {
            isExistBefore = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      try {
         List meList = DiscoveryDaemon.getInstance()
                                      .discoverNode(managedElement, null);
         if (meList == null || meList.size() == 0) {
            // Discovery found nothing: keep the element as unmanaged,
            // but report null if the address was already known.
            managedElement.setOperationalState(ManagedElement.OPSTATE_UNMANAGED);
            APIUtil.getTopoAPI().addMO(managedElement);
            if (isExistBefore) {
               return null;
            } else {
               return managedElement;
            }
         }

         // Discovery found nodes: a known address gives null, otherwise only the first discovered
         // element is returned.
         if (isExistBefore) {
            return null;
         }
         
         return (ManagedElement) meList.get(0);

      } catch (Exception ee) {
         ee.printStackTrace();
         // The caller receives only the message text of the original exception.
         throw new RemoteException(ee.getMessage());
      }
   }

   /**
    * Any exception from the update is reported as false instead of a remote failure.
    */
   public boolean modifyObject(ManagedElement managedElement) throws RemoteException {
      try {
         APIUtil.getTopoAPI().updateMO(managedElement);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Delegates to deleteObject(String) and does not pass on its boolean outcome, so this always
    * returns null.
    */
   public String deleteObject(int clientId, String objId) throws RemoteException {
      deleteObject(objId);
      return null;
   }

   public Vector getObjects(Vector meKeys) throws RemoteException {
      Vector ret = new Vector();

      if (meKeys == null) {
         return ret;
      }
      
      for (int i = 0; i < meKeys.size(); i++) {
         String dn = (String) (meKeys.elementAt(i));
         ManagedElement me = null;
         
         try {
            // A key starting with "Network#" is used as a DN as it stands, while other keys are
            // treated as MO names and converted; a null key goes straight to getMOByDN.
            if( dn != null && !dn.startsWith("Network#")){
               dn = ScoaAPI.getApiFactory().getTopoUtilAPI().MOName2MEDn(dn);
            }
              
            // If the conversion or lookup throws, me stays null, so the vector still gets exactly
            // one entry for this key.
            MOIntf mo = APIUtil.getTopoAPI().getMOByDN(dn);
            if (mo instanceof ManagedElement) {
               me = (ManagedElement) mo;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }      
        // one entry per key, null for a key that names no NE (a link), as the callers read them by index
        ret.add(me);
       }
      
      return ret;
   }
   
   public boolean deleteObject(String dn) throws RemoteException {
      try {
          MOIntf mo = null;
          if( dn != null && !dn.startsWith("Network#")){
              dn = ScoaAPI.getApiFactory().getTopoUtilAPI().MOName2MEDn(dn);
           }
          // The object is fetched before deleteMO so that its type can still be checked after it
          // is removed from the store.
          mo = (APIUtil.getTopoAPI().getMOByDN(dn));

         APIUtil.getTopoAPI().deleteMO(dn);
         
         /////////////////////////////////////////////////////
         // A deleted link MO is also removed from the alarm
         // notification trigger and the alarm statistics cache.
         /////////////////////////////////////////////////////
         if (mo instanceof LinkMO) 
         {
            LinkMO linkMO = (LinkMO) mo;
            if (linkMO != null) {
               // first, a node is deleted from the trigger
               AlarmNotificationTrigger.getInstance().
                  deleteOneMO(linkMO.getDN());
               
               // second, cleanup the alarm statistics cache
               MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader.getMOAlarmStatImplInstance();
               // When no statistics handler is returned, only the trigger entry is removed.
               if (moAlarmStatHandler != null) {
                  moAlarmStatHandler.maintainCache4MoDeleting(linkMO);
               }               
            }
         }
         /////////////////////////////////////////////////////////

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }

   }

   public ManagedElement getObject(String meKey) throws RemoteException {
      try {
         // If the DN names an MO that is not a ManagedElement, such as a link, the cast throws and
         // the caught exception makes the result null.
         return (ManagedElement) (APIUtil.getTopoAPI().getMOByDN(meKey));
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public Vector getObjectNames() throws RemoteException {
      try {
         // Copies the DN collection into a new Vector, and returns null if the topology API
         // throws.
         return new Vector(APIUtil.getTopoAPI().getAllMEDNs());
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   public Vector getUnmanagedObjects(Vector meKey) throws RemoteException {
      return null;
   }

   public ManagedElement getUMEOrMEByObjectId(String objId) throws RemoteException {
      try {
         // Looks up by MO name directly, without the DN conversion used in getObjects and
         // deleteObject.
         return (APIUtil.getTopoAPI().getMEByMoName(objId));
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   public long getServerTime() throws RemoteException {
      try {
         // Returns the server's clock in milliseconds since the epoch.
         return System.currentTimeMillis();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return -1;
   }
}
