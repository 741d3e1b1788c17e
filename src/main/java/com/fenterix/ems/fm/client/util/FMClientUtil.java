/*
 * Keeps the client's session and lazily created connections in static fields, and offers helpers
 * that the browser windows call without an instance. init copies the login properties and drops
 * the cached client APIs, fault API and texts, so the next getter rebuilds them for the new
 * session; moAPI and severityColors stay cached across init. Remote APIs are found by RMI lookup
 * on HOSTNAME and RMI-PORT, while the topology side is loaded by class name. Most helpers log a
 * failure to stderr and return a default such as null, an empty collection or the input, but the
 * alarm operations throw AlarmOperationException.
 */
package com.fenterix.ems.fm.client.util;

import com.fenterix.ems.fm.Severity;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.client.browser.AlarmTreeView;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPIImpl;
import com.fenterix.ems.fm.client.inf.ClientEventAPI;
import com.fenterix.ems.fm.client.inf.ClientEventAPIImpl;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPIImpl;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.FaultOperationAPI;
import com.fenterix.ems.fm.inf.SpecailAlarmAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.inf.UserViewListener;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.Remote;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Session and helpers of the fault management client: who is logged in where (set by init from
 * the topology client), the client APIs of current alarms, history alarms and events, the
 * server's fault APIs, texts, images, severity colours and sounds, and the field lists of the
 * alarm tables.
 */
public class FMClientUtil {

    /** Sound files of the severities, as the server lists them for the user. */
    public static String CRITICAL_AUDIO_STR = "critical.wav";
    public static String MAJOR_AUDIO_STR = "major.wav";
    public static String MINOR_AUDIO_STR = "minor.wav";
    public static String WARNING_AUDIO_STR = "warning.wav";

    /** Whether alarms may be notified by SMS (server parameter ENABLE_SMS). */
    public static boolean ENABLE_SMS = false;

    /**
     * Classpath folder that getImageIcon loads images from.
     */
    private static final String IMAGE_DIR = "com/fenterix/ems/fm/client/images/";
    /**
     * This class is loaded by name at run time in getMoAPI, so when it is missing, moAPI only
     * stays null.
     */
    private static final String TOPO2FM_CLASS = "com.fenterix.nms.alertdb.fmclient.impl.Topo2FMClientAPIImpl";
    /**
     * This class is loaded by name at run time in createNETreeAPI; when it is missing, that method
     * returns null.
     */
    private static final String NETREE_CLASS = "com.fenterix.ems.fm.trap.forward.gui.NETreeImpl";

    /**
     * Starts empty, so every session getter returns its default until init runs.
     */
    private static Properties session = new Properties();
    private static ResourceBundle texts = null;
    private static ClientAlarmAPI alarmAPI = null;
    private static ClientEventAPI eventAPI = null;
    private static ClientHistoryAlarmAPI historyAlarmAPI = null;
    private static UFaultAPI faultAPI = null;
    private static Topo2FMClientAPI moAPI = null;
    /**
     * Filled by getSeverityColorProp on first use and replaced by setSeverityColorProp.
     */
    private static Properties severityColors = null;
    private static boolean monitorRunning = true;

    /**
     * Session of the client: USERNAME, PASSWORD, HOSTNAME, RMI-PORT (default 1099),
     * WEB-SERVER-PORT, LANGUAGE, COUNTRY.
     */
    public static synchronized void init(Properties prop) {
        // A copy, so later changes to the caller's properties do not change the session.
        session = (Properties) prop.clone();
        // Cleared so that each API is rebuilt with the new host, port and login the next time it
        // is used.
        alarmAPI = null;
        eventAPI = null;
        historyAlarmAPI = null;
        faultAPI = null;
        texts = null;
        try {
            // The parameter is read from the server at once; an unreachable server or a null fault
            // API ends in the catch block and leaves SMS off.
            ENABLE_SMS = "true".equalsIgnoreCase(getFaultAPI().getParameter("ENABLE_SMS"));
        } catch (Exception e) {
            ENABLE_SMS = false;
        }
    }

    public static String getUserName() {
        return session.getProperty("USERNAME");
    }

    public static String getPassword() {
        return session.getProperty("PASSWORD");
    }

    public static String getHost() {
        // Defaults to the loopback address when HOSTNAME is not set.
        return session.getProperty("HOSTNAME", "127.0.0.1");
    }

