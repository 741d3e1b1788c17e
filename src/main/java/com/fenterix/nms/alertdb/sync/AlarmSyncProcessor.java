/*
 * Worker thread that runs queued synchronization requests one at a time. run loops forever, taking
 * each SyncMgrData from SyncMgrDataPool, getting the AlarmSync implementation it names (built by
 * reflection once per class name, then reused) and calling its synchronize method; an exception
 * from one request is printed and the loop goes on.
 */
package com.fenterix.nms.alertdb.sync;

import java.util.Hashtable;

public class AlarmSyncProcessor extends Thread
{
	/**
	 * Class name to AlarmSync instance, so every implementation class is constructed only once.
	 */
	private Hashtable theNEAlarmSyncClass = new Hashtable();

	public AlarmSyncProcessor()
	{
		super("AlarmSyncProcessor");
	}

	public void run()
	{
		while (true)
		{
			try
			{
				doAlarmSync();
			}
			catch (Exception Ex)
			{
				Ex.printStackTrace();
			}
		}
	}

	public void doAlarmSync()
	{
		SyncMgrData tmpSyncMgrData =
		    SyncMgrDataPool.getInstance().getMessage();

		System.out.println("ALARMSYNC doAlarmSync nodeNameList:" + tmpSyncMgrData.nodeNameList);
		System.out.println("ALARMSYNC doAlarmSync syncType:" + tmpSyncMgrData.syncType);
		System.out.println("ALARMSYNC doAlarmSync className:" + tmpSyncMgrData.className);
		AlarmSync tmpAlarmSync = getNEAlarmSyncInstance(tmpSyncMgrData.className);
		if (tmpAlarmSync == null)
			return;
		long t1 = System.currentTimeMillis();

		// The parameter form is used only when the implementation extends AlarmSyncSupport and a
		// param map was supplied, and then only for the first node in the list; otherwise the
		// whole list goes to the two-argument synchronize.
		if ((tmpAlarmSync instanceof AlarmSyncSupport) && (tmpSyncMgrData.param != null))
		{
			String nodeName = (String) tmpSyncMgrData.nodeNameList.firstElement();
			((AlarmSyncSupport)tmpAlarmSync).synchronize(nodeName, tmpSyncMgrData.syncType, tmpSyncMgrData.param);
			System.out.println("ALARMSYNC is AlarmSyncSupport,"+tmpSyncMgrData.syncType);
		}else
		{
			tmpAlarmSync.synchronize(tmpSyncMgrData.nodeNameList, tmpSyncMgrData.syncType);
			System.out.println("ALARMSYNC is not AlarmSyncSupport,"+tmpSyncMgrData.syncType);
		}
    	long t2 = System.currentTimeMillis();
    	System.out.println("ALARMSYNC time cost:" + String.valueOf(t2 - t1));
	}

	/**
	 * Returns null after logging if the class can't be loaded, instantiated or cast to AlarmSync;
	 * failures are not cached, so a later request retries the load.
	 */
	AlarmSync getNEAlarmSyncInstance(String className)
	{
		Object rtn = theNEAlarmSyncClass.get(className);
		if (rtn == null)
		{
			Class cls = null;
			try
			{
				cls = Class.forName(className);
				rtn = cls.newInstance();
				AlarmSync tmpAlarmSync = (AlarmSync)rtn;
				theNEAlarmSyncClass.put(className, tmpAlarmSync);
				return tmpAlarmSync;
			}
			catch (Exception e)
			{
				System.out.println("ALARMSYNC" + "##AlarmSyncProcessor: Error - Loading ne alarm sync Class:" + className);
				return null;
			}
		}
		else
		{
			return (AlarmSync)rtn;
		}
	}
}
