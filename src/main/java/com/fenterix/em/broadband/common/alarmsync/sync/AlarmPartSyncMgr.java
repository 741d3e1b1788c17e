/*
 * Runs partial syncs with the same dispatcher and worker-pool design as the full-sync manager, but
 * a new request for a node replaces the queued one. Adding sets the node's flag to 40. The
 * dispatcher, started in the constructor and idle until startSync, sets the flag to the task's
 * sync type when it hands the task to the pool. Every queue change and the wait share the buffer's
 * monitor.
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

public class AlarmPartSyncMgr implements Runnable
{

	public AlarmPartSyncMgr()
	{
		buffer = new AlarmSyncBuffer("PartSyncQueue", QUEUE_MAX_SIZE);
		// Same limits as the full-sync pool: 1 to THREAD_COUNT workers, 2 queued, and with
		// CallerRunsPolicy the overflow runs on the dispatcher thread.
		taskExecutor = (ThreadPoolExecutor) factory
				.createThreadPool(new PoolConfiguration(
						"AlarmPartSyncMgr->constructor: worker", 1, THREAD_COUNT, 60L,
						TimeUnit.SECONDS,
						new LinkedBlockingQueue<Runnable>(2),
						new ThreadPoolExecutor.CallerRunsPolicy()));
		
		ExecutorService dispatcher = factory.createSingleExecutor("AlarmPartSyncMgr");
		dispatcher.execute(this);	
	}
	

	public void startSync()
	{
		mStartSync = true;
	}


	/**
	 * Removes any queued task for the node and marks it discarded before put. Because of that, put
	 * always finds the name free, and the newest request goes to the tail. On failure the entry is
	 * removed, the flag is set to 0 and the exception is rethrown.
	 */
	public void addSyncEntry(AlarmSyncTask obj) throws Exception
	{
		synchronized (buffer)
		{
			try
			{
				FMEConfUtil.setFMEFlag(obj.getNodeName(), 40);
				String key = obj.getNodeName();
				AlarmSyncTask oldObj = buffer.remove(key);
				
				if(null != oldObj)
				{
					oldObj.setDiscard(true);//Shield the replaced task.
				}
				
				buffer.put(obj);
				buffer.notify();			
			}
			catch (Exception e)
			{
				buffer.remove(obj.getNodeName());
				FMEConfUtil.setFMEFlag(obj.getNodeName(), 0);
				e.printStackTrace();
				throw e;
			}
		}
	}


	/**
	 * A removed task is marked discarded, so AlarmSyncExecutor skips it if it still reaches a
	 * worker.
	 */
	public void discardPartialSync(String key)
	{
		synchronized (buffer)
		{
			AlarmSyncTask task = buffer.remove(key);
			FmLogUtil.writeErrLog("AlarmFullSyncMgr->discardPartialSync: Part sync cancelled, Node: "+ task);
			if (null != task)
			{
				task.setDiscard(true);
			}
		}
	}


	public boolean isPartialSyncScheduled(String key)
	{
		boolean bContain = false;
		
		synchronized (buffer)
		{
			bContain = buffer.contains(key);
		}
		
		return bContain;
	}


	/**
	 * Locks the buffer, waits only while it is empty, and dequeues one task per pass. A null
	 * result, after an interrupt or after a discard that emptied the queue, sleeps 500 ms.
	 */
	public void run()
	{
		while (mKeepRunning)
		{
			if (!mStartSync)
			{
				sleep(1000);
				continue;
			}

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
		          
		        if (null == syncTask)
		        {
		          sleep(500);
		        }else 
		        {
		        	FMEConfUtil.setFMEFlag(syncTask.getNodeName(), syncTask.getSyncType());
		        	
		          taskExecutor.execute(new AlarmSyncExecutor(syncTask));
		        }	          
		      }
		      catch (Throwable e)
		      {
		        FmLogUtil.writeErrLog(
		          "AlarmPartSyncMgr->run: AlarmSyncExecutor fail. Node:" + (syncTask == null ? null : syncTask.getNodeName()));
		          FmLogUtil.writeErrLog(e);
		          
		          // Puts the flag set just before the hand-off back to 0 when the hand-off threw,
		          // so the node is not left at the task's sync type.
		          if (null != syncTask)
		          {
		        	  FMEConfUtil.setFMEFlag(syncTask.getNodeName(), 0);
		          }
		      }
		}
	}


	public void onStop()
	{
		mKeepRunning = false;
	}


	/**
	 * Interrupts are printed and swallowed, and the loop goes on.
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
	 * Live buffer. Holding its lock blocks the dispatcher.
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

	private final static int QUEUE_MAX_SIZE = 20000;
	
	private final static int THREAD_COUNT = 10;
}
