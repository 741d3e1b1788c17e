/*
 * Forwards every TrapAPI call to a looked-up TrapAPI reference, so client code can use one object
 * on either side of the split. The reference is resolved in the constructor and again by
 * refreshAPI. The forwarding methods use the cached field as it is and do not look it up again.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.fe.FaultFE;
import com.fenterix.ems.fm.fe.RefreshInterface;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class TrapAPIImplProxy extends UnicastRemoteObject implements TrapAPI, RefreshInterface {
   String sLogFile = "logs/fm/TrapAPIImplProxy.txt";
   TrapAPI api = null;
   /**
    * True only when the constructor's lookup returned a reference; later lookups do not update it.
    */
   boolean initSucc = false;

   public TrapAPIImplProxy() throws RemoteException {
      this.api = null;
      this.api = this.getAPI();
      if(this.api != null) {
         this.initSucc = true;
      }

   }

   /**
    * Resolves the reference on first use and then returns the cached one; it may still return null
    * when the lookup fails.
    */
   public TrapAPI getAPI() {
      if(this.api == null) {
         this.getAPIfromBE();
      }

      return this.api;
   }

   /**
    * Off the back end, the reference comes from FaultFE.getBEAPI, and a failure is logged and
    * leaves the field unchanged. On the back end, it comes from NMSUtil.getAPI directly.
    */
   public void getAPIfromBE() {
      if(!BEFEContext.isBESide()) {
         try {
            this.api = (TrapAPI)FaultFE.getBEAPI("TrapAPI");
         } catch (Exception ex) {
            NmsLog.error(this.sLogFile, "Error in lookup up Alarm API from BE:" + NMSUtil.getExceptionString(ex));
         }
      } else {
         this.api = (TrapAPI)NMSUtil.getAPI("TrapAPI");
      }

   }

   public void registerForTraps(int onePort, SocketListener listener) throws RemoteException {
      this.api.registerForTraps(onePort, listener);
   }

   public void deRegisterForTraps(int onePort, SocketListener listener) throws RemoteException {
      this.api.deRegisterForTraps(onePort, listener);
   }

   public void addTrapFilter(TrapFilterWrapper filter) throws RemoteException {
      this.api.addTrapFilter(filter);
   }

   public void reomveTrapFilter(TrapFilterWrapper filter) throws RemoteException {
      this.api.reomveTrapFilter(filter);
   }

   public void reomveTrapFilter(String filterName) throws RemoteException {
      this.api.reomveTrapFilter(filterName);
   }

   public Vector getAllTrapFitler() throws RemoteException {
      return this.api.getAllTrapFitler();
   }

   /**
    * Drops the cached reference and looks it up again, so later forwarding calls go to the fresh
    * instance; a failed lookup leaves the field null.
    */
   public void refreshAPI() {
      this.api = null;
      this.getAPIfromBE();
   }

   public void reloadAlarmParsers(String neType) throws RemoteException {
      this.api.reloadAlarmParsers(neType);
   }

   public void reloadAlarmParsers(String neType, String parseFile) throws RemoteException {
      this.api.reloadAlarmParsers(neType, parseFile);
   }

   public void reloadEventParsers(String neType) throws RemoteException {
      this.api.reloadEventParsers(neType);
   }

   public void reloadEventParsers(String neType, String parseFile) throws RemoteException {
      this.api.reloadEventParsers(neType, parseFile);
   }

   public String getOidbyId(String neType, String eventId) throws RemoteException {
      return this.api.getOidbyId(neType, eventId);
   }

   public String getIdbyOid(String neType, String oid) throws RemoteException {
      return this.api.getIdbyOid(neType, oid);
   }
}
