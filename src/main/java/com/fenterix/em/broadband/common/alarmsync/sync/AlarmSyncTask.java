/*
 * Runs one alarm sync for a single node and passes its outcome on. execute calls beforeAction,
 * then doAction, which looks up an AlarmSyncAction for the node type, sync type and version, sets
 * the node's FME flag to the sync type, and wraps the fetched rows or the failure in a map keyed
 * by node name. fireSyncEvent then hands that map, inside one SyncEvent, to every listener in the
 * static set shared by all tasks. Several failure paths reset the node's FME flag to 0.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.alarmsync.config.SyncBeanFactory;
import com.fenterix.em.broadband.common.alarmsync.event.SyncEvent;
import com.fenterix.em.broadband.common.alarmsync.event.SyncEventListener;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionRecException;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 1. Trigger the Action. 2. Forward the result to the registered sync
 * listeners (Trap Manager).
 */
public class AlarmSyncTask
{
	private int syncType;
	private String nodeName;
	private String nodeType;
	private String nodeVersion;
	/**
	 * Extra parameters for the action; doAction adds a nodeVersion entry to this same map before
	 * running the action, so it must not be null.
	 */
	private Map para;
	/**
	 * Static, so listeners registered through addListener receive the results of every task; each
	 * access to the set synchronizes on it.
	 */
	private static Set<SyncEventListener> listeners = new HashSet<SyncEventListener>();
	private boolean isDiscard=false;

	public AlarmSyncTask(int aSyncType, String aNodeName, String aNodeType,String aNodeVersion,Map aPara)
	{
		syncType = aSyncType;
		nodeName = aNodeName;
		nodeType = aNodeType;
		nodeVersion=aNodeVersion;
		para=aPara;
	}

	/***************************************************************************
	 * First, get the data, then forward the data
	 * 
	 */
	public void execute()
	{
		FmLogUtil.writeOutLog("AlarmSyncTask->execute: "+this.toString());
		try
		{
			beforeAction();
			HashMap result = doAction();
			// Runs even when doAction returns null or an empty map; fireSyncEvent stops early only
			// in the null case.
			fireSyncEvent(result, syncType);
		}
		catch (Exception e)
		{
			// Any exception from the steps above, including one thrown by a listener, ends up here
			// and clears the node's FME flag.
			FmLogUtil.writeErrLog("AlarmSyncTask->execute: perform have some error for node:"+nodeName+"sync type is:"+syncType
					+e.getMessage());
			//clear the flag
			FMEConfUtil.setFMEFlag(nodeName,0);
		}
	}
	/**
	 * do the Action to get the table data
	 */
	private HashMap doAction()
	{
		AlarmSyncAction syncActionIns = null;
		try
		{
			// A thrown exception and a null return both reach the null check below, so in the
			// thrown case the failure is logged twice and null is returned.
			syncActionIns = SyncBeanFactory.getActionInstance(nodeType,syncType, nodeVersion);
		}
		catch (Exception e)
		{
			FmLogUtil.writeErrLog("AlarmSyncTask->doAction: doAction:can not get the Action instance for node:"+nodeName+"sync type is:"+syncType);
			//clear the flag
			FMEConfUtil.setFMEFlag(nodeName,0);
		}
		if (syncActionIns == null)
		{
			FmLogUtil.writeErrLog("AlarmSyncTask->doAction: can not get the Action instance for node:"+nodeName+"sync type is:"+syncType);
			//clear the flag
			FMEConfUtil.setFMEFlag(nodeName,0);
			return null;
		}
		Vector syncData = null;
		java.util.HashMap result = new java.util.HashMap();
		// Changes the caller's map in place; a null para throws here, outside the try, and ends in
		// execute's catch.
		para.put("nodeVersion", nodeVersion);
		try
		{	
			// Only start the FME if need do the sync		
			FMEConfUtil.setFMEFlag(nodeName,syncType);
			// The flag holds the sync type while the action runs, so the check below can tell
			// whether it was changed in the meantime.
			syncData = syncActionIns.execute(nodeName, syncType, para);  
			if (syncData != null)
			{
				result.put(nodeName, syncData);
				//perform the action maybe need a few minutes ,and in the period
				//, the node maybe disconnect and then delete the node
				//so we should check the current NodeStatus
				if(FMEConfUtil.getFMEFlag(nodeName)!=syncType)
				{
					// Example: a full sync sets the flag to 20; if it reads 0 once the action
					// returns, the rows are dropped and listeners get an empty map.
					result.clear();
				}
			}
			else
			{
				// A null result reaches listeners as an ActionRecException stored under the node
				// name, not as missing data.
				ActionRecException nullException = new ActionRecException(nodeName,                          
				         syncType, "get the value is null");
				result.put(nodeName, nullException);
			}
		}
		catch (ActionException e)
		{
			// Action failures go to listeners as the map value instead of being logged here, and
			// the FME flag is left as set.
			result.put(nodeName, e);
		}catch (Exception e)
		{
			// The returned map may be empty here, so listeners are still notified but find no
			// entry for the node.
			FmLogUtil.writeErrLog("AlarmSyncTask->doAction: the unexpected Exception had happened:"+e.getMessage());
			//clear the flag
			FMEConfUtil.setFMEFlag(nodeName,0);
		}
		return result;
	}
	/**
	 * will do something before do the action
	 * 
	 */
	private void beforeAction()
	{

	}

