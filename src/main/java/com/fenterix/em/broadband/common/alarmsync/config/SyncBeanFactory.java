/*
 * Looks up sync beans for a node type and version through ConfigReader.getSyncConfig. Each method
 * returns null when no config exists for that pair, and getActionInstance also returns null when
 * the config has no entry for the sync type.
 */
package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;

import java.util.HashMap;

public class SyncBeanFactory
{

  public static PollData getPollDataIns(String neType, String nodeVersion)
  {
    AlarmSyncConfig syncConfigs = ConfigReader.getSyncConfig(neType,
        nodeVersion);
    
    if (syncConfigs == null)
    {
    	return null;
    }
    
    PollData pollData = syncConfigs.getPollData();
     
    return pollData;
  }


  public static SyncValidate getSyncValidate(String neType, String nodeVersion)
  {
    AlarmSyncConfig syncConfigs = ConfigReader.getSyncConfig(neType,
        nodeVersion);
    
    if (syncConfigs == null)
    {
    	return null;
    }
    
    return syncConfigs.getSyncValidate();
  }


  /**
   * The action map is keyed by the decimal string of the sync type, so syncType 2 looks up "2".
   * The object returned is the one held by the SyncClassConf, not a new one.
   */
  public static AlarmSyncAction getActionInstance(String neType, int syncType,
      String nodeVersion)
  {
    AlarmSyncConfig configs = ConfigReader.getSyncConfig(neType, nodeVersion);
    
    if (configs == null)
    {
    	return null;
    }
    
    HashMap actionMap = configs.getSyncActionMap();
    String syncTypeStr = Integer.toString(syncType);
    SyncClassConf syncActionIns = (SyncClassConf) actionMap.get(syncTypeStr);
    
    if (syncActionIns == null)
    {
    	return null;
    }
    
    AlarmSyncAction result = syncActionIns.getSyncAction();
    
    return result;
  }

}
