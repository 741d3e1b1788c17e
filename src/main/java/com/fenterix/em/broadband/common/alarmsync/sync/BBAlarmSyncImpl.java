package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarm.BBTrapManager;
import com.fenterix.em.broadband.common.alarm.util.BBSessionSeqnoMgr;
import com.fenterix.em.broadband.common.alarmsync.config.ConfigReader;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * a class representing alarm sync service. this implements the service interface.
 */
public class BBAlarmSyncImpl extends BBAlarmSync
{

	private BBAlarmSyncMgr manager;
	
	public BBAlarmSyncImpl()
	{
		// Called only for its side effect; the returned instance is not kept.
		BBSessionSeqnoMgr.getInstance();
		// the trap manager takes the results of the syncs (the listener of AlarmSyncTask)
		BBTrapManager.getInstance();
		init();
	}

	private void init()
	{
		FmLogUtil.writeOutLog("BBAlarmSyncImpl->init: register the BBAlarmSync impl and init the according  resource");
		ConfigReader.init();
		// The first call creates the manager, which starts both sync managers and the queue
		// thread.
		manager=BBAlarmSyncMgr.getInstance();
	}
	@Override
	public boolean synchronize(String nodeName, int syncType)
	{
		if(nodeName==null)
		{
			FmLogUtil.writeOutLog("BBAlarmSyncImpl->synchronize: nodeName is null");
			return false;
		}
		
		// Unlike the Vector form, this path does not apply needIgnore, so sync types 2 and 3 are
		// queued here.
		return manager.addSyncTask(nodeName, syncType);
	}

	@Override
	public boolean synchronize(Vector vector, int syncType)
	{
		// Ignored types report success without queuing anything.
		if (needIgnore(syncType))
        {
           return true;
        }
		
		if(vector==null||vector.size()==0)
		{
			return false;
		}
		
		FmLogUtil.writeOutLog("BBAlarmSyncImpl->synchronize: The sync vector is :"+vector+"the sync type is "+syncType);
		
		Iterator it=vector.iterator();
		while(it.hasNext())
		{
			// Elements must be Strings, or a ClassCastException is thrown.
			String nodeName=(String)it.next();
			// The result is not checked: true is returned even when every node is rejected.
			manager.addSyncTask(nodeName, syncType);
		}
		return true;
	}

	/**
	 * whether need ignore the sync request (sync types 2 and 3 are not queued)
	 */
	private boolean needIgnore(int syncType)
	{
		if(syncType == 2){
			return true;
		}
		else if(syncType == 3)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
    public boolean synchronize(String nodeName, int syncType, Map para)
    {
	    // just call the origin synchronize
	    return synchronize(nodeName, syncType);
    }

	@Override
    public boolean synchronize(Vector vector)
    {
	    // just do nothing
	    return true;
    }
}
