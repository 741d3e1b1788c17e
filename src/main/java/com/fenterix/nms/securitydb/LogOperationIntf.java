package com.fenterix.nms.securitydb;

import java.util.Properties;

/**
* This is an interface for logging client operations.
* You can use this class to do some verification to the operation or store 
* operation's extra information in log.
*  
*/

public interface LogOperationIntf {
  /**
   * Logs an operation described by the given properties.
   * 
   * @param properties
   */
  public void log(Properties properties);
}
