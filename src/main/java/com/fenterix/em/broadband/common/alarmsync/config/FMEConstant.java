/*
 * Shared string keys and integer codes for the alarm sync code: parameter names for NE and NMS
 * session, sequence, uptime and alarm counters, NE status values, reset event types, severities,
 * alarm categories, sync trigger and sync type codes, and MO property keys and protocol names. The
 * class holds only constants and no state.
 */
package com.fenterix.em.broadband.common.alarmsync.config;

public class FMEConstant {
    public static final String NE_NAME="NodeName";
    public static final String NE_SID = "NEsessionID";
    public static final String NMS_SID = "NMSSessionID";
    public static final String NE_SQID = "NESequenceID";
    public static final String NMS_QID = "NMSSequenceID";
    public static final String NE_SYS_UP_TIME = "NESysUpTime";
    public static final String NMS_SYS_UP_TIME = "NMSysUpTime";
    public static final String NE_ALARM_COUNTER = "NEAlarmCounter";
    public static final String NMS_ALARM_COUNTER= "NMSAlarmCounter";
    public static final String BAD_NE = "BadNE";
    /**
     * FMEConfUtil.getNEStatus returns GOOD_NE for a node that has no stored configuration, so an
     * unknown node counts as good.
     */
    public static final String GOOD_NE = "GoodNE";

    /**
     * Values for EVENT_TYPE
     */
    public static final int EVENT_RESET = 1;
    public static final int ALARM_RESET = 2;
    public static final int NEGATIVE_RESET = 3;

    /**
     * Values for Severity
     */
    public static final int CRITICAL = 1;
    public static final int MAJOR = 2;
    public static final int MINOR = 3;
    public static final int WARNING = 4;
    public static final int CLEAR = 5;
    public static final int EVENT = 6;
    
    
    /**
     * Values for category
     */
    
    public static final String COMMUNICATION = "communication";
    public static final String EQUIPMENT = "equipment";
    public static final String ENVIRONMENT = "environment";
    public static final String QOS  = "qualityOfService";
    public static final String PROCESSINGERROR = "processingError";
    public static final String UNDEFINED = "undefined";
    
    public static final String LAN = "language";
    public static final String COUNTRY = "country";
    
    /**
     * Types of events which trigger the synchronization.
     */
    public static final int CONN_REBUILD = 1;
    public static final int NMS_RESTART = 2;
    public static final int TRAP_LOSS = 3;
    public static final int TRAP_DRIVEN = 4;
    public static final int NE_RESTART = 5;
    public static final int MANUAL_SYNC = 8;

    /**
     * Synchronization types.
     */
    public static final int FULL_SYNC = 20;
    public static final int PARTIAL_SYNC = 10;
    public static final int NO_SYNC = 0 ;
    public static final int PEND_FULL_SYNC = 30 ;
    public static final int PEND_PARTIAL_SYNC = 40 ;
    //begin to sync the buffer data
    public static final int BUFFER_GAP_SYNC = 11 ;

    /**
     * MO property keys and protocols.
     */
    public static final String MO_NAME = "moName";
    public static final String MO_TYPE = "moType";
    /**
     * NODE_VERSION, MO_NAME and MO_TYPE are the keys TrapData reads from the map returned by
     * BBFMUtil.getMoProperties.
     */
    public static final String NODE_VERSION = "nodeVersion";
    public static final String NODE_ADDRESS = "nodeAddr";
    public static final String NET_ADDRESS = "netAddr";
    public static final String SW_VERSION = "swVersion";
    /**
     * TrapData records SNMP for an SnmpPDU input and UNKNOWN for anything else.
     */
    public static final String SNMP = "snmp";
    public static final String UNKNOWN = "unknown";

    /**
     * The public constructor builds an object with no fields; the constants are all static.
     */
    public FMEConstant() {
    }

}
