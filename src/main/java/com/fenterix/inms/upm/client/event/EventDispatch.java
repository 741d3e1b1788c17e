/*
 * Fans incoming events out to every registered EventProcessor on a background thread. addEvent
 * appends to a shared queue and wakes run, which takes events oldest first and hands each one to
 * every processor's own queue. Each processor runs on a thread started when it is added. stopIt
 * ends the loop, and clear stops the dispatcher and all processors and empties the processor list.
 */
package com.fenterix.inms.upm.client.event;

import com.fenterix.inms.upm.common.event.UPMEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class EventDispatch
    implements Runnable
{
  public static final String logModule = "EventClient";
  private List processorList = new Vector();
  private static EventDispatch instance = null;
  private boolean exited = false;
  private List eventQueue = new Vector();
  private EventDispatch()
  {
  }

  public static synchronized EventDispatch getInstance()
  {
    if (instance == null)
    {
      instance = new EventDispatch();
    }
    return instance;

  }

  public void run()
  {
    while (!exited)
    {
      if (eventQueue.size() == 0)
      {
        try
        {
           synchronized (eventQueue)
          {
             // The size is checked again under the lock, where addEvent also adds and notifies, so
             // an event added after the unlocked check does not leave run waiting.
             if (eventQueue.size() == 0 && !exited)
             {
               eventQueue.wait();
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
        UPMEvent event = (UPMEvent) eventQueue.remove(0);
        dispatchEvent(event);
      }

    }

  }

  /**
   * Notifying after setting the flag wakes a run blocked in wait so that it sees exited and
   * returns.
   */
  public void stopIt()
  {
    exited = true;
    synchronized (eventQueue)
    {
      eventQueue.notifyAll();
    }
  }

  public void addProcessor(EventProcessor processor)
  {
    processorList.add(processor);

    new Thread(processor).start();
  }

  protected void addEvent(UPMEvent event)
  {
    synchronized (eventQueue)
    {
      eventQueue.add(event);
      eventQueue.notifyAll();
    }
  }
  
  private void dispatchEvent(UPMEvent event)
  {

    for (Iterator it = processorList.iterator(); it.hasNext(); )
    {
      EventProcessor processor = (EventProcessor) it.next();
      processor.addEvent(event);
    }

  }

  public static void clear()
  {
    EventDispatch dispatch = getInstance();
    dispatch.stopIt();

    List processList = dispatch.processorList;
    if (processList != null && !processList.isEmpty())
    {
      for (Iterator it = processList.iterator(); it.hasNext(); )
      {
        EventProcessor process = (EventProcessor) it.next();
        process.stopIt();
      }
      dispatch.processorList.clear();
    }
    dispatch = null;
  }

}
