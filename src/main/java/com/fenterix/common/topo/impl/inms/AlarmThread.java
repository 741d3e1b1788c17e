/*
 * Pushes alarm count notifications to clients in a loop. Each cycle reads the severity tree's AC
 * snapshot once and runs two time-bounded phases. step1 drains the trigger's moQueue, sending each
 * changed object's new-alarm counts as notification 19, and its ack counts as well when the object
 * is flagged in ackMoCache. step2 drains initQueue and gives each waiting client a full set:
 * notification 17, every new-alarm model, every ack model, status models as 206, then 18. Counts
 * come from the snapshot, falling back to the optional MOAlarmStat handler for objects missing
 * from it. Links take their counts from the handler or from a zero array. The model objects belong
 * to AlarmNotificationTrigger and are updated in place here.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.common.topo.util.TopoMapConfReader;
import com.fenterix.inms.countserver.AC;
import com.fenterix.inms.countserver.ACInfo;
import com.fenterix.inms.countserver.ACSeverityTree;
import com.fenterix.inms.countserver.ACUtility;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.omc.MOAlarmStat;
import com.fenterix.nms.lite.omc.OMCInterfaceConfigReader;
import com.fenterix.nms.lite.util.APIUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class AlarmThread extends Thread
{
    public AlarmThread() {
        super("Topo_Alarm_Dispatch_Thread");
    }

    public void run()
    {
        sendAlarmData();
    }

    public static void stopThread()
    {
        isRunning = false;
    }

    //private methods.
    private void step1(Map<String, AC> shot)
    {
    	// The budget is checked before each item, so names left in the queue when time runs out
    	// wait for the next cycle.
    	long startTime = System.currentTimeMillis();
        try {
	        UAlarmCountInfoV2 newInfo = null;
	        String moName = null;
	        while (System.currentTimeMillis() - startTime < TimeForAlarm)
	        {
	            moName = null;
	            try
	            {
	                // Vector.remove(0) on an empty queue throws ArrayIndexOutOfBoundsException,
	                // which leaves moName null and ends the phase. The name is removed before it
	                // is processed, so a failed send is not retried unless the object is queued
	                // again.
	                moName = AlarmNotificationTrigger.moQueue.remove(0);
	            }
	            catch (ArrayIndexOutOfBoundsException outex)
	            {
	                //do nothing;
	            }

	            if (null == moName) return;
	            newInfo = AlarmNotificationTrigger.
	                             htNewAlarmModels.get(moName);
	            // Names with no registered model are dropped.
	            if (null == newInfo)
	            {
	                continue;
	            }

	            if (newInfo.isLinkMO()) {
	            	newInfo.setSummaryCountInfo(getNewAlarmSummaryCount(moName));
	                // These sends name no client, unlike step2's per-client sends.
	                ACUtility.sendNotification(19, newInfo);
	                continue;
	            }

	            AC ac = shot.get(moName);
	            if (ac == null && moAlarmStatHandler != null)
        	    	ac = moAlarmStatHandler.getAC(moName);
	            // With no AC, the object leaves the queue unsent, and any ackMoCache flag stays
	            // set until a later successful push.
	            if (null == ac) continue;
	            ACInfo acInfo = ac.getAcInfo();
	            if (null != acInfo)
	            {
	                newInfo.setSummaryCountInfo(acInfo.severityNewValue);
	                ACUtility.sendNotification(19, newInfo);

	                //ack Alarm.
	                boolean isAck = AlarmNotificationTrigger.ackMoCache.remove(
	                        moName);
	                if (isAck)
	                {
	                    UAlarmCountInfoV2 ackInfo =
	                        AlarmNotificationTrigger.htACKAlarmModels.get(moName);
	                    if (null != ackInfo)
	                    {
	                        ackInfo.setSummaryCountInfo(acInfo.severityAckValue);
	                        ACUtility.sendNotification(19, ackInfo);
	                    }
	                }
	            }
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }


    private void step2(Map<String, AC> shot)
    {
    	long startTime = System.currentTimeMillis();
        try {
	        while(System.currentTimeMillis() - startTime < TimeForInit)
	        {
	            // The -1 sentinel covers both an empty queue and a non-numeric entry; either ends
	            // the phase, and the bad entry has already been removed.
	            int clientId = -1;
	            try
	            {
	                String strClientId = AlarmNotificationTrigger.initQueue.remove(
	                        0);
	                clientId = Integer.parseInt(strClientId);
	            }
	            catch (ArrayIndexOutOfBoundsException outex)
	            {
	                //do nothing;
	            }
	            catch (NumberFormatException numex)
	            {
	                //do nothing;
	            }

	            if (clientId < 0) return;
	            // For each client, notification 17 goes out before the three payloads and 18 after
	            // them.
	            ACUtility.sendNotification(17, null,
	                                       clientId);
	            //Send new alarm
	 	 	    Vector<UAlarmCountInfoV2> vecNew = (Vector<UAlarmCountInfoV2>)
	                AlarmNotificationTrigger.veNewAlarmModels.clone();
	            // The clone copies only the Vector, so concurrent add or delete does not disturb
	            // iteration. The model objects are shared and get their counts overwritten for
	            // everyone.
	            for (UAlarmCountInfoV2 newInfo : vecNew)
	            {
	                try {
		            	String moName = newInfo.getObjectId();
		            	 // Link models are refreshed from the handler, or from the zero array when
		            	 // no handler is configured.
		            	 if (newInfo.isLinkMO()) {
		            		 newInfo.setSummaryCountInfo(getNewAlarmSummaryCount(moName));
		            	 }
		            	 else {
				             AC ac = shot.get(moName);
				             if (ac == null && moAlarmStatHandler != null)
		        	    		ac = moAlarmStatHandler.getAC(moName);
				             if (null != ac) {
				                 ACInfo acInfo = ac.getAcInfo();
	
				                 if (null != acInfo) {
				                     newInfo.setSummaryCountInfo(acInfo.severityNewValue);
				                 }
		                	}
		            	}
	                } catch (Exception ex) {
	                	ex.printStackTrace();
	                }
	            }
	            ACUtility.sendNotification(19,
	                                       vecNew, clientId);

	 	 	   //send ack alarm
		            Vector<UAlarmCountInfoV2> vecAck = (Vector<UAlarmCountInfoV2>)
		                AlarmNotificationTrigger.veACKAlarmModels.clone();
		            for (UAlarmCountInfoV2 ackInfo: vecAck)
		            {
		                try {
		                    String moName = ackInfo.getObjectId();
		                    // Ack models use only the snapshot, with no handler fallback; without
		                    // an AC a model is sent with its previous counts.
		                    AC ac = shot.get(moName);
		                    if (null != ac)
		                    {
		                        ACInfo acInfo = ac.getAcInfo();
		                        if (null != acInfo)
		                        {
		                            ackInfo.setSummaryCountInfo(acInfo.severityAckValue);
		                        }
		                    }
		                } catch (Exception e) {
		                    e.printStackTrace();
		                }
		            }
		            ACUtility.sendNotification(19,
		                                       vecAck, clientId);

	 	 	    //send Status
		            Vector<NEStatus> vecStatus = (Vector<NEStatus>)
		                AlarmNotificationTrigger.veStatusModels.clone();
		            // Maps an element type to the list of property names whose values are sent as
		            // extended statuses.
		            Hashtable statusList = TopoMapConfReader.getInstance().getCustStatusList();
		            for (NEStatus statInfo: vecStatus)
		            {
		                try {
		                    String moName = statInfo.getName();
		                    ManagedElement me = APIUtil.getTopoAPI().getMEByMoName(moName);
		                    // Objects without a ManagedElement are sent with whatever status
		                    // values they held before.
		                    if (null == me) continue;
		                    fillMEStatus(me, statInfo, statusList);
		                }
		                catch (Exception e) {
		                    e.printStackTrace();                    
		                }
		            }
		            ACUtility.sendNotification(206, vecStatus, clientId);
		            ACUtility.sendNotification(18, null, clientId);
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Copies the element's states into the status model, with communication state going into usage
     * state. Extended statuses are replaced only when the type has a non-empty name list and the
     * element has properties. For example, names [temp, fan] with properties {temp=40} give
     * {temp=40}; otherwise the previous extended status is kept.
     */
    private static void fillMEStatus(ManagedElement me, NEStatus statInfo, Hashtable statusList) {
        statInfo.setUsageState(me.getCommunicationState());
        statInfo.setOperationState(me.getOperationalState());
        statInfo.setMaintenanceState(me.getMaintenanceState());
        statInfo.setType(me.getType());
        //Extend Statuses.
        try {
            if (statusList != null) {
                String type = me.getType();
                Properties prop = me.getProperties();
                List stsname = (List)statusList.get(type);
                if (stsname != null && !stsname.isEmpty() && prop != null) {
                    Hashtable extStatus = new Hashtable();
                    for(int k = 0; k < stsname.size(); k++) {
                        String key = (String) stsname.get(k);
                        if (key != null) {
                            String value = prop.getProperty(key);
                            if (value != null) {
                                extStatus.put(key,value);
                            }
	                    }
	                }
	                statInfo.setExtStatus(extStatus);
                }
            }
        }
        catch (Exception ex) {
        	ex.printStackTrace();                    
        }
    }

    private void sendAlarmData()
    {
        while (isRunning)
        {
        	// The snapshot is read once per cycle and shared by both phases; a null snapshot skips
        	// both for this cycle.
        	Map<String, AC> shot = ACSeverityTree.getInstance().getSummaryInfo().getShot();

            if(null != shot)
            {
                //step 1: send new added alarm data.
                step1(shot);
                //step 2: send init data
                step2(shot);
            }

            try
            {
                this.sleep(AlarmSleepInterval);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**class variables.*/
    public static long AlarmSleepInterval = 1000;
    /**
     * Millisecond budgets for step1 and step2; each phase can run past its budget by one item's
     * processing time.
     */
    public static long TimeForAlarm = 5000;
    public static long TimeForInit = 5000;

    /**class variables.*/
    private MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader.getMOAlarmStatImplInstance();
    /**
     * Fallback counts for links when no MOAlarmStat implementation is configured; the same array
     * object is returned on every call.
     */
    private int[] LINK_ALARM_SUMMARY_COUNT = new int[] {0,0,0,0};

    /**
     * Get alarm summary count via the MOAlarmStat implementation, if any.
     */
    private int[] getNewAlarmSummaryCount(String linkDN) {
    	// The handler is resolved once when the thread object is created, so a handler configured
    	// later is not seen by this thread.
    	if (moAlarmStatHandler != null)
	    	return moAlarmStatHandler.getAlarmSumNum (linkDN);

    	return LINK_ALARM_SUMMARY_COUNT;
    }

    /**class variables.*/
    private static boolean isRunning = true;
}
