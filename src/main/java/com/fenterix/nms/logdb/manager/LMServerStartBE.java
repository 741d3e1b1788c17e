/*
 * Adapts the back-end log manager process to ULRunProcessInterface: callMain, isInitialized and
 * shutDown each look up ProcessLMServerStartBE.getInstance() and forward the call to it. callMain
 * and shutDown also print a trace line to standard error.
 */
package com.fenterix.nms.logdb.manager;

import com.fenterix.nms.logdb.ProcessLMServerStartBE;
import com.fenterix.nms.util.ULRunProcessInterface;

public class LMServerStartBE implements ULRunProcessInterface {

  public LMServerStartBE() {
  }

  /**
   * callMain
   *
   * @param args String[]
   */
  public void callMain(String[] args) {
    System.err.println("LMServerStartBE callMain was called ...");
    ProcessLMServerStartBE proc = ProcessLMServerStartBE.getInstance();
    proc.callMain(args);
  }

  /**
   * isInitialized
   *
   * @return boolean
   */
  public boolean isInitialized() {
    return ProcessLMServerStartBE.getInstance().isInitialized();
  }

  /**
   * shutDown
   */
  public void shutDown() {
    System.err.println("LMServerStartBE shutDown() was called ...");
    ProcessLMServerStartBE.getInstance().shutDown();
  }
}
