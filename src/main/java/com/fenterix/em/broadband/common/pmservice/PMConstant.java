/*
 * Holds the shared constants of the PM service: the measurement-object level names, the integer
 * sync codes passed to the job listener, and the keys for node attributes.
 */
package com.fenterix.em.broadband.common.pmservice;

/**
 * This class stores the constant values used by the PM service.
 */

public class PMConstant {

    /**
     * BBUPMProcessFE uses this as the type of every measurement object it syncs.
     */
    public final static String node = "NE";
    public final static String chassis = "CHASSIS";
    public final static String slot = "SLOT";
    public final static String board = "BOARD";
    public final static String port = "PORT";
    public final static String All = "ALL";
    public final static String PVC = "PVC";

    /**
     * Types of sync operation, eg, new discovery, deletion, etc.
     */
    public final static int JOB_SYNC_DISCOVERY = 0;
    /**
     * The status-change handler uses literals 2 and 3 that equal DISCONNECTION and RECONNECTIOIN;
     * only DISCONNECTION sets the node state to Abnormal.
     */
    public final static int JOB_SYNC_DELETED = 1;
    public final static int JOB_SYNC_DISCONNECTION = 2;
    public final static int JOB_SYNC_RECONNECTIOIN = 3;
    public final static int JOB_SYNC_RESTART = 4;
    

    /**
     * Keys of node attributes.
     */
    public final static String IPAddress = "IPAddress";
    public final static String UNCPAddress = "UNCPAddress";
    public final static String community = "community";
    public final static String writeCommunity = "writeCommunity";
    public final static String SLAVE_ID = "slaveID";
    public final static String swVersion = "swVersion";
    public final static String NEType = "NEType";
    public final static String boardType = "boardType";
    public final static String specificType = "specificType";

    /**
     * Matches the literal key BBUPMProcessFE writes as "Normal" or "Abnormal".
     */
    public final static String NODE_STATE = "NodeState";    
}
