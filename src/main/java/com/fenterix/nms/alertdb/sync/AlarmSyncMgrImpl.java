/*
 * Keeps the in-memory state behind alarm synchronization and turns requests into queued work.
 * Node-type mappings, per-node sequence numbers and per-node session IDs live in static
 * Hashtables, and NmsRestartThread reads the mapping table directly; sequence numbers and sessions
 * fall back to or persist through DBBaseClass. addSyncData resolves a node's type through the
 * topology API, looks up the registered sync class and hands a SyncMgrData to SyncMgrDataPool,
 * which AlarmSyncProcessor drains. Constructing it publishes the instance, loads stored sessions
 * and starts both worker threads, so it is created before register or addSyncData are used.
 */
package com.fenterix.nms.alertdb.sync;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.Hashtable;
import java.util.Map;

public class AlarmSyncMgrImpl extends AlarmSyncMgr
{
    /**
     * Maps node type to the fully qualified class name of its AlarmSync implementation.
     */
    public static Hashtable nodeSyncClass = new Hashtable();
    /**
     * Cache of node name to highest sequence number, stored as a decimal String and parsed on
     * read.
     */
    public static Hashtable nodeSeqNo = new Hashtable();
    public static Hashtable nodeSession = new Hashtable();
    DBBaseClass theDBBaseClass = new DBBaseClass();

    public static int processorNum = 1;
    /**
     * Fetched from FMUtil on the first delete or clear call, then shared by every instance.
     */
    private static AlarmAPI theAlarmAPI = null;

    /**
     * When true, init also registers test mappings for two node types.
     */
    public static boolean DEBUG = false;

    public AlarmSyncMgrImpl()
    {
    	// Set before init runs so getInstance already returns this object while init registers
    	// mappings and starts the worker threads.
    	theAlarmSyncMgr = this;
    	init();
    }

    private void init()
    {
    	System.out.println("ALARMSYNC AlarmSyncMgrImpl init ok");
    	if (DEBUG)
    	{
    		register("CSCNODE", "com.fenterix.nms.alertdb.sync.testAlarmSync");
    		register("RPC", "com.fenterix.nms.alertdb.sync.testAlarmSync");
    	}
    	// Replaces nodeSession with the rows that setSession persisted in the database.
    	loadAllSession();
    	AlarmSyncProcessor alarmSyncProcessor = new AlarmSyncProcessor();
    	alarmSyncProcessor.start();
    	System.out.println("ALARMSYNC AlarmSyncProcessor thread init ok");
    	NmsRestartThread nmsRestartThread = new NmsRestartThread();
    	nmsRestartThread.start();
    	System.out.println("ALARMSYNC NmsRestartThread thread init ok");
    }

    public boolean register(String nodeType, String className)
    {
    	// A later registration for the same type replaces the earlier class name, so the last
    	// configuration read wins.
    	if (nodeSyncClass.containsKey(nodeType))
    		nodeSyncClass.remove(nodeType);
    	nodeSyncClass.put(nodeType, className);
    	System.out.println("ALARMSYNC AlarmSyncMgrImpl register ok nodeType:" + nodeType + ",className:" + className);
    	return true;
    }

    /**
     * Returns false and prints the stack trace if AlarmAPI throws; otherwise logs the elapsed
     * milliseconds and returns true.
     */
    public boolean deleteNeAlarms(String nodeName)
    {
    	long t1 = System.currentTimeMillis();
    	if (theAlarmAPI == null)
    		theAlarmAPI = FMUtil.getAlarmAPI();
        try
        {
        	theAlarmAPI.deleteNeAlarm(nodeName, "root");
        	System.out.println("ALARMSYNC deleteNeAlarms nodeName:" + nodeName);
        }catch (Exception e)
        {
        	System.out.println("ALARMSYNC" + e.toString());
        	e.printStackTrace();
        	return false;
        }
    	long t2 = System.currentTimeMillis();
    	System.out.println("ALARMSYNC time cost:" + String.valueOf(t2 - t1));
    	return true;
    }

    /**
     * Same pattern as deleteNeAlarms, but calls deleteOLTAlarm.
     */
    public boolean deleteOLTAlarms(String nodeName)
    {
    	long t1 = System.currentTimeMillis();
    	if (theAlarmAPI == null)
    		theAlarmAPI = FMUtil.getAlarmAPI();
        try
        {
        	theAlarmAPI.deleteOLTAlarm(nodeName, "root");
        	System.out.println("ALARMSYNC deleteOLTAlarms nodeName:" + nodeName);
        }catch (Exception e)
        {
        	System.out.println("ALARMSYNC" + e.toString());
        	e.printStackTrace();
        	return false;
        }
        long t2 = System.currentTimeMillis();
    	System.out.println("ALARMSYNC time cost:" + String.valueOf(t2 - t1));
    	return true;
    }

    /**
     * Same pattern as deleteNeAlarms, but calls clearNeAlarm.
     */
    public boolean clearNeAlarms(String nodeName)
    {
    	long t1 = System.currentTimeMillis();
    	if (theAlarmAPI == null)
    		theAlarmAPI = FMUtil.getAlarmAPI();
        try
        {
            theAlarmAPI.clearNeAlarm(nodeName, "root");
            System.out.println("ALARMSYNC clearNeAlarms nodeName:" + nodeName);
        }catch (Exception e)
        {
        	System.out.println("ALARMSYNC " + e.toString());
        	e.printStackTrace();
        	return false;
        }
        long t2 = System.currentTimeMillis();
    	System.out.println("ALARMSYNC time cost:" + String.valueOf(t2 - t1));
    	return true;
    }

