/*
 * Base for event handlers that each own a queue and a worker loop: addEvent appends and notifies,
 * and run takes events oldest first, passing each non-null one to processEvent on the processor's
 * own thread. stopIt sets the exit flag and wakes a waiting run so the loop ends.
 */
package com.fenterix.inms.upm.client.event;

import com.fenterix.inms.upm.common.event.UPMEvent;

import java.util.List;
import java.util.Vector;

public abstract class EventProcessor
    implements Runnable
{
  private boolean exited = false;
  private List eventList = new Vector();

  public EventProcessor()
  {
  }

  // abstract processEvent(UPMEvent event)
  public abstract void processEvent(UPMEvent event);

  protected void addEvent(UPMEvent event)
  {
    synchronized (eventList)
    {
      eventList.add(event);
      eventList.notifyAll();

    }
  }

  public void run()
  {
    while (!exited)
    {
      if (eventList.size() == 0)
      {
        try
        {
          synchronized (eventList)
          {
            // Rechecked under the lock shared with addEvent, so an event added after the unlocked
            // check does not leave run waiting.
            if (eventList.size() == 0 && !exited)
            {
              eventList.wait();
            }
          }

        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        UPMEvent event = (UPMEvent) eventList.remove(0);
        if (event != null)
        {
          processEvent(event);
        }

      }

    }

  }

  public void stopIt()
  {
    exited = true;
    synchronized (eventList)
    {
      eventList.notifyAll();
    }
  }
}
