/*
 * Runs full syncs through a queue of AlarmSyncTask, keyed by node name, in AlarmSyncBuffer.
 * Callers add tasks, and the node's flag is set to 30 while its task waits. A single dispatcher
 * thread, started in the constructor, waits on the buffer. It dequeues each task, sets the flag to
 * the task's sync type and hands the task to a worker pool as an AlarmSyncExecutor. Nothing is
 * dequeued until startSync is called. The managers' synchronized blocks and the buffer's
 * synchronized methods share one monitor, the buffer object, so the wait and notify calls pair
 * with every queue change.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.platform.common.thread.IExecutorFactory;
import com.fenterix.platform.common.thread.PoolConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AlarmFullSyncMgr implements Runnable
{

  public AlarmFullSyncMgr()
  {
    buffer = new AlarmSyncBuffer("FullSyncQueue",QUEUE_MAX_SIZE);

    // The pool has 1 to THREAD_COUNT workers, idle ones die after 60 s, and at most 2 tasks can
    // wait. With CallerRunsPolicy, a rejected task runs on the dispatcher thread itself, which
    // stalls dequeuing until that task ends.
    taskExecutor = (ThreadPoolExecutor)factory.createThreadPool(
												new PoolConfiguration("AlarmFullSyncMgr: worker",
												1, THREAD_COUNT,
		    60L,TimeUnit.SECONDS,
		    new LinkedBlockingQueue<Runnable>(2),
		    new ThreadPoolExecutor.CallerRunsPolicy()));
    
    // Starts run on its own thread as soon as the manager is built. Before startSync it only polls
    // mStartSync once a second.
    ExecutorService dispatcher = factory.createSingleExecutor("AlarmFullSyncMgr");
    dispatcher.execute(this);
  }


  public void startSync()
  {
    mStartSync = true;
  }


  /**
   * A node already queued is skipped silently, so the existing entry keeps its place. On failure,
   * including QueueFullException from put, the flag goes back to 0 and any partial entry is
   * removed before the exception is rethrown.
   */
  public void addSyncEntry(AlarmSyncTask task) throws Exception
  {
    synchronized(buffer)
    {
      try
      {
        if (isFullSyncScheduled(task.getNodeName()))
        {
          return;
        }else
        {
          // The flag is set before put, so it is already 30 when the dispatcher can see the task.
          FMEConfUtil.setFMEFlag(task.getNodeName(), 30);
          buffer.put(task);
          buffer.notify();
        }       
      }
      catch (Exception e)
      {
        FMEConfUtil.setFMEFlag(task.getNodeName(), 0);
        buffer.remove(task.getNodeName());
        FmLogUtil.writeErrLog(
          "AlarmFullSyncMgr->addSyncEntry: Add to full sync queue tail failed. ");
        FmLogUtil.writeErrLog(e);

        throw e;
      }
    }
  }


  /**
   * Puts the task at the head with no duplicate check. If the node name is already in the map, the
   * given object is taken out of the queue and put back at the head without touching the map.
   */
  public void addSyncEntryFirst(AlarmSyncTask obj) throws Exception
  {
    synchronized(buffer)
    {
      try
      {
        FMEConfUtil.setFMEFlag(obj.getNodeName(), 30);
        buffer.putFirst(obj);
        buffer.notify();
      }
      catch (Exception e)
      {
        FMEConfUtil.setFMEFlag(obj.getNodeName(), 0);
        buffer.remove(obj.getNodeName());
        FmLogUtil.writeErrLog(
          "AlarmFullSyncMgr->addSyncEntryFirst: Add to full sync queue head failed. ");
        FmLogUtil.writeErrLog(e);

        throw e;
      }
    }
  }


  /**
   * Removing the task stops it from being dequeued. Marking it discarded makes AlarmSyncExecutor
   * skip it if it is still run.
   */
  public void discardFullSync(String key)
  {
    synchronized(buffer)
    {
      AlarmSyncTask obj = buffer.remove(key);
      FmLogUtil.writeErrLog("AlarmFullSyncMgr->discardFullSync: full sync cancelled, Node: "+ (obj == null ? "null" : obj.getNodeName()));
      
      if (obj != null)
      {
        obj.setDiscard(true);
      }
    }
  }


  public boolean isFullSyncScheduled(String key)
  {
    synchronized(buffer)
    {
      return buffer.contains(key);
    }
  }


  /**
   * Each pass takes at most one task. A wait ended by notify, interruption or a discard that
   * emptied the queue can leave removeFirst with null, and that case sleeps 500 ms before looping.
   */
  public void run()
  {
    while(mKeepRunning)
    {
      if (!mStartSync)
      {
        sleep(1000);
        continue;
      } else 
      {
        AlarmSyncTask syncTask=null;
        try
        {
          synchronized(buffer)
          {
            try
            {
              if (buffer.size() == 0)
                buffer.wait();//Waiting for notification.
            }
            catch (InterruptedException e)
            {
              FmLogUtil.writeErrLog(e);
            }
            
            syncTask = buffer.removeFirst();
          }
          
          if (syncTask == null)
          {
            sleep(500);
          } else {
        	// The queued value 30 is replaced by the task's own sync type just before the
        	// hand-off.
        	FMEConfUtil.setFMEFlag(syncTask.getNodeName(), syncTask.getSyncType());
          	
            taskExecutor.execute(new AlarmSyncExecutor(syncTask));
          }
        }
        catch (Throwable e)
        {
          FmLogUtil.writeErrLog(
              "AlarmFullSyncMgr->run: AlarmSyncExecutor fail. task:"+ syncTask);
            FmLogUtil.writeErrLog(e);
        	// Only when the task could not be handed on: a running task's own sync sets the flag and
        	// clears it at its end (SyncAction, ExceptionAction), and a reset while it runs made it
        	// drop its result as if the node had gone (AlarmSyncTask.doAction).
        	if (syncTask != null)
        	{
        		FMEConfUtil.setFMEFlag(syncTask.getNodeName(), 0);        	
        	}
        }
      }
    }
  }


  /**
   * Only checked at the top of each pass in run.
   */
  public void onStop()
  {
    mKeepRunning = false;
  }


  /**
   * The interrupt is printed and not re-asserted, so the loop keeps going.
   */
  private void sleep(long millsTime)
  {
    try
    {
      Thread.sleep(millsTime);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Returns the live buffer. Locking it blocks the dispatcher and every other method here.
   */
  public AlarmSyncBuffer getBuffer()
  {
    return buffer;
  }


  private boolean mKeepRunning = true;

  private boolean mStartSync = false;

  private AlarmSyncBuffer buffer;

  private IExecutorFactory factory = ExecutorFactory.getInstance();

  private ThreadPoolExecutor taskExecutor;

  /**
   * Passed as the buffer's capacity. A put beyond it can throw QueueFullException.
   */
  private final static int QUEUE_MAX_SIZE = 20000;

  private final static int THREAD_COUNT = 10;
}