    public boolean setNeMaxSeqNo(String nodeName, int seqNo)
    {
    	if (nodeSeqNo.containsKey(nodeName))
    		nodeSeqNo.remove(nodeName);
    	nodeSeqNo.put(nodeName, String.valueOf(seqNo));
    	return true;
    }

    /**
     * Answers from the cache first and on a miss asks the database for max(SEQNO). A negative
     * result (no row or a query error) returns 0 without caching, so the next call queries again;
     * a database value of 57 is cached as "57" and later calls parse it back to 57.
     */
    public int getNeMaxSeqNo(String nodeName)
    {
    	Object obj = nodeSeqNo.get(nodeName);
    	if (obj == null)
    	{
    		int rtn = theDBBaseClass.getNeMaxSeqNo(nodeName);
    		if (rtn < 0)
    		{
    			return 0;
    		}
    		else
    		{
    			setNeMaxSeqNo(nodeName, rtn);
    			return rtn;
    		}
    	}
    	return Integer.parseInt((String)obj);
    }

    /**
     * Returns false and queues nothing when nodeName is null, its type can't be resolved, or no
     * sync class is registered for that type; otherwise queues a request holding this single node.
     */
    public boolean addSyncData(String nodeName, int syncType)
    {
    	System.out.println("ALARMSYNC addSyncData nodeName:" + nodeName + ",syncType:" + syncType);
    	if (nodeName == null)
    		return false;
    	SyncMgrData tmpSyncMgrData = new SyncMgrData();
    	tmpSyncMgrData.nodeNameList.add(nodeName);
    	tmpSyncMgrData.syncType = syncType;
    	String nodeType = getTypeByNodeName(nodeName);
    	if (nodeType == null)
    		return false;
    	Object syncClassName = nodeSyncClass.get(nodeType);
    	if (syncClassName == null)
    		return false;
    	tmpSyncMgrData.className = (String)syncClassName;
		SyncMgrDataPool.getInstance().addMessage(tmpSyncMgrData);
    	return true;
    }

	/**
	 * Same path as the two-argument form but attaches param, which AlarmSyncProcessor passes on
	 * only to AlarmSyncSupport implementations.
	 */
	public boolean addSyncData(String nodeName, int synctype, Map param)
	{
    	if (nodeName == null)
    		return false;
    	SyncMgrData tmpSyncMgrData = new SyncMgrData();
    	tmpSyncMgrData.nodeNameList.add(nodeName);
    	tmpSyncMgrData.syncType = synctype;
    	tmpSyncMgrData.param = param;
    	String nodeType = getTypeByNodeName(nodeName);
    	if (nodeType == null)
    		return false;
    	Object syncClassName = nodeSyncClass.get(nodeType);
    	if (syncClassName == null)
    		return false;
    	tmpSyncMgrData.className = (String)syncClassName;
		SyncMgrDataPool.getInstance().addMessage(tmpSyncMgrData);
    	return true;
	}	
	
    /**
     * Returns null when the lookup throws, including a null managed object, or when the object's
     * status is anything other than 1, so addSyncData queues nothing for such nodes.
     */
    private String getTypeByNodeName(String nodeName)
    {
    	System.out.println("ALARMSYNC getTypeByNodeName nodeName:" + nodeName);
    	System.out.println("in getTypeByNodeName nodeName===>" + nodeName);
        ULManagedObject mo = null;
    	String _type=null;
    	int _status=1;
        try
        {
        	mo = UTopoAPI.getAPI().getByName(nodeName);
        	_type=mo.getType();
        	_status=mo.getStatus();
    		if (_status != 1)
        		return null;
        }catch (Exception e)
        {
        	e.printStackTrace();
        	return null;
        }
        System.out.println("ALARMSYNC getTypeByNodeName nodeType:" + _type);
    	return _type;
    }

	/**
	 * Only the SESSIONID key is stored; any other key returns true with no effect. An unchanged
	 * value skips the database write, while a new value updates both memory and the
	 * AlarmSyncSession table. Null nodeName or value returns false.
	 */
	public boolean setSession(String nodeName,String key,String value)
	{
		if ((nodeName!=null)&&(value!=null))
		{
			if (key.equals(AlarmSyncMgr.SESSIONID))
			{
		    	if (nodeSession.containsKey(nodeName))
		    	{
		    		String val=(String)nodeSession.get(nodeName);
		    		if ((val!=null)&&(val.equals(value)))
		    			return true;
		    		nodeSession.remove(nodeName);
		    	}
		    	nodeSession.put(nodeName, value);				
				theDBBaseClass.setSession(nodeName,value);
			}
		}else
			return false;
		return true;
	}

	/**
	 * Reads only the in-memory table and returns null for other keys or unknown nodes.
	 */
	public String getSession(String nodeName,String key)
	{
		if (key.equals(AlarmSyncMgr.SESSIONID))
		{
			Object obj = nodeSession.get(nodeName);
			if (obj == null)
				return null;
			return (String)obj;
		}else
			return null;
	}

	/**
	 * Swaps in the whole database table, discarding entries set earlier in memory.
	 */
	public boolean loadAllSession()
	{
		nodeSession=theDBBaseClass.loadAllSession();
		return true;
	}
}
