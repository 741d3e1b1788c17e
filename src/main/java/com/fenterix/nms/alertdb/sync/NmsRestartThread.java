/*
 * Runs a one-time alarm resynchronization for managed nodes once the NMS service is ready. run
 * polls LiteMain.isReadyService every 3 seconds; on the first ready poll it walks
 * AlarmSyncMgrImpl.nodeSyncClass, collects each registered type's managed elements whose operation
 * state is managed, and queues one NmsRestart request per type holding all their names, after
 * which the thread ends.
 */
package com.fenterix.nms.alertdb.sync;

import com.fenterix.nms.lite.LiteMain;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class NmsRestartThread extends Thread
{
    public NmsRestartThread()
    {
    	super("NmsRestartThread");
    }

    public void run()
    {
    	while (true)
    	{
			try
			{
				// An exception thrown here is printed and the loop retries at once without
				// sleeping.
				if (doNmsRestartProcessing())
					break;
				sleep(3000);
			}
			catch (Exception Ex)
			{
				Ex.printStackTrace();
			}
    	}
    }

    private boolean doNmsRestartProcessing()
    {
    	boolean webnmsIsReady = LiteMain.isReadyService();
    	if (webnmsIsReady == false)
    		return false;
    	System.out.println("ALARMSYNC begin doNmsRestartProcessing!");
    	// Only types registered by the time the service reports ready are covered, because the
    	// table is read in this single pass.
    	Hashtable theNodeSyncClass = AlarmSyncMgrImpl.nodeSyncClass;
		Enumeration keys = theNodeSyncClass.keys();
		while (keys.hasMoreElements())
		{
			//for each kind of node
			String nodeType = (String)keys.nextElement();
			String syncClass = (String)theNodeSyncClass.get(nodeType);
			Vector nodeList = new Vector();
			try {
				List allMElist = APIUtil.getTopoAPI().getMEListByMEType(nodeType);
				//get all node by node type
				for (int i = 0; i < allMElist.size(); i++) {
					ManagedElement oneME = (ManagedElement) allMElist.get(i);
					if (oneME.getOperationState() == ManagedElement.OPSTATE_MANAGED) {
						nodeList.add(oneME.getMOName());
					}
				}
			} catch (Exception ex) {
				// A failure while listing a type keeps the names gathered before it; an empty list
				// means nothing is queued for that type.
				ex.printStackTrace();
			}
			if ((nodeList == null) || (nodeList.size() == 0))
				continue;
			SyncMgrData tmpSyncMgrData = new SyncMgrData();
			tmpSyncMgrData.nodeNameList = nodeList;
			tmpSyncMgrData.syncType = AlarmSync.NmsRestart;
			tmpSyncMgrData.className = syncClass;
			System.out.println("ALARMSYNC doNmsRestartProcessing add sync data, nodeNameList:" + tmpSyncMgrData.nodeNameList);
			System.out.println("ALARMSYNC doNmsRestartProcessing add sync data, syncType:" + tmpSyncMgrData.syncType);
			System.out.println("ALARMSYNC doNmsRestartProcessing add sync data, className:" + tmpSyncMgrData.className);
			SyncMgrDataPool.getInstance().addMessage(tmpSyncMgrData);
		}
		return true;
    }
}
