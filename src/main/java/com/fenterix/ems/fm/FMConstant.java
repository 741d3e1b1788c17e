/*
 * Holds the string constants that fault management shares: two folder paths, the operation names
 * that privilege checks and operation logs are keyed by, and the OIDs that the trap code reads.
 * The two folder paths are plain public static fields, so a value set at start-up is seen by every
 * reader in the process. Every other member is a final String compared by its text, so callers
 * depend on the exact characters.
 */
package com.fenterix.ems.fm;

/**
 * Constants of fault management: directories, the operation (privilege) names that the security
 * and log interfaces are asked about, and the OIDs used by the trap helpers.
 */
public class FMConstant {

    /** Folder the server runs in; configuration and state paths are relative to it. */
    public static String rootDir = "";

    /** Folder the log files are written under. */
    public static String usersDir = "";

    // operation names, checked through Fault2SecurityInf and written to the log through Fault2LogInf
    public static final String OP_ACK = "FM_ACK";
    /**
     * Each operation value is "FM_" followed by the constant's name without OP_, e.g. OP_UNACK is
     * "FM_UNACK". The string is what gets compared and logged, so changing a value changes which
     * privilege is asked for, while renaming the Java constant does not.
     */
    public static final String OP_UNACK = "FM_UNACK";
    public static final String OP_MCLEAR = "FM_MCLEAR";
    public static final String OP_DELALARM = "FM_DELALARM";
    public static final String OP_DELAYRULE = "FM_DELAYRULE";
    public static final String OP_ALARMLOCATE = "FM_ALARMLOCATE";
    public static final String OP_LOCATE_ALARM_IN_NE = "FM_LOCATE_ALARM_IN_NE";
    /**
     * The view operations come as add, change and delete triples: one for current alarms (CUR),
     * one for history alarms (HIS) and one for events (EVT).
     */
    public static final String OP_VIEW_CUR_ADD = "FM_VIEW_CUR_ADD";
    public static final String OP_VIEW_CUR_CHANGE = "FM_VIEW_CUR_CHANGE";
    public static final String OP_VIEW_CUR_DELETE = "FM_VIEW_CUR_DELETE";
    public static final String OP_VIEW_HIS_ADD = "FM_VIEW_HIS_ADD";
    public static final String OP_VIEW_HIS_CHANGE = "FM_VIEW_HIS_CHANGE";
    public static final String OP_VIEW_HIS_DELETE = "FM_VIEW_HIS_DELETE";
    public static final String OP_VIEW_EVT_ADD = "FM_VIEW_EVT_ADD";
    public static final String OP_VIEW_EVT_CHANGE = "FM_VIEW_EVT_CHANGE";
    public static final String OP_VIEW_EVT_DELETE = "FM_VIEW_EVT_DELETE";
    public static final String OP_STATISTICS = "FM_STATISTICS";
    public static final String OP_SEVREDEFINE_ADD = "FM_SEVREDEFINE_ADD";
    public static final String OP_SEVREDEFINE_DELETE = "FM_SEVREDEFINE_DELETE";
    public static final String OP_SEVREDEFINE_MODIFY = "FM_SEVREDEFINE_MODIFY";
    public static final String OP_SEVRESET = "FM_SEVRESET";
    /**
     * The alarm filter operations are grouped by filter kind (DIS, SUP, AGE, NE), each with add,
     * change and delete. Event filters have their own triple below.
     */
    public static final String OP_ALARMFILTER_DIS_ADD = "FM_ALARMFILTER_DIS_ADD";
    public static final String OP_ALARMFILTER_DIS_CHANGE = "FM_ALARMFILTER_DIS_CHANGE";
    public static final String OP_ALARMFILTER_DIS_DELETE = "FM_ALARMFILTER_DIS_DELETE";
    public static final String OP_ALARMFILTER_SUP_ADD = "FM_ALARMFILTER_SUP_ADD";
    public static final String OP_ALARMFILTER_SUP_CHANGE = "FM_ALARMFILTER_SUP_CHANGE";
    public static final String OP_ALARMFILTER_SUP_DELETE = "FM_ALARMFILTER_SUP_DELETE";
    public static final String OP_ALARMFILTER_AGE_ADD = "FM_ALARMFILTER_AGE_ADD";
    public static final String OP_ALARMFILTER_AGE_CHANGE = "FM_ALARMFILTER_AGE_CHANGE";
    public static final String OP_ALARMFILTER_AGE_DELETE = "FM_ALARMFILTER_AGE_DELETE";
    public static final String OP_ALARMFILTER_NE_ADD = "FM_ALARMFILTER_NE_ADD";
    public static final String OP_ALARMFILTER_NE_CHANGE = "FM_ALARMFILTER_NE_CHANGE";
    public static final String OP_ALARMFILTER_NE_DELETE = "FM_ALARMFILTER_NE_DELETE";
    public static final String OP_EVENTFILTER_ADD = "FM_EVENTFILTER_ADD";
    public static final String OP_EVENTFILTER_CHANGE = "FM_EVENTFILTER_CHANGE";
    public static final String OP_EVENTFILTER_DELETE = "FM_EVENTFILTER_DELETE";
    /**
     * Auto-acknowledging by elapsed time is a separate operation from adding, changing or deleting
     * the auto-acknowledge rules further down.
     */
    public static final String OP_AUTOACK_BY_ELAPSED_TIME = "FM_AUTOACK_BY_ELAPSED_TIME";
    public static final String OP_ACTIVATE_NOTIFICATION = "FM_ACTIVATE_NOTIFICATION";
    public static final String OP_DEACTIVATE_NOTIFICATION = "FM_DEACTIVATE_NOTIFICATION";
    public static final String OP_AUTOACK_ADD = "FM_AUTOACK_ADD";
    public static final String OP_AUTOACK_CHANGE = "FM_AUTOACK_CHANGE";
    public static final String OP_AUTOACK_DELETE = "FM_AUTOACK_DELETE";
    public static final String OP_COLORREDEFINE = "FM_COLORREDEFINE";
    public static final String OP_SETAUDIO = "FM_SETAUDIO";
    public static final String OP_SETFMPARAM = "FM_SETFMPARAM";
    public static final String OP_NOTIFY_ADD = "FM_NOTIFY_ADD";
    public static final String OP_NOTIFY_CHANGE = "FM_NOTIFY_CHANGE";
    public static final String OP_NOTIFY_DELETE = "FM_NOTIFY_DELETE";
    public static final String OP_NOTIFY_PARASET = "FM_NOTIFY_PARASET";
    public static final String OP_ARCHIVE = "FM_ARCHIVE";
    public static final String OP_RESYNC = "FM_RESYNC";
    public static final String OP_TROUBLESHOOT = "FM_TROUBLESHOOT";
    public static final String OP_ALARM_KNOWLEDGE_BASE = "FM_ALARM_KNOWLEDGE_BASE";
    public static final String OP_PRINT = "FM_PRINT";
    public static final String OP_SAVE = "FM_SAVE";
    public static final String OP_RAUCONTROL = "FM_RAUCONTROL";

