/*
 * Shared constant values for the PM server: node-change and deletion codes, collector timing
 * values, log levels, interface bitmask values, port and section indexes, TFTP record types and
 * counter counts for each statistics type. The values are plain literals, so code that compares or
 * combines them depends on the numbers chosen here.
 */
package com.fenterix.inms.upm.server.common;

public interface PMConstants {
    public static final String VERSION_324 = "3.2.4";
    /**
     * NODE_ADD through PM_COLLECTOR_FAILURE take the consecutive codes 1 to 4.
     */
    public static final int NODE_ADD = 1;
    public static final int NODE_DELETE = 2;
    public static final int NODE_MODIFY = 3;
    public static final int PM_COLLECTOR_FAILURE = 4;

    /**
     * 240 is four times the status check period of 60, so a collector is declared down only after
     * four check periods go by without it.
     */
    public static final long DECLARE_PM_COLLECTOR_DOWN = 240;
    public static final long PM_COLLECTOR_STATUS_CHECK_TIME = 60;
    public static final long PM_COLLECTOR_REGISTRATION_GAP = 60;

    public static final long INITIAL_WAIT_BEFORE_DISTRIBUTION = 900; 
    
    /**
     * Holds the same path as CollectorConfFile, so the controller and the collector read one
     * shared configuration file.
     */
    public static final String ControllerConfFile = "pm/PMConfigCreation.xml";

    public static final int NONE = 0;
    public static final int SUMMARY = 1;
    /**
     * ERROR has the same value as SUMMARY, so a level test cannot tell the two apart.
     */
    public static final int ERROR = 1;
    public static final int INTERMEDIATE_DETAIL = 2;
    public static final int VERBOSE = 3;
    public static final int DEBUG = 4;

    /**
     * Each interface value is a distinct power of two, so they can be OR-ed into one byte mask;
     * for example E1M (2) plus V5 (4) gives 6, and a test with (mask & PM_V5_BIT) != 0 is true.
     */
    public static final byte PM_E1ML_BIT = 1;
    public static final byte PM_E1M_BIT = 2;
    public static final byte PM_V5_BIT = 4;
    public static final byte PM_SDT1_BIT = 8;
    public static final byte PM_SDT12_BIT = 16;
    /**
     * 5 matches the number of interface bits above (1, 2, 4, 8 and 16).
     */
    public static final byte MAX_PM_INTERFACE = 5;

    public static final int ENT_E1_PORT = 5;
    /**
     * E1 and E1ML ports share entity type 5.
     */
    public static final int ENT_E1ML_PORT = 5;
    /**
     * The three STM section values (0 to 2) and the two path section values (3 and 4) make one
     * contiguous range from 0 to 4.
     */
    public static final int STM_SECTION_NERS = 0;
    public static final int STM_SECTION_NEMS = 1;
    public static final int STM_SECTION_FEMS = 2;
    public static final int PATH_SECTION_NE = 3;
    public static final int PATH_SECTION_FE = 4;
    public static final int SDT1_EASTPORT = 1;
    public static final int SDT1_WESTPORT = 0;
    /**
     * Each SDT1 port index is the port number plus one: west 0 becomes 1 and east 1 becomes 2.
     */
    public static final int SDT1_EASTPORT_INDEX = 2;
    public static final int SDT1_WESTPORT_INDEX = 1;
    public static final int SDT1_PATH_PORTINDEX = 32;
    public static final int Card_V5If_Ent_Type = 2;
    public static final int Card_V5Cch_Ent_Type = 3;

    /**
     * SDT12 TFTP record types are consecutive codes from 1 to 10, each paired below with a TFTP
     * counter count and a display counter count.
     */
    public static final int SDT12_TFTP_RS = 1;
    public static final int SDT12_TFTP_MS = 2;
    public static final int SDT12_TFTP_FEMS = 3;
    public static final int SDT12_TFTP_HOP = 4;
    public static final int SDT12_TFTP_FEHOP = 5;
    public static final int SDT12_TFTP_LOP = 6;
    public static final int SDT12_TFTP_FELOP = 7;
    public static final int SDT12_TFTP_SYNCE1 = 8;
    public static final int SDT12_TFTP_FESYNCE1 = 9;
    public static final int SDT12_TFTP_ASYNCE1 = 10;

    public static final String CollectorConfFile = "pm/PMConfigCreation.xml";

    /**
     * This group is a thousand times larger in scale than the timing group above (for example
     * 900000 against 900), so the two groups must not be mixed without converting units.
     */
    public static final long PM_POLLING_FREQUENCY = 900000;
    public static final long REGISTER_WAIT_TIME = 90000;
    public static final long HEART_BEAT_TIME = 20000;
    public static final long SCHD_WAIT_TIME = 20000;
    public static final long SCHD_TIME_INTERVAL = 10000;
    public static final int DEFAULT_TFTP_THREADS = 10;
    public static final int DEFAULT_PARSER_THREADS = 3;
    public static final int MAX_NODES = 400;
    public static final int MAX_TFTP = 3;
    /**
     * Table numbers 1 to 3 pair in order with the table names PMNodeList, BANInfo and MapInfo.
     */
    public static final int PM_NODE_LIST_TABLE = 1;
    public static final int BANINFO_TABLE = 2;
    public static final int MAPINFO_TABLE = 3;

