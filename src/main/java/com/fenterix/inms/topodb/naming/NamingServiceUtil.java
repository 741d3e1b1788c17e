/*
 * Process hook that creates the naming service in callMain and exposes it statically. shutDown
 * flushes changed counters to the database at once, without waiting for the next background cycle.
 */
package com.fenterix.inms.topodb.naming;

import com.fenterix.nms.lite.userprocess.RunProcessInterface;

public class NamingServiceUtil
    implements RunProcessInterface {

  private static NamingService theService = null;

  public NamingServiceUtil() {
  }

  public static NamingService getNamingService() {
    // Returns null until callMain has run.
    return theService;
  }

  public void callMain(String[] args) {
    theService = new NamingServiceImpl();
    isInitialized = true;
  }

  private boolean isInitialized = false;

  public boolean isInitialized() {
    return isInitialized;
  }

  public void shutDown() {
    isInitialized = true;
    MappingTable.getInstance().syncSequenceToDB();
  }

}
