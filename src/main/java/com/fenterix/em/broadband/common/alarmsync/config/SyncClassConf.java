/*
 * Pairs a sync type string with the AlarmSyncAction to run for it. SyncBeanFactory finds it by map
 * key, not through this syncType field.
 */
package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;

public class SyncClassConf
{

  public AlarmSyncAction getSyncAction()
  {
    return syncAction;
  }


  public void setSyncAction(AlarmSyncAction syncAction)
  {
    this.syncAction = syncAction;
  }


  public String getSyncType()
  {
    return syncType;
  }


  public void setSyncType(String syncType)
  {
    this.syncType = syncType;
  }

  private String syncType;

  private AlarmSyncAction syncAction;

}
