/*
 * Process entry point that starts the health checker singleton on a new thread named
 * MEHealthChecker; on shutdown it asks the checker to stop after its current round, and
 * isInitialized always reports true.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.util.ULRunProcessInterface;

/**
 * Start process file
 */
public class MEHealthCheckerStart implements ULRunProcessInterface
{
	
  public void callMain(String[] paramArray)
  {
    System.err.println("MEHealthCheckerStart callMain() was called ...");
    
    Thread runner = new Thread(MEHealthChecker.getInstance(),"MEHealthChecker");
    runner.start();
  }

  @Override
public boolean isInitialized() {
	return true;
}


@Override
public void shutDown()
  {
    MEHealthChecker.getInstance().stop();
	System.err.println("MEHealthCheckerStart shutDown() was called ...");
  }
}
