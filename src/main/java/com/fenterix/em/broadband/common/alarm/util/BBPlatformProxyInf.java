package com.fenterix.em.broadband.common.alarm.util;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.inms.topodb.UWrapperOfTopoAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Platform access used by the broadband fault code. Implementations report lookup failures by
 * returning null, 0 or false rather than throwing, except where a method states otherwise.
 */
public interface BBPlatformProxyInf
{

    /**
     * get the Locale of platform
     * 
     * @return Locale(HashMap Type) of platform
     */
    public HashMap getLocale();

    /**
     * get the node type for MO name
     * 
     * @param nodeName MO name String
     * @return node type String Format
     */
    public String getNodeType(String nodeName);

    /**
     * get the mo properties according to the IP
     * 
     * @param anIpAddress IP String Format
     * @return map with moName, moType and nodeVersion, or null if no MO is found
     */
    public HashMap getMoProperties(String anIpAddress);

    /**
     * @param trapIP the ip address of the ne
     * @return list of MO property maps, or null if no MO is found
     */
    public List getMoPropertiesList(String trapIP);

    /**
     * get the max sequence ID from NMS platform
     * 
     * @param nodeName node name String Format
     * @return the max sequence ID
     */
    public int getNMSMaxSeqNo(String nodeName);

    /**
     * set the max seq id to NMS platform
     * 
     * @param nodeName nodename String format
     * @param seqNo sequence ID format int
     * @return true if success otherwise the return false
     */
    public boolean setNMSMaxSeqNo(String nodeName, int seqNo);

    /**
     * get session id from NMS platform
     * 
     * @return session id format long
     */
    public long getNMSSessionID(String nodeName);

    /**
     * set the session id String format
     * 
     * @param nodeName String Format
     * @param sessionID String Format
     */
    public void setNMSSessionID(String nodeName, String sessionID);

    /**
     * delete all the alarms who's nodeName attribute equal the nodeName parameter
     * 
     * @param nodeName String Format
     */
    public boolean delNMSAlarm(String nodeName);

    /**
     * clear all the alarms who's nodeName attribute equal the nodeName parameter
     * 
     * @param nodeName String Format
     */
    public boolean clearNMSAlarm(String nodeName);

    /**
     * get the node read community
     * 
     * @return the string format read community
     */
    public String getCommunity(String nodeName);

    /**
     * get the node write community
     * 
     * @return the string format write community
     */
    public String getWriteCommunity(String nodeName);

    /**
     * get the node IP
     * 
     * @return the String format node ip
     */
    public String getIP(String nodeName);

    /**
     * get Top API
     * 
     * @return UWrapperOfTopoAPI
     */
    public UWrapperOfTopoAPI getTOPAPI();

    /**
     * add sync data
     */
    public boolean addSyncData(String nodeName, int syncType, Map paras);

    /**
     * add sync data
     */
    public boolean addSyncData(String nodeName, int syncType);

    /**
     * @param entity alarm entity
     * @return ParseEntity of the alarm
     */
    public ParseEntity getAlarm(String entity);

    /**
     * Returns the alarms of the named NE converted to ParseEntity, in the order the alarm API
     * gives them. Returns null if the lookup or any conversion fails.
     */
    public Vector getNeAlarms(String nodeName);

    /**
     * Returns the MO's "nodeVersion", falling back to "swVersion", or null when neither property
     * nor the MO itself can be found.
     */
    public String getNodeVersionforMO(String nodeName);

}
