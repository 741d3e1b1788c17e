/*
 * Callback that receives a SyncEvent and an int result when a sync update finishes.
 */
package com.fenterix.em.broadband.common.alarmsync.event;

import java.util.EventListener;

public interface SyncEventListener extends EventListener
{
  public void finishSyncUpdate(SyncEvent e,int result);
}
