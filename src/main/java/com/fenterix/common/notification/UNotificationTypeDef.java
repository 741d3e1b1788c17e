/*
 * Integer notification type codes, each built as a category base plus a small offset so that every
 * category stays inside its own block of numbers. getNotificationCategory maps any code back to
 * its base by comparing it against half-open ranges between bases. getNotificationTypeCode turns a
 * subset of the codes into display labels. Some base values are private and are used only to
 * derive the public codes.
 */
package com.fenterix.common.notification;

public final class UNotificationTypeDef
{
	/*				Type range allocation:
	 *
	 *	ALARM					10 - 99
	 *	EVENT					100 - 199
	 *	TOPO					200 - 299
	 *	MAP						300 - 399
	 *	USERDEF 				400 - 499
	 *	SYSTEM 					500 - 599
	 *	Failover Alarm			600 - 679
	 *	MIT						1100 - 1199
	 *
	 *
	 *  External NB-IF allocation
	 *  NBIF                    810 - 859
	 *
	 */

	public final static int ALARM = 10;
	public final static int EVENT = 100;
	public final static int TOPO = 200;
	public final static int MAP = 300;
	public final static int USERDEF = 400;
	public final static int SYSTEM = 500;
	public final static int FAILOVER = 600;

	/**
	 * MIT base 1100; no branch of getNotificationCategory covers 1100 and up, so MIT codes such as
	 * MIT_MO_ADD (1101) are categorized as USERDEF.
	 */
	public final static int MIT = 1100;
    //external NB-IF internal range
    private final static int NBIF = 800;
	private final static int VIEW = 900; 
	/**
	 * Used only by LICENSE_RELOAD (1001), which, like MIT codes, falls through
	 * getNotificationCategory to USERDEF.
	 */
	private final static int LICENSE = 1000; 
	private final static int INVENTORY = 2000; 
    
	/*
	 * 2010	Inventory_Notify syncInventoryAfterLicenseChange end, prompt to refresh inventory	
	 */
 	public final static int INVENTORY_SYNC_DONE = 2010;

  	/**
  	 * Hex literals: ET_16 is 16 and ET_32 is 32.
  	 */
  	public final static int ET_16 	      = 0x10;
  	public final static int ET_32 	      = 0x20;
    
    /**
     * 0x63 is 99, the top of the 10-99 ALARM block in the table above.
     */
    public final static int ET_EMS_RANGE  = 0x63;/*99 */
   	
   	/**
   	 * Each ET_ block spans 100 codes with both ends inclusive (END = base + 99), and the next
   	 * block starts at END + 1, e.g. ET_BB 10600..10699 then ET_PAS 10700; together the blocks
   	 * cover 10600..11199 with no gaps.
   	 */
   	public final static int ET_BB         = 10600;	/* 0x2968 */
	public final static int ET_BB_END     = 10699;	/* 0x29cb */
   	
   	public final static int ET_PAS        = 10700;	/* 0x29cc */
	public final static int ET_PAS_END    = 10799;	/* 0x2a2f */
  	
  	public final static int ET_3G         = 10800;	/* 0x2a30 */
	public final static int ET_3G_END     = 10899;	/* 0x2a93 */
  	
  	public final static int ET_VAS        = 10900;	/* 0x2a94 */   	
	public final static int ET_VAS_END    = 10999;	/* 0x2af7 */
	
  	public final static int ET_MSWITCH    = 11000;	/* 0x2af8 */	
	public final static int ET_MSWITCH_END= 11099;	/* 0x2b5b */
	
  	public final static int ET_CPE        = 11100;	/* 0x2b5c */	
	public final static int ET_CPE_END    = 11199;	/* 0x2bbf */

	/**
	 * NBIF groups follow one pattern: a private base plus 1, 2, 3 for add, update and delete, e.g.
	 * NBIF_ME_ADD = 811. All of them sit in 810..859, which getNotificationCategory reports as
	 * USERDEF.
	 */
	private final static int NBIF_ME = 810;
	public final static int NBIF_ME_ADD = NBIF_ME + 1;
	public final static int NBIF_ME_UPDATE = NBIF_ME + 2;
	public final static int NBIF_ME_DELETE = NBIF_ME + 3;

	private final static int NBIF_MF = 820;
	public final static int NBIF_MF_ADD = NBIF_MF + 1;
	public final static int NBIF_MF_UPDATE = NBIF_MF + 2;
	public final static int NBIF_MF_DELETE = NBIF_MF + 3;

	private final static int NBIF_LINK = 830;
	public final static int NBIF_LINK_ADD = NBIF_LINK + 1;
	public final static int NBIF_LINK_UPDATE = NBIF_LINK + 2;
	public final static int NBIF_LINK_DELETE = NBIF_LINK + 3;

    /**
     * The inventory group has a fourth code, NBIF_INV_SYNC = 844.
     */
    private final static int NBIF_INV = 840;
	public final static int NBIF_INV_ADD = NBIF_INV + 1;
	public final static int NBIF_INV_UPDATE = NBIF_INV + 2;
	public final static int NBIF_INV_DELETE = NBIF_INV + 3;
	public final static int NBIF_INV_SYNC = NBIF_INV + 4;