    public static int getRMIPort() {
        try {
            // Surrounding blanks are trimmed, so " 2099 " gives 2099, while a non-numeric value
            // such as "abc" falls back to 1099.
            return Integer.parseInt(session.getProperty("RMI-PORT", "1099").trim());
        } catch (NumberFormatException e) {
            return 1099;
        }
    }

    public static String getWebPort() {
        // An empty string when the port is not set.
        return session.getProperty("WEB-SERVER-PORT", "");
    }

    public static String getClientAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            // Falls back to the loopback address when the local host cannot be resolved.
            return "127.0.0.1";
        }
    }

    /** Client tracing on the console (system property fm.client.log). */
    public static boolean canShowClientLog() {
        return Boolean.getBoolean("fm.client.log");
    }

    private static Remote lookup(String name) throws Exception {
        return Naming.lookup("//" + getHost() + ":" + getRMIPort() + "/" + name);
    }

    public static synchronized ClientAlarmAPI getAlarmAPI() {
        // The API is created once per session and then reused. A failed creation is logged and
        // leaves null, so the next call tries again; synchronized keeps two threads from creating
        // two instances.
        if (alarmAPI == null) {
            try {
                alarmAPI = new ClientAlarmAPIImpl(getHost(), getRMIPort(), getUserName(), getPassword());
            } catch (Exception e) {
                System.err.println("FMClientUtil.getAlarmAPI(): " + e);
            }
        }
        return alarmAPI;
    }

    public static synchronized ClientEventAPI getEventAPI() {
        if (eventAPI == null) {
            try {
                eventAPI = new ClientEventAPIImpl(getHost(), getRMIPort(), getUserName(), getPassword());
            } catch (Exception e) {
                System.err.println("FMClientUtil.getEventAPI(): " + e);
            }
        }
        return eventAPI;
    }

    public static synchronized ClientHistoryAlarmAPI getHistoryAlarmAPI() {
        if (historyAlarmAPI == null) {
            try {
                historyAlarmAPI = new ClientHistoryAlarmAPIImpl(getHost(), getRMIPort(), getUserName(), getPassword());
            } catch (Exception e) {
                System.err.println("FMClientUtil.getHistoryAlarmAPI(): " + e);
            }
        }
        return historyAlarmAPI;
    }

    public static synchronized UFaultAPI getFaultAPI() {
        if (faultAPI == null) {
            try {
                // Cached the same way as the client APIs, and cleared by init.
                faultAPI = (UFaultAPI) lookup("UFaultAPI");
            } catch (Exception e) {
                System.err.println("FMClientUtil.getFaultAPI(): " + e);
            }
        }
        return faultAPI;
    }

    /** The topology client's side of the fault management client. */
    public static synchronized Topo2FMClientAPI getMoAPI() {
        if (moAPI == null) {
            try {
                // Catching Throwable also covers linkage errors raised when the class or its
                // dependencies are missing.
                moAPI = (Topo2FMClientAPI) Class.forName(TOPO2FM_CLASS).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                System.err.println("FMClientUtil.getMoAPI(): " + e);
            }
        }
        return moAPI;
    }

    private static FaultOperationAPI getOperationAPI() throws AlarmOperationException {
        try {
            // Looked up afresh for every operation rather than cached; a failed lookup becomes an
            // AlarmOperationException of type OTHERS.
            return (FaultOperationAPI) lookup("FaultOperationAPI");
        } catch (Exception e) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, e.toString());
        }
    }

    private static Alarm currentAlarm(String entity) throws AlarmOperationException {
        // The operations act on the alarm the server holds now, so an entity whose alarm is
        // already gone throws instead of being acted on.
        Alarm alarm = getAlarmAPI().getAlarm(entity);
        if (alarm == null) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, "no alarm " + entity);
        }
        return alarm;
    }

    /** Acknowledges the outstanding alarm of this entity as the logged-in user. */
    public static void ackAlert(String entity) throws AlarmOperationException {
        try {
            // Remote failures are wrapped, so callers handle a single exception type for a failed
            // lookup, a missing alarm and a remote error.
            getOperationAPI().ackAlarm(currentAlarm(entity), getUserName());
        } catch (java.rmi.RemoteException e) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, e.toString());
        }
    }

    public static void unAckAlarm(String entity) throws AlarmOperationException {
        try {
            getOperationAPI().unAckAlarm(currentAlarm(entity), getUserName());
        } catch (java.rmi.RemoteException e) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, e.toString());
        }
    }

    /** Clears the outstanding alarm of this entity; it moves to the history. */
    public static void clearAlert(String entity) throws AlarmOperationException {
        try {
            // Follows the same path as ackAlert: look up the operation API, fetch the current
            // alarm, then make the remote call with the user name.
            getOperationAPI().clearAlarm(currentAlarm(entity), getUserName());
        } catch (java.rmi.RemoteException e) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, e.toString());
        }
    }

    /** Acknowledges a history alarm (by its id). */
    public static void ackHistoryAlert(String id) throws AlarmOperationException {
        try {
            // Goes through the cached fault API, using the alarm rebuilt by the history client
            // API, and not through the operation API.
            getFaultAPI().ackAlarm(getHistoryAlarmAPI().getAlarm(id), getUserName());
        } catch (java.rmi.RemoteException e) {
            throw new AlarmOperationException(AlarmOperationException.OTHERS, e.toString());
        }
    }

    public static void registerAlarmUserView(AlarmTreeView listener) {
        // Registers the listener with the current-alarm view under the user's name; a failure is
        // only logged and is not reported to the caller.
        try {
            ((CommonViewAPI) lookup("CurrentAlarmUserViewAPI")).registerListener(getUserName(), listener);
        } catch (Exception e) {
            System.err.println("FMClientUtil.registerAlarmUserView(): " + e);
        }
    }

    public static void unRegisterAlarmUserView(AlarmTreeView listener) {
        // Undoes registerAlarmUserView for the same user name and listener.
        try {
            ((CommonViewAPI) lookup("CurrentAlarmUserViewAPI")).unRegisterListener(getUserName(), listener);
        } catch (Exception e) {
            System.err.println("FMClientUtil.unRegisterAlarmUserView(): " + e);
        }
    }

    public static void unRegisterHistoryAlarmUserView(UserViewListener listener) {
        try {
            ((CommonViewAPI) lookup("HistoryAlarmUserViewAPI")).unRegisterListener(getUserName(), listener);
        } catch (Exception e) {
            System.err.println("FMClientUtil.unRegisterHistoryAlarmUserView(): " + e);
        }
    }

    public static void unRegisterEventUserView(UserViewListener listener) {
        try {
            ((CommonViewAPI) lookup("EventUserViewAPI")).unRegisterListener(getUserName(), listener);
        } catch (Exception e) {
            System.err.println("FMClientUtil.unRegisterEventUserView(): " + e);
        }
    }

    /** The text of a key in the client's resource bundle (FMResource), or the key itself. */
    public static String getString(String key) {
        // The bundle is loaded on first use for the session's LANGUAGE (default en) and COUNTRY
        // (default empty); init clears it, so a new language takes effect.
        if (texts == null) {
            try {
                texts = ResourceBundle.getBundle("com.fenterix.ems.fm.client.FMResource",
                        new java.util.Locale(session.getProperty("LANGUAGE", "en"), session.getProperty("COUNTRY", "")));
            } catch (MissingResourceException e) {
                // A missing bundle leaves texts null, so every call retries the load and returns
                // the key until it succeeds.
                return key;
            }
        }
        try {
            return texts.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** Texts are Unicode in this client, so no conversion is needed. */
    public static String getNativeString(String s) {
        return s;
    }

    public static String getIsoString(String s) {
        return s;
    }

    public static String getURL(String path) {
        // Resolves the path against the classpath; an unknown path is returned as given.
        URL url = FMClientUtil.class.getClassLoader().getResource(path);
        return url == null ? path : url.toString();
    }

    public static ImageIcon getImageIcon(String name) {
        URL url = FMClientUtil.class.getClassLoader().getResource(IMAGE_DIR + name);
        if (url == null) {
            // A missing image gives a blank, transparent 16 by 16 icon instead of null, so callers
            // need no null check.
            return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
        }
        return new ImageIcon(url);
    }

    public static Image getImage(String name) {
        return getImageIcon(name).getImage();
    }

    /** Draws the border of a toolbar button only while the mouse is over it. */
    public static void makeBorderPaintAsNeeded(final JButton button) {
        button.setBorderPainted(false);
        button.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent e) {
                button.setBorderPainted(true);
            }

            public void mouseExited(java.awt.event.MouseEvent e) {
                button.setBorderPainted(false);
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        // A new formatter is made on every call because SimpleDateFormat keeps internal state and
        // cannot be shared safely across threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /** A duration in milliseconds as "[d days ]hh:mm:ss". */
    public static String getTimeDiff(long millis) {
        // Negative durations count as zero. Example: 90061000 ms gives 90061 s, which is 1 day
        // with 3661 s left, shown as "1 days 01:01:01" using the bundle's "days" text; under a day
        // only hh:mm:ss is returned.
        long s = Math.max(0, millis) / 1000;
        long d = s / 86400;
        String hms = String.format("%02d:%02d:%02d", (s % 86400) / 3600, (s % 3600) / 60, s % 60);
        return d > 0 ? d + " " + getString("days") + " " + hms : hms;
    }

    public static String getSeverityName(int severity) {
        Severity s = Severity.getSeverity(severity);
        // An unknown severity number is shown as the number itself.
        return s == null ? String.valueOf(severity) : s.getName();
    }

    /** Severity colours as the server keeps them: severity name -> "red-green-blue". */
    public static synchronized Properties getSeverityColorProp() {
        // Fetched from the server once and then reused; a failure or a null reply is replaced by
        // an empty Properties, so callers never get null.
        if (severityColors == null) {
            try {
                severityColors = getFaultAPI().getSeverityInfo();
            } catch (Exception e) {
                System.err.println("FMClientUtil.getSeverityColorProp(): " + e);
            }
            if (severityColors == null) {
                severityColors = new Properties();
            }
        }
        return severityColors;
    }

    public static synchronized void setSeverityColorProp(Properties prop) {
        // The local cache changes first, so the new colours are used even when saving them on the
        // server fails.
        severityColors = prop;
        try {
            getFaultAPI().setSeverityInfo(prop);
        } catch (Exception e) {
            System.err.println("FMClientUtil.setSeverityColorProp(): " + e);
        }
    }

    public static Color getColor(int severity) {
        Severity s = Severity.getSeverity(severity);
        String rgb = s == null ? null : getSeverityColorProp().getProperty(s.getName());
        if (rgb != null) {
            try {
                // Example: "255-0-0" gives red. Fewer than three parts, a non-number or a value
                // outside 0 to 255 throws a RuntimeException and falls through to the default.
                String[] c = rgb.trim().split("-");
                return new Color(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            } catch (RuntimeException e) {
            }
        }
        // Without a usable stored colour, the severity's own colour is used, and white for an
        // unknown severity.
        return s == null ? Color.white : s.getColor();
    }

    /** Takes the user's sound files for critical, major, minor and warning from the server. */
    public static void getSeverityAudioFileNames() {
        try {
            String[] files = getFaultAPI().getAudioFileList(getUserName());
            // Files are taken in the order critical, major, minor, warning; a shorter or missing
            // list keeps the current file names.
            if (files != null && files.length >= 4) {
                CRITICAL_AUDIO_STR = files[0];
                MAJOR_AUDIO_STR = files[1];
                MINOR_AUDIO_STR = files[2];
                WARNING_AUDIO_STR = files[3];
            }
        } catch (Exception e) {
            System.err.println("FMClientUtil.getSeverityAudioFileNames(): " + e);
        }
    }

    public static void setMonitorRunning(boolean running) {
        monitorRunning = running;
    }

    private static int intParameter(String key, int def) {
        try {
            // Any failure, such as a missing parameter, no API or text that is not a number, gives
            // the default; blanks are trimmed, so " 50 " gives 50.
            return Integer.parseInt(getAlarmAPI().getParameter(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** How many clients may monitor views at once (server parameter MAX_MONITOR_NUMBER). */
    public static int getMaxClient() {
        return intParameter("MAX_MONITOR_NUMBER", 20);
    }

    public static void setMaxClient(int max) {
        // Stored on the server as a decimal string, the form that intParameter reads back.
        getAlarmAPI().setParameter("MAX_MONITOR_NUMBER", max + "");
    }

    /** Rows of a monitored view (server parameter MAX_MONITOR_ROW_LENGTH). */
    public static int getMaxRow() {
        return intParameter("MAX_MONITOR_ROW_LENGTH", 100);
    }

    public static void setMaxRow(int max) {
        getAlarmAPI().setParameter("MAX_MONITOR_ROW_LENGTH", max + "");
    }

    public static String getDefaultCurAlarmDisplayStr() {
        // The default field lists and the column lists below all come from the topology side
        // through getMoAPI.
        return getMoAPI().getDefaultCurAlarmDisplayStr();
    }

    public static String getDefaultHisAlarmDisplayStr() {
        return getMoAPI().getDefaultHisAlarmDisplayStr();
    }

    public static String getDefaultEventDisplayStr() {
        return getMoAPI().getDefaultEventDisplayStr();
    }

    public static Vector getAllAlarmDisplayColumns() {
        return getMoAPI().getAllAlarmDisplayColumns();
    }

    public static Vector getAllHisAlarmDisplayColumns() {
        return getMoAPI().getAllHisAlarmDisplayColumns();
    }

    public static Vector getAllEventDisplayColumns() {
        return getMoAPI().getAllEventDisplayColumns();
    }

    public static boolean updateAlarmDisplayColumns(String clientType, Vector columns) {
        return getMoAPI().updateAlarmDisplayColumns(clientType, columns);
    }

    private static Vector fields(String list) {
        Vector v = new Vector();
        // Splits on semicolons and skips empty items, so "a;;b" gives a and b.
        java.util.StringTokenizer st = new java.util.StringTokenizer(list, ";");
        while (st.hasMoreTokens()) {
            v.addElement(st.nextToken());
        }
        return v;
    }

    /**
     * Shared by current and history alarms; getAllHistoryFields appends the three clear fields to
     * it.
     */
    private static final String ALARM_FIELDS = "id;alarmId;entity;entityType;entityInstance;probableCause;"
            + "specialReason;addInfo;neId;neName;neType;neTypeLable;network;domain;mapName;source;category;"
            + "severity;previousSeverity;createTime;message;seqNo;ackTime;ackUser;help;addText;rootCause";

    /** The fields of a current alarm. */
    public static Vector getAllCurrentAlarmFields() {
        return fields(ALARM_FIELDS);
    }

    /** The fields of a history alarm. */
    public static Vector getAllHistoryFields() {
        return fields(ALARM_FIELDS + ";clearTime;clearUser;clearMode");
    }

    /** The fields of an event. */
    public static Vector getAllEventFields() {
        return fields("id;eventId;entityType;entityInstance;neId;neType;network;domain;mapName;source;message;createTime;seqNo");
    }

    /** Extended criteria (Properties with label, ...) of a table; this product defines none. */
    public static Vector getExtendCriteria(String tableType) {
        return new Vector();
    }

    /** Fields of the extended criteria of a table. */
    public static Vector getAllExtendFields(String tableType) {
        Vector v = new Vector();
        // Collects the label of each criterion; since getExtendCriteria returns an empty vector,
        // the result is empty too.
        Vector criteria = getExtendCriteria(tableType);
        for (int i = 0; i < criteria.size(); i++) {
            v.addElement(((Properties) criteria.elementAt(i)).getProperty("label"));
        }
        return v;
    }

    /** Columns shown specially (Hashtables with key "display"); this product has none. */
    public static Vector getSpecailColumns() {
        return new Vector();
    }

    /** Initial width of a column of the alarm, history or event table. */
    public static int getDefaultColumnWidth(String tableType, String field) {
        // tableType does not affect the width: message, entity and addInfo get 250, names ending
        // in Time such as createTime or ackTime get 150, and every other field gets 100.
        if (field.equals("message") || field.equals("entity") || field.equals("addInfo")) {
            return 250;
        }
        if (field.endsWith("Time")) {
            return 150;
        }
        return 100;
    }

    private static SpecailAlarmAPI getSpecialAPI() throws Exception {
        return (SpecailAlarmAPI) lookup("SpecailAlarmAPI");
    }

    /** Entity types whose instances the server shows in a form of their own. */
    public static Vector getAllSupportEntityType() {
        try {
            // Returns null, not an empty vector, when the lookup or the call fails.
            return getSpecialAPI().getAllSupportEntityType();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDisplayEntityInstance(String neName, String entityType, String entityInstance) {
        try {
            // The remote call takes instance, type and NE name in that order, the reverse of this
            // method's parameters; on failure the raw instance is shown.
            return getSpecialAPI().getDisplayEntityInstance(entityInstance, entityType, neName);
        } catch (Exception e) {
            return entityInstance;
        }
    }

    /** The address of the NE with this id, from the topology. */
    public static String getIpByNeId(String neId) {
        // The id is passed to getNeProperties, whose parameter is the NE name; an unknown NE gives
        // null.
        Properties p = getMoAPI().getNeProperties(neId);
        return p == null ? null : p.getProperty("ipAddress");
    }

    /** Names of the users whose acknowledgements can be selected: the logged-in user. */
    public static Vector getAllUserNames() {
        Vector v = new Vector();
        v.addElement(getUserName());
        return v;
    }

    /** Logical groups of the user; this product has none. */
    public static Vector getAllLogicalGroupByUser() {
        return new Vector();
    }

    public static String getLogicalGroupName(String groupId) {
        // No group names are kept, so the id is returned as its own name.
        return groupId;
    }

    public static Hashtable getAllTroubleShoots() {
        try {
            // Returns a table that maps an NE type to a table of alarm id to TroubleShoot, as
            // getTroubleShoot reads it; a failure gives an empty table.
            return getFaultAPI().getAllTroubleShoots();
        } catch (Exception e) {
            System.err.println("FMClientUtil.getAllTroubleShoots(): " + e);
            return new Hashtable();
        }
    }

    /** The redefined entries (those whose severity or category were changed). */
    public static Hashtable getAllRedefinedTroubleShoots() {
        Hashtable redefined = new Hashtable();
        Hashtable all = getAllTroubleShoots();
        // Keeps the same two-level shape but only the redefined entries, and leaves out NE types
        // that have none. Example: type X with A1 redefined and A2 not yields X -> {A1}.
        for (Enumeration e = all.keys(); e.hasMoreElements();) {
            Object neType = e.nextElement();
            Hashtable shoots = (Hashtable) all.get(neType);
            Hashtable r = new Hashtable();
            for (Enumeration s = shoots.keys(); s.hasMoreElements();) {
                Object id = s.nextElement();
                TroubleShoot shoot = (TroubleShoot) shoots.get(id);
                if (shoot.isRedefined()) {
                    r.put(id, shoot);
                }
            }
            if (!r.isEmpty()) {
                redefined.put(neType, r);
            }
        }
        return redefined;
    }

    public static Vector getAllNETroubleShoots(String neType) {
        try {
            // Returns an empty vector on failure.
            return getFaultAPI().getAllNETroubleShoots(neType);
        } catch (Exception e) {
            return new Vector();
        }
    }

    public static TroubleShoot getTroubleShoot(String neType, String alarmId) {
        // Null when the NE type or the alarm id is unknown; the whole table is fetched on each
        // call.
        Hashtable shoots = (Hashtable) getAllTroubleShoots().get(neType);
        return shoots == null ? null : (TroubleShoot) shoots.get(alarmId);
    }

    public static void updateTroubleShoot(TroubleShoot shoot) {
        try {
            // A failure is only logged.
            getFaultAPI().updateTroubleShoot(shoot);
        } catch (Exception e) {
            System.err.println("FMClientUtil.updateTroubleShoot(): " + e);
        }
    }

    public static Hashtable resetAllTroubleShoot() {
        try {
            // Returns the server's reset table, or an empty table on failure.
            return getFaultAPI().resetAllTroubleShoot();
        } catch (Exception e) {
            return new Hashtable();
        }
    }

    /** Resets the entries of one NE type to their definitions. */
    public static void resetAllTroubleShoot(String neType) {
        Vector shoots = getAllNETroubleShoots(neType);
        for (int i = 0; i < shoots.size(); i++) {
            TroubleShoot shoot = (TroubleShoot) shoots.elementAt(i);
            // Sets the reference severity and category back to the defined ones and saves each
            // entry in its own call; a failed save is logged and the loop goes on to the next
            // entry.
            shoot.setRefSeverity(shoot.getSeverity());
            shoot.setRefCategory(shoot.getCategory());
            updateTroubleShoot(shoot);
        }
    }

    /** The NE selection dialog (NETreeImpl). */
    public static NETree createNETreeAPI(JDialog owner, String title, Properties selected, String type) {
        // Delegates with an empty group.
        return createNETreeAPI(owner, title, selected, type, "");
    }

    public static NETree createNETreeAPI(JDialog owner, String title, Properties selected, String type, String group) {
        try {
            // The constructor is found by its exact parameter types (Dialog, String, Properties,
            // String), and the JDialog owner fits the Dialog parameter. Any failure, including a
            // missing class, gives null.
            return (NETree) Class.forName(NETREE_CLASS)
                    .getConstructor(new Class[] { java.awt.Dialog.class, String.class, Properties.class, String.class })
                    .newInstance(new Object[] { owner, title, selected, type });
        } catch (Throwable e) {
            System.err.println("FMClientUtil.createNETreeAPI(): " + e);
            return null;
        }
    }
}
