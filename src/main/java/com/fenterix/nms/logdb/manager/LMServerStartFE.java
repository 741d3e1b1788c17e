/*
 * Adapts the front-end log manager process to ULRunProcessInterface: callMain, isInitialized and
 * shutDown each look up ProcessLMServerStartFE.getInstance() and forward the call to it. callMain
 * and shutDown also print a trace line to standard error.
 */
package com.fenterix.nms.logdb.manager;

import com.fenterix.nms.logdb.ProcessLMServerStartFE;
import com.fenterix.nms.util.ULRunProcessInterface;

public class LMServerStartFE implements ULRunProcessInterface {

  public LMServerStartFE() {
  }

  /**
   * callMain
   *
   * @param args String[]
   */
  public void callMain(String[] args) {
    System.err.println("LMServerStartFE callMain() was called ...");
    ProcessLMServerStartFE proc = ProcessLMServerStartFE.getInstance();
    proc.callMain(args);
  }

  /**
   * isInitialized
   *
   * @return boolean
   */
  public boolean isInitialized() {
    return ProcessLMServerStartFE.getInstance().isInitialized();
  }

  /**
   * shutDown
   */
  public void shutDown() {
    System.err.println("LMServerStartFE shutDown() was called ...");
    ProcessLMServerStartFE.getInstance().shutDown();
  }
}