	private final static int NBIF_MAP = 850;
	public final static int NBIF_MAP_ADD = NBIF_MAP + 1;
	public final static int NBIF_MAP_UPDATE = NBIF_MAP + 2;
	public final static int NBIF_MAP_DELETE = NBIF_MAP + 3;
    public final static int NBIF_MAP_MOVE = NBIF_MAP + 4;
    

	/**
	 * Alarm codes are 11-15 and 17-19, with offset 6 unassigned; all of them fall in 10..99, so
	 * they are categorized as ALARM.
	 */
	public final static int ALARM_NEW = ALARM + 1;
	public final static int ALARM_DELETE = ALARM + 2;
	public final static int ALARM_CHANGE = ALARM + 3;
	public final static int ALARM_ACK = ALARM + 4;
	public final static int ALARM_UNACK = ALARM + 5;
    public final static int ALARM_BATCH_START = ALARM +7;
	public final static int ALARM_BATCH_END = ALARM + 8;
	public final static int ALARM_COUNT = ALARM + 9;
    /*transfer alarm count info to client 
    EMSMessage.MessageContent.negotiateInfo[0] = alarm.lightType
    EMSMessage.MessageContent.negotiateInfo[1] = simTimeMsl
    EMSMessage.MessageContent.negotiateInfo[2] = alarm.moc
    */

	public final static int EVENT_NEW = EVENT + 1;
	public final static int EVENT_DELETE = EVENT + 2;

	public final static int TOPO_ADD = TOPO + 1;
	public final static int TOPO_DELETE = TOPO + 2;
	public final static int TOPO_STATUSCHANGE = TOPO + 3;
	public final static int TOPO_MODIFY = TOPO + 4;
	/**
	 * TOPO offsets are not declared in order: 201-204, then 217-220 here, then 205-207 below; each
	 * value is distinct and lies in 200..299.
	 */
	public final static int TOPO_RELATION_ADD = TOPO + 17;
	public final static int TOPO_RELATION_REMOVE = TOPO + 18;
    public final static int TOPO_MIX_ACTION = TOPO + 19;
    public final static int TOPO_CHANGE = TOPO + 20;
    //reload a sub tree of topology group when the type changes on server side
	public final static int TOPO_RELOADGROUP = TOPO + 5; 
    //reset the initial status of all nodes after adding a new topo tree
    public final static int TOPO_INITSTATUS = TOPO + 6;
    //reset the maintenance status of selected topo nodes
    public final static int TOPO_MAINTENANCESTATUS = TOPO + 7;

	public final static int MAP_ADD = MAP + 1;
	public final static int MAP_DELETE = MAP + 2;
	public final static int MAP_MODIFY = MAP + 3;
	public final static int MAP_REFRESH = MAP + 5;
    /**
     * MAP offsets are also declared out of order; e.g. MAP_MOVE is 311 and MAP_DELETE_WHOLE_GROUP
     * is 312.
     */
    public final static int MAP_MOVE = MAP + 11;
    public final static int MAP_DELETE_WHOLE_GROUP = MAP + 12;
	public final static int MAP_EDITLOCK = MAP + 7;
	public final static int MAP_EDITUNLOCK = MAP + 8;
	public final static int MAP_ICON_MODIFY = MAP + 9;
	/**
	 * The view codes 321-323 still fall inside 300..399, so getNotificationCategory returns MAP
	 * for them.
	 */
	public final static int MAP_VIEW_ADD = MAP + 21;
    public final static int MAP_VIEW_DELETE = MAP + 22;
    public final static int MAP_VIEW_MODIFY = MAP + 23;
    
	/**
	 * System codes start at 501; codes above it, up to DATABASE_LOST (530) and the 550 and 560
	 * codes below, all stay under 600 and so categorize as SYSTEM.
	 */
	public final static int SERVER_QUIT = SYSTEM + 1;
	public final static int CLIENT_ADD  = SYSTEM + 2;
	public final static int CLIENT_QUIT = SYSTEM + 3;
	public final static int RELOAD_DATA = SYSTEM + 5;
    public final static int MO_CANNOTCONTROL = SYSTEM + 6;
	public final static int RELOGIN = SYSTEM + 7;
	public final static int SESSION_KILLED = SYSTEM + 10;
	public final static int SESSION_TIMEOUT = SYSTEM + 11;
    public final static int LICENSE_NEAR_TIMEOUT = SYSTEM + 13;
    public final static int LICENSE_TIMEOUT = SYSTEM + 14;
    public final static int SESSION_UPDATE = SYSTEM + 13;
    public final static int EMS_LICENSE_CHECK = SYSTEM + 15;
    public final static int EMS_LICENSE_CHECK_NOTIFICATION = SYSTEM + 16;
    public final static int LICENSE_CHECK_NOTIFICATION = SYSTEM + 17;
	public final static int MSG_ERROR = SYSTEM + 20;
	public final static int MSG_NORMAL = SYSTEM + 21;
	public final static int DATABASE_LOST = SYSTEM+30;
    //online monitor information for ns failover
    public final static int MONITOR_INFORMATION = SYSTEM+50;
	public final static int ALARM_NOTIFICATION_SWITCH_CHANGED = SYSTEM+60;
  
  
	/**
	 * Failover codes are 601-604, 606-607 and 615, all below FAILOVER_DEF_END.
	 */
	public final static int FAILOVER_BE_PRE = FAILOVER + 1;
	public final static int FAILOVER_BE_POST = FAILOVER + 2;
	public final static int FAILOVER_StandbyBE_Failure = FAILOVER + 3;
	public final static int NO_BE = FAILOVER + 4;
    
