/*
 * Abstract contract for the alarm sync manager plus a process-wide instance slot: getInstance
 * returns whatever object was last stored in the public static theAlarmSyncMgr, or null before one
 * is created. Implementations register sync classes per node type, handle per-node alarms,
 * sequence numbers and session values, and queue synchronization requests.
 */
package com.fenterix.nms.alertdb.sync;

import java.util.Map;

/**
 * Maintain those classes that implement  AlarmSync for NE to synchronize
 * alarm in the DB with that in the NE
 *
 */
public abstract class AlarmSyncMgr
{
    public static final String SESSIONID = "nesessionid";
    public static  AlarmSyncMgr  theAlarmSyncMgr = null;

    public static AlarmSyncMgr getInstance()
    {
        return theAlarmSyncMgr;
    }
    public abstract boolean register(String nodeType, String classname);
    public abstract boolean deleteNeAlarms(String nodename);
    public abstract boolean deleteOLTAlarms(String nodename);
    public abstract boolean clearNeAlarms(String nodename);
    public abstract boolean setNeMaxSeqNo(String nodename, int maxseqno);
    public abstract int getNeMaxSeqNo(String nodename);
    public abstract boolean addSyncData(String nodename, int synctype);
    /**
     * The default ignores param and delegates to the two-argument form; subclasses override it to
     * carry the map along.
     */
    public boolean addSyncData(String nodename, int synctype, Map param){
    	return addSyncData(nodename, synctype);
    }
    public abstract boolean setSession(String nodeName,String key,String value);
	public abstract String getSession(String nodeName,String key);

}
