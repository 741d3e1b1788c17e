/*
 * EventObject subclass whose getSource only delegates. A null source is rejected by the
 * EventObject constructor with IllegalArgumentException.
 */
package com.fenterix.em.broadband.common.alarmsync.event;

import java.util.EventObject;

public class SyncEvent extends EventObject
{
  public Object getSource()
  {
    return super.getSource();
  }


  public SyncEvent(Object source)
  {
    super(source);
  }
}