	public final static int FAILOVER_FE_PRE = FAILOVER + 6;
	public final static int FAILOVER_FE_POST = FAILOVER + 7;
    public final static int HEARTBEAT_NS_BE = FAILOVER + 15;
    /**
     * FAILOVER_DEF_END (680) is the exclusive upper bound of the failover category, matching
     * 600-679 in the table; 680 itself maps to USERDEF.
     */
    public final static int FAILOVER_DEF_END = FAILOVER + 80;

 
    public final static int LICENSE_RELOAD = LICENSE + 1;
    
	/**
	 * MIT relation and mixed-action codes continue the same base: 1104, 1105 and 1109.
	 */
	public final static int MIT_MO_ADD = MIT + 1;
	public final static int MIT_MO_UPDATE = MIT + 2;
	public final static int MIT_MO_DELETE = MIT + 3;
    
    public final static int MIT_RELATION_ADD = MIT + 4;
	public final static int MIT_RELATION_DELETE = MIT + 5;
    
    public final static int MIT_MIX_ACTION = MIT + 9;

	//Maps a notification type to its category; anything unmatched is USERDEF
	public static int getNotificationCategory(int type)
	{
		// Tests run in order over half-open ranges [base, nextBase). For example 215 gives TOPO
		// and 679 gives FAILOVER, while 450 (no USERDEF branch), 5 (below ALARM) and 1101 all
		// reach the final return.
		if (type >= ALARM && type < EVENT)
			return ALARM;
		if (type >= EVENT && type < TOPO)
			return EVENT;
		if (type >= TOPO && type < MAP)
			return TOPO;
		if (type >= MAP && type < USERDEF)
			return MAP;
		if (type >= SYSTEM && type < FAILOVER)
			return SYSTEM;
		// The failover bound is FAILOVER_DEF_END rather than a next base, so 680..1099 fall out of
		// the failover category.
		if (type >= FAILOVER && type < FAILOVER_DEF_END)
			return FAILOVER;
		return USERDEF;
	}


	/**
	 * Display format for each of the notification type
	 * For any type not listed, it will be shown as "UnknownType(User-Defined)".
	 */
	public static String getNotificationTypeCode(int type)
	{
		// Case labels must be distinct compile-time constants, which every static final int here
		// with a constant initializer is. Only the listed codes get a label; e.g. EVENT_NEW (101)
		// and ALARM_COUNT (19) get the default text even though their categories are EVENT and
		// ALARM.
		switch (type)
		{
			case ALARM_NEW:
				return "Alarm-New";
			case ALARM_DELETE:
				return "Alarm-Delete";
			case ALARM_CHANGE:
				return "Alarm-Change";
			case ALARM_ACK:
				return "Alarm-Ack";
			case ALARM_UNACK:
				return "Alarm-UnAck";
			case TOPO_ADD:
				return "Topo-Add";
			case TOPO_DELETE:
				return "Topo-Delete";
			case TOPO_STATUSCHANGE:
				return "Topo-StatusChange";
			case TOPO_MODIFY:
				return "Topo-Modify";
			case MAP_MOVE:
				return "Map-Move";
			case MAP_DELETE:
				return "Map-Delete";
			case MAP_ADD:
				return "Map-Add";
			case MAP_MODIFY:
				return "Map-Modify";
			case MAP_REFRESH:
				return "Map-Refresh";
			case MAP_EDITLOCK:
				return "MAP-EDITLOCK";
			case MAP_EDITUNLOCK:
				return "MAP_EDITUNLOCK";
			case SERVER_QUIT:
				return "System-Quit";
			case CLIENT_ADD:
				return "Client-Add";
			case CLIENT_QUIT:
				return "Client-Quit";
			case RELOAD_DATA:
				return "RELOAD-DATA";
			case MO_CANNOTCONTROL:
				return "MO_CANNOTCONTROL";
			case SESSION_KILLED:
				return "SESSION_KILLED";
			case SESSION_TIMEOUT:
				return "SESSION_TIMEOUT";


			case MSG_ERROR:
				return "Error-Msg Dialog";
			case MSG_NORMAL:
				return "Normal-Msg Dialog";
			case DATABASE_LOST:
				return "DB_CONNECTION_LOST";

			default:
				return "UnknownType(User-Defined)";
		}
  }

    /**
     * A string constant; neither method in the class uses it.
     */
    public final static String NSType_FE = "NS_FE";

}
