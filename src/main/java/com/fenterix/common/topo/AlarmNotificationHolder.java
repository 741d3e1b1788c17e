/*
 * Callback contract for queuing alarm-notification work by MO id and type (instance or link),
 * queuing an initial load, and adding or removing MOs.
 */
package com.fenterix.common.topo;

public interface AlarmNotificationHolder {

  public static final int NOTIFICATION_TYPE_INSTANCE     = 1;
  public static final int NOTIFICATION_TYPE_LINK     = 2;

  public void addToQueue(String moId, int type);

  public void addToInitQueue(int type);

  public void deleteOneMO(String moName);

  public void addOneMO(String moName);


}
