/*
 * Serves TrapAPI over RMI by delegation. Listener registration goes to the shared
 * CommonTrapNotifier.notifier, filter calls go to the shared TrapManager.mgr, and parser reloads
 * and id/OID lookups go to the per-NE-type registries in TrapUtil. The methods use only those
 * static instances, so they must exist before remote calls arrive.
 */
package com.fenterix.ems.fm.trap;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class TrapAPIImpl extends UnicastRemoteObject implements TrapAPI {
   String sLogFile = "logs/TrapAPIImpl.txt";
   private CommonTrapNotifier trapNotifier = null;
   private TrapManager manager = null;

   public TrapAPIImpl() throws RemoteException {
   }

   public void registerForTraps(int onePort, SocketListener listener) throws RemoteException {
      CommonTrapNotifier.notifier.registerForTrap(onePort, listener);
   }

   public void deRegisterForTraps(int onePort, SocketListener listener) throws RemoteException {
      CommonTrapNotifier.notifier.deRegisterForTrap(onePort, listener);
   }

   public void addTrapFilter(TrapFilterWrapper filter) throws RemoteException {
      TrapManager.mgr.addTrapFilter(filter);
   }

   public void reomveTrapFilter(TrapFilterWrapper filter) throws RemoteException {
      TrapManager.mgr.removeTrapFilter(filter);
   }

   public void reomveTrapFilter(String filterName) throws RemoteException {
      TrapManager.mgr.removeTrapFilter(filterName);
   }

   public Vector getAllTrapFitler() throws RemoteException {
      return TrapManager.mgr.getAllTrapFilter();
   }

   /**
    * Reloads only a resource that is already registered; an NE type with no alarm parser resource
    * is silently ignored.
    */
   public void reloadAlarmParsers(String neType) throws RemoteException {
      AlarmParserResource res = TrapUtil.getAlarmParserResourceHash(neType);
      if(res == null) {
         return;
      } else {
         res.reInitParsers();
      }
   }

   /**
    * Registers a new resource built from parseFile when none exists for the NE type. Otherwise it
    * re-initialises the existing one by NE type, and parseFile is not used.
    */
   public void reloadAlarmParsers(String neType, String parseFile) throws RemoteException {
      AlarmParserResource res = TrapUtil.getAlarmParserResourceHash(neType);
      if(res == null) {
         res = new AlarmParserResource(parseFile);
         TrapUtil.setAlarmParserResourceHash(neType, res);
      } else {
         res.reInitParsers(neType);
      }
   }

   public void reloadEventParsers(String neType) throws RemoteException {
      EventParserResource res = TrapUtil.getEventParserResourceHash(neType);
      if(res == null) {
         return;
      } else {
         res.reInitParsers();
      }
   }

   /**
    * Same create-or-reinitialise rule as the two-argument reloadAlarmParsers, applied to the event
    * parser registry.
    */
   public void reloadEventParsers(String neType, String parseFile) throws RemoteException {
      EventParserResource res = TrapUtil.getEventParserResourceHash(neType);
      if(res == null) {
         res = new EventParserResource(parseFile);
         TrapUtil.setEventParserResourceHash(neType, res);
      } else {
         res.reInitParsers(neType);
      }
   }

   public String getOidbyId(String neType, String eventId) throws RemoteException {
      return TrapUtil.getOidbyId(neType, eventId);
   }

   public String getIdbyOid(String neType, String oid) throws RemoteException {
      return TrapUtil.getIdbyOid(neType, oid);
   }
}
