package com.fenterix.inms.upm.common.omcinterface;

public class OmcConstant {
	/**
	 * These codes are Strings, so compare them with equals rather than ==.
	 */
	public static final String OMC_R = "R";  // meaning self-defined measurement object
	public static final String OMC_G = "G"; //meaning group member
	public static final String OMC_X = "X"; //meaning Combibation Defined
	public static final String OMC_S = "S";//meaning An internal constant used in getting object name, display name etc.
	public static final String OMC_ALL = "ALL";
	
	/**
	 * Synchronization causes 0 to 8. INSTANCE_CHANGE_* starts at 1, so 0 matches no change kind.
	 */
	public static final int JOB_SYNC_NODE_DISCOVERY = 0;
	public static final int JOB_SYNC_NODE_DELETED = 1;
	public static final int JOB_SYNC_NODE_DISCONNECTION = 2;
	public static final int JOB_SYNC_NODE_RECONNECTIOIN = 3;
	public static final int JOB_SYNC_NODE_RESTART = 4;
	public static final int JOB_SYNC_OMC_RESTART = 5;
	public static final int JOB_SYNC_OMC_FIRSTSTART = 6;
	public static final int JOB_SYNC_UPM_START = 7;
	public static final int JOB_SYNC_OMC_MANUAL = 8;
	
	public static final int INSTANCE_CHANGE_ADD = 1;
	public static final int INSTANCE_CHANGE_MODIFY = 2;
	public static final int INSTANCE_CHANGE_DELETE = 3;
}