	public static void addListener(SyncEventListener syncListener)
	{
		synchronized (listeners)
		{
			if (!listeners.contains(syncListener))
			{
				listeners.add(syncListener);
				FmLogUtil.writeOutLog("AlarmSyncTask->addListener: register the sync Listener is successful. ");
			}
		}
	}

	public static void removeListener(SyncEventListener syncListener)
	{
		synchronized (listeners)
		{
			listeners.remove(syncListener);
		}
	}

	private void fireSyncEvent(Map result, int syncType)
	{
		FmLogUtil.writeOutLog("AlarmSyncTask->fireSyncEvent: fire the event to Trap Manager");
		if(result==null)
		{
			FmLogUtil.writeOutLog("AlarmSyncTask->fireSyncEvent: Action result is null");
			return;
		}
		Iterator iterator;
		synchronized (listeners)
		{
			// Iterates over a copy taken under the lock, so listeners are called without holding
			// it and may add or remove listeners meanwhile.
			iterator = new HashSet<SyncEventListener>(listeners).iterator();
		}

		SyncEvent syncEvent = new SyncEvent(result);

		while (iterator.hasNext())
		{
			SyncEventListener syncListener = (SyncEventListener) iterator.next();
			syncListener.finishSyncUpdate(syncEvent, syncType);
		}
	}
	
	
	public int getSyncType()
	{
		return syncType;
	}
	
	public String getNodeName()
	{
		return nodeName;
	}
	
	public String getNodeVersion()
	{
		return nodeVersion;
	}
	
	public String getNodeType()
	{
		return nodeType;
	}
	
	public Map getPara()
    {
    	return para;
    }
	
	public boolean isDiscard()
	{
		return isDiscard;
	}

	public void setDiscard(boolean discard)
	{
		isDiscard = discard;
	}

	@Override
	public String toString()
	{
		StringBuffer result=new StringBuffer();
		result.append("AlarmSyncObject name: ");
		result.append(this.nodeName);
		result.append(" type: ");
		result.append(this.nodeType);
		result.append(" sync type: ");
		result.append(this.syncType);	
		result.append(" version: ");	
		result.append(this.nodeVersion);	
		if(para !=null)
		{
			result.append(" para: ");
			result.append(this.para.toString());	
		}		
		result.append(" discard flag: ");
		result.append(this.isDiscard());
		result.append("\n");
		return result.toString();
	}
}
