package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.eventdb.EventFilter;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.DBParamsReader;
import com.fenterix.ems.fm.inf.Fault2LogInf;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.ems.fm.inf.Fault2TopoInf;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;
import com.fenterix.ems.fm.trap.SnmpUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.rmi.Remote;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Fault management settings and helpers. The settings are read from conf/alert/fm.conf (a
 * properties file): the plain parameters (DEFAULT_TRAP_PORT, DAYS_TO_KEEP_RECORDS, ...) and the
 * classes that implement the interfaces to the host program (keys DBParamsReader, Fault2TopoInf,
 * Fault2SecurityInf, Fault2LogInf, FaultDefaultActionInf, EventFilter, FMLogInf). init() reads
 * them and makes one instance of each interface class into fmInfs.
 */
public class FMUtil {

    static String sLogFile = "logs/FMUtil.txt";
    /**
     * Relative path, resolved against the working folder of the process by the file streams in
     * init() and setParameter().
     */
    public static String paramFile = "conf/alert/fm.conf";

    /** Interface name -> the instance that implements it. Empty until init() has run. */
    public static Hashtable fmInfs = new Hashtable();
    /**
     * null until init() has run, and the getters call init() on first use. After init() it is
     * never null, only empty when the file could not be read.
     */
    private static Properties params = null;

    public static Fault2TopoInf fault2topo = null;
    public static boolean doDomainControl = false;
    public static boolean generateUnparsedEvent = false;
    public static boolean ackNeAlarm = false;
    public static boolean unAckNeAlarm = false;
    public static boolean clearNeAlarm = false;

    private static final String[] INTERFACES = { "DBParamsReader", "Fault2TopoInf",
            "Fault2SecurityInf", "Fault2LogInf", "FaultDefaultActionInf", "EventFilter", "FMLogInf" };

    /**
     * Reads the file again and replaces every setting and interface instance. A missing or
     * unreadable file leaves all parameters unset, all interfaces absent (their getters return
     * null) and all flags false.
     */
    public static synchronized void init() {
        Properties p = new Properties();
        try {
            FileInputStream in = new FileInputStream(paramFile);
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            System.err.println("FMUtil.init(), cannot read " + paramFile + ": " + e);
        }
        // Set before the interface classes are built, so a constructor that calls getParameter()
        // does not enter init() again; getInf() from there still sees the previous table.
        params = p;
        // Filled as a local table and swapped in whole, so readers of fmInfs never see it half
        // built.
        Hashtable infs = new Hashtable();
        for (int i = 0; i < INTERFACES.length; i++) {
            String cls = p.getProperty(INTERFACES[i]);
            if (cls == null || cls.trim().equals("")) {
                continue;
            }
            try {
                // The class needs a public no-argument constructor. A failure here is only
                // printed, and that interface stays absent.
                infs.put(INTERFACES[i], Class.forName(cls.trim()).getDeclaredConstructor().newInstance());
            } catch (Throwable e) {
                System.err.println("FMUtil.init(), cannot create " + cls + " for " + INTERFACES[i] + ": " + e);
            }
        }
        fmInfs = infs;
        fault2topo = (Fault2TopoInf) fmInfs.get("Fault2TopoInf");
        // Only the value true, in any case, turns a flag on; a missing key or any other text gives
        // false.
        doDomainControl = "true".equalsIgnoreCase(p.getProperty("DOMAIN_CONTROL"));
        generateUnparsedEvent = "true".equalsIgnoreCase(p.getProperty("GENERATE_UNPARSED_EVENT"));
        ackNeAlarm = "true".equalsIgnoreCase(p.getProperty("ACK_NE_ALARM"));
        unAckNeAlarm = "true".equalsIgnoreCase(p.getProperty("UNACK_NE_ALARM"));
        clearNeAlarm = "true".equalsIgnoreCase(p.getProperty("CLEAR_NE_ALARM"));
    }

    private static Object getInf(String name) {
        // This check runs outside the lock of init(), so two first callers may both run it; each
        // run swaps the tables whole.
        if (params == null) {
            init();
        }
        return fmInfs.get(name);
    }

    public static String getParameter(String key) {
        if (params == null) {
            init();
        }
        return params.getProperty(key);
    }

    /** Sets the parameter and writes all parameters back to the settings file. */
    public static synchronized void setParameter(String key, String value) {
        if (params == null) {
            init();
        }
        // Properties.store rewrites the whole file from memory, with the comment and a date line
        // at the top; comments and key order of the file are not kept. A failed write is only
        // logged, and the new value stays in memory.
        params.setProperty(key, value);
        try {
            FileOutputStream out = new FileOutputStream(paramFile);
            try {
                params.store(out, "fault management settings");
            } finally {
                out.close();
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "setParameter(), cannot write " + paramFile + ": " + e);
        }
    }

    public static DBParamsReader getDBParamsReader() {
        return (DBParamsReader) getInf("DBParamsReader");
    }

    /** The database name in capitals, e.g. "ORACLE" or "MYSQL". */
    public static String getDBName() {
        // Throws NullPointerException when no DBParamsReader is configured.
        return getDBParamsReader().getDatabaseName();
    }

