/*
 * Turns one queued sync request for a node into a full or partial AlarmSyncTask. The constructor
 * looks up the node type, display version and validator. execute then checks that the node can be
 * synced and polls its data. For types 5 and 8 it schedules a full sync at once; for types 1, 2,
 * 3, 10 and 20 it validates the polled data and schedules whichever sync the validator's flag
 * names. Tasks go to the two managers held by the BBAlarmSyncMgr singleton, and equals and
 * hashCode let that manager's queue detect duplicate requests.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.alarmsync.config.SyncBeanFactory;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidateResult;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.em.broadband.common.version.VersionMap;

import java.util.Map;

public class SyncSheduleTask
{
	/**
	 * Read when the class is first initialized, so the managers are the ones created by the
	 * BBAlarmSyncMgr constructor.
	 */
	private static BBAlarmSyncMgr fAlarmSyncMgr = BBAlarmSyncMgr.getInstance();
	private static AlarmFullSyncMgr fFullSyncMgr = fAlarmSyncMgr.getFullSyncMgr();
	private static AlarmPartSyncMgr fPartSyncMgr = fAlarmSyncMgr.getPartSyncMgr();


	private String nodeName;
	private int syncType;
	private String nodeType;

	private String nodeVersion;
	private SyncValidate syncValidate;
	private Map polledData;
	private SyncValidateResult syncResult;
	private int syncFlag; /* 10 - partial sync or 20 - full sync */
	private Map syncPara;								  

	public SyncSheduleTask(String aNodeName, int aSyncType)
	{	
		syncType = aSyncType;
		nodeName = aNodeName;
		// The lookups run at construction, so type and version reflect the node when the request
		// was queued, not when it runs.
		init();
	}	

	/**
	 * 1. get the node type
	 * 2. get the node version
	 * 3. get the validator according the node type and node version
	 */
	private void init() {
		nodeType = BBFMUtil.getNodeType(nodeName);
		nodeVersion = VersionMap.getDisplayVersion(nodeType, BBFMUtil.getNodeVersion(nodeName));
		syncValidate = SyncBeanFactory.getSyncValidate(nodeType, nodeVersion);
	}
	
	public int getSyncType()
	{
		return syncType;
	}
	
	public String getNodeName()
	{
		return nodeName;
	}		
		
	/**
	 * Returns false only when the checks fail or an immediate full sync cannot be queued; the
	 * queue thread in BBAlarmSyncMgr ignores the value.
	 */
	public boolean execute()
	{
		FmLogUtil.writeOutLog("SyncSheduleTask->execute: " + this.toString());

		if (!canExecute()) {
			return false;
		}
		else if(fireFullSyncImmediately()) {
			return sheduleFullSyncTaskByPrecence();
		}
		else if (neesSync() && createSyncResultSuccess())
		{
			// syncFlag was just filled by createSyncResultSuccess, which runs only after neesSync
			// passes; flags other than 20 and 10 schedule nothing, yet execute still returns true.
			if (syncFlag == 20) {
				sheduleFullSyncTask();
			} else if (syncFlag == 10) {
				shedulePartSyncTask();
			}
		}

		return true;
	}  

	/**
	 * sync types 5 and 8 go straight to a full sync without validation
	 */
	private boolean fireFullSyncImmediately() {
		return syncType == 5
				|| syncType == 8;
	}

	private boolean canExecute()
	{
		if(nodeName == null
				|| nodeVersion == null
				|| nodeType == null)
		{
			FmLogUtil.writeErrLog("SyncSheduleTask->canExecute: nodeName or nodeVersion or nodeType is null");
			return false;
		}
		else if(isBadNe() || createPollDataFail()){
			return false;
		}
		else if (fFullSyncMgr.isFullSyncScheduled(nodeName)) {

			// Reached when the full sync manager already reports one scheduled for the node, which
			// stops requests of every type, partial ones included.
			FmLogUtil.writeOutLog("SyncSheduleTask->canExecute: One full sync task has already been in the queue for node"
					+ nodeName
					+ ",so don't  do full sync again");
			return false;
		}
		else {
			return true;
		}
	}

	private boolean createPollDataFail() {
		PollData pollDataclass = SyncBeanFactory.getPollDataIns(nodeType, nodeVersion);
		if (pollDataclass == null) {
			FmLogUtil.writeOutLog("SyncSheduleTask->createPollDataFail: The pollDataclass is null. nodeName:"+nodeName);
			return true;
		}		
		
		polledData = pollDataclass.poll(nodeName);
		if(null ==polledData ){
			FmLogUtil.writeOutLog("SyncSheduleTask->createPollDataFail: The polledData is null. nodeName:"+nodeName);
			return true;
		}
		
		return false;
	}
	
	private boolean createSyncResultSuccess(){
		
		if (syncValidate == null) {
			FmLogUtil.writeErrLog("SyncSheduleTask->scheduleSyncTask: Schedule sync task failed. Because the SyncValidate is null.");
			return false;
		} 

		syncResult = syncValidate.validate(nodeName, syncType, polledData);
		if (syncResult == null)
		{
			FmLogUtil.writeErrLog("SyncSheduleTask->scheduleSyncTask:the Validate result is null for nodename is:"+nodeName);
			return false;
		}	
		
		syncFlag = syncResult.getSyncResult();
		syncPara = syncResult.getParas();
		
		return true;
	}

	/**
	 * whether Bad NE
	 */
	private boolean isBadNe()
	{
		String neStatus = FMEConfUtil.getNEStatus(nodeName);
		// Exact, case-sensitive match against the status string.
		if (neStatus.equals("BadNE"))
		{
			FmLogUtil.writeErrLog("SyncSheduleTask->isBadNe: NE status is bad. nodeName:"+nodeName);
			return true;
		}
		return false;
	}

	/**
	 * whether need sync
	 */
	private boolean neesSync()
	{
        boolean ret = false;

        // Types 5 and 8 never reach this check because execute handles them first; any other type
        // leaves the request unscheduled.
        if (syncType == 1
            || syncType == 2
            || syncType == 3
            || syncType == 20
            || syncType == 10)
        {
        	ret=true;
        }

        return ret;
	}

	private boolean sheduleFullSyncTaskByPrecence(){
		// A pending partial sync is discarded because the full sync takes its place.
		if(fPartSyncMgr.isPartialSyncScheduled(nodeName)) {
			fPartSyncMgr.discardPartialSync(nodeName);
			FmLogUtil.writeOutLog("SyncSheduleTask->sheduleFullSyncTaskByPrecence: one full sync task is scheduled for node"
					+ nodeName
					+ ",so cancel the previous  partial sync!");
		}

		try
		{
			// Goes to the front of the full sync queue and carries the polled data, not validator
			// parameters, as its para.
			fFullSyncMgr.addSyncEntryFirst(new AlarmSyncTask(20, nodeName, nodeType, nodeVersion, polledData)); 
			try{
				// A failure here is only logged; the full sync stays queued and true is returned.
				FMEConfUtil.delBufferAlarmData(nodeName);
			}catch (Exception e) {
				FmLogUtil.writeErrLog("SyncSheduleTask->sheduleFullSyncTaskByPrecence: Delete buffer alarm data failed.");
				FmLogUtil.writeErrLog(e);
			}
            return true;
        }
        catch (Exception e)
        {
        	return false;
        }
	}


	private boolean sheduleFullSyncTask()
    {
		if(fPartSyncMgr.isPartialSyncScheduled(nodeName)) {
			fPartSyncMgr.discardPartialSync(nodeName);
			FmLogUtil.writeOutLog("SyncSheduleTask->sheduleFullSyncTask: one full sync task is scheduled for node"
					+ nodeName
					+ ",so cancel the previous  partial sync!");
		}

		try
		{
            fFullSyncMgr.addSyncEntry(new AlarmSyncTask(20, nodeName, nodeType, nodeVersion, syncPara));
            try{
				FMEConfUtil.delBufferAlarmData(nodeName);
			}catch (Exception e) {
				FmLogUtil.writeErrLog(e);
			}
		    return true;
        }
        catch (Exception e)
        {
			return false;
        }
    }

	private boolean shedulePartSyncTask()
	{
		// A second partial sync is refused while one is scheduled, unless the node's FME flag is
		// 11.
		if (fPartSyncMgr.isPartialSyncScheduled(nodeName) && (FMEConfUtil.getFMEFlag(nodeName) != 11)) {
			FmLogUtil.writeErrLog("SyncSheduleTask->shedulePartSyncTask: one part sync task is scheduled for node"
					+ nodeName
					+ ", so don't do partial sync again");						
			return false;
		}

		try
		{
			fPartSyncMgr.addSyncEntry(new AlarmSyncTask(10, nodeName, nodeType, nodeVersion, syncPara));			
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

    @Override
    public boolean equals(Object obj)
    {
    	 if (this == obj)
         {
             return true;
         }
         
         if (null == obj || getClass() != obj.getClass())
         {
             return false;
         }
         
         SyncSheduleTask syncData = (SyncSheduleTask) obj;       
         if (syncType != syncData.getSyncType())
         {
             return false;
         }
         // Only node name and sync type count, so two requests for the same node and type are
         // duplicates regardless of node type, version or polled data.
         if (!nodeName.equals(syncData.getNodeName()))
         {
             return false;
         }
         return true;
    }

    @Override
    public int hashCode()
    {
        int codeBase = 17;
        int codeStep = 31;
        
        int hashCode = codeBase;
        int nameCode = null == nodeName ? 0 : nodeName.hashCode();       
        // Example: sync type 10 gives (17*31+10)*31 = 16647, plus the node name's hash code; a
        // null name adds 0.
        hashCode = hashCode * codeStep + syncType;
        hashCode = hashCode * codeStep + nameCode;
        
        return hashCode;
    }
	
    @Override
    public String toString() {
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append("nodeName:").append(nodeName).append(",");
    	sb.append("syncType:").append(syncType).append(",");
    	sb.append("nodeType:").append(nodeType).append(",");
    	sb.append("nodeVersion:").append(nodeVersion).append(".");
    	
    	return sb.toString();
    }
}
