/*
 * Holds the shared static per-object notification models and work queues that AlarmThread reads.
 * Construction waits until UTopoAPI is available, then registers every topology node and every
 * LinkMO before starting one AcpThread and one AlarmThread. Nodes get new-alarm, ack-alarm and
 * status models; links get only a new-alarm model flagged as a link. Each model kind is kept both
 * in a Vector, sent to clients as an ordered list, and in a Hashtable keyed by object name for
 * lookup. addOneMO and deleteOneMO update both members of each pair. addToQueue records objects
 * whose counts changed, and addToInitQueue records clients that need a full initial push.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.AlarmNotificationHolder;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.lite.momodel.LinkMO;
import com.fenterix.nms.lite.util.APIUtil;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public final class AlarmNotificationTrigger implements AlarmNotificationHolder
{
    /**
     * Each Vector and its Hashtable hold the same model objects, and AlarmThread updates those
     * objects in place, so a change is visible through both.
     */
    public static Vector<UAlarmCountInfoV2> veNewAlarmModels = new
        Vector<UAlarmCountInfoV2>();
    public static Vector<UAlarmCountInfoV2> veACKAlarmModels = new
        Vector<UAlarmCountInfoV2>();
    public static Vector<NEStatus> veStatusModels = new Vector<NEStatus>();
    public static Hashtable<String , UAlarmCountInfoV2> htNewAlarmModels = new
        Hashtable <String , UAlarmCountInfoV2>();
    public static Hashtable<String , UAlarmCountInfoV2> htACKAlarmModels = new
        Hashtable <String , UAlarmCountInfoV2>();
    public static Hashtable<String , NEStatus> htStatusModels = new Hashtable <
        String , NEStatus>();
    /**
     * Pending object names for new-alarm pushes, kept unique by addToQueue and drained from index
     * 0 by AlarmThread.
     */
    public static Vector<String> moQueue = new Vector<String>();
    /**
     * Object names whose ack counts should also be pushed the next time they are drained.
     */
    public static Vector<String> ackMoCache = new Vector<String>();
    /**
     * Client ids stored as strings, each waiting for a full initial push.
     */
    public static Vector<String> initQueue = new Vector<String>();
    private static AlarmNotificationTrigger _instance = null;

    public synchronized boolean contains(String moName)
    {
        return htNewAlarmModels.containsKey(moName);
    }

    public static synchronized AlarmNotificationTrigger getInstance()
    {
        if (_instance == null)
        {
            _instance = new AlarmNotificationTrigger();
        }
        return _instance;
    }

    public AlarmNotificationTrigger()
    {
        // lookupService must run first because init immediately calls
        // UTopoAPI.getAPI().getNodes().
        lookupService();
        init();
    }

    private void init()
    {
        try
        {
            // A failure while loading nodes or links is printed, and the threads still start with
            // whatever was registered so far.
            Vector ve = UTopoAPI.getAPI().getNodes();
            for (int i = 0;
                 ve != null && i < ve.size(); i++)
            {
                String moName = (String) ve.elementAt(i);
                addOneMO(moName);
            }

            List links = APIUtil.getTopoAPI().getMOListByCategory("LinkMO");
            for (int i = 0; i < links.size(); i++) {
                LinkMO link = (LinkMO)links.get (i);
                addOneMO(link.getDN() , true);
    	    }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The threads are started from the constructor, so each construction starts a new pair.
        AcpThread t1 = new AcpThread();
        t1.start();
        AlarmThread t2 = new AlarmThread();
        t2.start();

    }

    //AlarmNotificationHolder
    public synchronized void addToQueue(String moName, int type){
        // An object already pending is not queued twice, so several updates between AlarmThread
        // drains produce one push.
        if (!moQueue.contains(moName)) {
            moQueue.add(moName);
        }

        //avoid duplicate entries for the same DN.
        if (type < 0 || type==1) {
            if (!ackMoCache.contains(moName)) {
                ackMoCache.addElement(moName);
            }
        }
    }

    public synchronized void addToInitQueue(int clientId) {
        // Duplicates are kept, so a client queued twice receives two full pushes.
        initQueue.add(String.valueOf(clientId));
    }

    private void lookupService() {
        // Polls once per second with no limit, retrying after any exception, so construction
        // blocks until the API appears.
        while (true) {
            try {
                if (null != UTopoAPI.getAPI()) {
                    break;
                }

                ULogUtil.warn(
                    "AlarmNotificationTrigger::lookupService wait other service ready");
                Thread.sleep(1000);
            }
            catch (Exception exx) {
                exx.printStackTrace();
                ULogUtil.error("Error to lookupService, " + exx + " encountted");
            }
        }
    }

    public void addOneMO(String moName, boolean isLinkMO)
    {
        UAlarmCountInfoV2 newInfo = new UAlarmCountInfoV2(true, false, false);
        newInfo.setObjectId(moName);
        veNewAlarmModels.add(newInfo);
        htNewAlarmModels.put(moName, newInfo);

        // Link models stay out of the ack and status collections, so they never appear in those
        // pushes.
        if (isLinkMO) {
            newInfo.setLinkMO(true);
        }
        else {
            UAlarmCountInfoV2 ackInfo = new UAlarmCountInfoV2(true, true, false);
            ackInfo.setObjectId(moName);
            NEStatus statInfo = new NEStatus();
            statInfo.setName(moName);

            veACKAlarmModels.add(ackInfo);
            veStatusModels.add(statInfo);
            htACKAlarmModels.put(moName, ackInfo);
            htStatusModels.put(moName, statInfo);
        }
    }

    public void addOneMO(String moName)
    {
        addOneMO(moName , false);
    }

    /**
     * Matches the name and its children. Deleting "NE1" also removes "NE1/port2" but not "NE10". Names are collected first
     * and removed afterwards, because removing while walking a Hashtable key set throws
     * ConcurrentModificationException.
     */
    public synchronized void deleteOneMO(String moName)
    {
        List<String> foundNames = new LinkedList<String>();
        Iterator<String> keyIter = htNewAlarmModels.keySet().iterator();
        while (keyIter.hasNext())
        {
            String tName = keyIter.next();
            if (tName.equals(moName) || tName.startsWith(moName + "/"))
            {
                foundNames.add(tName);
            }
        }
        for (String tName : foundNames)
        {
            UAlarmCountInfoV2 newInfo = htNewAlarmModels.remove(tName);
            if (newInfo != null)
            {
                veNewAlarmModels.remove(newInfo);
            }
        }

        // The same collect-then-remove pass repeats for ack and status models; link names match
        // nothing in these two tables.
        foundNames.clear();
        keyIter = htACKAlarmModels.keySet().iterator();
        while (keyIter.hasNext())
        {
            String tName = keyIter.next();
            if (tName.equals(moName) || tName.startsWith(moName + "/"))
            {
                foundNames.add(tName);
            }
        }
        for (String tName : foundNames)
        {
            UAlarmCountInfoV2 newInfo = htACKAlarmModels.remove(tName);
            if (newInfo != null)
            {
                veACKAlarmModels.remove(newInfo);
            }
        }

        foundNames.clear();
        keyIter = htStatusModels.keySet().iterator();
        while (keyIter.hasNext())
        {
            String tName = keyIter.next();
            if (tName.equals(moName) || tName.startsWith(moName + "/"))
            {
                foundNames.add(tName);
            }
        }
        for (String tName : foundNames)
        {
            NEStatus newInfo = htStatusModels.remove(tName);
            if (newInfo != null)
            {
                veStatusModels.remove(newInfo);
            }
        }
    }

    //variables.
    public static long ACPRefreshInterval = 5000;
    public static long unchangeStatusRefeshFreq = 12;
    public static int lastUnchangeCount = 0;

}