    public static Fault2TopoInf getFault2TopoInf() {
        return (Fault2TopoInf) getInf("Fault2TopoInf");
    }

    public static Fault2SecurityInf getFault2SecurityInf() {
        return (Fault2SecurityInf) getInf("Fault2SecurityInf");
    }

    public static Fault2LogInf getFault2LogInf() {
        return (Fault2LogInf) getInf("Fault2LogInf");
    }

    public static FaultDefaultActionInf getDefaultActionInf() {
        return (FaultDefaultActionInf) getInf("FaultDefaultActionInf");
    }

    public static EventFilter getEventFilter() {
        return (EventFilter) getInf("EventFilter");
    }

    /**
     * The API bound under this name in this process, else the one bound in the RMI registry.
     */
    public static Remote getAPI(String name) {
        Remote api = null;
        // The local table wins where this process has one; a name not bound there is looked up in
        // the registry at NMSUtil.RMI_HOST.
        if (NMSUtil.bindObjTable != null) {
            api = NMSUtil.getAPI(name);
        }
        if (api == null) {
            api = NMSUtil.lookup(NMSUtil.RMI_HOST, name);
        }
        return api;
    }

    public static AlarmAPI getAlarmAPI() {
        return (AlarmAPI) getAPI("AlarmAPI");
    }

    public static int getMaxMonitorNumber() {
        try {
            // 20 when the key is missing (the null value throws on trim) or is not a whole number.
            return Integer.parseInt(getParameter("MAX_MONITOR_NUMBER").trim());
        } catch (Exception e) {
            return 20;
        }
    }

    /** The domain criteria of the user, from the security interface. */
    public static Properties getDomainCriteria(String user) {
        return getFault2SecurityInf().getUserDomainCriteria(user);
    }

    public static String getDefaultCurAlarmDisplayStr() {
        return "severity;ackUser;category;createTime;neName;source;entity;probableCause;message";
    }

    public static String getDefaultHisAlarmDisplayStr() {
        return "severity;category;createTime;clearTime;clearUser;neName;source;entity;probableCause;message";
    }

    public static String getDefaultEventDisplayStr() {
        return "createTime;neId;source;eventId;entityType;entityInstance;message";
    }

    public static SimpleDateFormat getDateFormat() {
        // A new instance on each call, because SimpleDateFormat is not safe for use by several
        // threads. It formats in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeStr(long time) {
        return getDateFormat().format(new Date(time));
    }

    public static String getSeverityName(int severity) {
        Severity s = Severity.getSeverity(severity);
        // An unknown severity gives its number as text, e.g. 99 gives "99".
        return s == null ? String.valueOf(severity) : s.getName();
    }

    /** The text of a message key from conf/alert/fm.conf, or the key itself. */
    public static String getString(String key) {
        String s = getParameter(key);
        // A key with no entry comes back unchanged, e.g. getString("X") gives "X" when fm.conf has
        // no X.
        return s == null ? key : s;
    }

    /** String values of the table as properties; other values are left out. */
    public static Properties getProperties(Hashtable table) {
        Properties p = new Properties();
        if (table == null) {
            return p;
        }
        for (Enumeration e = table.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            Object val = table.get(key);
            if (key instanceof String && val instanceof String) {
                p.setProperty((String) key, (String) val);
            }
        }
        return p;
    }

    /** A new set with the entries of both; p2 wins on equal keys. A null argument counts as empty. */
    public static Properties mergeProperties(Properties p1, Properties p2) {
        Properties p = new Properties();
        if (p1 != null) {
            p.putAll(p1);
        }
        if (p2 != null) {
            p.putAll(p2);
        }
        return p;
    }

    public static Vector splitString(String str, String delim) {
        Vector v = new Vector();
        if (str == null) {
            return v;
        }
        // Each character of delim is a separator, and empty tokens are dropped: "a;;b" split on
        // ";" gives [a, b].
        StringTokenizer st = new StringTokenizer(str, delim);
        while (st.hasMoreTokens()) {
            v.addElement(st.nextToken());
        }
        return v;
    }

    public static void doWait(long millis) {
        try {
            // An interrupt ends the wait early and is swallowed, so the interrupt status of the
            // thread is lost.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    public static void doWait(int millis) {
        doWait((long) millis);
    }

    /** Clears the alarm with this sequence number in the NE (through its alarm clear table). */
    public static void clearNeAlarm(String neId, long seqNo) throws AlarmOperationException, Exception {
        SnmpUtil.clearG3NeAlarm(neId, seqNo);
    }

    /** The NEs keep no acknowledgement state, so acknowledging only reaches the NMS. */
    public static void ackNeAlarm(String neId, long seqNo) throws AlarmOperationException {
        NmsLog.debug(sLogFile, "ackNeAlarm(), NE " + neId + " keeps no acknowledgement, seqNo=" + seqNo);
    }

    public static void unAckNeAlarm(String neId, long seqNo) throws AlarmOperationException {
        NmsLog.debug(sLogFile, "unAckNeAlarm(), NE " + neId + " keeps no acknowledgement, seqNo=" + seqNo);
    }
}
