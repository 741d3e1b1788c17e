/*
 * Lifecycle hook that registers the TL1 singleton service with the NBI server and starts it, then
 * stops and unregisters it on shutdown, with a flag recording the current state.
 */
package com.fenterix.nms.nbi.tl1;

import com.fenterix.nms.nbi.core.impl.NBIServer;
import com.fenterix.nms.nbi.tl1.service.Tl1Service;
import com.fenterix.nms.util.ULRunProcessInterface;

public class TL1Launcher implements ULRunProcessInterface {
    private boolean isInitialized = false;

    public void callMain(String args[]) {
        Tl1Service tl1 = Tl1Service.getInstance();
        // Registering also merges the service's strings into the server.
        NBIServer.getServer().addService(tl1);
        tl1.start();
        isInitialized = true;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void shutDown() {
        Tl1Service tl1 = Tl1Service.getInstance();
        tl1.stop();
        NBIServer.getServer().removeService(tl1);
        isInitialized = false;
    }
}
