/*
 * Queues incoming events and stores them from a background thread: callers add events to a
 * SimpleBuffer, and run wakes every 100 ms to take the buffered events and hand them to
 * processData. Each event passes two checks, the BasicFilter rules from the event filter manager
 * and the optional EventFilter hook, and survivors are written through CommonEventAPI, in one
 * batch for an Oracle driver and one by one otherwise. A single shared instance lives in the
 * static mgr field; getInstance creates and starts it, and shutDown ends the loop once the buffer
 * is drained.
 */
package com.fenterix.ems.fm.eventdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.util.SimpleBuffer;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.util.Vector;

public class EventMgr extends Thread
  implements ULRunProcessInterface
{
  static String sLogFile = "logs/EventMgr.txt";
  static boolean initiallized = false;
  /**
   * Set true by the constructor and never cleared; getInstance only waits on it while initiallized
   * is still false.
   */
  static boolean constructing = false;
  /**
   * When true, run keeps looping after shutDown until the buffer is empty, so queued events are
   * still stored.
   */
  boolean gracefullyShutdonw = true;
  boolean shutdown = false;
  SimpleBuffer buffer = null;
  CommonEventAPI api = null;
  public static EventMgr mgr = null;
  boolean isActive = false;
  Integer syncInt = new Integer(1);
  /**
   * Static switches shared by every instance: enableEventFilter turns the BasicFilter check on or
   * off, showThreadStatus logs each loop pass at error level, and enableFilterInterface turns the
   * EventFilter hook on or off.
   */
  public static boolean enableEventFilter = true;
  public static boolean showThreadStatus = false;
  public static boolean enableFilterInterface = true;

  public EventMgr()
  {
    super("FM_EventMgr");

    initiallized = false;
    constructing = true;
    this.gracefullyShutdonw = true;
    this.buffer = null;
    this.buffer = new SimpleBuffer("EventMgr", 1000);
    init();
    // mgr is assigned before initiallized becomes true, so a caller leaving getInstance's wait
    // loop finds it set.
    mgr = this;

    initiallized = true;
  }

  public void init()
  {
    this.api = CommonEventAPIImpl.getInstance();
  }

  public void clearUp()
  {
  }

  public void run()
  {
    // The loop exits only once shutdown is set and either graceful shutdown is off or the buffer
    // is empty.
    while ((!this.shutdown) || ((this.gracefullyShutdonw) && (this.buffer.getBufferSize() > 0)))
    {
      if (showThreadStatus)
        NmsLog.error(sLogFile, "Run():");
      this.isActive = true;

      try
      {
        doWait(100L);
        Vector data = this.buffer.getBuffer();
        if (data != null)
          processData(data);
      }
      catch (Exception e)
      {
        // Exceptions are logged and the loop continues, so one failing pass does not end the
        // thread.
        System.err.println("run(), exception: " + NMSUtil.getExceptionString(e));
        NmsLog.error(sLogFile, "run(), exception: " + NMSUtil.getExceptionString(e));
      }

    }

    this.isActive = false;
    System.err.println("shutting down AlarmMgr");
    NmsLog.error(sLogFile, "shutting down AlarmMgr");
  }

  public void processData(Vector data)
  {
    if ((data == null) || (data.size() == 0)) return;
    NmsLog.debug(sLogFile, "call process data: vector size=" + data.size());
    try
    {
      long t1 = System.currentTimeMillis();
      Event evt;
      // The driver type picks the write path: Oracle filters the vector in place and stores it
      // with one addBatchEvent call; other drivers store each surviving event with addEvent.
      if ("oracle".equalsIgnoreCase(DBParams.getParams().getDriverType()))
      {
        for (int i = 0; i < data.size(); i++)
        {
          evt = (Event)data.elementAt(i);
          if ((enableEventFilter) && (isEventFilter(evt)))
          {
            data.remove(i);

            // Step back after a removal so the element that slid into slot i is checked: for [a,
            // b, c] with b filtered at i=1, the vector becomes [a, c], i goes to 0 and then 1, and
            // c is examined next.
            i--;
          }
          else
          {
            evt = sendToFilter(evt);
            if (evt == null)
            {
              data.remove(i);

              i--;
            }
          }
        }
        // Skips the remote call when every event was dropped.
        if ((data != null) && (data.size() > 0))
          this.api.addBatchEvent(data);
      }
      else
      {
        for (int i = 0; i < data.size(); i++)
        {
          evt = (Event)data.elementAt(i);

          // Same two checks as the Oracle path, but the vector itself is left unchanged.
          if (enableEventFilter)
          {
            if (!isEventFilter(evt))
            {
              evt = sendToFilter(evt);
              if (evt != null)
                this.api.addEvent(evt);
            }
          }
          else
          {
            evt = sendToFilter(evt);
            if (evt != null)
              this.api.addEvent(evt);
          }
        }
      }
      long t2 = System.currentTimeMillis();
      // For Oracle the count is taken after removals; for other drivers it includes dropped
      // events.
      NmsLog.debug(sLogFile, "timed using in adding " + data.size() + " events :" + (t2 - t1));
    }
    catch (Exception e) {
      NmsLog.error(sLogFile, "processData(), Exp: " + NMSUtil.getExceptionString(e));
    }
  }

  public Event sendToFilter(Event evt)
  {
    // The event comes back unchanged when the hook is disabled, absent or throws; only a null from
    // the hook drops it.
    if (!enableFilterInterface)
      return evt;
    try
    {
      EventFilter filter = FMUtil.getEventFilter();
      if (filter == null) return evt;
      return filter.filterEvent(evt);
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile, "sendToFilter(), exp:" + NMSUtil.getExceptionString(e));
    }
    return evt;
  }

  public boolean isEventFilter(Event evt)
  {
    try
    {
      // A null event counts as filtered, so it is never stored.
      if (evt == null) return true;

      Vector filters = FMManager.getEventFilterMgr().getAllFilters();
      // One matching filter is enough and null entries are skipped; if anything throws, the method
      // logs and answers false, so the event is kept.
      for (int i = 0; i < filters.size(); i++)
      {
        BasicFilter filter = (BasicFilter)filters.elementAt(i);
        if (filter == null) continue;
        boolean flag = filter.isFilter(evt);
        if (flag) return true;
      }
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile, "isEventFilter(), Exp:" + NMSUtil.getExceptionString(e));
    }
    return false;
  }

  /**
   * Only logs the event and its properties; nothing is stored.
   */
  public void processSingleAlarm(Event evt)
  {
    NmsLog.debug(sLogFile, "procee single data");

    NmsLog.debug(sLogFile, "input event properties:" + evt.getProperties());
  }

  /**
   * Synchronized on this manager, as is getQueueSize; errors from the buffer are logged, not
   * thrown.
   */
  public synchronized void add(Event evt) {
    try {
      this.buffer.add(evt);
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile, "Add(),Exp: " + NMSUtil.getExceptionString(e));
    }
  }

  public synchronized int getQueueSize() {
    return this.buffer.getBufferSize();
  }

  public void callMain(String[] args)
  {
    if (mgr != null) {
      mgr.start();
    }
    else
      NmsLog.error(sLogFile, "mgr is null");
    NmsLog.error(sLogFile, "start event mgr successfully");
  }

  public void shutDown() {
    // Only sets the flag; run notices it at its next loop check, after its current sleep of up to
    // 100 ms.
    this.shutdown = true;
    clearUp();
  }

  public boolean isInitialized() {
    return initiallized;
  }

  public static void doWait()
  {
    doWait(200L);
  }

  /**
   * Interruptions and other exceptions during the sleep are ignored, so the wait just ends early.
   */
  public static void doWait(long millis)
  {
    try {
      Thread.sleep(millis);
    } catch (Exception e) {
    }
  }

  public static EventMgr getInstance() {
    // give a construction already in progress time to finish before creating a new manager
    int totalTryTime = 1000;
    int tryTime = 0;
    // At most 1000 tries of 200 ms each, about 200 seconds, before going on regardless.
    while (constructing && (!initiallized) && (tryTime < totalTryTime))
    {
      doWait();
      tryTime++;
    }

    // Creates and starts the thread only when no instance exists yet; otherwise the existing one
    // is returned as it is.
    if (mgr == null) {
      mgr = new EventMgr();
      mgr.start();
    }

    return mgr;
  }

  public boolean isActive() {
    return this.isActive;
  }
}
