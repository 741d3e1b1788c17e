/*
 * Starts the front-end monitoring RMI services. callMain binds this object under FEMonitorManager
 * and the system monitor manager under SystemMonitor, then asks that manager to create its default
 * monitor task. Clients then call getAPI to get service objects built by name through reflection,
 * and shutDown removes the FEMonitorManager binding.
 */
package com.fenterix.nms.tools.monitor.feMngr.server;

import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.tools.tca.ISystemMonitorMgr;
import com.fenterix.nms.tools.tca.SystemMonitorMgrImpl;
import com.fenterix.nms.util.ULNmsUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

public class FeMonitorImpl extends UnicastRemoteObject implements ULRunProcessInterface,FEMonitor {
    boolean initialized = false;
    boolean sameComputer = false;
    ISystemMonitorMgr mgr = null;

    public  FeMonitorImpl() throws RemoteException {
      this.mgr = new SystemMonitorMgrImpl() ;

    }






    public RemoteObject getAPI(String serviceType) throws RemoteException {
        // Example: serviceType "FeServerDetails" loads FeServerDetailsImpl in this package. The
        // class needs a public no-argument constructor and must extend RemoteObject; otherwise the
        // exception is printed and null is returned.
        String objectName = "com.fenterix.nms.tools.monitor.feMngr.server." + serviceType + "Impl";
        Class apiClass = null;
        RemoteObject apiInst = null;
        try {
            apiClass = Class.forName(objectName);
            apiInst = (RemoteObject) apiClass.newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return apiInst;
    }



    private void init() {
        try {
          System.err.println("before bind FE");
          ULRMIUtil.bindObjectInRegistry(this, "FEMonitorManager",true);
          System.err.println("after bind FE");
          // Reached only when the bind returns normally, so a failed bind leaves isInitialized
          // reporting false.
          initialized = true;
        } catch (Exception ex) {
          ex.printStackTrace();
        }
    }


    public void callMain(String[] args) {
      init();
      ULNmsUtil.bindObjectInRegistry(this.mgr, "SystemMonitor",true);
      try{
        this.mgr.createDefaultMonitorTask();
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }

    public void shutDown() {
        try {
             ULRMIUtil.unbindObjectFromRegistry("FEMonitorManager");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isInitialized() {
      return initialized;
    }

}
