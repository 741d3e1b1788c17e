/*
 * Starts the SM event receiver on a new thread when callMain runs and keeps a static initialized
 * flag shared by all instances; shutDown only clears that flag.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.nms.util.ULRunProcessInterface;

public class FMMiscEventProcess implements ULRunProcessInterface {

    private static boolean isInitialized = false;

    private static SMEventReceiver smEvtRcv = null;

    public FMMiscEventProcess() {
    }

    public void callMain(String[] args) {

        registerSMEventListener();
        isInitialized = true;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void shutDown() {

        isInitialized = false;
    }


    /**
     * The receiver object is created once and reused, but each call starts another thread on it.
     */
    public void registerSMEventListener() {
        if (smEvtRcv == null) {
            smEvtRcv = new SMEventReceiver();
        }

        /* Now start the receiver thread for the events */

        Thread t = new Thread(smEvtRcv);
        t.start();

    }

}
