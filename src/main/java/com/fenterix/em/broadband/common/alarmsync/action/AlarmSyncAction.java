package com.fenterix.em.broadband.common.alarmsync.action;

import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;

import java.util.Map;
import java.util.Vector;

/**
 * <p>Description: synchronization Action, all the synchronize action must implement this interface.</p>
 */

public interface AlarmSyncAction {

  /**
   * ConfigReader.init creates implementations from the SyncClass attribute and keys them by
   * SyncType.
   */
  public Vector execute( String nodeName, int trigesType, Map para ) throws ActionException;

}
