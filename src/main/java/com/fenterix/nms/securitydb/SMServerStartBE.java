/*
 * Delegates callMain, isInitialized and shutDown to the ProcessSMServerStartBE singleton, printing
 * a notice to standard error for callMain and shutDown; it keeps no state, so separate instances
 * all act on that one singleton.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.util.ULRunProcessInterface;

/**
 * <p>Title: SMServerStartBE</p>
 */

public class SMServerStartBE implements
				ULRunProcessInterface {

  public SMServerStartBE() {
  }

  public void callMain(String[] args) {
    System.err.println("SMServerStartBE callMain() was called ...");

    ProcessSMServerStartBE.getInstance().callMain(args);
  } 

  public boolean isInitialized() {	
    return ProcessSMServerStartBE.getInstance().isInitialized();
  } 
  
  public void shutDown() {
    System.err.println("SMServerStartBE shutDown() was called ...");
    ProcessSMServerStartBE.getInstance().shutDown();
    return;
  }
}
