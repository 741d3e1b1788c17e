/*
 * Starts and stops the front-end core. When BEFEContext reports it is not on the BE side, callMain
 * looks up the back-end ICftCore through the backend repository, wraps it in a CftCoreFE, exports
 * the wrapper and binds it locally under the same service name, and shutDown unbinds and
 * force-unexports it. On the BE side both methods just toggle isInitialized.
 */
package com.fenterix.broadband.cft.server;

import com.fenterix.broadband.cft.server.impl.CftCoreFE;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.server.UnicastRemoteObject;

public class CftServiceStartFE implements ULRunProcessInterface {

  private boolean isInitialized = false;

  private ICftCore cftCoreFE = null;

  public void callMain(String[] args) {
    if (isInitialized) { return; }

    if (!BEFEContext.isBESide()) {
      // obtain ICftCore BE server
      try {
        ICftCore cftCoreBE = (ICftCore) LiteContext.getBackendRepository()
                .lookupObjectInRegistry(ICftCore.SERVICE_NAME);

        // Local callers get this wrapper, which passes each call on to the back-end object looked
        // up above.
        cftCoreFE = new CftCoreFE(cftCoreBE);

        UnicastRemoteObject.exportObject(cftCoreFE, 0);

        ULRMIUtil.bindObjectInRegistry(cftCoreFE, ICftCore.SERVICE_NAME, true);

      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
    }

    // Set even when the lookup, export or bind threw, so callMain will not try again.
    isInitialized = true;
  }

  public boolean isInitialized() {
    return isInitialized;
  }

  public void shutDown() {
    if (!isInitialized) { return; }

    if (!BEFEContext.isBESide()) {
      try {
        ULRMIUtil.unbindObjectFromRegistry(ICftCore.SERVICE_NAME);

        UnicastRemoteObject.unexportObject(cftCoreFE, true);
      } catch (Exception e) {
        e.printStackTrace(System.err);
      }
    }

    isInitialized = false;
  }
}
