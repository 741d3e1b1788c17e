package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.nms.lite.LiteMain;

/**
 * Central alarm sync manager, responsible to insert sync requests into and pick
 * them up from the sync queue. The queue is processed in its own thread, which
 * hands each request over to the full or partial sync manager.
 * 
 */
public final class BBAlarmSyncMgr implements Runnable
{

	private Queue<SyncSheduleTask> fSyncQueue;
	private AlarmFullSyncMgr fFullSyncMgr;
	private AlarmPartSyncMgr fPartSyncMgr;
	private boolean fKeepRunning = true;

	private static final int QUEUE_MAX_SIZE = 50000;
	/**
	 * Built when the class loads. The constructor starts both sync managers and the queue thread.
	 */
	private final static BBAlarmSyncMgr INSTANCE= new BBAlarmSyncMgr();
			
	private BBAlarmSyncMgr()
	{
		fFullSyncMgr=new AlarmFullSyncMgr();
		fPartSyncMgr=new AlarmPartSyncMgr();
		fFullSyncMgr.startSync();
		fPartSyncMgr.startSync();
		// Must be assigned before the thread starts, because run() dequeues from it.
		fSyncQueue = new Queue<SyncSheduleTask>(QUEUE_MAX_SIZE, "Boradband_AlarmSyncQueue");
		Thread startupHandShake = new Thread(this, "Boradband_ALARMSYNC_StartupHandShake");
		startupHandShake.start();
	}
	
	public static BBAlarmSyncMgr getInstance()
	{
		return INSTANCE;
	}
	
	/**
	 * Create and queue a new SyncSheduleTask.Everytime a sync is trigged, a new schedule task created.In this 
	 * SyncSheduleTask, system will create a AlarmSyncTask and dispatch this task to a proper sync Queue.
	 * @param nodeName
	 * @param syncType
	 */
	public boolean addSyncTask(String nodeName,int syncType)
	{
		FmLogUtil.writeOutLog("BBAlarmSyncMgr->addSyncTask: The Node Name is:"+nodeName+ "The Sync Type is:"+syncType);
		// FME flag 20 or 30 marks a full sync in progress. Such a request is rejected, not queued.
		if(isDoingFullSync(nodeName))
		{
			FmLogUtil.writeOutLog("BBAlarmSyncMgr->addSyncTask: The sync task is canceled for full sync is in progress, "
			      + " nodeName: " + nodeName
			      + " syncType: " + syncType);
			return false;
		}
		
		SyncSheduleTask syncTask=new SyncSheduleTask(nodeName, syncType);
		
		try
		{		
			// Holding the queue's own monitor makes the check and the insert atomic against other
			// callers. Queue methods lock the same object, and that lock is reentrant.
			synchronized (fSyncQueue)
            {
               // sync type 8 is put at the head of the queue
               if(syncType == 8)
               {
            	   // Equality is node name plus sync type, so a waiting type-8 request for the
            	   // node is moved to the front instead of being duplicated.
            	   if(!fSyncQueue.isInQueue(syncTask))
            		  fSyncQueue.enQueueFirst(syncTask);
            	   else
            	   {
            		   fSyncQueue.removeObject(syncTask);
            		   fSyncQueue.enQueueFirst(syncTask);
            	   }
               }
               else{
            	   // For other types, a request equal to one already waiting is dropped, yet true
            	   // is still returned.
            	   if(!fSyncQueue.isInQueue(syncTask))
                      fSyncQueue.enQueue(syncTask);
                  }             
            }
		   return true;

		}
		catch (Exception e)
		{
			FmLogUtil.writeErrLog("BBAlarmSyncMgr->addSyncTask: syncTask:"+syncTask);
			FmLogUtil.writeErrLog(e);
			return false;
		}
	}


	/**
	 * Whether the Node is doing full sync .
	 */
	private boolean isDoingFullSync(String nodeName)
    {
		int fmeFlag = FMEConfUtil.getFMEFlag(nodeName);
	    return fmeFlag == 30 
	           || fmeFlag == 20; 
    }

	/**
	 * Cancel the running sync task of the node
	 * @param nodeName
	 */
	public boolean cancelSyncTask(String nodeName)
	{
		FmLogUtil.writeOutLog("BBAlarmSyncMgr->cancelSyncTask: The Node Name is:"+nodeName);
		try
		{
			fFullSyncMgr.discardFullSync(nodeName);
			fPartSyncMgr.discardPartialSync(nodeName);
			return true;
		}
		catch (Exception e)
		{
			FmLogUtil.writeErrLog(e);
			return false;
		}
	}

	/**
	 * always process the sync queue
	 */
	@Override
    public void run()
	{
				
		// Polls every 500 ms until the service is ready. Interruptions are logged and the waiting
		// goes on.
		while (!LiteMain.isReadyService())  //Wait for the system ready state
		{
			try
			{
				FmLogUtil.writeOutLog("BBAlarmSyncMgr->run: Info -- Waiting for system ready");
				Thread.sleep(500);
			}
			catch (Exception e)
			{
				FmLogUtil.writeErrLog(e);
			}
		}

		while(fKeepRunning)
		{
			try
			{
				SyncSheduleTask syncTask = null;
				synchronized (fSyncQueue)
				{
					// deQueue returns null when the queue is empty, so the loop sleeps 1 s instead
					// of blocking.
					syncTask = fSyncQueue.deQueue();
				}
				if (syncTask == null)			
				{
					sleep(1000);
					continue;
				}
								
				// Runs on this single thread, so a slow poll or validation delays every request
				// behind it. Exceptions are logged and the loop continues.
				syncTask.execute();

			}
			catch (Exception e)
			{
				FmLogUtil.writeErrLog(e);	
			}
		}
	}
	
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
	 * When NMS Stope,call this method to stope the manager
	 */
	public void onStop()
	{
		FmLogUtil.writeOutLog("BBAlarmSyncMgr->onStop");
		// The loop stops only after the task currently executing has finished.
		fKeepRunning=false;
		fFullSyncMgr.onStop();
		fPartSyncMgr.onStop();
	}

    
    public AlarmFullSyncMgr getFullSyncMgr()
    {
    	return fFullSyncMgr;
    }
    
    public AlarmPartSyncMgr getPartSyncMgr()
    {
    	return fPartSyncMgr;
    }
}
