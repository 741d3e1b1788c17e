package com.fenterix.em.broadband.common.alarmsync.action;

import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;

import java.util.Map;
import java.util.Vector;

public class BBFullSyncAction implements AlarmSyncAction{

  public BBFullSyncAction() {
  }

  /**
   * execute the full synchronization action.
   * @param nodeName String
   * @param trigesType int
   * @param para Map
   */
  public Vector execute( String nodeName, int trigesType, Map para ) throws ActionException{
    // Returns null for every node and trigger, so callers get no alarm Vector from this action.
    return null;
  }
}