    // trap varbinds and agent objects (enterprise subtree of the managed devices)
    public static final String AGENT_ADDRESS = ".1.3.6.1.6.3.18.1.3.0";
    /**
     * These are columns 2 to 4 of one table entry under .1.3.6.1.4.1.40476.1.2.1.1.1. They have no
     * trailing .0, so a row index must be appended to form an instance OID before a get or set.
     */
    public static final String CLEAR_ACTION_ROWSTATUS = ".1.3.6.1.4.1.40476.1.2.1.1.1.2";
    public static final String CLEAR_ACTION_SEQNO = ".1.3.6.1.4.1.40476.1.2.1.1.1.3";
    public static final String CLEAR_ACTION_ACTIONID = ".1.3.6.1.4.1.40476.1.2.1.1.1.4";
    /**
     * A scalar instance (it ends in .0) that sits beside the clear action table, under .1.2.1.2 of
     * the enterprise subtree.
     */
    public static final String CLEAR_SEQNO_NO = ".1.3.6.1.4.1.40476.1.2.1.2.0";
    /**
     * severityOid and typeOid are the scalar instances .1.0 and .2.0 under
     * .1.3.6.1.4.1.40476.1.2.2.
     */
    public static final String severityOid = ".1.3.6.1.4.1.40476.1.2.2.1.0";
    public static final String typeOid = ".1.3.6.1.4.1.40476.1.2.2.2.0";

    /**
     * The NE id and sequence number that a trap carries are scalar instances under .1.2.3 of the
     * subtree.
     */
    public static final String MSWITCH_TRAP_NEID = ".1.3.6.1.4.1.40476.1.2.3.1.0";
    /**
     * The NEID2 and SEQNO2 forms hold the same OIDs without the leading dot. A plain string equals
     * therefore needs both forms to match a varbind name written either way.
     */
    public static final String MSWITCH_TRAP_NEID2 = "1.3.6.1.4.1.40476.1.2.3.1.0";
    public static final String MSWITCH_TRAP_SEQNO = ".1.3.6.1.4.1.40476.1.2.3.2.0";
    public static final String MSWITCH_TRAP_SEQNO2 = "1.3.6.1.4.1.40476.1.2.3.2.0";
    /**
     * These are columns 1 to 11 of the history alarm entry .1.3.6.1.4.1.40476.1.2.4.1.1; for
     * example, OCCURTIME is column 6. Like the clear table, they carry no instance suffix, so the
     * row index follows them in a varbind name.
     */
    public static final String G3_HISTORY_ALARM_INDEX = ".1.3.6.1.4.1.40476.1.2.4.1.1.1";
    public static final String MSWITCH_HISTORY_ENTITYTYPE = ".1.3.6.1.4.1.40476.1.2.4.1.1.2";
    public static final String MSWITCH_HISTORY_ENTITYINSTANCE = ".1.3.6.1.4.1.40476.1.2.4.1.1.3";
    public static final String MSWITCH_HISTORY_ALARMTYPE = ".1.3.6.1.4.1.40476.1.2.4.1.1.4";
    public static final String MSWITCH_HISTOR_ALARMSEVERITY = ".1.3.6.1.4.1.40476.1.2.4.1.1.5";
    public static final String MSWITCH_HISTOR_OCCURTIME = ".1.3.6.1.4.1.40476.1.2.4.1.1.6";
    public static final String MSWITCH_HISTOR_SENDTIME = ".1.3.6.1.4.1.40476.1.2.4.1.1.7";
    public static final String MSWITCH_HISTOR_PROBABLECAUSE = ".1.3.6.1.4.1.40476.1.2.4.1.1.8";
    public static final String MSWITCH_HISTOR_SPECAIPROBLEM = ".1.3.6.1.4.1.40476.1.2.4.1.1.9";
    public static final String MSWITCH_HISTOR_CORRID = ".1.3.6.1.4.1.40476.1.2.4.1.1.10";
    public static final String MSWITCH_HISTOR_ADDINFO = ".1.3.6.1.4.1.40476.1.2.4.1.1.11";
}
