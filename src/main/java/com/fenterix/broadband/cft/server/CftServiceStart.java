/*
 * Starts and stops the back-end core: callMain creates a CftCore, exports it over RMI on an
 * anonymous port and binds it under ICftCore.SERVICE_NAME, while shutDown unbinds it and
 * force-unexports it. The isInitialized flag turns repeated calls to either method into no-ops.
 */
package com.fenterix.broadband.cft.server;

import com.fenterix.broadband.cft.server.impl.CftCore;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.server.UnicastRemoteObject;

public class CftServiceStart implements ULRunProcessInterface {

  private boolean isInitialized = false;

  private ICftCore cftCore = null;

  public CftServiceStart() {
  }

  public void callMain(String[] args) {
    if (isInitialized) { return; }

    try {
      cftCore = new CftCore();

      UnicastRemoteObject.exportObject(cftCore, 0);

      ULRMIUtil.bindObjectInRegistry(cftCore, ICftCore.SERVICE_NAME, true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Set even if exporting or binding failed, so a failed start is not retried.
    isInitialized = true;
  }

  public boolean isInitialized() {
    return isInitialized;
  }

  public void shutDown() {
    if (!isInitialized) { return; }

    try {
      ULRMIUtil.unbindObjectFromRegistry(ICftCore.SERVICE_NAME);

      UnicastRemoteObject.unexportObject(cftCore, true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    isInitialized = false;
  }
}
