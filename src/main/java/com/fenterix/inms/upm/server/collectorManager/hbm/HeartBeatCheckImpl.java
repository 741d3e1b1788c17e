/*
 * Serves the collector-facing RMI side of the heartbeat module. run() binds this object in the
 * local RMI registry, and remote collectors then call registerPMcollector to join and keepAlive to
 * refresh their timestamp. Registration looks up the collector's own RMI service and asks it to
 * start collecting; only then does it store a CollectorInfo in the shared PMCollectorManager
 * singleton. PMCollectorMonitor later compares the last-update time written here and by keepAlive
 * against its timeout to drop silent collectors.
 */
package com.fenterix.inms.upm.server.collectorManager.hbm;

import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorInt;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.exceptions.PmException;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HeartBeatCheckImpl
    extends UnicastRemoteObject implements PMCollectorHeartBeatCheck, Runnable {
  public HeartBeatCheckImpl() throws RemoteException {}

  /**
   * Returns 0 when the collector was reached, started and stored, and -1 otherwise, so failures
   * are reported through the return code rather than thrown.
   */
  public int registerPMcollector(String ipAddr, String port, int nodeCapacity,
                                 List nodesAssigned) throws RemoteException, PmException {

    try {
      CollectorManagerLog.log("Register request received from " + ipAddr);
      CollectorInfo info = new CollectorInfo();
      info.setPMDataCollectorIPAddr(ipAddr);
      // The timestamp starts at registration time, so a collector that never sends keepAlive is
      // still dropped once the monitor's down period passes.
      info.setLastUpdateTime(System.currentTimeMillis());
      info.setMaxNodes(nodeCapacity);
      // A non-numeric port makes Integer.valueOf throw NumberFormatException, which the outer
      // catch turns into -1 before anything is stored.
      info.setM_port(Integer.valueOf(port).intValue());
      info.setAssignedNodeList(new ArrayList());
      info.setRegisterTime(Calendar.getInstance());
      //Call to create a Collector Stub
      CollectorInt objCollector = getCollectorInstance(info);
      if (objCollector == null) {
        return -1;
      }
      else {
        try {
          objCollector.startCollector();
        }
        catch (RemoteException e) {
          return -1;
        }
      }
      info.setCollector(objCollector);
      // The remove runs before the add, so a repeated registration leaves the manager holding this
      // newly built record.
      PMCollectorManager.getInstance().removeCollector(info);
      PMCollectorManager.getInstance().addCollector(info);

      CollectorManagerLog.log("Registration for " + ipAddr + " successful !");
      CollectorManagerLog.log("New Pm registered !! Flag has been set true !!");
      return 0;
    }
    catch (Exception e) {
      CollectorManagerLog.log(
          "**ERROR** HeartBeatCheckImpl:: registerPMDataCollector () " +
          "-> " + e.toString());
      e.printStackTrace();
      return -1;
    }
  }

  public int keepAlive(String ipAddr) throws java.rmi.RemoteException {
    CollectorManagerLog.log("Heart Beat received from " + ipAddr +
                            " at " + new Date(System.currentTimeMillis()));
    return PMCollectorManager.getInstance().setLastUpdateTime(ipAddr);
  }

  public void run() {
    CollectorManagerLog.log(
        "HeartBeatCheckImpl:: Inside Run()... Trying to bind RMI Service " +
        "<ControllerHeartBeat>...");
    PMCollectorHeartBeatCheck hbm = null;
    CollectorManagerLog.log("class.forname:");
    try {
      //check that the JDOM classes can be loaded
      Class.forName("org.jdom.Document");
    }
    catch (ClassNotFoundException e) {
      CollectorManagerLog.log("class.forname:" + e);
    }
    try {
      CollectorManagerLog.log("new HeartBeatCheckImpl() is finish.");
      CollectorManagerLog.log("//127.0.0.1:1099/" +
                              PMCollectorManager.getInstance().
                              getPMCollectorManagerHeartBeatModuleName());
      // rebind replaces any object already bound under this name in the registry on this host at
      // port 1099. If it fails, the error is logged and the thread ends with the service unbound.
      Naming.rebind("//127.0.0.1:1099/" +
                    PMCollectorManager.getInstance().
                    getPMCollectorManagerHeartBeatModuleName(), this);
      CollectorManagerLog.log("PMControllerHeartBeat RMI Service bound !!");
    }
    catch (java.net.MalformedURLException ex) {
      ex.printStackTrace();
      CollectorManagerLog.log("**ERROR** HeartBeatCheckImpl:: run()-> " +
                              ex.getMessage());
    }
    catch (java.rmi.RemoteException ex) {
      ex.printStackTrace();
      CollectorManagerLog.log("**ERROR** HeartBeatCheckImpl:: run()-> " +
                              ex.getMessage());
    }
  }

  public CollectorInt getCollectorInstance(String ip, int port) {
    CollectorInt objCollector = null;
    String remoteCollector = "rmi://" + ip + ":"+port+"/Collector";

    CollectorManagerLog.log(remoteCollector);
    Remote remoteObject = null;
    try {
      remoteObject = Naming.lookup(remoteCollector);
    }
    catch (RemoteException ex) {
      CollectorManagerLog.log("getCollectorInstance,exception: " + ex);
    }
    catch (MalformedURLException ex) {
      CollectorManagerLog.log("getCollectorInstance,exception: " + ex);
    }
    catch (NotBoundException ex) {
      CollectorManagerLog.log("getCollectorInstance,exception: " + ex);
    }
    // Every caught lookup failure leaves remoteObject null, so callers get null instead of an
    // exception. A bound object that is not a CollectorInt still fails at the cast.
    if (remoteObject == null) {
      return null;
    }
    else {
      objCollector = (CollectorInt)remoteObject;
      return objCollector;
    }
  }

  public CollectorInt getCollectorInstance(CollectorInfo info) {
    return getCollectorInstance(info.getPMDataCollectorIPAddr(),
                                info.getM_port());
  }

  public HashMap getParameters() {
    return PMCollectorManager.getInstance().getParams();
  }
}
