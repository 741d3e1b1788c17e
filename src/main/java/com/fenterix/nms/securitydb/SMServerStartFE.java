/*
 * Delegates callMain, isInitialized and shutDown to the ProcessSMServerStartFE singleton, printing
 * notices to standard error. It also adds a static reInitAPIs that calls reInitAPIs on that
 * class's static theSMMgrAPI and theAuthMgrAPI handles, which must already be set.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.util.ULRunProcessInterface;

/**
 * <p>Title: SMServerStartFE</p>
 */

public class SMServerStartFE implements
				ULRunProcessInterface {

  public SMServerStartFE() {
  }

  public void callMain(String[] args) {
    System.err.println("SMServerStartFE callMain() was called ...");

    ProcessSMServerStartFE.getInstance().callMain(args);
  } 

  public boolean isInitialized() {	
    return ProcessSMServerStartFE.getInstance().isInitialized();
  }

  public static void reInitAPIs() { // rebinds the FE security and auth managers to the back end
      System.err.println("***** SMServerStartFE reInitAPIs was called ...");
      try {
          // Runs in this order, so if the SMMgr step throws, the auth manager is not
          // reinitialized; any exception, including NullPointerException from an unset handle, is
          // only printed.
          ProcessSMServerStartFE.theSMMgrAPI.reInitAPIs();
          ProcessSMServerStartFE.theAuthMgrAPI.reInitAPIs();
      } catch (Exception e) {
          e.printStackTrace();
          System.err.println("***** SMServerStartFE reInitAPIs failed : " + e.toString());
      }
  }

  public void shutDown() {
    System.err.println("SMServerStartFE shutDown() was called ...");
    ProcessSMServerStartFE.getInstance().shutDown();
    return;
  }

}
