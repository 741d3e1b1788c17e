/*
 * Remote contract for trap handling. Callers register SocketListener callbacks per port; add,
 * remove and list TrapFilterWrapper filters; reload alarm and event parsers per NE type; and map
 * between event ids and OIDs per NE type. TrapAPIImpl implements it, and TrapAPIImplProxy forwards
 * to whichever instance it looks up.
 */
package com.fenterix.ems.fm.trap;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface TrapAPI extends Remote {
   void registerForTraps(int port, SocketListener listener) throws RemoteException;

   void deRegisterForTraps(int port, SocketListener listener) throws RemoteException;

   void addTrapFilter(TrapFilterWrapper filter) throws RemoteException;

   void reomveTrapFilter(TrapFilterWrapper filter) throws RemoteException;

   void reomveTrapFilter(String filterName) throws RemoteException;

   Vector getAllTrapFitler() throws RemoteException;

   void reloadAlarmParsers(String neType) throws RemoteException;

   void reloadAlarmParsers(String neType, String parseFile) throws RemoteException;

   void reloadEventParsers(String neType) throws RemoteException;

   void reloadEventParsers(String neType, String parseFile) throws RemoteException;

   String getOidbyId(String neType, String eventId) throws RemoteException;

   String getIdbyOid(String neType, String oid) throws RemoteException;
}