    public static final String PM_NODE_LIST = "PMNodeList";
    public static final String BANINFO = "BANInfo";
    public static final String MAPINFO = "MapInfo";

    public static final int ONLY_IP_CHANGED = 1;
    public static final int ONLY_POLL_OPTIONS_CHANGED = 2;
    /**
     * 3 equals ONLY_IP_CHANGED (1) OR-ed with ONLY_POLL_OPTIONS_CHANGED (2), so either change can
     * be tested as a bit.
     */
    public static final int IP_AND_POLL_OPTIONS_CHANGED = 3;
    public static final int DEFAULT_BAN_NUM = 0;
    public static final String DEFAULT_BAN_STR = "DefaultBan";
    public static final String UNASSIGNED = "Unassigned";

    /**
     * These deletion codes reuse the values 1 to 3 that NODE_ADD to NODE_MODIFY also use, so the
     * two sets are told apart only by context.
     */
    public static final int NODE_DELETED = 1;
    public static final int BAN_DELETED = 2;
    public static final int NODES_DELETED_FROM_BAN = 3;
    
    public static final String StatsData_E1M = "E1M";
    public static final String StatsData_E1ML = "E1ML";
    public static final String StatsData_V5 = "V5";
    public static final String StatsData_SDT1 = "SDT1";
    public static final String StatsData_SDT12 = "SDT12";

    public static final int INVALID_INTERVAL = 1;
    public static final int VALID_INTERVAL = 2;

    public static final int E1M_COUNTERS_TFTP = 7;
    public static final int E1M_COUNTERS_DISP = 7;

    public static final int E1ML_COUNTERS_TFTP = 7;
    public static final int E1ML_COUNTERS_DISP = 7;

    public final static int V5INTF_COUNTERS_TFTP = 11;
    public final static int V5CC_COUNTERS_TFTP = 8;
    /**
     * A display count can be larger or smaller than its TFTP count (V5 interface has 12 against
     * 11, SDT12 HOP has 9 against 12), so a buffer sized for one must not be sized by the other.
     */
    public final static int V5INTF_COUNTERS_DISP = 12;
    public final static int V5CC_COUNTERS_DISP = 11;

    public final static int SDT12_TFTP_RS_COUNTERS = 6;
    public final static int SDT12_TFTP_MS_COUNTERS = 8;
    public final static int SDT12_TFTP_FEMS_COUNTERS = 8;
    public final static int SDT12_TFTP_HOP_COUNTERS = 12;
    public final static int SDT12_TFTP_FEHOP_COUNTERS = 10;
    public final static int SDT12_TFTP_LOP_COUNTERS = 12;
    public final static int SDT12_TFTP_FELOP_COUNTERS = 6;
    public final static int SDT12_TFTP_SYNCE1_COUNTERS = 10;
    public final static int SDT12_TFTP_FESYNCE1_COUNTERS = 10;
    public final static int SDT12_TFTP_ASYNCE1_COUNTERS = 10;
    public final static int SDT12_DISP_RS_COUNTERS = 6;
    public final static int SDT12_DISP_MS_COUNTERS = 8;
    public final static int SDT12_DISP_FEMS_COUNTERS = 6;
    public final static int SDT12_DISP_HOP_COUNTERS = 9;
    public final static int SDT12_DISP_FEHOP_COUNTERS = 6;
    public final static int SDT12_DISP_LOP_COUNTERS = 9;
    public final static int SDT12_DISP_FELOP_COUNTERS = 6;
    public final static int SDT12_DISP_SYNCE1_COUNTERS = 10;
    public final static int SDT12_DISP_FESYNCE1_COUNTERS = 10;
    public final static int SDT12_DISP_ASYNCE1_COUNTERS = 10;
    public final static int SDT1_RS_COUNTERS_TFTP = 6;
    public final static int SDT1_FEMS_COUNTERS_TFTP = 6;
    public final static int SDT1_NEMS_COUNTERS_TFTP = 7;
    public final static int SDT1_PATHFE_COUNTERS_TFTP = 7;
    public final static int SDT1_PATHNE_COUNTERS_TFTP = 9;

    public final static int SDT1_RS_COUNTERS_DISP = 5;
    public final static int SDT1_FEMS_COUNTERS_DISP = 5;
    public final static int SDT1_NEMS_COUNTERS_DISP = 6;
    public final static int SDT1_PATHFE_COUNTERS_DISP = 6;
    public final static int SDT1_PATHNE_COUNTERS_DISP = 8;

}
